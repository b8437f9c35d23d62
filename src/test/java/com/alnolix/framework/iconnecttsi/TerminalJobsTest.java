/*
 * Drives a TransactionManager over TCP against a TerminalStandIn process, one new process per
 * test, sending typed requests and checking the typed responses. connect starts the process and
 * opens the device before each test, and disconnect closes the device and kills the process after
 * it. Batch, gift card, drawer, event log and last response therefore begin empty every time. Most
 * tests go through send; the detail report test sends and receives separately to read a reply that
 * arrives in parts.
 */
package com.alnolix.framework.iconnecttsi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Gift cards, settlement, reports, reprint, cash drawer, SAF and recall last, each on a fresh terminal. */
public class TerminalJobsTest
{
	private StandInTerminal terminal;
	private IConnectTcpDevice device;
	private TransactionManager manager;

	private static final iConnectTsiTypes.EcrTenderType CREDIT = new iConnectTsiTypes.EcrTenderType.Credit();
	private static final iConnectTsiTypes.EcrTenderType DEBIT = new iConnectTsiTypes.EcrTenderType.Debit();
	private static final iConnectTsiTypes.EcrTenderType GIFT = new iConnectTsiTypes.EcrTenderType.Gift();

	@Before
	public void connect() throws Exception
	{
		terminal = new StandInTerminal();
		device = terminal.connect();
		manager = new TransactionManager(device);
	}

	@After
	public void disconnect() throws Exception
	{
		device.disconnect();
		device.dispose();
		terminal.close();
	}

	/**
	 * Returns the reply as a Raw response; tests narrow it with validate on the expected class,
	 * which they expect to give null on a mismatch.
	 */
	private ResponseType.Raw send(Request request) throws TsiException
	{
		return manager.processTransaction(request);
	}

	private static int status(ResponseType.Raw response) throws TsiException
	{
		return response.getStatus().getTransactionStatus();
	}

	@Test
	public void giftCardsKeepTheirBalanceAndState() throws TsiException
	{
		// The terminal keeps one gift balance across requests, so each figure follows from the
		// last. Activation loads 5000, and redeeming 7000 is declined and leaves 5000. Redeeming
		// 2000 then leaves 3000, and a 500 tip leaves 2500.
		ResponseType.Activation activation = new ResponseType.Activation().validate(send(new RequestType.Activation(5000, GIFT, "1", "G-1")));
		assertEquals(5000, activation.getCardBalance());
		assertEquals("Gift", activation.getCustomerCardType().toString());
		ResponseType.Redemption above = new ResponseType.Redemption().validate(send(new RequestType.Redemption(7000, GIFT, "1", null)));
		assertEquals(iConnectTsiTypes.TransactionStatus.DeclineByHostOrCard, status(above));
		assertEquals(5000, above.getCardBalance());
		assertEquals(3000, new ResponseType.Redemption().validate(send(new RequestType.Redemption(2000, GIFT, "1", null))).getCardBalance());
		assertEquals(2500, new ResponseType.AddTip().validate(send(new RequestType.AddTip(500, GIFT, "1", null))).getCardBalance());
		// Block activation adds 1000 (3500) and reports 10 cards; force issuance, force activation
		// and force redemption then give 3700, 4000 and 3000.
		ResponseType.BlockActivation block = new ResponseType.BlockActivation().validate(send(new RequestType.BlockActivation(1000, GIFT, "1", null)));
		assertEquals(10, block.getNoOfCards());
		assertEquals(3500, block.getCardBalance());
		assertEquals(3700, new ResponseType.ForceIssuance().validate(send(new RequestType.ForceIssuance(200, GIFT, null, null))).getCardBalance());
		assertEquals(4000, new ResponseType.ForceActivation().validate(send(new RequestType.ForceActivation(300, GIFT, null, null))).getCardBalance());
		assertEquals(3000, new ResponseType.ForceRedemption().validate(send(new RequestType.ForceRedemption(1000, GIFT, null, null))).getCardBalance());

		// While the card is deactivated any spend is declined whatever the balance; after
		// reactivation 100 can be redeemed again (2900).
		assertNotNull(new ResponseType.Deactivation().validate(send(new RequestType.Deactivation("1", null))));
		assertEquals(iConnectTsiTypes.TransactionStatus.DeclineByHostOrCard, status(send(new RequestType.Redemption(100, GIFT, "1", null))));
		assertNotNull(new ResponseType.Reactivation().validate(send(new RequestType.Reactivation("1", null))));
		assertEquals(2900, new ResponseType.Redemption().validate(send(new RequestType.Redemption(100, GIFT, "1", null))).getCardBalance());
		assertEquals(10, new ResponseType.BlockDeactivation().validate(send(new RequestType.BlockDeactivation("1", null))).getNoOfCards());
		assertEquals(10, new ResponseType.BlockReactivation().validate(send(new RequestType.BlockReactivation("1", null))).getNoOfCards());
		// Zeroing reports the 2900 it removed and a balance of 0, which the inquiry then reads
		// back.
		ResponseType.ZeroGiftCardBalance zero = new ResponseType.ZeroGiftCardBalance().validate(send(new RequestType.ZeroGiftCardBalance("1", null)));
		assertEquals(2900, zero.getAmount());
		assertEquals(0, zero.getCardBalance());
		assertEquals(0, new ResponseType.CardBalanceInquiry().validate(send(new RequestType.CardBalanceInquiry(GIFT, "1"))).getCardBalance());
	}

	@Test
	public void settlementTotalsTheBatchThenClosesIt() throws TsiException
	{
		// With nothing in the batch the terminal answers BatchEmpty and keeps the batch number, so
		// the settlement below is batch 1.
		assertEquals(iConnectTsiTypes.TransactionStatus.BatchEmpty, status(send(new RequestType.Settlement())));
		// Tip adjust and void change S-1 and S-3 in place rather than adding transactions. The
		// batch then holds four: a 1000 sale with a 100 tip, a 300 refund, a voided 500 sale and a
		// 2000 gift activation.
		send(new RequestType.Sale(1000, CREDIT, "1", "S-1"));
		send(new RequestType.TipAdjust(100, CREDIT, "1", "S-1"));
		send(new RequestType.Refund(300, CREDIT, "1", "S-2"));
		send(new RequestType.Sale(500, DEBIT, "1", "S-3"));
		send(new RequestType.VoidRequest("1", "S-3"));
		send(new RequestType.Activation(2000, GIFT, "1", "S-4"));

		ResponseType.Settlement settlement = new ResponseType.Settlement().validate(send(new RequestType.Settlement()));
		assertEquals(1, settlement.getBatchNumber());
		assertTrue(settlement.getBatchTotalBalancedFlag());
		assertTrue(settlement.containsHostName());
		// Gift transactions are left out of the terminal and host totals, which therefore match,
		// and go into a third, gift record.
		List<RecordType.Raw> records = settlement.getRecords();
		assertEquals(3, records.size());
		// Total = sale + tip - refund = 1000 + 100 - 300 = 800; the voided 500 counts only under
		// voids.
		for (RecordType.Raw record : records.subList(0, 2)) {
			RecordType.BatchTotal total = (RecordType.BatchTotal) record;
			assertEquals(1000, total.getBatchSaleAmount());
			assertEquals(1, total.getBatchSaleCount());
			assertEquals(100, total.getBatchTipAmount());
			assertEquals(300, total.getBatchRefundAmount());
			assertEquals(500, total.getBatchVoidAmount());
			assertEquals(1, total.getBatchVoidCount());
			assertEquals(800, total.getBatchTotalAmount());
		}
		assertNotNull(new RecordType.TerminalTotal().validate(records.get(0)));
		assertNotNull(new RecordType.HostTotal().validate(records.get(1)));
		RecordType.GiftTotal gift = (RecordType.GiftTotal) new RecordType.GiftTotal().validate(records.get(2));
		assertEquals(2000, gift.getBatchGiftActivationAmount());
		assertEquals(1, gift.getBatchGiftCount());

		// Settlement cleared the batch, so auto settlement is BatchEmpty until the 700 sale. Batch
		// 2 then has no gift transaction and only two records.
		assertEquals(iConnectTsiTypes.TransactionStatus.BatchEmpty, status(send(new RequestType.AutoSettlement())));
		send(new RequestType.Sale(700, CREDIT, null, null));
		ResponseType.AutoSettlement auto = new ResponseType.AutoSettlement().validate(send(new RequestType.AutoSettlement()));
		assertEquals(2, auto.getBatchNumber());
		assertEquals(2, auto.getRecords().size());
	}

	@Test
	public void detailReportComesInPartsWithARecordPerTransaction() throws TsiException
	{
		// Seven sales of 100 to 700 are made. The terminal puts three records in a part, so the
		// report arrives as parts of 3, 3 and 1, each repeating the total 7.
		for (int i = 1; i <= 7; i++)
			send(new RequestType.Sale(100 * i, i % 2 == 0 ? DEBIT : CREDIT, "1", "D-" + i));
		// sendRequest and receiveResponse are used so each part can be read; the loop stops at the
		// first part not flagged as followed by another.
		manager.sendRequest(new RequestType.DetailReport());
		List<RecordType.DetailTransaction> records = new ArrayList<>();
		int parts = 0;
		ResponseType.DetailReport part;
		do {
			part = new ResponseType.DetailReport().validate(manager.receiveResponse());
			parts++;
			assertEquals("7", part.getTotalNumberOfRecords());
			for (RecordType.Raw record : part.getRecords())
				records.add(new RecordType.DetailTransaction().validate(record));
		} while (part.isMultiTransactionFlag());
		assertEquals(3, parts);
		assertEquals(7, records.size());
		assertEquals(700, records.get(6).getAmount());
		assertEquals("D-7", records.get(6).getInvoiceNO());
		assertEquals(iConnectTsiTypes.TransactionType.SalePurchase, records.get(0).getTransactionType().getTransactionType());
		assertEquals("Detailed Transaction", records.get(0).getType().toString());
	}

	@Test
	public void batchReportsFollowTheTransactions() throws TsiException
	{
		// Clerk 1 makes a 1000 credit sale. Clerk 3 makes a 400 debit sale, a 900 pre-auth left
		// open and an 800 pre-auth that is then completed. The completion changes B-4 in place,
		// leaving four transactions.
		send(new RequestType.Sale(1000, CREDIT, "1", "B-1"));
		send(new RequestType.Sale(400, DEBIT, "3", "B-2"));
		send(new RequestType.PreAuth(900, CREDIT, "3", "B-3"));
		send(new RequestType.PreAuth(800, CREDIT, "3", "B-4"));
		send(new RequestType.PreAuthCompletion(800, CREDIT, "3", "B-4"));

		// Only card types present get a summary: debit first, then credit types, a credit total
		// and a grand total. The open pre-auth is not captured, so credit is 1000 + 800 = 1800 and
		// the grand total is 400 + 1800 = 2200.
		ResponseType.SummaryReport summary = new ResponseType.SummaryReport().validate(send(new RequestType.SummaryReport()));
		assertEquals(1, summary.getBatchNumber());
		List<RecordType.Raw> records = summary.getRecords();
		assertEquals(4, records.size());
		assertEquals("Debit", ((RecordType.DebitCardSummary) records.get(0)).getCustomerCardDescription());
		assertEquals(400, ((RecordType.DebitCardSummary) records.get(0)).getBatchSaleAmount());
		assertEquals(1800, ((RecordType.CreditCardSummary) records.get(1)).getBatchSaleAmount());
		assertNotNull(new RecordType.CreditCardTotal().validate(records.get(2)));
		assertEquals(2200, ((RecordType.GrandTotalSummary) records.get(3)).getBatchSaleAmount());

		// Only B-3 is neither completed nor voided.
		ResponseType.OpenPreAuthReport open = new ResponseType.OpenPreAuthReport().validate(send(new RequestType.OpenPreAuthReport()));
		assertEquals("1", open.getTotalNumberOfRecords());
		assertEquals("B-3", new RecordType.TransactionSummary().validate(open.getRecords().get(0)).getInvoiceNO());

		// There is one grand-total record per clerk in the terminal's clerk order, so index 1 is
		// clerk 3 with 400 + 800 = 1200.
		ResponseType.ClerkSummaryReport clerks = new ResponseType.ClerkSummaryReport().validate(send(new RequestType.ClerkSummaryReport()));
		assertTrue(clerks.containsMerchantHeaderLine1());
		RecordType.GrandTotalSummary clerk3 = (RecordType.GrandTotalSummary) clerks.getRecords().get(1);
		assertEquals("3", clerk3.getClerkID());
		assertEquals(1200, clerk3.getBatchSaleAmount());

		// The EMV report describes the last card transaction, the completed B-4 pre-auth; its
		// third tag, 9F02, carries amount plus tip zero-padded to 12 digits.
		ResponseType.EMVLastTxReport emv = new ResponseType.EMVLastTxReport().validate(send(new RequestType.EMVLastTxReport()));
		RecordType.EMV amount = new RecordType.EMV().validate(emv.getRecords().get(2));
		assertEquals("9F02", amount.getEMVDataTag());
		assertEquals("000000000800", amount.getEMVDataValue());

		// All four transactions were read by chip, the second entry mode counted.
		ResponseType.EMVStatisticReport statistic = new ResponseType.EMVStatisticReport().validate(send(new RequestType.EMVStatisticReport()));
		RecordType.Parameters chip = new RecordType.Parameters().validate(statistic.getRecords().get(1));
		assertEquals("CHIP", chip.getReportTagLabel());
		assertEquals("4", chip.getReportTagValue());
	}

	@Test
	public void terminalReportsReadItsSettingsAndHistory() throws TsiException
	{
		// Both requests fail and are logged: the zero sale with status 30, amount required, and
		// the void of an unknown invoice with 17, not found.
		send(new RequestType.Sale(0, CREDIT, "7", null));
		send(new RequestType.VoidRequest("7", "none"));

		// Each report is built before its own request is logged. So the error report holds just
		// those two, and the activity report holds three requests, the first by clerk 7.
		ResponseType.RecentErrorReport errors = new ResponseType.RecentErrorReport().validate(send(new RequestType.RecentErrorReport()));
		assertEquals(2, errors.getRecords().size());
		assertEquals("30", new RecordType.ApplicationErrorMessage().validate(errors.getRecords().get(0)).getErrorResultCode());
		assertEquals("17", new RecordType.ApplicationErrorMessage().validate(errors.getRecords().get(1)).getErrorResultCode());
		ResponseType.ActivityReport activity = new ResponseType.ActivityReport().validate(send(new RequestType.ActivityReport()));
		assertEquals(3, activity.getRecords().size());
		assertEquals("7", new RecordType.Activity().validate(activity.getRecords().get(0)).getClerkID());

		// The receipt group holds seven header and seven footer lines, and all parameters is the
		// union of the groups. An unknown group 11 is refused.
		ResponseType.ParametersReport receipt = new ResponseType.ParametersReport().validate(send(new RequestType.ParametersReport(
			new iConnectTsiTypes.ParameterType(iConnectTsiTypes.ParameterType.ParameterType_ReceiptParameters))));
		assertEquals(14, receipt.getRecords().size());
		ResponseType.ParametersReport all = new ResponseType.ParametersReport().validate(send(new RequestType.ParametersReport(
			new iConnectTsiTypes.ParameterType(iConnectTsiTypes.ParameterType.ParameterType_AllParameters))));
		assertTrue(all.getRecords().size() > receipt.getRecords().size());
		assertEquals(iConnectTsiTypes.TransactionStatus.InvalidEcrParameter,
			status(send(new RequestType.ParametersReport(new iConnectTsiTypes.ParameterType(11)))));

		ResponseType.ClerkIDList clerks = new ResponseType.ClerkIDList().validate(send(new RequestType.ClerkIDList()));
		assertEquals("ALICE", new RecordType.ClerkDetail().validate(clerks.getRecords().get(0)).getClerkName());
		// The first record is the terminal ID, which matches the ID in the report's own header.
		ResponseType.TerminalInfoReport info = new ResponseType.TerminalInfoReport().validate(send(new RequestType.TerminalInfoReport()));
		RecordType.Parameters terminalId = new RecordType.Parameters().validate(info.getRecords().get(0));
		assertEquals(info.getTransactionDate(), Integer.parseInt(info.getTagValue(102)));
		assertEquals(info.getTagValue(601), terminalId.getReportTagValue());

		// EMV parameter records come as the terminal record, then for each AID its AID,
		// contactless and magnetic-stripe-only records, so indexes 1 to 3 belong to the first AID.
		ResponseType.EMVParametersReport emv = new ResponseType.EMVParametersReport().validate(send(new RequestType.EMVParametersReport()));
		List<RecordType.Raw> records = emv.getRecords();
		assertEquals(emv.getMerchantID(), new RecordType.EMVTerminalParameters().validate(records.get(0)).getMerchantID());
		assertEquals("A0000000031010", new RecordType.AIDEMVParameters().validate(records.get(1)).getAID());
		assertNotNull(new RecordType.ContactlessEmvParameters().validate(records.get(2)).getTrnLmt());
		assertEquals("A000000003", new RecordType.MSDOnlyParameters().validate(records.get(3)).getRID());
		ResponseType.EMVPublicKeyReport keys = new ResponseType.EMVPublicKeyReport().validate(send(new RequestType.EMVPublicKeyReport()));
		RecordType.EMVPublicKey key = new RecordType.EMVPublicKey().validate(keys.getRecords().get(0));
		// Keys are 1024-bit RSA, so the modulus is 256 hex digits, and the exponent 65537 prints
		// as 10001.
		assertEquals(256, key.getKeyModulus().length());
		assertEquals("10001", key.getKeyExponent());
	}

	@Test
	public void reprintGivesTheLastReceiptInTheCopyAsked() throws TsiException
	{
		// Reprint covers only the last transaction, so it fails before any exists.
		assertEquals(iConnectTsiTypes.TransactionStatus.TransactionRecordNotFound, status(send(new RequestType.ReprintReceipt(
			new iConnectTsiTypes.ReprintType(iConnectTsiTypes.ReprintType.ReprintType_MerchantCopy)))));
		send(new RequestType.Refund(650, CREDIT, "1", "R-1"));
		// The merchant copy carries only merchant endorsement lines and the customer copy only
		// customer ones, with the same receipt header.
		ResponseType.ReprintReceipt merchant = new ResponseType.ReprintReceipt().validate(send(new RequestType.ReprintReceipt(
			new iConnectTsiTypes.ReprintType(iConnectTsiTypes.ReprintType.ReprintType_MerchantCopy))));
		assertEquals(iConnectTsiTypes.TransactionType.Refund, merchant.getOriginalTransactionType().getTransactionType());
		assertEquals(650, merchant.getAmount());
		assertEquals("R-1", merchant.getInvoiceNo());
		assertTrue(merchant.containsEndorsementLine1());
		assertFalse(merchant.containsCustomerEndorsementLine1());
		ResponseType.ReprintReceipt customer = new ResponseType.ReprintReceipt().validate(send(new RequestType.ReprintReceipt(
			new iConnectTsiTypes.ReprintType(iConnectTsiTypes.ReprintType.ReprintType_CustomerCopy))));
		assertTrue(customer.containsCustomerEndorsementLine6());
		assertFalse(customer.containsEndorsementLine1());
		assertEquals(merchant.getReceiptHeader1(), customer.getReceiptHeader1());
	}

	@Test
	public void cashDrawerOpensAndReportsItsState() throws TsiException
	{
		// The drawer starts closed. Opening it answers CashDrawerSuccess rather than Approved, and
		// the drawer stays open for later status requests.
		ResponseType.CDStatus closed = new ResponseType.CDStatus().validate(send(new RequestType.CDStatus()));
		assertEquals(iConnectTsiTypes.CashDrawerStatus.Status_Closed, closed.getCDStatus().getStatus());
		ResponseType.CDOpen open = new ResponseType.CDOpen().validate(send(new RequestType.CDOpen()));
		assertEquals(iConnectTsiTypes.TransactionStatus.CashDrawerSuccess, status(open));
		assertEquals(iConnectTsiTypes.CashDrawerStatus.Status_Opened, open.getCDStatus().getStatus());
		assertEquals(iConnectTsiTypes.CashDrawerStatus.Status_Opened,
			new ResponseType.CDStatus().validate(send(new RequestType.CDStatus())).getCDStatus().getStatus());
		assertEquals(iConnectTsiTypes.CashDrawerCapability.Capability_Position7_Auto,
			new ResponseType.CDCapability().validate(send(new RequestType.CDCapability())).getCDCapability().getStatus());
	}

	@Test
	public void safCountsTheForcedTransactionsOfTheOpenBatch() throws TsiException
	{
		// Forced transactions are force, tab-open force and forced gift operations. F-3 is voided,
		// so two count, and settlement empties the batch down to 0.
		send(new RequestType.Force(100, CREDIT, null, "F-1"));
		send(new RequestType.Sale(100, CREDIT, null, null));
		send(new RequestType.TabOpenForce(100, CREDIT, null, "F-2"));
		send(new RequestType.Force(100, CREDIT, null, "F-3"));
		send(new RequestType.VoidRequest(null, "F-3"));
		assertEquals(2, new ResponseType.SafIndicator().validate(send(new RequestType.SafIndicator())).getCount());
		send(new RequestType.Settlement());
		assertEquals(0, new ResponseType.SafIndicator().validate(send(new RequestType.SafIndicator())).getCount());
	}

	@Test
	public void recallLastRepeatsTheLastResponseAndPrintingStatusIsAcknowledged() throws TsiException
	{
		// The terminal has no last response yet. Recall never replaces the stored response, so
		// after the sale it returns identical tags.
		assertEquals(iConnectTsiTypes.TransactionStatus.LastMessageNotAvailable, status(send(new RequestType.RecallLast())));
		ResponseType.Sale sale = new ResponseType.Sale().validate(send(new RequestType.Sale(4321, CREDIT, null, null)));
		ResponseType.Sale recalled = new ResponseType.Sale().validate(send(new RequestType.RecallLast()));
		assertEquals(sale.tags(), recalled.tags());
		// The printing status acknowledgement is approved under its own transaction type, so
		// validate as a Sale gives null.
		ResponseType.Raw printed = send(new RequestType.PrintingStatus(new iConnectTsiTypes.EcrPrintingStatus(iConnectTsiTypes.EcrPrintingStatus.Ok)));
		assertEquals(iConnectTsiTypes.TransactionType.PrintingStatus, printed.getType().getTransactionType());
		assertEquals(iConnectTsiTypes.TransactionStatus.Approved, status(printed));
		assertNull(new ResponseType.Sale().validate(printed));
	}
}
