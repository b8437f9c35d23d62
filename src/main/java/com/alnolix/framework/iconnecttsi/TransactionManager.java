/*
 * Sends requests to one device through native calls and reads back responses, with a receive
 * timeout in milliseconds shared by every receive. processTransaction is sendRequest followed by
 * receiveResponse; the two can also be called separately.
 */
package com.alnolix.framework.iconnecttsi;

public final class TransactionManager
{
	private IConnectDevice iconnectDevice;
	private long receiveTimeout;

	native void nativeSendRequest(IConnectDevice iconnectDevice, Request request) throws TsiException;

	native ResponseType.Raw nativeReceiveResponse(IConnectDevice iconnectDevice, long timeout) throws TsiException;

	public static native String getVersion();

	/**
	 * 300000 ms is five minutes.
	 */
	private final long DEFAULT_RECEIVE_TIMEOUT = 300000L;

	static
	{
		// Loads the native library once, when the class initializes, before any native method can
		// run.
		Loader.load();
	}

	public TransactionManager(IConnectDevice iconnectDevice)
	{
		this.iconnectDevice = iconnectDevice;
		this.receiveTimeout = DEFAULT_RECEIVE_TIMEOUT;
	}

	public ResponseType.Raw processTransaction(Request request) throws TsiException
	{
		request.createObject();
		nativeSendRequest(iconnectDevice, request);
		// Returns a Raw response; if its multi-transaction flag is set, receiveResponse is called
		// again for the rest.
		return nativeReceiveResponse(iconnectDevice, receiveTimeout);
	}

	public void sendRequest(Request request) throws TsiException
	{
		request.createObject();
		nativeSendRequest(iconnectDevice, request);
	}

	public ResponseType.Raw receiveResponse() throws TsiException
	{
		return nativeReceiveResponse(iconnectDevice, receiveTimeout);
	}

	/**
	 * 
	 * @return long milliSeconds
	 */
	public long getReceiveTimeout()
	{
		return receiveTimeout;
	}

	/**
	 * 
	 * @param receiveTimeout
	 *            -->set in milliseconds
	 */
	public void setReceiveTimeout(long receiveTimeout)
	{
		this.receiveTimeout = receiveTimeout;
	}

}
