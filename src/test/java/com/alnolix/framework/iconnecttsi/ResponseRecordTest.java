/*
 * Builds response and record objects by hand with addTag, with no terminal behind them. Checks
 * that typed getters parse the tag each reads, that contains methods report presence, and how
 * validate and setType answer. Each test makes its own objects, so nothing is shared between
 * tests.
 */
package com.alnolix.framework.iconnecttsi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

/** Typed getters, contains methods and validate of the response and record classes. */
public class ResponseRecordTest
{
	@Test
	public void typedGettersReadTheirTagsAndAMissingTagGives205() throws TsiException
	{
		// Values go in as strings and the getters parse them: tag 104 "1250" comes back from
		// getAmount as the int 1250, and tag 102 "20261217" from getTransactionDate as 20261217.
		ResponseType.Sale sale = new ResponseType.Sale();
		sale.addTag(100, "0");
		sale.addTag(101, "0");
		sale.addTag(102, "20261217");
		sale.addTag(104, "1250");
		sale.addTag(300, "1");
		sale.addTag(306, "2");
		assertEquals(iConnectTsiTypes.TransactionType.SalePurchase, sale.getType().getTransactionType());
		assertEquals("Approved", sale.getStatus().toString());
		assertEquals(20261217, sale.getTransactionDate());
		assertEquals(1250, sale.getAmount());
		assertEquals("Visa", sale.getCustomerCardType().toString());
		assertEquals("Contactless", sale.getCardEntryMode().toString());
		assertTrue(sale.containsAmount());
		assertFalse(sale.containsTipAmount());
		// Tag 105 was never added, so getTipAmount throws with code iConnectTsiError_FieldNull
		// instead of returning a default such as 0.
		try {
			sale.getTipAmount();
			fail("a missing tag must throw");
		} catch (TsiException e) {
			assertEquals(iConnectTsiTypes.iConnectTsiError.iConnectTsiError_FieldNull, e.getCode());
		}
		// A tag added with a null value still counts as absent.
		sale.addTag(105, null);
		assertFalse(sale.containsTipAmount());
	}

	@Test
	public void reportsReadTheFieldsOfEachBase() throws TsiException
	{
		ResponseType.RecentErrorReport error = new ResponseType.RecentErrorReport();
		error.addTag(103, "93015");
		assertEquals(93015, error.getTransactionTime());
		assertFalse(error.containsTransactionDate());

		ResponseType.DetailReport detail = new ResponseType.DetailReport();
		detail.addTag(601, "T100");
		detail.addTag(602, "M200");
		assertEquals("T100", detail.getTerminalID());
		assertEquals("M200", detail.getMerchantID());
		assertTrue(detail.containsMerchantID());

		ResponseType.OpenPreAuthReport open = new ResponseType.OpenPreAuthReport();
		assertFalse(open.containsBatchNumber());
		open.addTag(500, "7");
		open.addTag(102, "20261217");
		assertEquals(7, open.getBatchNumber());
		assertEquals(20261217, open.getTransactionDate());
		assertTrue(open.containsBatchNumber());
	}

	@Test
	public void reprintReadsTheOriginalTypeAndDetailRecordItsOwnType() throws TsiException
	{
		ResponseType.ReprintReceipt reprint = new ResponseType.ReprintReceipt();
		reprint.addTag(100, "22");
		reprint.addTag(134, "5");
		// The reprint takes its type from tag 134, not tag 100: 134 "5" gives Void although 100
		// holds "22".
		assertEquals(iConnectTsiTypes.TransactionType.Void, reprint.getOriginalTransactionType().getTransactionType());
		assertTrue(reprint.containsOriginalTransactionType());

		// A detail record reads tag 100 instead, so tag 134 alone leaves containsTransactionType
		// false, and 100 "3" then gives Refund.
		RecordType.DetailTransaction record = new RecordType.DetailTransaction();
		record.addTag(134, "5");
		assertFalse(record.containsTransactionType());
		record.addTag(100, "3");
		assertTrue(record.containsTransactionType());
		assertEquals(iConnectTsiTypes.TransactionType.Refund, record.getTransactionType().getTransactionType());
	}

	@Test
	public void validateAcceptsOnlyItsOwnClass()
	{
		ResponseType.Sale sale = new ResponseType.Sale();
		ResponseType.PreAuth preAuth = new ResponseType.PreAuth();
		// The tests expect validate to hand back its argument only when it is the receiver's own
		// class; null, another type and near relations such as AutoSettlement for Settlement all
		// give null.
		assertSame(sale, sale.validate(sale));
		assertNull(sale.validate(preAuth));
		assertNull(sale.validate(null));
		assertNull(new ResponseType.Settlement().validate(new ResponseType.AutoSettlement()));

		RecordType.TerminalTotal terminal = new RecordType.TerminalTotal();
		assertSame(terminal, terminal.validate(terminal));
		assertNull(terminal.validate(new RecordType.HostTotal()));
		RecordType.CreditCardTotal total = new RecordType.CreditCardTotal();
		assertNull(total.validate(new RecordType.CreditCardSummary()));
	}

	@Test
	public void recordSetTypeNamesTheRecord()
	{
		RecordType.Raw raw = new RecordType.Raw();
		assertNull(raw.getType());
		raw.setType(iConnectTsiTypes.RecordType.DownloadError);
		assertEquals("Download Error", raw.getType().toString());
	}
}
