/*
 * Runs card payments, tabs and tip adjustments against one StandInTerminal connection, which the
 * tests share through static fields. The tests build on terminal state such as card balance and
 * invoice records, so a later request refers to an earlier one by its invoice. Refused requests
 * are checked by status, reading the raw or validated response.
 */
package com.alnolix.framework.iconnecttsi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Card payments, tabs and tip adjust against the terminal stand-in. */
public class PaymentTest
{
	private static StandInTerminal terminal;
	private static IConnectTcpDevice device;
	private static TransactionManager manager;

	@BeforeClass
	public static void connect() throws Exception
	{
		terminal = new StandInTerminal();
		device = terminal.connect();
		manager = new TransactionManager(device);
	}

	@AfterClass
	public static void disconnect() throws Exception
	{
		// The device is disconnected, then disposed, and only then is the terminal closed.
		device.disconnect();
		device.dispose();
		terminal.close();
	}

	private static final iConnectTsiTypes.EcrTenderType CREDIT = new iConnectTsiTypes.EcrTenderType.Credit();
	private static final iConnectTsiTypes.EcrTenderType DEBIT = new iConnectTsiTypes.EcrTenderType.Debit();

	@Test
	public void cardPaymentsAreApprovedAndChangedByInvoice() throws TsiException
	{
		// This balance is the baseline for the check at 900.
		int before = new ResponseType.CardBalanceInquiry().validate(
			manager.processTransaction(new RequestType.CardBalanceInquiry(DEBIT, "7"))).getCardBalance();

		ResponseType.Sale sale = new ResponseType.Sale().validate(
			manager.processTransaction(new RequestType.Sale(1250, DEBIT, "7", "P-1")));
		assertEquals(iConnectTsiTypes.TransactionStatus.Approved, sale.getStatus().getTransactionStatus());
		assertEquals(1250, sale.getAmount());
		// With no tip, the total amount equals the sale amount of 1250.
		assertEquals(1250, sale.getTotalAmount());
		assertEquals("P-1", sale.getInvoiceNo());
		assertEquals("7", sale.getClerkId());
		assertEquals("Debit", sale.getCustomerCardType().toString());
		// The transaction date has 8 digits.
		assertEquals(8, String.valueOf(sale.getTransactionDate()).length());
		assertNotNull(sale.getAuthorizationNo());

		assertNotNull(new ResponseType.PreAuth().validate(
			manager.processTransaction(new RequestType.PreAuth(4000, CREDIT, null, "P-2"))));
		// The completion for 3800 refers to the pre-authorization by its invoice P-2, and it
		// reports Preauth as its original type.
		ResponseType.PreAuthCompletion completion = new ResponseType.PreAuthCompletion().validate(
			manager.processTransaction(new RequestType.PreAuthCompletion(3800, CREDIT, null, "P-2")));
		assertEquals(3800, completion.getAmount());
		assertEquals(iConnectTsiTypes.TransactionType.Preauth, completion.getOriginalTxType().getTransactionType());

		assertNotNull(new ResponseType.AuthOnly().validate(manager.processTransaction(new RequestType.AuthOnly(100, CREDIT, null, "P-3"))));
		assertNotNull(new ResponseType.Refund().validate(manager.processTransaction(new RequestType.Refund(50, CREDIT, null, "P-4"))));
		ResponseType.Force force = new ResponseType.Force().validate(manager.processTransaction(new RequestType.Force(700, CREDIT, null, null)));
		// For a force with no invoice, the reported invoice number equals the transaction sequence
		// number.
		assertEquals(force.getTransactionSequenceNo(), force.getInvoiceNo());

		ResponseType.VoidResponse voided = new ResponseType.VoidResponse().validate(
			manager.processTransaction(new RequestType.VoidRequest("7", "P-3")));
		assertEquals(iConnectTsiTypes.TransactionType.AuthOnly, voided.getOriginalTxType().getTransactionType());
		// A second void of P-3 is read as a raw response, and its status is
		// TransactionRecordNotFound.
		assertEquals(iConnectTsiTypes.TransactionStatus.TransactionRecordNotFound,
			manager.processTransaction(new RequestType.VoidRequest("7", "P-3")).getStatus().getTransactionStatus());

		int after = new ResponseType.CardBalanceInquiry().validate(
			manager.processTransaction(new RequestType.CardBalanceInquiry(DEBIT, "7"))).getCardBalance();
		// Only the sale, the completion, the refund and the force move the expected balance; the
		// pre-auth and auth-only do not. For example, a balance of 10000 becomes 10000 - 1250 -
		// 3800 + 50 - 700 = 4300.
		assertEquals(before - 1250 - 3800 + 50 - 700, after);
	}

	@Test
	public void tabsAndTipAdjust() throws TsiException
	{
		ResponseType.TabOpen open = new ResponseType.TabOpen().validate(
			manager.processTransaction(new RequestType.TabOpen(2000, CREDIT, "3", "T-1")));
		assertEquals(0, open.getTipAmount());
		ResponseType.TipAdjust tip = new ResponseType.TipAdjust().validate(
			manager.processTransaction(new RequestType.TipAdjust(300, CREDIT, "3", "T-1")));
		// The 300 tip raises the tab total from 2000 to 2300.
		assertEquals(300, tip.getTipAmount());
		assertEquals(2300, tip.getTotalAmount());
		ResponseType.TabClose close = new ResponseType.TabClose().validate(
			manager.processTransaction(new RequestType.TabClose(2100, CREDIT, "3", "T-1")));
		// The tab closes at 2100, and the 300 tip is kept, giving 2400.
		assertEquals(2400, close.getTotalAmount());

		assertNotNull(new ResponseType.TabOpenForce().validate(
			manager.processTransaction(new RequestType.TabOpenForce(900, CREDIT, "3", "T-2"))));
		ResponseType.TabDelete delete = new ResponseType.TabDelete().validate(
			manager.processTransaction(new RequestType.TabDelete("3", "T-2")));
		// Deleting tab T-2 reports TabOpenForce as the original type.
		assertEquals(iConnectTsiTypes.TransactionType.TabOpenForce, delete.getOriginalTxType().getTransactionType());
	}

	@Test
	public void unknownInvoiceAndZeroAmountAreRefused() throws TsiException
	{
		// Closing a tab under an unknown invoice is refused as TransactionRecordNotFound.
		ResponseType.Raw unknown = manager.processTransaction(new RequestType.TabClose(100, CREDIT, null, "missing"));
		assertEquals(iConnectTsiTypes.TransactionStatus.TransactionRecordNotFound, unknown.getStatus().getTransactionStatus());
		ResponseType.Sale zero = new ResponseType.Sale().validate(
			manager.processTransaction(new RequestType.Sale(0, CREDIT, null, null)));
		// A zero-amount sale still validates as a Sale, but its status is InvalidEcrParameter and
		// it carries no amount tag.
		assertEquals(iConnectTsiTypes.TransactionStatus.InvalidEcrParameter, zero.getStatus().getTransactionStatus());
		assertEquals(false, zero.containsAmount());
	}
}
