package com.alnolix.framework.iconnecttsi;

import java.util.LinkedHashMap;
import java.util.Map;

/** Holds all of the Request types in an organized hierarchy. */
public class RequestType
{
	/**
	 * Base for every request: the transaction type code and a map from ECR tag number to string
	 * value. createObject hands both to the native layer, which sends them to the terminal.
	 */
	public static class Raw extends Request
	{
		/*Transaction type code of the request, one of iConnectTsiTypes.TransactionType*/
		private final int transactionType;
		/*Map of all the tags sent with the request*/
		protected Map<Integer, String> tagMap = new LinkedHashMap<>();

		protected Raw(int transactionType)
		{
			this.transactionType = transactionType;
		}

		/** Adds a tag to the request. A null value leaves the tag out. */
		protected void addTag(int tag, String tagValue)
		{
			if (tagValue != null)
				tagMap.put(tag, tagValue);
		}

		/** Adds the amount, tender type, clerk ID and invoice tags (1 to 4). */
		protected void addPaymentTags(int amount, iConnectTsiTypes.EcrTenderType tenderType, String clerkId, String invoice)
		{
			addTag(iConnectTsiTypes.TagType.EcrTransactionAmount, Integer.toString(amount));
			addTag(iConnectTsiTypes.TagType.EcrTenderType, Integer.toString(tenderType.getValue()));
			addClerkAndInvoice(clerkId, invoice);
		}

		/** Adds the clerk ID and invoice tags (3 and 4). */
		protected void addClerkAndInvoice(String clerkId, String invoice)
		{
			addTag(iConnectTsiTypes.TagType.EcrClerkID, clerkId);
			addTag(iConnectTsiTypes.TagType.EcrInvoice, invoice);
		}

		/** Creates the native request, freeing the one made by an earlier call. */
		protected void createObject()
		{
			close();
			int[] tags = new int[tagMap.size()];
			String[] values = new String[tagMap.size()];
			int i = 0;
			for (Map.Entry<Integer, String> tag : tagMap.entrySet())
			{
				tags[i] = tag.getKey();
				values[i++] = tag.getValue();
			}
			nativeCreate(transactionType, tags, values);
		}

		private native void nativeCreate(int transactionType, int[] tags, String[] values);
	}

	// Requests with amount, tender type, clerk ID and invoice
	/** This is the Request Type and Tags associated with a Sale Request. */
	public static final class Sale extends Raw
	{
		public Sale(int amount, iConnectTsiTypes.EcrTenderType tenderType, String clerkId, String invoice)
		{
			super(iConnectTsiTypes.TransactionType.SalePurchase);
			addPaymentTags(amount, tenderType, clerkId, invoice);
		}
	}
	/** This is the Request Type and Tags associated with a Pre-Authorization Request. */
	public static final class PreAuth extends Raw
	{
		public PreAuth(int amount, iConnectTsiTypes.EcrTenderType tenderType, String clerkId, String invoice)
		{
			super(iConnectTsiTypes.TransactionType.Preauth);
			addPaymentTags(amount, tenderType, clerkId, invoice);
		}
	}
	/** This is the Request Type and Tags associated with a Authorization Only Request. */
	public static final class AuthOnly extends Raw
	{
		public AuthOnly(int amount, iConnectTsiTypes.EcrTenderType tenderType, String clerkId, String invoice)
		{
			super(iConnectTsiTypes.TransactionType.AuthOnly);
			addPaymentTags(amount, tenderType, clerkId, invoice);
		}
	}
	/** This is the Request Type and Tags associated with a PreAuth Completion Request. */
	public static final class PreAuthCompletion extends Raw
	{
		public PreAuthCompletion(int amount, iConnectTsiTypes.EcrTenderType tenderType, String clerkId, String invoice)
		{
			super(iConnectTsiTypes.TransactionType.PreauthCompletion);
			addPaymentTags(amount, tenderType, clerkId, invoice);
		}
	}
	/** This is the Request Type and Tags associated with a Refund Request. */
	public static final class Refund extends Raw
	{
		public Refund(int amount, iConnectTsiTypes.EcrTenderType tenderType, String clerkId, String invoice)
		{
			super(iConnectTsiTypes.TransactionType.Refund);
			addPaymentTags(amount, tenderType, clerkId, invoice);
		}
	}
	/** This is the Request Type and Tags associated with a Forced Attempt Transaction Request. */
	public static final class Force extends Raw
	{
		public Force(int amount, iConnectTsiTypes.EcrTenderType tenderType, String clerkId, String invoice)
		{
			super(iConnectTsiTypes.TransactionType.Force);
			addPaymentTags(amount, tenderType, clerkId, invoice);
		}
	}
	/** This is the Request Type and Tags associated with a Tip Adjust Request. */
	public static final class TipAdjust extends Raw
	{
		public TipAdjust(int amount, iConnectTsiTypes.EcrTenderType tenderType, String clerkId, String invoice)
		{
			super(iConnectTsiTypes.TransactionType.TipAdjust);
			addPaymentTags(amount, tenderType, clerkId, invoice);
		}
	}
	/** This is the Request Type and Tags associated with a Tab Open Request. */
	public static final class TabOpen extends Raw
	{
		public TabOpen(int amount, iConnectTsiTypes.EcrTenderType tenderType, String clerkId, String invoice)
		{
			super(iConnectTsiTypes.TransactionType.TabOpen);
			addPaymentTags(amount, tenderType, clerkId, invoice);
		}
	}
	/** This is the Request Type and Tags associated with a Tab Force Open Request. */
	public static final class TabOpenForce extends Raw
	{
		public TabOpenForce(int amount, iConnectTsiTypes.EcrTenderType tenderType, String clerkId, String invoice)
		{
			super(iConnectTsiTypes.TransactionType.TabOpenForce);
			addPaymentTags(amount, tenderType, clerkId, invoice);
		}
	}
	/** This is the Request Type and Tags associated with a Tab Close Request. */
	public static final class TabClose extends Raw
	{
		public TabClose(int amount, iConnectTsiTypes.EcrTenderType tenderType, String clerkId, String invoice)
		{
			super(iConnectTsiTypes.TransactionType.TabClose);
			addPaymentTags(amount, tenderType, clerkId, invoice);
		}
	}
	/** This is the Request Type and Tags associated with a Gift Card Activation Request. */
	public static final class Activation extends Raw
	{
		public Activation(int amount, iConnectTsiTypes.EcrTenderType tenderType, String clerkId, String invoice)
		{
			super(iConnectTsiTypes.TransactionType.Activation);
			addPaymentTags(amount, tenderType, clerkId, invoice);
		}
	}
	/** This is the Request Type and Tags associated with a Block Activation Request. */
	public static final class BlockActivation extends Raw
	{
		public BlockActivation(int amount, iConnectTsiTypes.EcrTenderType tenderType, String clerkId, String invoice)
		{
			super(iConnectTsiTypes.TransactionType.BlockActivation);
			addPaymentTags(amount, tenderType, clerkId, invoice);
		}
	}
	/** This is the Request Type and Tags associated with a Gift Card Redemption Request. */
	public static final class Redemption extends Raw
	{
		public Redemption(int amount, iConnectTsiTypes.EcrTenderType tenderType, String clerkId, String invoice)
		{
			super(iConnectTsiTypes.TransactionType.Redemption);
			addPaymentTags(amount, tenderType, clerkId, invoice);
		}
	}
	/** This is the Request Type and Tags associated with a Gift Card Add Tip Request. */
	public static final class AddTip extends Raw
	{
		public AddTip(int amount, iConnectTsiTypes.EcrTenderType tenderType, String clerkId, String invoice)
		{
			super(iConnectTsiTypes.TransactionType.AddTip);
			addPaymentTags(amount, tenderType, clerkId, invoice);
		}
	}
	/** This is the Request Type and Tags associated with a Gift Card Force Issuance Request. */
	public static final class ForceIssuance extends Raw
	{
		public ForceIssuance(int amount, iConnectTsiTypes.EcrTenderType tenderType, String clerkId, String invoice)
		{
			super(iConnectTsiTypes.TransactionType.ForceIssuance);
			addPaymentTags(amount, tenderType, clerkId, invoice);
		}
	}
	/** This is the Request Type and Tags associated with a Gift Card Force Activation Request. */
	public static final class ForceActivation extends Raw
	{
		public ForceActivation(int amount, iConnectTsiTypes.EcrTenderType tenderType, String clerkId, String invoice)
		{
			super(iConnectTsiTypes.TransactionType.ForceActivation);
			addPaymentTags(amount, tenderType, clerkId, invoice);
		}
	}
	/** This is the Request Type and Tags associated with a Gift Card Force Redemption Request. */
	public static final class ForceRedemption extends Raw
	{
		public ForceRedemption(int amount, iConnectTsiTypes.EcrTenderType tenderType, String clerkId, String invoice)
		{
			super(iConnectTsiTypes.TransactionType.ForceRedemption);
			addPaymentTags(amount, tenderType, clerkId, invoice);
		}
	}

	// Requests with clerk ID and the invoice of the earlier transaction
	/** This is the Request Type and Tags associated with a Void Request. */
	public static final class VoidRequest extends Raw
	{
		public VoidRequest(String clerkId, String invoice)
		{
			super(iConnectTsiTypes.TransactionType.Void);
			addClerkAndInvoice(clerkId, invoice);
		}
	}
	/** This is the Request Type and Tags associated with a Tab Delete Request. */
	public static final class TabDelete extends Raw
	{
		public TabDelete(String clerkId, String invoice)
		{
			super(iConnectTsiTypes.TransactionType.TabDelete);
			addClerkAndInvoice(clerkId, invoice);
		}
	}
	/** This is the Request Type and Tags associated with a Gift Card Deactivation Request. */
	public static final class Deactivation extends Raw
	{
		public Deactivation(String clerkId, String invoice)
		{
			super(iConnectTsiTypes.TransactionType.Deactivation);
			addClerkAndInvoice(clerkId, invoice);
		}
	}
	/** This is the Request Type and Tags associated with a Gift Card Block Deactivation Request. */
	public static final class BlockDeactivation extends Raw
	{
		public BlockDeactivation(String clerkId, String invoice)
		{
			super(iConnectTsiTypes.TransactionType.BlockDeactivation);
			addClerkAndInvoice(clerkId, invoice);
		}
	}
	/** This is the Request Type and Tags associated with a Gift Card ReActivation Request. */
	public static final class Reactivation extends Raw
	{
		public Reactivation(String clerkId, String invoice)
		{
			super(iConnectTsiTypes.TransactionType.Reactivation);
			addClerkAndInvoice(clerkId, invoice);
		}
	}
	/** This is the Request Type and Tags associated with a Gift Card Block Reactivation Request. */
	public static final class BlockReactivation extends Raw
	{
		public BlockReactivation(String clerkId, String invoice)
		{
			super(iConnectTsiTypes.TransactionType.BlockReactivation);
			addClerkAndInvoice(clerkId, invoice);
		}
	}
	/** This is the Request Type and Tags associated with a Zero Gift Card Balance Request. */
	public static final class ZeroGiftCardBalance extends Raw
	{
		public ZeroGiftCardBalance(String clerkId, String invoice)
		{
			super(iConnectTsiTypes.TransactionType.ZeroGiftCardBalance);
			addClerkAndInvoice(clerkId, invoice);
		}
	}

	// Requests with other fields
	/** This is the Request Type and Tags associated with a Card Balance Inquiry Request. */
	public static final class CardBalanceInquiry extends Raw
	{
		public CardBalanceInquiry(iConnectTsiTypes.EcrTenderType tenderType, String clerkId)
		{
			super(iConnectTsiTypes.TransactionType.CardBalanceInquiry);
			addTag(iConnectTsiTypes.TagType.EcrTenderType, Integer.toString(tenderType.getValue()));
			addTag(iConnectTsiTypes.TagType.EcrClerkID, clerkId);
		}
	}
	/** This is the Request Type and Tags associated with a ReprintReceipt Request. */
	public static final class ReprintReceipt extends Raw
	{
		public ReprintReceipt(iConnectTsiTypes.ReprintType reprintType)
		{
			super(iConnectTsiTypes.TransactionType.ReprintReceipt);
			addTag(iConnectTsiTypes.TagType.ReprintType, Integer.toString(reprintType.getReprintType()));
		}
	}
	/** This is the Request Type and Tags associated with a Parameters Report Request. */
	public static final class ParametersReport extends Raw
	{
		public ParametersReport(iConnectTsiTypes.ParameterType parameterType)
		{
			super(iConnectTsiTypes.TransactionType.ParametersReport);
			addTag(iConnectTsiTypes.TagType.ParameterType, Integer.toString(parameterType.getParameterType()));
		}
	}
	/** This is the Request Type and Tags associated with a Printing Status Request. */
	public static final class PrintingStatus extends Raw
	{
		public PrintingStatus(iConnectTsiTypes.EcrPrintingStatus printingStatus)
		{
			super(iConnectTsiTypes.TransactionType.PrintingStatus);
			addTag(iConnectTsiTypes.TagType.TransactionStatus, Integer.toString(printingStatus.getEcrPrintingStatus()));
		}
	}

	// Requests without fields
	/** This is the Request Type and Tags associated with a Manual Settlement Request. */
	public static final class Settlement extends Raw
	{
		public Settlement()
		{
			super(iConnectTsiTypes.TransactionType.Settlement);
		}
	}
	/** This is the Request Type and Tags associated with a Auto Settlement Request. */
	public static final class AutoSettlement extends Raw
	{
		public AutoSettlement()
		{
			super(iConnectTsiTypes.TransactionType.AutoSettlement);
		}
	}
	/** This is the Request Type and Tags associated with a Detail Report Request. */
	public static final class DetailReport extends Raw
	{
		public DetailReport()
		{
			super(iConnectTsiTypes.TransactionType.DetailReport);
		}
	}
	/** This is the Request Type and Tags associated with a Summary Report Request. */
	public static final class SummaryReport extends Raw
	{
		public SummaryReport()
		{
			super(iConnectTsiTypes.TransactionType.SummaryReport);
		}
	}
	/** This is the Request Type and Tags associated with a EMV Last Transaction Report Request. */
	public static final class EMVLastTxReport extends Raw
	{
		public EMVLastTxReport()
		{
			super(iConnectTsiTypes.TransactionType.EmvLastTransactionReport);
		}
	}
	/** This is the Request Type and Tags associated with a Clerk Summary Report Request. */
	public static final class ClerkSummaryReport extends Raw
	{
		public ClerkSummaryReport()
		{
			super(iConnectTsiTypes.TransactionType.ClerkSummaryReport);
		}
	}
	/** This is the Request Type and Tags associated with a Open Preauth Report Request. */
	public static final class OpenPreAuthReport extends Raw
	{
		public OpenPreAuthReport()
		{
			super(iConnectTsiTypes.TransactionType.OpenAuth);
		}
	}
	/** This is the Request Type and Tags associated with a Recent Error Report Request. */
	public static final class RecentErrorReport extends Raw
	{
		public RecentErrorReport()
		{
			super(iConnectTsiTypes.TransactionType.RecentError);
		}
	}
	/** This is the Request Type and Tags associated with a Activity Report Request. */
	public static final class ActivityReport extends Raw
	{
		public ActivityReport()
		{
			super(iConnectTsiTypes.TransactionType.ActivityReport);
		}
	}
	/** This is the Request Type and Tags associated with a Clerk ID List Request. */
	public static final class ClerkIDList extends Raw
	{
		public ClerkIDList()
		{
			super(iConnectTsiTypes.TransactionType.ClerkIdList);
		}
	}
	/** This is the Request Type and Tags associated with a EMV Parameters Report Request. */
	public static final class EMVParametersReport extends Raw
	{
		public EMVParametersReport()
		{
			super(iConnectTsiTypes.TransactionType.EmvParameters);
		}
	}
	/** This is the Request Type and Tags associated with a EMV Statistic Report Request. */
	public static final class EMVStatisticReport extends Raw
	{
		public EMVStatisticReport()
		{
			super(iConnectTsiTypes.TransactionType.EmvStatistic);
		}
	}
	/** This is the Request Type and Tags associated with a EMV Public Key Report Request. */
	public static final class EMVPublicKeyReport extends Raw
	{
		public EMVPublicKeyReport()
		{
			super(iConnectTsiTypes.TransactionType.EmvPublicKey);
		}
	}
	/** This is the Request Type and Tags associated with a Terminal Info Report Request. */
	public static final class TerminalInfoReport extends Raw
	{
		public TerminalInfoReport()
		{
			super(iConnectTsiTypes.TransactionType.TerminalInfo);
		}
	}
	/** This is the Request Type and Tags associated with a Terminal Extended Info Request. */
	public static final class TerminalExtInfo extends Raw
	{
		public TerminalExtInfo()
		{
			super(iConnectTsiTypes.TransactionType.TerminalExtInfo);
		}
	}
	/** This is the Request Type and Tags associated with a SAF InQuiry Request. */
	public static final class SafIndicator extends Raw
	{
		public SafIndicator()
		{
			super(iConnectTsiTypes.TransactionType.SafIndicator);
		}
	}
	/** This is the Request Type and Tags associated with a Open Cash Drawer Request. */
	public static final class CDOpen extends Raw
	{
		public CDOpen()
		{
			super(iConnectTsiTypes.TransactionType.CashdrawerOpen);
		}
	}
	/** This is the Request Type and Tags associated with a Cash Drawer Status Request. */
	public static final class CDStatus extends Raw
	{
		public CDStatus()
		{
			super(iConnectTsiTypes.TransactionType.CashdrawerStatus);
		}
	}
	/** This is the Request Type and Tags associated with a Cash Drawer Capability Request. */
	public static final class CDCapability extends Raw
	{
		public CDCapability()
		{
			super(iConnectTsiTypes.TransactionType.CashdrawerCapability);
		}
	}
	/** This is the Request Type and Tags associated with a Recall Last Response Request. */
	public static final class RecallLast extends Raw
	{
		public RecallLast()
		{
			super(iConnectTsiTypes.TransactionType.RecallLast);
		}
	}
}
