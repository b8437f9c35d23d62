/*
 * Checks, without any terminal, the display names and fallbacks of iConnectTsiTypes codes, the
 * tender type factory, and the emptiness and success rules of TsiException and TsiStatus.
 */
package com.alnolix.framework.iconnecttsi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Name maps and helpers of iConnectTsiTypes, TsiException and TsiStatus. */
public class TypesTest
{
	@Test
	public void everyPublicCodeHasAName()
	{
		assertEquals("Completed", new iConnectTsiTypes.TransactionStatus(iConnectTsiTypes.TransactionStatus.Completed).toString());
		// Status 81 is named while 3 falls back to "Unknown status"; transaction type -1 gives
		// "Unknown" but 62 gives "Unknown type".
		assertEquals("Init", new iConnectTsiTypes.TransactionStatus(81).toString());
		assertEquals("Unknown status", new iConnectTsiTypes.TransactionStatus(3).toString());
		String[] mended = { "TipAdjust", "TabOpen", "TabClose", "TabOpenForce", "TabDelete", "SafIndicator" };
		int[] codes = { 23, 24, 25, 26, 27, 44 };
		for (int i = 0; i < codes.length; i++)
			assertEquals(mended[i], new iConnectTsiTypes.TransactionType(codes[i]).toString());
		assertEquals("Unknown", new iConnectTsiTypes.TransactionType(-1).toString());
		assertEquals("Unknown type", new iConnectTsiTypes.TransactionType(62).toString());
		assertEquals("Download Error", new iConnectTsiTypes.RecordType(27).toString());
		assertEquals("Unknown type", new iConnectTsiTypes.RecordType(31).toString());
		// Card type 13 and DCC option 1 give null instead of a fallback text.
		assertNull(new iConnectTsiTypes.CustomerCardType(13).toString());
		assertEquals("DCC opt out", new iConnectTsiTypes.DCCOptions(2).toString());
		assertNull(new iConnectTsiTypes.DCCOptions(1).toString());
	}

	@Test
	public void constructTenderTypeMapsKnownCodesAndFallsBackToAll()
	{
		assertEquals(iConnectTsiTypes.EcrTenderType.Type.Credit, iConnectTsiTypes.EcrTenderType.constructTenderType(2).getType());
		assertEquals(7, iConnectTsiTypes.EcrTenderType.constructTenderType(7).getValue());
		assertEquals("Cash", iConnectTsiTypes.EcrTenderType.constructTenderType(7).toString());
		// Code 5 has no tender mapping, so the factory returns AllCardTypes, whose value is 0, not
		// 5.
		iConnectTsiTypes.EcrTenderType unknown = iConnectTsiTypes.EcrTenderType.constructTenderType(5);
		assertTrue(unknown instanceof iConnectTsiTypes.EcrTenderType.AllCardTypes);
		assertEquals(0, unknown.getValue());
	}

	@Test
	public void exceptionEmptinessAndStatus()
	{
		assertTrue(new TsiException().isEmpty());
		// A new String with the text EMPTY still makes a non-empty exception.
		assertFalse(new TsiException(new String("EMPTY")).isEmpty());
		assertEquals(-1, new TsiException("no code").getCode());

		// A status without an exception, or with null, succeeds and prints as an empty string.
		// With an exception it fails, returns that same exception and prints its message.
		assertTrue(new TsiStatus().successful());
		assertTrue(new TsiStatus(null).successful());
		assertEquals("", new TsiStatus().toString());
		TsiException error = new TsiException("refused", 101);
		TsiStatus failed = new TsiStatus(error);
		assertTrue(failed.notSuccessful());
		assertSame(error, failed.getException());
		assertEquals("refused", failed.toString());
	}
}
