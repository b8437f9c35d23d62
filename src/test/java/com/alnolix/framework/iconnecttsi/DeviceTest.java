/*
 * Tests IConnectTcpDevice, TransactionManager, Utility and NativeHandle, mostly against one
 * StandInTerminal that every test in the class shares. Loopback ServerSockets cover the two cases
 * with no terminal: a port where nothing listens, and a peer that accepts but never answers. Each
 * expected failure is checked by its TsiException code through assertCode.
 */
package com.alnolix.framework.iconnecttsi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Connection, traces, timeouts, versions, names and disposal through the native replacement. */
public class DeviceTest
{
	/**
	 * The terminal is created once before every test and closed once after all of them.
	 */
	private static StandInTerminal terminal;

	@BeforeClass
	public static void startTerminal() throws Exception
	{
		terminal = new StandInTerminal();
	}

	@AfterClass
	public static void stopTerminal()
	{
		terminal.close();
	}

	/**
	 * The fail call throws an AssertionError, which the catch for TsiException does not swallow,
	 * so a call that succeeds fails the test. The exception message serves as the assertion text.
	 */
	private static void assertCode(int code, ThrowingRunnable call)
	{
		try {
			call.run();
			fail("expected TsiException " + code);
		} catch (TsiException e) {
			assertEquals(e.getMessage(), code, e.getCode());
		}
	}

	/**
	 * This interface exists because Runnable cannot throw the checked TsiException.
	 */
	private interface ThrowingRunnable
	{
		void run() throws TsiException;
	}

	/**
	 * The request has a credit tender, clerk "7" and no invoice, so it carries only tags 1, 2 and
	 * 3, which the trace at 694 checks.
	 */
	private static RequestType.Sale sale(int amount)
	{
		return new RequestType.Sale(amount, new iConnectTsiTypes.EcrTenderType.Credit(), "7", null);
	}

	@Test
	public void connectsAndDisconnects() throws Exception
	{
		IConnectTcpDevice device = new IConnectTcpDevice("127.0.0.1", terminal.port);
		device.connect(2000);
		// Connecting an already connected device gives 108, and disconnecting twice gives 103. A
		// disconnected device can still connect again.
		assertCode(108, () -> device.connect());
		device.disconnect();
		assertCode(103, () -> device.disconnect());
		device.connect();
		device.disconnect();
		device.dispose();
	}

	@Test
	public void noTerminalListeningGives101() throws Exception
	{
		String port;
		// The ephemeral port is bound and then closed at once, so nothing listens there and
		// connect gives 101.
		try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			port = Integer.toString(closed.getLocalPort());
		}
		IConnectTcpDevice device = new IConnectTcpDevice("127.0.0.1", port);
		assertCode(101, () -> device.connect(1000));
	}

	@Test
	public void sendBeforeConnectGives103()
	{
		IConnectTcpDevice device = new IConnectTcpDevice("127.0.0.1", terminal.port);
		TransactionManager manager = new TransactionManager(device);
		// A device that has never connected refuses both sending and receiving with 103.
		assertCode(103, () -> manager.sendRequest(sale(100)));
		assertCode(103, () -> manager.receiveResponse());
	}

	@Test
	public void tracesShowEachFrameUntilDisabled() throws Exception
	{
		IConnectTcpDevice device = terminal.connect();
		List<String> lines = new ArrayList<>();
		device.enableTsiTraces(true, lines::add);
		TransactionManager manager = new TransactionManager(device);
		manager.processTransaction(sale(1500));
		// Each transaction adds exactly two lines: one TX line for the request and one RX line for
		// the response. With traces disabled the count stays at 2.
		assertEquals(2, lines.size());
		assertTrue(lines.get(0), lines.get(0).startsWith("TX 100=0|1=1500|2=2|3=7"));
		assertTrue(lines.get(1), lines.get(1).startsWith("RX 100=0|") && lines.get(1).contains("|104=1500|"));
		device.enableTsiTraces(false, null);
		manager.processTransaction(sale(1600));
		assertEquals(2, lines.size());
		device.dispose();
	}

	@Test
	public void noAnswerInTimeGives308AndAClosedLinkGives111() throws Exception
	{
		// With a backlog of 1, the connection completes without accept ever being called, but no
		// reply ever comes.
		try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			IConnectTcpDevice device = new IConnectTcpDevice("127.0.0.1", Integer.toString(silent.getLocalPort()));
			device.connect();
			TransactionManager manager = new TransactionManager(device);
			// The default receive timeout is 300000. After it is set to 200, the transaction fails
			// with 308 no sooner than 190 ms, which allows 10 ms of slack.
			assertEquals(300000L, manager.getReceiveTimeout());
			manager.setReceiveTimeout(200);
			assertEquals(200L, manager.getReceiveTimeout());
			long start = System.nanoTime();
			assertCode(308, () -> manager.processTransaction(sale(100)));
			assertTrue((System.nanoTime() - start) / 1000000 >= 190);
			// Accepting and then closing the socket drops the link. The next receive gives 111,
			// and the one after that gives 103, because the link now counts as disconnected.
			silent.accept().close();
			assertCode(111, () -> manager.receiveResponse());
			assertCode(103, () -> manager.receiveResponse());
		}
	}

	@Test
	public void versionsComeFromTheNativeLibrary()
	{
		assertFalse(TransactionManager.getVersion().isEmpty());
		assertEquals(TransactionManager.getVersion(), Utility.iConnectVersion());
	}

	@Test
	public void statusAndTagNames()
	{
		// Code 2 maps to "Completed", while codes without a name map to "Unknown status" or
		// "Unknown tag".
		assertEquals("Completed", Utility.TransactionStatusToString(2));
		assertEquals("Unknown status", Utility.TransactionStatusToString(3));
		assertEquals("TransactionAmount", Utility.TagToString(104));
		assertEquals("SafBatchCount", Utility.TagToString(942));
		assertEquals("Unknown tag", Utility.TagToString(5));
	}

	@Test
	public void disposeReleasesTheNativeObjects() throws Exception
	{
		IConnectTcpDevice device = terminal.connect();
		TransactionManager manager = new TransactionManager(device);
		RequestType.Sale request = sale(2500);
		ResponseType.Sale first = new ResponseType.Sale().validate(manager.processTransaction(request));
		long handle = request.getNativeHandle();
		// The same request object is sent twice and keeps a nonzero native handle. Each
		// transaction gets its own reference number.
		ResponseType.Sale second = new ResponseType.Sale().validate(manager.processTransaction(request));
		assertTrue(handle != 0 && request.getNativeHandle() != 0);
		assertFalse(first.getReferenceNo().equals(second.getReferenceNo()));
		request.dispose();
		assertEquals(0, request.getNativeHandle());
		device.dispose();
		assertEquals(0, device.getNativeHandle());
		// A manager whose device has been disposed reports 103.
		assertCode(103, () -> manager.processTransaction(sale(100)));
	}

	@Test
	public void disposeReleasesAHandleWithATaggedTopByte()
	{
		// A one-element array lets the anonymous class count calls, because a captured local must
		// stay effectively final.
		int[] destroyed = { 0 };
		NativeHandle tagged = new NativeHandle() {
			protected void destroyObject() { destroyed[0]++; }
			protected void createObject() { }
		};
		// The handle is written directly with high bits set. Dispose must still call destroyObject
		// exactly once and then reset the handle to 0.
		tagged.nativeHandle = 0xB400007A1C2D3E40L;
		tagged.dispose();
		assertEquals(1, destroyed[0]);
		assertEquals(0, tagged.getNativeHandle());
	}
}
