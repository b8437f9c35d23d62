package com.alnolix.framework.iconnecttsi;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/** Holds all of the Response types in an organized hierarchy. */
public class ResponseType
{
	/**
	 * Base for every response: a map from tag number to string value, plus any records. Each typed
	 * getter in the subclasses reads one fixed tag number from this map.
	 */
	public static class Raw
	{
		/*Map of all the tags contained in the response*/
		protected Map<Integer, String> tagMap = new LinkedHashMap<>();
		/*Flag used to tell if a response requires another receive call*/
		private boolean multiTransactionFlag;
		/*All the RawRecord returned with the response*/
		protected ArrayList<RecordType.Raw> records = new ArrayList<>();
		
		/** Adds a new tag to the tagMap. */
		protected void addTag(int tag, String tagValue)
		{
			// LinkedHashMap keeps first-insertion order. Adding a tag again replaces its value but
			// keeps its position. A null value makes the tag read as absent.
			tagMap.put(tag, tagValue);
		}
		/** Access to the tagMap using tags method. */
		public Map<Integer, String> tags()
		{
			// Returns the live map, not a copy, so changes made by the caller alter this response.
			return tagMap;
		}
		
		/** Will retrieve the value of the User-Specified Integer if it exist, otherwise throws exception. */
		public String getTagValue(Integer fieldType) throws TsiException
		{
			// An absent tag and a tag stored with a null value are treated alike: both throw code
			// 205.
			String value = tagMap.get(fieldType);
			if (value != null)
				return value;
			else
				throw new TsiException("RawResponse: no such field: " + fieldType.toString(), 205);
		}

		/** Checks to see if the User-Specified field already exists. */
		public boolean containsTag(Integer fieldType)
		{
			// Tests the value rather than the key, so a tag stored with null reports false,
			// matching getTagValue.
			String value = tagMap.get(fieldType);
			if (value != null)
				return true;
			else
				return false;
		}
		/** Returns the transaction type of the transaction received. */
		public iConnectTsiTypes.TransactionType getType() throws TsiException
		{
			// Tag 100. A missing tag throws TsiException. A non-numeric value throws
			// NumberFormatException from parseInt, which is unchecked and not declared.
			return new iConnectTsiTypes.TransactionType(Integer.parseInt(getTagValue(100)));
		}
		/** Returns the transaction status of the transaction received. */
		public iConnectTsiTypes.TransactionStatus getStatus() throws TsiException
		{
			// Tag 101, with the same failure cases as getType.
			return new iConnectTsiTypes.TransactionStatus(Integer.parseInt(getTagValue(101)));
		}
		/**
		 * Nothing in this class acts on the flag. The follow-up receive is left to the caller, for
		 * example TransactionManager.receiveResponse.
		 */
		public boolean isMultiTransactionFlag()
		{
			return multiTransactionFlag;
		}

		public void setMultiTransactionFlag(boolean multiTransactionFlag)
		{
			this.multiTransactionFlag = multiTransactionFlag;
		}
		
		/*Adds a record to the Record List*/
		protected void addRawRecord(RecordType.Raw raw)
		{
			// Records keep arrival order. Duplicates and null are not rejected here.
			records.add(raw);
		}

		/** Gets the list of all the records. If there are any records with the response. */
		public ArrayList<RecordType.Raw> getRecords()
		{
			// Live list, not a copy. It starts empty, so a response without records gives an empty
			// list.
			return records;
		}

	}

	// General Transaction Responses
	/** This is the Response Type and Tags associated with a Sale and EMV-EMV Refund Response. */
	public static final class Sale extends GeneralResponse implements VerifyResponse<Sale>
	{
		/**
		 * Each response class is final, so instanceof matches only this exact class. A PreAuth
		 * passed here yields null although both extend GeneralResponse. Returns the same object
		 * cast, not a copy. Null input yields null.
		 */
		public Sale validate(Raw resp)
		{
			if ((resp != null) && (resp instanceof Sale))
				return (Sale)resp;
			else
				return null;
		}
	}
	/** This is the Response Type and Tags associated with a Pre-Authorization Response. */
	public static final class PreAuth extends GeneralResponse implements VerifyResponse<PreAuth>
	{
		/**
		 * Same check as Sale.validate: this exact class or null.
		 */
		public PreAuth validate(Raw resp)
		{
			if ((resp != null) && (resp instanceof PreAuth))
				return (PreAuth)resp;
			else
				return null;
		}
	}
	/** This is the Response Type and Tags associated with an Authorization Only Response. */
	public static final class AuthOnly extends GeneralResponse implements VerifyResponse<AuthOnly>
	{
		public AuthOnly validate(Raw resp)
		{
			if ((resp != null) && (resp instanceof AuthOnly))
				return (AuthOnly)resp;
			else
				return null;
		}
	}
	/** This is the Response Type and Tags associated with a PreAuth Completion Response. */
	public static final class PreAuthCompletion extends GeneralResponse implements VerifyResponse<PreAuthCompletion>
	{
		public PreAuthCompletion validate(Raw resp)
		{
			if ((resp != null) && (resp instanceof PreAuthCompletion))
				return (PreAuthCompletion)resp;
			else
				return null;
		}
	}
	/** This is the Response Type and Tags associated with a Refund Response. */
	public static final class Refund extends GeneralResponse implements VerifyResponse<Refund>
	{
		public Refund validate(Raw resp)
		{
			if ((resp != null) && (resp instanceof Refund))
				return (Refund)resp;
			else
				return null;
		}
	}
	/** This is the Response Type and Tags associated with a Forced Attempt Transaction Response. */
	public static final class Force extends GeneralResponse implements VerifyResponse<Force>
	{
		public Force validate(Raw resp)
		{
			if ((resp != null) && (resp instanceof Force))
				return (Force)resp;
			else
				return null;
		}
	}
	/** This is the Response Type and Tags associated with a Void Response. */
	public static final class VoidResponse extends GeneralResponse implements VerifyResponse<VoidResponse>
	{
		public VoidResponse validate(Raw resp)
		{
			if ((resp != null) && (resp instanceof VoidResponse))
				return (VoidResponse)resp;
			else
				return null;
		}
	}
	/** This is the Response Type and Tags associated with a Card Balance Inquiry Response. */
	public static final class CardBalanceInquiry extends GeneralResponse implements VerifyResponse<CardBalanceInquiry>
	{
		public CardBalanceInquiry validate(Raw resp)
		{
			if ((resp != null) && (resp instanceof CardBalanceInquiry))
				return (CardBalanceInquiry)resp;
			else
				return null;
		}
	}

	/** This is the Response Type and Tags associated with a Manual Settlement Request. */
	public static final class Settlement extends SettlementBaseResponse implements VerifyResponse<Settlement>
	{
		/**
		 * Settlement and AutoSettlement share a base class but are not interchangeable here. Each
		 * accepts only its own class.
		 */
		public Settlement validate(Raw resp)
		{
			if ((resp != null) && (resp instanceof Settlement))
				return (Settlement)resp;
			else
				return null;
		}	
	}
	/** This is the Response Type and Tags associated with a Auto Settlement Request. */
	public static final class AutoSettlement extends SettlementBaseResponse implements VerifyResponse<AutoSettlement>
	{
		public AutoSettlement validate(Raw resp)
		{
			if ((resp != null) && (resp instanceof AutoSettlement))
				return (AutoSettlement)resp;
			else
				return null;
		}	
	}
	
	//Gift Card Responses
	/** This is the Response Type and Tags associated with a Gift Card Reload Response. */
	public static final class Reload extends GiftTransactionBaseResponse implements VerifyResponse<Reload>
	{
		/**
		 * Each gift card class accepts only itself, so a Reload passed to Activation.validate
		 * returns null.
		 */
		public Reload validate(Raw resp)
		{
			if ((resp != null) && (resp instanceof Reload))
				return (Reload)resp;
			else
				return null;
		}
	}
	/** This is the Response Type and Tags associated with a Gift Card Activation Response. */
	public static final class Activation extends GiftTransactionBaseResponse implements VerifyResponse<Activation>
	{
		public Activation validate(Raw resp)
		{
			if ((resp != null) && (resp instanceof Activation))
				return (Activation)resp;
			else
				return null;
		}
	}
	/** This is the Response Type and Tags associated with a Block Activation Response. */
	public static final class BlockActivation extends GiftTransactionBaseResponse implements VerifyResponse<BlockActivation>
	{
		public BlockActivation validate(Raw resp)
		{
			if ((resp != null) && (resp instanceof BlockActivation))
				return (BlockActivation)resp;
			else
				return null;
		}
	}
	/** This is the Response Type and Tags associated with a Gift Card Redemption Response. */
	public static final class Redemption extends GiftTransactionBaseResponse implements VerifyResponse<Redemption>
	{
		public Redemption validate(Raw resp)
		{
			if ((resp != null) && (resp instanceof Redemption))
				return (Redemption)resp;
			else
				return null;
		}
	}
	/** This is the Response Type and Tags associated with a Gift Card Add Tip Response. */
	public static final class AddTip extends GiftTransactionBaseResponse implements VerifyResponse<AddTip>
	{
		public AddTip validate(Raw resp)
		{
			if ((resp != null) && (resp instanceof AddTip))
				return (AddTip)resp;
			else
				return null;
		}
	}
	/** This is the Response Type and Tags associated with a Gift Card Force Issuance Response. */
	public static final class ForceIssuance extends GiftTransactionBaseResponse implements VerifyResponse<ForceIssuance>
	{
		public ForceIssuance validate(Raw resp)
		{
			if ((resp != null) && (resp instanceof ForceIssuance))
				return (ForceIssuance)resp;
			else
				return null;
		}
	}
	/** This is the Response Type and Tags associated with a Gift Card Force Activation Response. */
	public static final class ForceActivation extends GiftTransactionBaseResponse implements VerifyResponse<ForceActivation>
	{
		public ForceActivation validate(Raw resp)
		{
			if ((resp != null) && (resp instanceof ForceActivation))
				return (ForceActivation)resp;
			else
				return null;
		}
	}
	/** This is the Response Type and Tags associated with a Gift Card Force Redemption Response. */
	public static final class ForceRedemption extends GiftTransactionBaseResponse implements VerifyResponse<ForceRedemption>
	{
		public ForceRedemption validate(Raw resp)
		{
			if ((resp != null) && (resp instanceof ForceRedemption))
				return (ForceRedemption)resp;
			else
				return null;
		}
	}
	/** This is the Response Type and Tags associated with a Gift Card Deactivation Response. */
	public static final class Deactivation extends GiftTransactionBaseResponse implements VerifyResponse<Deactivation>
	{
		public Deactivation validate(Raw resp)
		{
			if ((resp != null) && (resp instanceof Deactivation))
				return (Deactivation)resp;
			else
				return null;
		}
	}
	/** This is the Response Type and Tags associated with a Gift Card Block Deactivation Response. */
	public static final class BlockDeactivation extends GiftTransactionBaseResponse implements VerifyResponse<BlockDeactivation>
	{
		public BlockDeactivation validate(Raw resp)
		{
			if ((resp != null) && (resp instanceof BlockDeactivation))
				return (BlockDeactivation)resp;
			else
				return null;
		}
	}
	/** This is the Response Type and Tags associated with a Gift Card ReActivation Response. */
	public static final class Reactivation extends GiftTransactionBaseResponse implements VerifyResponse<Reactivation>
	{
		public Reactivation validate(Raw resp)
		{
			if ((resp != null) && (resp instanceof Reactivation))
				return (Reactivation)resp;
			else
				return null;
		}
	}
	/** This is the Response Type and Tags associated with a Zero Gift Card Balance Response. */
	public static final class ZeroGiftCardBalance extends GiftTransactionBaseResponse implements VerifyResponse<ZeroGiftCardBalance>
	{
		public ZeroGiftCardBalance validate(Raw resp)
		{
			if ((resp != null) && (resp instanceof ZeroGiftCardBalance))
				return (ZeroGiftCardBalance)resp;
			else
				return null;
		}
	}
	/** This is the Response Type and Tags associated with a Gift Card Block Reactivation Response. */
	public static final class BlockReactivation extends GiftTransactionBaseResponse implements VerifyResponse<BlockReactivation>
	{
		public BlockReactivation validate(Raw resp)
		{
			if ((resp != null) && (resp instanceof BlockReactivation))
				return (BlockReactivation)resp;
			else
				return null;
		}
	}

	// Report Responses
	/** This is the Response Type and the associated records to the Summary Report */
	public static final class SummaryReport extends ResponseTTTMBase implements VerifyResponse<SummaryReport>
	{
		/** Will retrieve the value BatchNumber from table, if it exist, otherwise throws exception. */
		public int getBatchNumber() throws TsiException
		{
			// Tag 500 parsed as int. Throws TsiException when the tag is missing and
			// NumberFormatException when it is not numeric. Call containsBatchNumber first to
			// avoid the first case.
			return Integer.parseInt(getTagValue(500));
		}
		/** Checks to see if the BatchNumber exists. */
		public boolean containsBatchNumber()
		{
			return containsTag(500);
		}
		/**
		 * SummaryReport and DetailReport share ResponseTTTMBase, yet each accepts only its own
		 * class.
		 */
		public SummaryReport validate(Raw resp)
		{
			if ((resp != null) && (resp instanceof SummaryReport))
				return (SummaryReport)resp;
			else
				return null;
		}
	}
	/** This is the Response Type and the associated record tags to the EMV Last Transaction Report. */
	public static final class EMVLastTxReport extends Raw implements VerifyResponse<EMVLastTxReport>
	{
		// Has no tags outside of Raw Records
		public EMVLastTxReport validate(Raw resp)
		{
			if ((resp != null) && (resp instanceof EMVLastTxReport))
				return (EMVLastTxReport)resp;
			else
				return null;
		}
	}
	/** This is the Response Type and the associated records to the Activity Report. */
	public static final class ActivityReport extends Raw implements VerifyResponse<ActivityReport>
	{
		// Has no tags outside of Raw Records
		public ActivityReport validate(Raw resp)
		{
			if ((resp != null) && (resp instanceof ActivityReport))
				return (ActivityReport)resp;
			else
				return null;
		}
	}
	/** This is the Response Type and the associated records to the Recent Error Report. */
	public static final class RecentErrorReport extends ResponseTTBase implements VerifyResponse<RecentErrorReport>
	{	
		/**
		 * The ResponseTTBase reports each accept only their own class, never a sibling.
		 */
		public RecentErrorReport validate(Raw resp)
		{
			if ((resp != null) && (resp instanceof RecentErrorReport))
				return (RecentErrorReport)resp;
			else
				return null;
		}
	}
	/** This is the Response Type and the associated records to the Parameters Report. */
	public static final class ParametersReport extends ResponseTTBase implements VerifyResponse<ParametersReport>
	{	
		public ParametersReport validate(Raw resp)
		{
			if ((resp != null) && (resp instanceof ParametersReport))
				return (ParametersReport)resp;
			else
				return null;
		}
	}
	/** This is the Response Type and the associated records to the Clerk ID List. */
	public static final class ClerkIDList extends ResponseTTBase implements VerifyResponse<ClerkIDList>
	{			
		public ClerkIDList validate(Raw resp)
		{
			if ((resp != null) && (resp instanceof ClerkIDList))
				return (ClerkIDList)resp;
			else
				return null;
		}
	}
	/** This is the Response Type and the associated records to the EMV Statistic Report. */
	public static final class EMVStatisticReport extends ResponseTTBase implements VerifyResponse<EMVStatisticReport>
	{
			public EMVStatisticReport validate(Raw resp)
			{
				if ((resp != null) && (resp instanceof EMVStatisticReport))
					return (EMVStatisticReport)resp;
				else
					return null;
			}
	}
	/** This is the Response Type and the associated records to the Terminal Info Report. */
	public static final class TerminalInfoReport extends ResponseTTBase implements VerifyResponse<TerminalInfoReport>
	{
		public TerminalInfoReport validate(Raw resp)
		{
			if ((resp != null) && (resp instanceof TerminalInfoReport))
				return (TerminalInfoReport)resp;
			else
				return null;
		}
	}
	/** This is the Response Type and the associated records to the EMV Parameters Report. */
	public static final class EMVParametersReport extends ResponseTTTMBBase implements VerifyResponse<EMVParametersReport>
	{
		/**
		 * The ResponseTTTMBBase reports likewise reject each other.
		 */
		public EMVParametersReport validate(Raw resp)
		{
			if ((resp != null) && (resp instanceof EMVParametersReport))
				return (EMVParametersReport)resp;
			else
				return null;
		}
	}
	/** This is the Response Type and the associated records to the Clerk Summary Report. */
	public static final class ClerkSummaryReport extends ResponseTTTMBBase implements VerifyResponse<ClerkSummaryReport>
	{
	
		/** Will retrieve the value of the MerchantHeaderLine1 field if it exist, otherwise throws exception. */
		public String getMerchantHeaderLine1() throws TsiException
		{
			// Tags 700 and 701 are returned unparsed, so any text is accepted without a format
			// error.
			return getTagValue(700);
		}
		/** Will retrieve the value of the MerchantHeaderLine2 field if it exist, otherwise throws exception. */
		public String getMerchantHeaderLine2()  throws TsiException
        {
			return getTagValue(701);
        }
		/** Checks to see if the MerchantHeaderLine1 field already exists. */
		public boolean containsMerchantHeaderLine1() throws TsiException
		{
			return containsTag(700);
		}
		/** Checks to see if the MerchantHeaderLine2 field already exists. */
		public boolean containsMerchantHeaderLine2() throws TsiException
		{
			return containsTag(701);
		}
		public ClerkSummaryReport validate(Raw resp)
		{
			if ((resp != null) && (resp instanceof ClerkSummaryReport))
				return (ClerkSummaryReport)resp;
			else
				return null;
		}
	}
	/** This is the Response Type and the associated records to the EMV Public Key Report. */
	public static final class EMVPublicKeyReport extends ResponseTTTMBBase implements VerifyResponse<EMVPublicKeyReport>
	{
		public EMVPublicKeyReport validate(Raw resp)
		{
			if ((resp != null) && (resp instanceof EMVPublicKeyReport))
				return (EMVPublicKeyReport)resp;
			else
				return null;
		}
	}
	/** This is the Response Type and the associated records to the EMV Key Date Report. */
	public static final class EMVKeyDateReport extends ResponseTTTMBBase implements VerifyResponse<EMVKeyDateReport>
	{
		/** Will retrieve the value of the EMV Key Date field if it exist, otherwise throws exception. */
		public int getEmvKeyDate()  throws TsiException
        {
			// Tag 848 as int. parseInt drops leading zeros, and values beyond int range throw
			// NumberFormatException.
			return Integer.parseInt(getTagValue(848));
        }
		/** Checks to see if the EMV Key Date field already exists. */
		public boolean containsEmvKeyDate()
		{
			return containsTag(848);
		}
		public EMVKeyDateReport validate(Raw resp)
		{
			if ((resp != null) && (resp instanceof EMVKeyDateReport))
				return (EMVKeyDateReport)resp;
			else
				return null;
		}
	}
	/** This is the Response Type and the associated records to the Detail Report. */
	public static final class DetailReport extends ResponseTTTMBase implements VerifyResponse<DetailReport>
	{
		public DetailReport validate(Raw resp)
		{
			if ((resp != null) && (resp instanceof DetailReport))
				return (DetailReport)resp;
			else
				return null;
		}
		/** Will retrieve the value of the Total Number of Records field if it exist, otherwise throws exception. */
		public String getTotalNumberOfRecords() throws TsiException
		{
			// Tag 938 is returned as text, unlike the batch number, so a non-numeric count does
			// not throw here.
			return getTagValue(938);
		}
		/** Checks to see if the Total Number of Records field already exists. */
		public boolean containsTotalNumberofRecords()
		{
			return containsTag(938);
		}
		/** Will retrieve the value BatchNumber from table, if it exist, otherwise throws exception. */
		public int getBatchNumber() throws TsiException
		{
			// Same tag 500 as SummaryReport.getBatchNumber and the settlement responses.
			return Integer.parseInt(getTagValue(500));
		}
		/** Checks to see if the BatchNumber exists. */
		public boolean containsBatchNumber()
		{
			return containsTag(500);
		}
	}
	/** This is the Response Type and the associated records to the Open Preauth Report. */
	public static final class OpenPreAuthReport extends ResponseTTTMBBase implements VerifyResponse<OpenPreAuthReport>
	{
		/** Will retrieve the value of the Total Number of Records field if it exist, otherwise throws exception. */
		public String getTotalNumberOfRecords() throws TsiException
		{
			return getTagValue(938);
		}
		/** Checks to see if the Total Number of Records field already exists. */
		public boolean containsTotalNumberofRecords()
		{
			return containsTag(938);
		}
		
		public OpenPreAuthReport validate(Raw resp)
		{
			if ((resp != null) && (resp instanceof OpenPreAuthReport))
				return (OpenPreAuthReport)resp;
			else
				return null;
		}
	}

	//Other Responses
	/** This is the Response Type and Tags associated with a ReprintReceipt Response. */
	public static final class ReprintReceipt extends ReprintReceiptResponseBase implements VerifyResponse<ReprintReceipt>
	{
		public ReprintReceipt validate(Raw resp)
		{
			if ((resp != null) && (resp instanceof ReprintReceipt))
				return (ReprintReceipt)resp;
			else
				return null;
		}
	}
	/** This is the Response Type and Tags associated with a Open Cash Drawer Response. */
	public static final class CDOpen extends Raw implements VerifyResponse<CDOpen>
	{		
		/** Will retrieve the value of the Cash Drawer Status field if it exist, otherwise throws exception. */
		public iConnectTsiTypes.CashDrawerStatus getCDStatus() throws TsiException
		{
			// Tag 939. The parsed int is wrapped in CashDrawerStatus with no range check here.
			return new iConnectTsiTypes.CashDrawerStatus(Integer.parseInt(getTagValue(939)));
		}
		/** Checks to see if the Cash Drawer Status field already exists. */
		public boolean containsCDStatus()
		{
			return containsTag(939);
		}
		/**
		 * CDOpen and CDStatus read the same tag 939 but are not interchangeable in validate.
		 */
		public CDOpen validate(Raw resp)
		{
			if ((resp != null) && (resp instanceof CDOpen))
				return (CDOpen)resp;
			else
				return null;
		}
	}
	/** This is the Response Type and the associated records to the CD status request. */
	public static final class CDStatus extends Raw implements VerifyResponse<CDStatus>
	{
		public CDStatus validate(Raw resp)
		{
			if ((resp != null) && (resp instanceof CDStatus))
				return (CDStatus)resp;
			else
				return null;
		}
		/**
		 * Same tag 939 and the same failure cases as CDOpen.getCDStatus.
		 */
		public iConnectTsiTypes.CashDrawerStatus getCDStatus() throws TsiException
		{
			return new iConnectTsiTypes.CashDrawerStatus(Integer.parseInt(getTagValue(939)));
		}
		/** Checks to see if the Cash Drawer Status field already exists. */
		public boolean containsCDStatus()
		{
			return containsTag(939);
		}
	}
	/** This is the Response Type and the associated records to the CD Capability request. */
	public static final class CDCapability extends Raw implements VerifyResponse<CDCapability>
	{
		public iConnectTsiTypes.CashDrawerCapability getCDCapability() throws TsiException
		{
			// Tag 940. A missing tag throws code 205 before any parsing is attempted.
			return new iConnectTsiTypes.CashDrawerCapability(Integer.parseInt(getTagValue(940)));
		}
		/** Checks to see if the Cash Drawer Capability field already exists. */
		public boolean containsCDCapability()
		{
			return containsTag(940);
		}
		public CDCapability validate(Raw resp)
		{
			if ((resp != null) && (resp instanceof CDCapability))
				return (CDCapability)resp;
			else
				return null;
		}
	}
	/** This is the Response Type and Tags associated with a Tab Open Response. */
	public static final class TabOpen extends GeneralResponse implements VerifyResponse<TabOpen>
	{
		/**
		 * Tab and tip responses extend GeneralResponse like Sale, yet Sale.validate rejects them
		 * and they reject a Sale.
		 */
		public TabOpen validate(Raw resp)
		{
			if ((resp != null) && (resp instanceof TabOpen))
				return (TabOpen)resp;
			else
				return null;
		}
	}
	/** This is the Response Type and Tags associated with a Tab Close Response. */
	public static final class TabClose extends GeneralResponse implements VerifyResponse<TabClose>
	{
		public TabClose validate(Raw resp)
		{
			if ((resp != null) && (resp instanceof TabClose))
				return (TabClose)resp;
			else
				return null;
		}
	}
	/** This is the Response Type and Tags associated with a Tab Force Open Response. */
	public static final class TabOpenForce extends GeneralResponse implements VerifyResponse<TabOpenForce>
	{
		public TabOpenForce validate(Raw resp)
		{
			if ((resp != null) && (resp instanceof TabOpenForce))
				return (TabOpenForce)resp;
			else
				return null;
		}
	}
	/** This is the Response Type and Tags associated with a Tab Delete Response. */
	public static final class TabDelete extends GeneralResponse implements VerifyResponse<TabDelete>
	{
		public TabDelete validate(Raw resp)
		{
			if ((resp != null) && (resp instanceof TabDelete))
				return (TabDelete)resp;
			else
				return null;
		}
	}
	/** This is the Response Type and Tags associated with a Tip Adjust Response. */
	public static final class TipAdjust extends GeneralResponse implements VerifyResponse<TipAdjust>
	{
		public TipAdjust validate(Raw resp)
		{
			if ((resp != null) && (resp instanceof TipAdjust))
				return (TipAdjust)resp;
			else
				return null;
		}
	}
	/** This is the Response Type and Tags associated with a SAF InQuiry Response. */
	public static final class SafIndicator extends Raw implements VerifyResponse<SafIndicator>
	{
		public SafIndicator validate(Raw resp)
		{
			if ((resp != null) && (resp instanceof SafIndicator))
				return (SafIndicator)resp;
			else
				return null;
		}
		public int getCount() throws TsiException
		{
			// Tag 942. This class has no contains helper, so use containsTag(942) to test presence
			// first.
			return Integer.parseInt(getTagValue(942));
		}
	}
	/** This is the Response Type and Tags associated with a Software Update Response. */
	public static final class SoftwareUpdate extends Raw implements VerifyResponse<SoftwareUpdate>
	{
		public SoftwareUpdate validate(Raw resp)
		{
			if ((resp != null) && (resp instanceof SoftwareUpdate))
				return (SoftwareUpdate) resp;
			else
				return null;
		}

		/** Will retrieve the value of the ErrorMessage field if it exist, otherwise throws exception. */
		public String getErrorMessage() throws TsiException
		{
			// Tag 935 holds the message text. The numeric code is in tag 934.
			return getTagValue(935);
		}

		/** Checks to see if the ErrorMessage field already exists. */
		public boolean containsErrorMessage()
		{
			return containsTag(935);
		}

		/** Will retrieve the value of the ErrorCode field if it exists, otherwise throws exception. */
		public int getErrorCode() throws TsiException
		{
			// Tag 934. parseInt accepts a leading minus sign, so negative codes parse.
			return Integer.parseInt(getTagValue(934));
		}

		/** Checks to see if the ErrorCode field already exists. */
		public boolean containsErrorCode()
		{
			return containsTag(934);
		}
	}
}
