package com.alnolix.framework.iconnecttsi;

import java.util.LinkedHashMap;
import java.util.Map;

import com.alnolix.framework.iconnecttsi.iConnectTsiTypes.CustomerCardEntryMode;
import com.alnolix.framework.iconnecttsi.iConnectTsiTypes.CustomerCardType;
import com.alnolix.framework.iconnecttsi.iConnectTsiTypes.DCCOptions;
import com.alnolix.framework.iconnecttsi.iConnectTsiTypes.TransactionStatus;
import com.alnolix.framework.iconnecttsi.iConnectTsiTypes.TransactionType;

/**
 * This class defines a class hierarchy to represent raw TSI responses according to the TSI specification.
 *
 */
public class RecordType {

	///
	/// Base class definitions
	///

	/**
	 * Base type for raw TSI responses.
	 * Allows the fields to be accessed as String objects.
	 */
	public static class Raw {
		/**
		 * Adds a new tag to the record.
		 * @param tag Tag ID
		 * @param tagValue Tag value
		 */
		protected void addTag(int tag, String tagValue) {
			// Replaces any earlier value stored under the same tag, so a record keeps only the
			// last value it received for each tag. A null value makes the tag read as absent in
			// both getTagValue and containsTag.
			tagMap.put(tag, tagValue);
		}

		/**
		 * Returns an iterable tag/value container for all tags.
		 * @return tag/value map
		 */
		public Map<Integer, String> tags() {
			// Returns the backing map itself, not a copy. Changes made through it alter this
			// record and what every getter returns afterwards. Iteration follows the order in
			// which each tag was first added.
			return tagMap;
		}

		/**
		 * Returns the value of a specific field/tag.
		 * @param fieldType Field/tag type ID
		 * @return value of the field
		 * @throws TsiException This exception is present if the field/tag doesn't exist in the record
		 */
		public String getTagValue(Integer fieldType) throws TsiException {
			// A tag that was never added and a tag stored with a null value look the same here.
			// Both end in the TsiException below.
			String value = tagMap.get(fieldType);
			if (value != null)
				return value;

			// A null fieldType also reaches this line, because the lookup returns null for it. The
			// toString call on it then throws a NullPointerException instead of the TsiException.
			throw new TsiException("RawResponse: no such field: " + fieldType.toString(), 205);
		}

		/**
		 * Checks if field/tag ID exists in this record.
		 * @param fieldType Field/tag type ID
		 * @return true if field exists, false if not.
		 */
		public boolean containsTag(Integer fieldType) {
			// Uses the same null test as getTagValue. A true result therefore means getTagValue
			// returns a value for this tag instead of throwing.
			String value = tagMap.get(fieldType);
			if (value != null)
				return true;

			return false;
		}

		/**
		 * Until this runs, type stays null and getType returns null.
		 */
		protected void setType(int type) {
			this.type = new iConnectTsiTypes.RecordType(type);
		}

		/**
		 * Return TSI type of this record
		 * @return record type
		 */
		public iConnectTsiTypes.RecordType getType() {
			// Returns null for a record on which setType was never called.
			return type;
		}
		
		/**
		 * Storage variable for the record type ID
		 */
		protected iConnectTsiTypes.RecordType type;

		/**
		 * Keyed by tag number in arrival order. A repeated tag keeps its first position but takes
		 * the latest value, so a record holds at most one value per tag.
		 */
		protected Map <Integer, String> tagMap = new LinkedHashMap<Integer, String>();
	}

	/**
	 * A class to model a record type for a Transaction Summary record according to TSI specification.
	 */
	public final static class TransactionSummary extends Raw implements VerifyRecord<TransactionSummary> {
		/**
		 * Checks if a Raw object can be used to evaluate this record type
		 */
		public TransactionSummary validate(Raw rec) {
			// The receiver only selects the type: its own tags are never read. The same object
			// comes back, not a copy, or null for any other class. Because instanceof is false for
			// null, a null argument also gives null.
			if(rec != null && rec instanceof TransactionSummary) {
				return (TransactionSummary) rec;
			}
			return null;
		}

		/**
		 * Retrieves the field Transaction Type (Tag 100)
		 * @return field value
		 * @throws TsiException
		 */
		public TransactionType getTxType() throws TsiException { return new TransactionType(Integer.parseInt(getTagValue(100))); }
		/**
		 * Retrieves the field Transaction Status (Tag 101)
		 * @return field value
		 * @throws TsiException
		 */
		public TransactionStatus getTransactionStatus() throws TsiException { return new TransactionStatus(Integer.parseInt(getTagValue(101))); }
		/**
		 * Retrieves the field Transaction Date (Tag 102)
		 * @return field value
		 * @throws TsiException
		 */
		public int getTransactionDate() throws TsiException { return Integer.parseInt(getTagValue(102)); }
		/**
		 * Retrieves the field Transaction Time (Tag 103)
		 * @return field value
		 * @throws TsiException
		 */
		public int getTransactionTime() throws TsiException { return Integer.parseInt(getTagValue(103)); }
		/**
		 * Retrieves the field Amount (Tag 104)
		 * @return field value
		 * @throws TsiException
		 */
		public int getAmount() throws TsiException { return Integer.parseInt(getTagValue(104)); }
		/**
		 * Retrieves the field Tip Amount (Tag 105)
		 * @return field value
		 * @throws TsiException
		 */
		public int getTipAmount() throws TsiException { return Integer.parseInt(getTagValue(105)); }
		/**
		 * Retrieves the field Cash Back Amount (Tag 106)
		 * @return field value
		 * @throws TsiException
		 */
		public int getCashBackAmount() throws TsiException { return Integer.parseInt(getTagValue(106)); }
		/**
		 * Retrieves the field Surcharge Amount (Tag 107)
		 * @return field value
		 * @throws TsiException
		 */
		public int getSurchargeAmount() throws TsiException { return Integer.parseInt(getTagValue(107)); }
		/**
		 * Retrieves the field Tax Amount (Tag 108)
		 * @return field value
		 * @throws TsiException
		 */
		public int getTaxAmount() throws TsiException { return Integer.parseInt(getTagValue(108)); }
		/**
		 * Retrieves the field Total Amount (Tag 109)
		 * @return field value
		 * @throws TsiException
		 */
		public int getTotalAmount() throws TsiException { return Integer.parseInt(getTagValue(109)); }
		/**
		 * Retrieves the field Invoice NO (Tag 110)
		 * @return field value
		 * @throws TsiException
		 */
		public String getInvoiceNO() throws TsiException { return (getTagValue(110)); }
		/**
		 * Retrieves the field Purchase Order NO (Tag 111)
		 * @return field value
		 * @throws TsiException
		 */
		public String getPurchaseOrderNO() throws TsiException { return (getTagValue(111)); }
		/**
		 * Retrieves the field Reference NO (Tag 112)
		 * @return field value
		 * @throws TsiException
		 */
		public String getReferenceNO() throws TsiException { return (getTagValue(112)); }
		/**
		 * Retrieves the field Transaction Sequence NO (Tag 113)
		 * @return field value
		 * @throws TsiException
		 */
		public String getTransactionSequenceNO() throws TsiException { return (getTagValue(113)); }
		/**
		 * Retrieves the field Table NO (Tag 114)
		 * @return field value
		 * @throws TsiException
		 */
		public int getTableNO() throws TsiException { return Integer.parseInt(getTagValue(114)); }
		/**
		 * Retrieves the field Ticket NO (Tag 115)
		 * @return field value
		 * @throws TsiException
		 */
		public int getTicketNO() throws TsiException { return Integer.parseInt(getTagValue(115)); }
		/**
		 * Retrieves the field Voucher NO (Tag 116)
		 * @return field value
		 * @throws TsiException
		 */
		public String getVoucherNO() throws TsiException { return (getTagValue(116)); }
		/**
		 * Retrieves the field ShipTo Postal (Tag 117)
		 * @return field value
		 * @throws TsiException
		 */
		public String getShipToPostal() throws TsiException { return (getTagValue(117)); }
		/**
		 * Retrieves the field Clerk ID (Tag 118)
		 * @return field value
		 * @throws TsiException
		 */
		public String getClerkID() throws TsiException { return (getTagValue(118)); }
		/**
		 * Retrieves the field Clerk Name (Tag 119)
		 * @return field value
		 * @throws TsiException
		 */
		public String getClerkName() throws TsiException { return (getTagValue(119)); }
		/**
		 * Retrieves the field Number of Cards (Tag 120)
		 * @return field value
		 * @throws TsiException
		 */
		public int getNumberOfCards() throws TsiException { return Integer.parseInt(getTagValue(120)); }
		/**
		 * Retrieves the field DCC Options Supported (Tag 121)
		 * @return field value
		 * @throws TsiException
		 */
		public DCCOptions getDCCOpt() throws TsiException { return new DCCOptions(Integer.parseInt(getTagValue(121))); }
		/**
		 * Retrieves the field DCC Conversion Rate (Tag 122)
		 * @return field value
		 * @throws TsiException
		 */
		public String getDCCConversionRate() throws TsiException { return (getTagValue(122)); }
		/**
		 * Retrieves the field DCC Currency Alphabetic Code (Tag 123)
		 * @return field value
		 * @throws TsiException
		 */
		public String getDCCCurrencyAplhaCode() throws TsiException { return (getTagValue(123)); }
		/**
		 * Retrieves the field DCC Amount (Tag 124)
		 * @return field value
		 * @throws TsiException
		 */
		public int getDCCAmount() throws TsiException { return Integer.parseInt(getTagValue(124)); }
		/**
		 * Retrieves the field DCC Tip Amount (Tag 125)
		 * @return field value
		 * @throws TsiException
		 */
		public int getDCCTipAmount() throws TsiException { return Integer.parseInt(getTagValue(125)); }
		/**
		 * Retrieves the field DCC Total Amount (Tag 126)
		 * @return field value
		 * @throws TsiException
		 */
		public int getDCCTotalAmount() throws TsiException { return Integer.parseInt(getTagValue(126)); }
		/**
		 * Retrieves the field Original Transaction Amount (Tag 127)
		 * @return field value
		 * @throws TsiException
		 */
		public int getOriginalTransactionAmount() throws TsiException { return Integer.parseInt(getTagValue(127)); }
		/**
		 * Retrieves the field Original Tip Amount (Tag 128)
		 * @return field value
		 * @throws TsiException
		 */
		public int getOriginalTipAmount() throws TsiException { return Integer.parseInt(getTagValue(128)); }
		/**
		 * Retrieves the field Original Cash Back Amount (Tag 129)
		 * @return field value
		 * @throws TsiException
		 */
		public int getOriginalCashBackAmount() throws TsiException { return Integer.parseInt(getTagValue(129)); }
		/**
		 * Retrieves the field Original Surcharge Amount (Tag 130)
		 * @return field value
		 * @throws TsiException
		 */
		public int getOriginalSurchargeAmount() throws TsiException { return Integer.parseInt(getTagValue(130)); }
		/**
		 * Retrieves the field Original Tax Amount (Tag 131)
		 * @return field value
		 * @throws TsiException
		 */
		public int getOriginalTaxAmount() throws TsiException { return Integer.parseInt(getTagValue(131)); }
		/**
		 * Retrieves the field Original Total Amount (Tag 132)
		 * @return field value
		 * @throws TsiException
		 */
		public int getOriginalTotalAmount() throws TsiException { return Integer.parseInt(getTagValue(132)); }
		/**
		 * Retrieves the field Gift Card Reference NO (Tag 133)
		 * @return field value
		 * @throws TsiException
		 */
		public String getGiftCardReferenceNO() throws TsiException { return (getTagValue(133)); }
		/**
		 * Retrieves the field Original Transaction Type (Tag 134)
		 * @return field value
		 * @throws TsiException
		 */
		public TransactionType getOriginalTransactionType() throws TsiException { return new TransactionType(Integer.parseInt(getTagValue(134))); }
		/**
		 * Retrieves the field Number of Customers (Tag 135)
		 * @return field value
		 * @throws TsiException
		 */
		public int getNumberOfCustomers() throws TsiException { return Integer.parseInt(getTagValue(135)); }
		/**
		 * Retrieves the field Customer Account NO (Tag 302)
		 * @return field value
		 * @throws TsiException
		 */
		public String getCustomerAccountNO() throws TsiException { return (getTagValue(302)); }
		/**
		 * Retrieves the field Customer Card Entry Mode (Tag 306)
		 * @return field value
		 * @throws TsiException
		 */
		public CustomerCardEntryMode getCardEntryMode() throws TsiException { return new CustomerCardEntryMode(Integer.parseInt(getTagValue(306))); }
		/**
		 * Retrieves the field Authorization NO (Tag 400)
		 * @return field value
		 * @throws TsiException
		 */
		public String getAuthorizationNO() throws TsiException { return (getTagValue(400)); }
		/**
		 * Retrieves the field Trace NO (Tag 406)
		 * @return field value
		 * @throws TsiException
		 */
		public String getTraceNO() throws TsiException { return (getTagValue(406)); }
		/**
		 * Retrieves the field AVS Result (Tag 407)
		 * @return field value
		 * @throws TsiException
		 */
		public String getAVSResult() throws TsiException { return (getTagValue(407)); }
		/**
		 * Retrieves the field Cash Out Amount (Tag 411)
		 * @return field value
		 * @throws TsiException
		 */
		public int getCashOutAmount() throws TsiException { return Integer.parseInt(getTagValue(411)); };
		
		/**
		 * The int getters above strip leading zeros. "000150" reads as 150, and a time sent as
		 * "0930" reads as 930, so printing a value at its original width needs padding. A leading
		 * '+' or '-' is accepted.
		 */
		public boolean containsTxType() { 
			return containsTag(100);
		}
		
		public boolean containsTxStatus() { 
			return containsTag(101); 
		}
		
		public boolean containsTransactionDate() { 
			return containsTag(102); 
		}
		
		public boolean containsTransactionTime() { 
			return containsTag(103); 
		}
		
		/**
		 * A true result means getAmount will not throw TsiException. It can still throw
		 * NumberFormatException when the stored text is not a decimal integer.
		 */
		public boolean containsAmount() { 
			return containsTag(104); 
		}
		
		public boolean containsTipAmount() { 
			return containsTag(105); 
		}
		
		public boolean containsCashBackAmount() { 
			return containsTag(106); 
		}
		
		public boolean containsSurchargeAmount() { 
			return containsTag(107); 
		}
		
		public boolean containsTaxAmount() { 
			return containsTag(108); 
		}
		
		public boolean containsTotalAmount() { 
			return containsTag(109); 
		}
		
		public boolean containsInvoiceNO() { 
			return containsTag(110); 
		}
		
		public boolean containsPurchaseOrderNO() { 
			return containsTag(111); 
		}
		
		public boolean containsReferenceNO() { 
			return containsTag(112); 
		}
		
		public boolean containsTransactionSequenceNO() { 
			return containsTag(113); 
		}
		
		public boolean containsTableNO() { 
			return containsTag(114); 
		}
		
		public boolean containsTicketNO() { 
			return containsTag(115); 
		}
		
		public boolean containsVoucherNO() { 
			return containsTag(116); 
		}
		
		public boolean containsShipToPostal() { 
			return containsTag(117); 
		}
		
		public boolean containsClerkID() { 
			return containsTag(118); 
		}
		
		public boolean containsClerkName() { 
			return containsTag(119); 
		}
		
		public boolean containsNumberOfCards() { 
			return containsTag(120); 
		}
		
		/**
		 * Only the presence of the tag is checked here. The value is parsed as an int only when
		 * getDCCOpt is called.
		 */
		public boolean containsDCCOpt() { 
			return containsTag(121); 
		}
		
		/**
		 * The conversion rate is kept as text, and no getter here parses it.
		 */
		public boolean containsDCCConversionRate() { 
			return containsTag(122); 
		}
		
		public boolean containsDCCCurrencyAplphaCode() { 
			return containsTag(123); 
		}
		
		public boolean containsDCCAmount() { 
			return containsTag(124); 
		}
		
		public boolean containsDCCTipAmount() { 
			return containsTag(125); 
		}
		
		public boolean containsDCCTotalAmount() { 
			return containsTag(126); 
		}
		
		public boolean containsOriginalTransactionAmount() { 
			return containsTag(127); 
		}
		
		public boolean containsOriginalTipAmount() { 
			return containsTag(128); 
		}
		
		public boolean containsOriginalCashBackAmount() { 
			return containsTag(129); 
		}
		
		public boolean containsOriginalSurchargeAmount() { 
			return containsTag(130); 
		}
		
		public boolean containsOriginalTaxAmount() { 
			return containsTag(131); 
		}
		
		public boolean containsOriginalTotalAmount() { 
			return containsTag(132); 
		}
		
		public boolean containsGiftCardReferenceNO() { 
			return containsTag(133); 
		}
		
		public boolean containsOriginalTransactionType() { 
			return containsTag(134); 
		}
		
		public boolean containsNumberOfCustomers() { 
			return containsTag(135); 
		}
		
		/**
		 * Tag 302 carries the account number in every record type that has it: TransactionSummary,
		 * DetailTransaction and Issuance.
		 */
		public boolean containsCustomerAccountNO() { 
			return containsTag(302); 
		}
		
		public boolean containsCardEntryMode() { 
			return containsTag(306); 
		}
		
		public boolean containsAuthorizationNO() { 
			return containsTag(400); 
		}
		
		public boolean containsTraceNO() { 
			return containsTag(406); 
		}
		
		public boolean containsAVSResult() { 
			return containsTag(407); 
		}
		
		/**
		 * Tag 411 is read as the cash out amount here. Issuance reads the same tag as its balance.
		 */
		public boolean containsCashOutAmount() { 
			return containsTag(411); 
		}
	}

	/**
	 * A class to model a record type for a Detail Transaction record according to TSI specification
	 */
	public final static class DetailTransaction extends Raw implements VerifyRecord<DetailTransaction> {
		/**
		 * Checks if a Raw object can be used to evaluate this record type
		 */
		public DetailTransaction validate(Raw rec) {
			// The class is final, so only an object of exactly DetailTransaction passes this
			// check.
			if(rec != null && rec instanceof DetailTransaction) {
				return (DetailTransaction) rec;
			}
			return null;
		}
		
		/**
		 * Retrieves the field Customer Account NO (Tag 302)
		 * @return field value
		 * @throws TsiException
		 */
		public String getCustomerAccountNO() throws TsiException { return (getTagValue(302)); }
		/**
		 * Retrieves the field Customer Card Type (Tag 300)
		 * @return field value
		 * @throws TsiException
		 */
		public CustomerCardType getCustomerCardType() throws TsiException { return new CustomerCardType(Integer.parseInt(getTagValue(300))); }
		/**
		 * Retrieves the field Card Entry Mode (Tag 306)
		 * @return field value
		 * @throws TsiException
		 */
		public CustomerCardEntryMode getCardEntryMode() throws TsiException { return new CustomerCardEntryMode(Integer.parseInt(getTagValue(306))); }
		/**
		 * Retrieves the field Transaction Type (Tag 100)
		 * @return field value
		 * @throws TsiException
		 */
		public TransactionType getTransactionType() throws TsiException { return new TransactionType(Integer.parseInt(getTagValue(100))); }
		/**
		 * Retrieves the field Clerk ID (Tag 118)
		 * @return field value
		 * @throws TsiException
		 */
		public String getClerkID() throws TsiException { return (getTagValue(118)); }
		/**
		 * Retrieves the field Amount (Tag 104)
		 * @return field value
		 * @throws TsiException
		 */
		public int getAmount() throws TsiException { return Integer.parseInt(getTagValue(104)); }
		/**
		 * Retrieves the field Reference NO (Tag 112)
		 * @return field value
		 * @throws TsiException
		 */
		public String getReferenceNO() throws TsiException { return (getTagValue(112)); }
		/**
		 * Retrieves the field Tip Amount (Tag 105)
		 * @return field value
		 * @throws TsiException
		 */
		public int getTipAmount() throws TsiException { return Integer.parseInt(getTagValue(105)); }
		/**
		 * Retrieves the field Authorization Code (Tag 400)
		 * @return field value
		 * @throws TsiException
		 */
		public String getAuthorizationCode() throws TsiException { return (getTagValue(400)); }
		/**
		 * Retrieves the field Surcharge Amount (Tag 107)
		 * @return field value
		 * @throws TsiException
		 */
		public int getSurchargeAmount() throws TsiException { return Integer.parseInt(getTagValue(107)); }
		/**
		 * Retrieves the field Cash Back Amount (Tag 106)
		 * @return field value
		 * @throws TsiException
		 */
		public int getCashBackAmount() throws TsiException { return Integer.parseInt(getTagValue(106)); }
		/**
		 * Retrieves the field Invoice NO (Tag 110)
		 * @return field value
		 * @throws TsiException
		 */
		public String getInvoiceNO() throws TsiException { return (getTagValue(110)); }
		/**
		 * Retrieves the field Total Amount (Tag 109)
		 * @return field value
		 * @throws TsiException
		 */
		public int getTotalAmount() throws TsiException { return Integer.parseInt(getTagValue(109)); }
		/**
		 * Retrieves the field Transaction Date (Tag 102)
		 * @return field value
		 * @throws TsiException
		 */
		public int getTransactionDate() throws TsiException { return Integer.parseInt(getTagValue(102)); }
		/**
		 * Retrieves the field Transaction Time (Tag 103)
		 * @return field value
		 * @throws TsiException
		 */
		public int getTransactionTime() throws TsiException { return Integer.parseInt(getTagValue(103)); }
		
		public boolean containsCustomerAccountNO() { 
			return containsTag(302); 
		}
		
		public boolean containsCustomerCardType() { 
			return containsTag(300); 
		}
		
		public boolean containsCardEntryMode() { 
			return containsTag(306); 
		}
		
		public boolean containsTransactionType() { 
			return containsTag(100); 
		}
		
		public boolean containsClerkID() { 
			return containsTag(118); 
		}
		
		public boolean containsAmount() { 
			return containsTag(104); 
		}
		
		public boolean containsReferenceNO() { 
			return containsTag(112); 
		}
		
		public boolean containsTipAmount() { 
			return containsTag(105); 
		}
		
		public boolean containsAuthorizationCode() { 
			return containsTag(400); 
		}
		
		public boolean containsSurchargeAmount() { 
			return containsTag(107); 
		}
		
		public boolean containsCashBackAmount() { 
			return containsTag(106); 
		}
		
		public boolean containsInvoiceNO() { 
			return containsTag(110); 
		}
		
		public boolean containsTotalAmount() { 
			return containsTag(109); 
		}
		
		public boolean containsTransactionDate() { 
			return containsTag(102); 
		}
		
		public boolean containsTransactionTime() { 
			return containsTag(103); 
		}
	}

	/**
	 * A class to model a record type for a Credit Card Summary record according to TSI specification
	 */
	public static class CreditCardSummary extends Raw implements VerifyRecord<CreditCardSummary> {
		/**
		 * Checks if a Raw object can be used to evaluate this record type
		 */
		public CreditCardSummary validate(Raw rec) {
			// Subclasses pass this check too. A DebitCardSummary, CreditCardTotal or
			// GrandTotalSummary comes back here typed as a CreditCardSummary. Only the class is
			// tested, not which tags the record carries.
			if(rec != null && rec instanceof CreditCardSummary) {
				return (CreditCardSummary) rec;
			}
			return null;
		}
		
		/**
		 * Retrieves the field Customer Card Description (Tag 301)
		 * @return field value
		 * @throws TsiException
		 */
		public String getCustomerCardDescription() throws TsiException { return (getTagValue(301)); }
		/**
		 * Retrieves the field Batch Total Amount (Tag 502)
		 * @return field value
		 * @throws TsiException
		 */
		public int getBatchTotalAmount() throws TsiException { return Integer.parseInt(getTagValue(502)); }
		/**
		 * Retrieves the field Batch Total Count (Tag 503)
		 * @return field value
		 * @throws TsiException
		 */
		public int getBatchTotalCount() throws TsiException { return Integer.parseInt(getTagValue(503)); }
		/**
		 * Retrieves the field Batch Sale Amount (Tag 504)
		 * @return field value
		 * @throws TsiException
		 */
		public int getBatchSaleAmount() throws TsiException { return Integer.parseInt(getTagValue(504)); }
		/**
		 * Retrieves the field Batch Sale Count (Tag 505)
		 * @return field value
		 * @throws TsiException
		 */
		public int getBatchSaleCount() throws TsiException { return Integer.parseInt(getTagValue(505)); }
		/**
		 * Retrieves the field Batch Refund Amount (Tag 506)
		 * @return field value
		 * @throws TsiException
		 */
		public int getBatchRefundAmount() throws TsiException { return Integer.parseInt(getTagValue(506)); }
		/**
		 * Retrieves the field Batch Refund Count (Tag 507)
		 * @return field value
		 * @throws TsiException
		 */
		public int getBatchRefundCount() throws TsiException { return Integer.parseInt(getTagValue(507)); }
		/**
		 * Retrieves the field Batch Void Amount (Tag 508)
		 * @return field value
		 * @throws TsiException
		 */
		public int getBatchVoidAmount() throws TsiException { return Integer.parseInt(getTagValue(508)); }
		/**
		 * Retrieves the field Batch Void Count (Tag 509)
		 * @return field value
		 * @throws TsiException
		 */
		public int getBatchVoidCount() throws TsiException { return Integer.parseInt(getTagValue(509)); }
		/**
		 * Retrieves the field Batch Tip Amount (Tag 510)
		 * @return field value
		 * @throws TsiException
		 */
		public int getBatchTipAmount() throws TsiException { return Integer.parseInt(getTagValue(510)); }
		/**
		 * Retrieves the field Batch Void Tip Amount (Tag 511)
		 * @return field value
		 * @throws TsiException
		 */
		public int getBatchVoidTipAmount() throws TsiException { return Integer.parseInt(getTagValue(511)); }
		/**
		 * Retrieves the field Batch Tax Amount (Tag 516)
		 * @return field value
		 * @throws TsiException
		 */
		public int getBatchTaxAmount() throws TsiException { return Integer.parseInt(getTagValue(516)); }
		
		/**
		 * The card description is the only text field in this record. All the batch tags below it
		 * parse as int.
		 */
		public boolean containsCustomerCardDescription() { 
			return containsTag(301); 
		}
		
		public boolean containsBatchTotalAmount() { 
			return containsTag(502); 
		}
		
		public boolean containsBatchTotalCount() { 
			return containsTag(503); 
		}
		
		public boolean containsBatchSaleAmount() { 
			return containsTag(504); 
		}
		
		public boolean containsBatchSaleCount() { 
			return containsTag(505); 
		}
		
		public boolean containsBatchRefundAmount() { 
			return containsTag(506); 
		}
		
		public boolean containsBatchRefundCount() { 
			return containsTag(507); 
		}
		
		public boolean containsBatchVoidAmount() { 
			return containsTag(508); 
		}
		
		public boolean containsBatchVoidCount() { 
			return containsTag(509); 
		}
		
		public boolean containsBatchTipAmount() { 
			return containsTag(510); 
		}
		
		public boolean containsBatchVoidTipAmount() { 
			return containsTag(511); 
		}
		
		public boolean containsBatchTaxAmount() { 
			return containsTag(516); 
		}
	}

	/**
	 * A class to model a record type for a Debit Card Summary record according to TSI specification
	 */
	public static class DebitCardSummary extends CreditCardSummary implements VerifyRecord<CreditCardSummary> {
		/**
		 * Checks if a Raw object can be used to evaluate this record type
		 */
		public DebitCardSummary validate(Raw rec) {
			// A GrandTotalSummary also passes, since it extends this class. A plain
			// CreditCardSummary or a CreditCardTotal does not, and gets null.
			if(rec != null && rec instanceof DebitCardSummary) {
				return (DebitCardSummary) rec;
			}
			return null;
		}
		
		/**
		 * Retrieves the field Customer Card Description (Tag 301)
		 * @return field value
		 * @throws TsiException
		 */
		public String getCustomerCardDescription() throws TsiException { return (getTagValue(301)); }
		/**
		 * Retrieves the field Batch Total Amount (Tag 502)
		 * @return field value
		 * @throws TsiException
		 */
		public int getBatchTotalAmount() throws TsiException { return Integer.parseInt(getTagValue(502)); }
		/**
		 * Retrieves the field Batch Total Count (Tag 503)
		 * @return field value
		 * @throws TsiException
		 */
		public int getBatchTotalCount() throws TsiException { return Integer.parseInt(getTagValue(503)); }
		/**
		 * Retrieves the field Batch Sale Amount (Tag 504)
		 * @return field value
		 * @throws TsiException
		 */
		public int getBatchSaleAmount() throws TsiException { return Integer.parseInt(getTagValue(504)); }
		/**
		 * Retrieves the field Batch Sale Count (Tag 505)
		 * @return field value
		 * @throws TsiException
		 */
		public int getBatchSaleCount() throws TsiException { return Integer.parseInt(getTagValue(505)); }
		/**
		 * Retrieves the field Batch Refund Amount (Tag 506)
		 * @return field value
		 * @throws TsiException
		 */
		public int getBatchRefundAmount() throws TsiException { return Integer.parseInt(getTagValue(506)); }
		/**
		 * Retrieves the field Batch Refund Count (Tag 507)
		 * @return field value
		 * @throws TsiException
		 */
		public int getBatchRefundCount() throws TsiException { return Integer.parseInt(getTagValue(507)); }
		/**
		 * Retrieves the field Batch Void Amount (Tag 508)
		 * @return field value
		 * @throws TsiException
		 */
		public int getBatchVoidAmount() throws TsiException { return Integer.parseInt(getTagValue(508)); }
		/**
		 * Retrieves the field Batch Void Count (Tag 509)
		 * @return field value
		 * @throws TsiException
		 */
		public int getBatchVoidCount() throws TsiException { return Integer.parseInt(getTagValue(509)); }
		/**
		 * Retrieves the field Batch Tip Amount (Tag 510)
		 * @return field value
		 * @throws TsiException
		 */
		public int getBatchTipAmount() throws TsiException { return Integer.parseInt(getTagValue(510)); }
		/**
		 * Retrieves the field Batch Void Tip Amount (Tag 511)
		 * @return field value
		 * @throws TsiException
		 */
		public int getBatchVoidTipAmount() throws TsiException { return Integer.parseInt(getTagValue(511)); }
		/**
		 * Retrieves the field Batch Tax Amount (Tag 516)
		 * @return field value
		 * @throws TsiException
		 */
		public int getBatchTaxAmount() throws TsiException { return Integer.parseInt(getTagValue(516)); }
		/**
		 * Retrieves the field Batch Cash Back Amount (Tag 512)
		 * @return field value
		 * @throws TsiException
		 */
		public int getBatchCashBackAmount() throws TsiException { return Integer.parseInt(getTagValue(512)); }
		/**
		 * Retrieves the field Batch Void Cash Back Amount (Tag 513)
		 * @return field value
		 * @throws TsiException
		 */
		public int getBatchVoidCashBackAmount() throws TsiException { return Integer.parseInt(getTagValue(513)); }
		/**
		 * Retrieves the field Batch Surcharge Amount (Tag 514)
		 * @return field value
		 * @throws TsiException
		 */
		public int getBatchSurchargeAmount() throws TsiException { return Integer.parseInt(getTagValue(514)); }
		/**
		 * Retrieves the field Batch Void Surcharge Amount (Tag 515)
		 * @return field value
		 * @throws TsiException
		 */
		public int getBatchVoidSurchargeAmount() throws TsiException { return Integer.parseInt(getTagValue(515)); }
		/**
		 * Retrieves the field Clerk ID (Tag 118)
		 * @return field value
		 * @throws TsiException
		 */
		public String getClerkID() throws TsiException { return (getTagValue(118)); }
		/**
		 * Retrieves the field Clerk Name (Tag 119)
		 * @return field value
		 * @throws TsiException
		 */
		public String getClerkName() throws TsiException { return (getTagValue(119)); }
		
		/**
		 * Checks only the tags this class adds. Checks for 301, 502 to 511 and 516 are inherited
		 * from CreditCardSummary.
		 */
		public boolean containsBatchCashBackAmount() { 
			return containsTag(512); 
		}
		
		public boolean containsBatchVoidCashBackAmount() { 
			return containsTag(513); 
		}
		
		public boolean containsBatchSurchargeAmount() { 
			return containsTag(514); 
		}
		
		public boolean containsBatchVoidSurchargeAmount() { 
			return containsTag(515); 
		}
		
		public boolean containsClerkID() { 
			return containsTag(118); 
		}
		
		public boolean containsClerkName() { 
			return containsTag(119); 
		}
	}

	/**
	 * A class to model a record type for a Credit Card Total record according to TSI specification
	 */
	public final static class CreditCardTotal extends CreditCardSummary implements VerifyRecord<CreditCardSummary> {
		/**
		 * Checks if a Raw object can be used to evaluate this record type
		 */
		public CreditCardTotal validate(Raw rec) {
			// Only CreditCardTotal objects pass. This class declares no tags of its own and reads
			// the same tags as CreditCardSummary, so the class itself is what tells the two apart.
			if(rec != null && rec instanceof CreditCardTotal) {
				return (CreditCardTotal) rec;
			}
			return null;
		}
	}

	/**
	 * A class to model a record type for a Batch Total record according to TSI specification
	 */
	public static class BatchTotal extends Raw implements VerifyRecord<BatchTotal> {
		/**
		 * Checks if a Raw object can be used to evaluate this record type
		 */
		public BatchTotal validate(Raw rec) {
			// TerminalTotal, HostTotal and GiftTotal objects pass as well, because they extend
			// BatchTotal. They come back typed as BatchTotal.
			if(rec != null && rec instanceof BatchTotal) {
				return (BatchTotal) rec;
			}
			return null;
		}
		
		/**
		 * Retrieves the field Batch Total Amount (Tag 502)
		 * @return field value
		 * @throws TsiException
		 */
		public int getBatchTotalAmount() throws TsiException { return Integer.parseInt(getTagValue(502)); }
		/**
		 * Retrieves the field Batch Total Count (Tag 503)
		 * @return field value
		 * @throws TsiException
		 */
		public int getBatchTotalCount() throws TsiException { return Integer.parseInt(getTagValue(503)); }
		/**
		 * Retrieves the field Batch Sale Amount (Tag 504)
		 * @return field value
		 * @throws TsiException
		 */
		public int getBatchSaleAmount() throws TsiException { return Integer.parseInt(getTagValue(504)); }
		/**
		 * Retrieves the field Batch Sale Count (Tag 505)
		 * @return field value
		 * @throws TsiException
		 */
		public int getBatchSaleCount() throws TsiException { return Integer.parseInt(getTagValue(505)); }
		/**
		 * Retrieves the field Batch Refund Amount (Tag 506)
		 * @return field value
		 * @throws TsiException
		 */
		public int getBatchRefundAmount() throws TsiException { return Integer.parseInt(getTagValue(506)); }
		/**
		 * Retrieves the field Batch Refund Count (Tag 507)
		 * @return field value
		 * @throws TsiException
		 */
		public int getBatchRefundCount() throws TsiException { return Integer.parseInt(getTagValue(507)); }
		/**
		 * Retrieves the field Batch Void Amount (Tag 508)
		 * @return field value
		 * @throws TsiException
		 */
		public int getBatchVoidAmount() throws TsiException { return Integer.parseInt(getTagValue(508)); }
		/**
		 * Retrieves the field Batch Void Count (Tag 509)
		 * @return field value
		 * @throws TsiException
		 */
		public int getBatchVoidCount() throws TsiException { return Integer.parseInt(getTagValue(509)); }
		/**
		 * Retrieves the field Batch Tip Amount (Tag 510)
		 * @return field value
		 * @throws TsiException
		 */
		public int getBatchTipAmount() throws TsiException { return Integer.parseInt(getTagValue(510)); }
		/**
		 * Retrieves the field Batch Void Tip Amount (Tag 511)
		 * @return field value
		 * @throws TsiException
		 */
		public int getBatchVoidTipAmount() throws TsiException { return Integer.parseInt(getTagValue(511)); }
		/**
		 * Retrieves the field Batch Cash Back Amount (Tag 512)
		 * @return field value
		 * @throws TsiException
		 */
		public int getBatchCashBackAmount() throws TsiException { return Integer.parseInt(getTagValue(512)); }
		/**
		 * Retrieves the field Batch Void Cash Back Amount (Tag 513)
		 * @return field value
		 * @throws TsiException
		 */
		public int getBatchVoidCashBackAmount() throws TsiException { return Integer.parseInt(getTagValue(513)); }
		/**
		 * Retrieves the field Batch Surcharge Amount (Tag 514)
		 * @return field value
		 * @throws TsiException
		 */
		public int getBatchSurchargeAmount() throws TsiException { return Integer.parseInt(getTagValue(514)); }
		/**
		 * Retrieves the field Batch Void Surcharge Amount (Tag 515)
		 * @return field value
		 * @throws TsiException
		 */
		public int getBatchVoidSurchargeAmount() throws TsiException { return Integer.parseInt(getTagValue(515)); }
		/**
		 * Retrieves the field Batch Tax Amount (Tag 516)
		 * @return field value
		 * @throws TsiException
		 */
		public int getBatchTaxAmount() throws TsiException { return Integer.parseInt(getTagValue(516)); }
		/**
		 * Retrieves the field Batch Void Tax Amount (Tag 517)
		 * @return field value
		 * @throws TsiException
		 */
		public int getBatchVoidTaxAmount() throws TsiException { return Integer.parseInt(getTagValue(517)); }
		/**
		 * Retrieves the field Batch Gift Amount (Tag 518)
		 * @return field value
		 * @throws TsiException
		 */
		public int getBatchGiftAmount() throws TsiException { return Integer.parseInt(getTagValue(518)); }
		/**
		 * Retrieves the field Batch Gift Count (Tag 519)
		 * @return field value
		 * @throws TsiException
		 */
		public int getBatchGiftCount() throws TsiException { return Integer.parseInt(getTagValue(519)); }
		/**
		 * Retrieves the field Batch Gift Activation Amount (Tag 520)
		 * @return field value
		 * @throws TsiException
		 */
		public int getBatchGiftActivationAmount() throws TsiException { return Integer.parseInt(getTagValue(520)); }
		/**
		 * Retrieves the field Batch Gift Activation Count (Tag 521)
		 * @return field value
		 * @throws TsiException
		 */
		public int getBatchGiftActivationCount() throws TsiException { return Integer.parseInt(getTagValue(521)); }
		/**
		 * Retrieves the field Batch Gift Redemption Amount (Tag 522)
		 * @return field value
		 * @throws TsiException
		 */
		public int getBatchGiftRedemptionAmount() throws TsiException { return Integer.parseInt(getTagValue(522)); }
		/**
		 * Retrieves the field Batch Gift Redemption Count (Tag 523)
		 * @return field value
		 * @throws TsiException
		 */
		public int getBatchGiftRedemptionCount() throws TsiException { return Integer.parseInt(getTagValue(523)); }
		/**
		 * Retrieves the field Batch Gift Refund Amount (Tag 524)
		 * @return field value
		 * @throws TsiException
		 */
		public int getBatchGiftRefundAmount() throws TsiException { return Integer.parseInt(getTagValue(524)); }
		/**
		 * Retrieves the field Batch Gift Refund Count (Tag 525)
		 * @return field value
		 * @throws TsiException
		 */
		public int getBatchGiftRefundCount() throws TsiException { return Integer.parseInt(getTagValue(525)); }
		/**
		 * Retrieves the field Batch Gift Reload Issuance Amount (Tag 526)
		 * @return field value
		 * @throws TsiException
		 */
		public int getBatchGiftReload_IssuanceAmount() throws TsiException { return Integer.parseInt(getTagValue(526)); }
		/**
		 * Retrieves the field Batch Gift Reload Issuance Count (Tag 527)
		 * @return field value
		 * @throws TsiException
		 */
		public int getBatchGiftReload_IssuanceCount() throws TsiException { return Integer.parseInt(getTagValue(527)); }
		/**
		 * Retrieves the field Batch Gift Zero Card Amount (Tag 528)
		 * @return field value
		 * @throws TsiException
		 */
		public int getBatchGiftZeroCardAmount() throws TsiException { return Integer.parseInt(getTagValue(528)); }
		/**
		 * Retrieves the field Batch Gift Zero Card Count (Tag 529)
		 * @return field value
		 * @throws TsiException
		 */
		public int getBatchGiftZeroCardCount() throws TsiException { return Integer.parseInt(getTagValue(529)); }
		
		/**
		 * BatchTotal does not extend CreditCardSummary, so it declares its own checks for the
		 * batch tags that the two classes share.
		 */
		public boolean containsBatchTotalAmount() { 
			return containsTag(502); 
		}
		
		public boolean containsBatchTotalCount() { 
			return containsTag(503); 
		}
		
		public boolean containsBatchSaleAmount() { 
			return containsTag(504); 
		}
		
		public boolean containsBatchSaleCount() { 
			return containsTag(505); 
		}
		
		public boolean containsBatchRefundAmount() { 
			return containsTag(506); 
		}
		
		public boolean containsBatchRefundCount() { 
			return containsTag(507); 
		}
		
		public boolean containsBatchVoidAmount() { 
			return containsTag(508); 
		}
		
		public boolean containsBatchVoidCount() { 
			return containsTag(509); 
		}
		
		public boolean containsBatchTipAmount() { 
			return containsTag(510); 
		}
		
		public boolean containsBatchVoidTipAmount() { 
			return containsTag(511); 
		}
		
		public boolean containsBatchCashBackAmount() { 
			return containsTag(512); 
		}
		
		public boolean containsBatchVoidCashBackAmount() { 
			return containsTag(513); 
		}
		
		public boolean containsBatchSurchargeAmount() { 
			return containsTag(514); 
		}
		
		public boolean containsBatchVoidSurchargeAmount() { 
			return containsTag(515); 
		}
		
		public boolean containsBatchTaxAmount() { 
			return containsTag(516); 
		}
		
		public boolean containsBatchVoidTaxAmount() { 
			return containsTag(517); 
		}
		
		public boolean containsBatchGiftAmount() { 
			return containsTag(518); 
		}
		
		public boolean containsBatchGiftCount() { 
			return containsTag(519); 
		}
		
		public boolean containsBatchGiftActivationAmount() { 
			return containsTag(520); 
		}
		
		public boolean containsBatchGiftActivationCount() { 
			return containsTag(521); 
		}
		
		public boolean containsBatchGiftRedemptionAmount() { 
			return containsTag(522); 
		}
		
		public boolean containsBatchGiftRedemptionCount() { 
			return containsTag(523); 
		}
		
		public boolean containsBatchGiftRefundAmount() { 
			return containsTag(524); 
		}
		
		public boolean containsBatchGiftRefundCount() { 
			return containsTag(525); 
		}
		
		public boolean containsBatchGiftReload_IssuanceAmount() { 
			return containsTag(526); 
		}
		
		public boolean containsBatchGiftReload_IssuanceCount() { 
			return containsTag(527); 
		}
		
		public boolean containsBatchGiftZeroCardAmount() { 
			return containsTag(528); 
		}
		
		public boolean containsBatchGiftZeroCardCount() { 
			return containsTag(529); 
		}
	}

	/**
	 * A class to model a record type for a Terminal Total record according to TSI specification
	 */
	public final static class TerminalTotal extends BatchTotal implements VerifyRecord<BatchTotal> {
		/**
		 * Checks if a Raw object can be used to evaluate this record type
		 */
		public TerminalTotal validate(Raw rec) {
			// TerminalTotal adds no fields to BatchTotal. This check is the only place where it is
			// told apart from HostTotal and GiftTotal, which read the same tags.
			if(rec != null && rec instanceof TerminalTotal) {
				return (TerminalTotal) rec;
			}
			return null;
		}
	}

	/**
	 * A class to model a record type for a Host Total record according to TSI specification
	 */
	public final static class HostTotal extends BatchTotal implements VerifyRecord<BatchTotal> {
		/**
		 * Checks if a Raw object can be used to evaluate this record type
		 */
		public HostTotal validate(Raw rec) {
			// HostTotal reads the same tags as BatchTotal. Only an object of exactly this class
			// passes, since the class is final.
			if(rec != null && rec instanceof HostTotal) {
				return (HostTotal) rec;
			}
			return null;
		}
	}

	/**
	 * A class to model a record type for a Gift Total record according to TSI specification
	 */
	public final static class GiftTotal extends BatchTotal implements VerifyRecord<BatchTotal> {
		/**
		 * Checks if a Raw object can be used to evaluate this record type
		 */
		public GiftTotal validate(Raw rec) {
			// GiftTotal reads the same tags as BatchTotal, including the gift fields. Only an
			// object of exactly this class passes.
			if(rec != null && rec instanceof GiftTotal) {
				return (GiftTotal) rec;
			}
			return null;
		}
	}

	/**
	 * A class to model a record type for a Grand Total Summary record according to TSI specification
	 */
	public final static class GrandTotalSummary extends DebitCardSummary implements VerifyRecord<CreditCardSummary>{ 
		/**
		 * Checks if a Raw object can be used to evaluate this record type
		 */
		public GrandTotalSummary validate(Raw rec) {
			// GrandTotalSummary declares no contains methods of its own. It inherits the checks
			// for tags 301, 502 to 516, 118 and 119 from DebitCardSummary and CreditCardSummary.
			if(rec != null && rec instanceof GrandTotalSummary) {
				return (GrandTotalSummary) rec;
			}
			return null;
		}
		
		/**
		 * This and the getters below read the same tags, with the same parsing, as the versions
		 * inherited from DebitCardSummary, so results match whichever type the caller holds.
		 */
		public String getCustomerCardDescription() throws TsiException { return (getTagValue(301)); }
		
		/**
		 * Every int getter parses with Integer.parseInt. A blank value, one with spaces around it,
		 * or one beyond the int range such as "2147483648" throws NumberFormatException. That
		 * exception is not a TsiException and passes through callers that only catch TsiException.
		 */
		public int getBatchTotalAmount() throws TsiException { return Integer.parseInt(getTagValue(502)); }
		
		public int getBatchTotalCount() throws TsiException { return Integer.parseInt(getTagValue(503)); }
		
		public int getBatchSaleAmount() throws TsiException { return Integer.parseInt(getTagValue(504)); }
		
		public int getBatchSaleCount() throws TsiException { return Integer.parseInt(getTagValue(505)); }
		
		public int getBatchRefundAmount() throws TsiException { return Integer.parseInt(getTagValue(506)); }
		
		public int getBatchRefundCount() throws TsiException { return Integer.parseInt(getTagValue(507)); }
		
		public int getBatchVoidAmount() throws TsiException { return Integer.parseInt(getTagValue(508)); }
		
		public int getBatchVoidCount() throws TsiException { return Integer.parseInt(getTagValue(509)); }
		
		public int getBatchTipAmount() throws TsiException { return Integer.parseInt(getTagValue(510)); }
		
		public int getBatchVoidTipAmount() throws TsiException { return Integer.parseInt(getTagValue(511)); }
		
		public int getBatchTaxAmount() throws TsiException { return Integer.parseInt(getTagValue(516)); }
		
		public int getBatchCashBackAmount() throws TsiException { return Integer.parseInt(getTagValue(512)); }
		
		public int getBatchVoidCashBackAmount() throws TsiException { return Integer.parseInt(getTagValue(513)); }
		
		public int getBatchSurchargeAmount() throws TsiException { return Integer.parseInt(getTagValue(514)); }
		
		public int getBatchVoidSurchargeAmount() throws TsiException { return Integer.parseInt(getTagValue(515)); }
		
		public String getClerkID() throws TsiException { return (getTagValue(118)); }
		
		public String getClerkName() throws TsiException { return (getTagValue(119)); }
	}

	/**
	 * A class to model a record type for a Clerk Detail record according to TSI specification
	 */
	public final static class ClerkDetail extends Raw implements VerifyRecord<ClerkDetail> {
		/**
		 * Checks if a Raw object can be used to evaluate this record type
		 */
		public ClerkDetail validate(Raw rec) {
			if(rec != null && rec instanceof ClerkDetail) {
				// The class is final, so only an exact ClerkDetail passes. Clerk ID and name are
				// the same tags 118 and 119 used in the summary records.
				return (ClerkDetail) rec;
			}
			return null;
		}
		
		/**
		 * Retrieves the field Clerk ID (Tag 118)
		 * @return field value
		 * @throws TsiException
		 */
		public String getClerkID() throws TsiException { return (getTagValue(118)); }
		/**
		 * Retrieves the field Clerk Name (Tag 119)
		 * @return field value
		 * @throws TsiException
		 */
		public String getClerkName() throws TsiException { return (getTagValue(119)); }
		
		/**
		 * A true result means the matching getter returns the text as stored, with no parsing.
		 */
		public boolean containsClerkID() { 
			return containsTag(118); 
		}
		
		public boolean containsClerkName() { 
			return containsTag(119); 
		}
	}

	/**
	 * A class to model a record type for an EMV record according to TSI specification
	 */
	public final static class EMV extends Raw implements VerifyRecord<EMV> {
		/**
		 * Checks if a Raw object can be used to evaluate this record type
		 */
		public EMV validate(Raw rec) {
			if(rec != null && rec instanceof EMV) {
				// Only an exact EMV object passes; other record types give null.
				return (EMV) rec;
			}
			return null;
		}
		
		/**
		 * Retrieves the field EMV Data Tag (Tag 930)
		 * @return field value
		 * @throws TsiException
		 */
		public String getEMVDataTag() throws TsiException { return (getTagValue(930)); };
		/**
		 * Retrieves the field EMV Data Value (Tag 931)
		 * @return field value
		 * @throws TsiException
		 */
		public String getEMVDataValue() throws TsiException { return (getTagValue(931)); }
		
		/**
		 * The map keeps one value per tag, so each EMV record carries a single data tag and value
		 * pair. A second 930 or 931 in the same record replaces the first.
		 */
		public boolean containsEMVDataTag() { 
			return containsTag(930); 
		}
		
		public boolean containsEMVDataValue() { 
			return containsTag(931); 
		}
	}

	/**
	 * A class to model a record type for a Download Error record according to TSI specification
	 */
	public final static class DownloadError extends Raw implements VerifyRecord<DownloadError> {

		/**
		 * Checks if a Raw object can be used to evaluate this record type
		 */
		public DownloadError validate(Raw rec) {
			if(rec != null && rec instanceof DownloadError) {
				return (DownloadError) rec;
			}
			return null;
		}
		
		/**
		 * Retrieves the field Transaction Date (Tag 102)
		 * @return field value
		 * @throws TsiException
		 */
		public int getDate() throws TsiException { return Integer.parseInt(getTagValue(102)); }
		/**
		 * Retrieves the field Transaction Time (Tag 103)
		 * @return field value
		 * @throws TsiException
		 */
		public int getTime() throws TsiException { return Integer.parseInt(getTagValue(103)); }
		/**
		 * Retrieves the field Error Result Code (Tag 934)
		 * @return field value
		 * @throws TsiException
		 */
		public String getErrorResultCode() throws TsiException { return (getTagValue(934)); }
		/**
		 * Retrieves the field Error Message (Tag 935)
		 * @return field value
		 * @throws TsiException
		 */
		public String getErrorMessage() throws TsiException { return (getTagValue(935)); }
		
		
		/**
		 * Date and time use tags 102 and 103, the same tags that transaction records use. getDate
		 * and getTime parse them as int, so leading zeros are lost.
		 */
		public boolean containsDate() { 
			return containsTag(102); 
		}
		
		public boolean containsTime() { 
			return containsTag(103); 
		}
		
		public boolean containsErrorResultCode() { 
			return containsTag(934); 
		}
		
		public boolean containsErrorMessage() { 
			return containsTag(935); 
		}
	}

	/**
	 * A class to model a record type for a Host Error Message record according to TSI specification
	 */
	public final static class HostErrorMessage extends Raw implements VerifyRecord<HostErrorMessage> {
		/**
		 * Checks if a Raw object can be used to evaluate this record type
		 */
		public HostErrorMessage validate(Raw rec) {
			if(rec != null && rec instanceof HostErrorMessage) {
				return (HostErrorMessage) rec;
			}
			return null;
		}
		
		/**
		 * Retrieves the field Transaction Date (Tag 102)
		 * @return field value
		 * @throws TsiException
		 */
		public int getDate() throws TsiException { return Integer.parseInt(getTagValue(102)); }
		/**
		 * Retrieves the field Transaction Time (Tag 103)
		 * @return field value
		 * @throws TsiException
		 */
		public int getTime() throws TsiException { return Integer.parseInt(getTagValue(103)); }
		/**
		 * Retrieves the field Error Result Code (Tag 934)
		 * @return field value
		 * @throws TsiException
		 */
		public String getErrorResultCode() throws TsiException { return (getTagValue(934)); }
		/**
		 * Retrieves the field Error Message (Tag 935)
		 * @return field value
		 * @throws TsiException
		 */
		public String getErrorMessage() throws TsiException { return (getTagValue(935)); }
		
		/**
		 * This record reads the same four tags as the other error records. Only the class, checked
		 * in validate, separates a host error from the others.
		 */
		public boolean containsDate() { 
			return containsTag(102); 
		}
		
		public boolean containsTime() { 
			return containsTag(103); 
		}
		
		public boolean containsErrorResultCode() { 
			return containsTag(934); 
		}
		
		public boolean containsErrorMessage() { 
			return containsTag(935); 
		}
	}

	/**
	 * A class to model a record type for an Application Error Message record according to TSI specification
	 */
	public final static class ApplicationErrorMessage extends Raw implements VerifyRecord<ApplicationErrorMessage> {
		/**
		 * Checks if a Raw object can be used to evaluate this record type
		 */
		public ApplicationErrorMessage validate(Raw rec) {
			if(rec != null && rec instanceof ApplicationErrorMessage) {
				return (ApplicationErrorMessage) rec;
			}
			return null;
		}
		
		/**
		 * Retrieves the field Transaction Date (Tag 102)
		 * @return field value
		 * @throws TsiException
		 */
		public int getDate() throws TsiException { return Integer.parseInt(getTagValue(102)); }
		/**
		 * Retrieves the field Transaction Time (Tag 103)
		 * @return field value
		 * @throws TsiException
		 */
		public int getTime() throws TsiException { return Integer.parseInt(getTagValue(103)); }
		/**
		 * Retrieves the field Error Result Code (Tag 934)
		 * @return field value
		 * @throws TsiException
		 */
		public String getErrorResultCode() throws TsiException { return (getTagValue(934)); }
		/**
		 * Retrieves the field Error Message (Tag 935)
		 * @return field value
		 * @throws TsiException
		 */
		public String getErrorMessage() throws TsiException { return (getTagValue(935)); }
		
		
		/**
		 * Reads the same tags as HostErrorMessage and the other error records. A caller that needs
		 * the error kind has to go by the class.
		 */
		public boolean containsDate() {
			return containsTag(102); 
		}
		
		public boolean containsTime() { 
			return containsTag(103); 
		}
		
		public boolean containsErrorResultCode() { 
			return containsTag(934); 
		}
		
		public boolean containsErrorMessage() { 
			return containsTag(935); 
		}
	}

	/**
	 * A class to model a record type for a System Error Message record according to TSI specification
	 */
	public final static class SystemErrorMessage extends Raw implements VerifyRecord<SystemErrorMessage> {
		/**
		 * Checks if a Raw object can be used to evaluate this record type
		 */
		public SystemErrorMessage validate(Raw rec) {
			if(rec != null && rec instanceof SystemErrorMessage) {
				return (SystemErrorMessage) rec;
			}
			return null;
		}
		
		/**
		 * Retrieves the field Transaction Date (Tag 102)
		 * @return field value
		 * @throws TsiException
		 */
		public int getDate() throws TsiException { return Integer.parseInt(getTagValue(102)); }
		/**
		 * Retrieves the field Transaction Time (Tag 103)
		 * @return field value
		 * @throws TsiException
		 */
		public int getTime() throws TsiException { return Integer.parseInt(getTagValue(103)); }
		/**
		 * Retrieves the field Error Result Code (Tag 934)
		 * @return field value
		 * @throws TsiException
		 */
		public String getErrorResultCode() throws TsiException { return (getTagValue(934)); }
		/**
		 * Retrieves the field Error Message (Tag 935)
		 * @return field value
		 * @throws TsiException
		 */
		public String getErrorMessage() throws TsiException { return (getTagValue(935)); }
		
		
		
		/**
		 * Same four tags as the other error records, with the same int parsing of date and time.
		 */
		public boolean containsDate() { 
			return containsTag(102); 
		}
		
		public boolean containsTime() { 
			return containsTag(103); 
		}
		
		public boolean containsErrorResultCode() { 
			return containsTag(934); 
		}
		
		public boolean containsErrorMessage() { 
			return containsTag(935); 
		}
	}

	/**
	 * A class to model a record type for a Parameters record according to TSI specification
	 */
	public final static class Parameters extends Raw implements VerifyRecord<Parameters> {
		/**
		 * Checks if a Raw object can be used to evaluate this record type
		 */
		public Parameters validate(Raw rec) {
			if(rec != null && rec instanceof Parameters) {
				return (Parameters) rec;
			}
			return null;
		}
		
		/**
		 * Retrieves the field Report Tag Label (Tag 932)
		 * @return field value
		 * @throws TsiException
		 */
		public String getReportTagLabel() throws TsiException { return (getTagValue(932)); };
		/**
		 * Retrieves the field Report Tag Value (Tag 933)
		 * @return field value
		 * @throws TsiException
		 */
		public String getReportTagValue() throws TsiException { return (getTagValue(933)); }
		
		/**
		 * As with the EMV record, each Parameters record holds one label and value pair. A
		 * repeated 932 or 933 overwrites the earlier one.
		 */
		public boolean containsReportTagLabel() { 
			return containsTag(932); 
		}
		
		public boolean containsReportTagValue() { 
			return containsTag(933); 
		}
	}

	/**
	 * A class to model a record type for an Activity record according to TSI specification
	 */
	public final static class Activity extends Raw implements VerifyRecord<Activity> {
		/**
		 * Checks if a Raw object can be used to evaluate this record type
		 */
		public Activity validate(Raw rec) {
			if(rec != null && rec instanceof Activity) {
				return (Activity) rec;
			}
			return null;
		}
		
		/**
		 * Retrieves the field Transaction Date (Tag 102)
		 * @return field value
		 * @throws TsiException
		 */
		public int getDate() throws TsiException { return Integer.parseInt(getTagValue(102)); }
		/**
		 * Retrieves the field Transaction Time (Tag 103)
		 * @return field value
		 * @throws TsiException
		 */
		public int getTime() throws TsiException { return Integer.parseInt(getTagValue(103)); }
		/**
		 * Retrieves the field Event (Tag 936)
		 * @return field value
		 * @throws TsiException
		 */
		public String getEvent() throws TsiException { return (getTagValue(936)); }
		/**
		 * Retrieves the field Clerk ID (Tag 118)
		 * @return field value
		 * @throws TsiException
		 */
		public String getClerkID() throws TsiException { return (getTagValue(118)); }
		/**
		 * Retrieves the field Data (Tag 937)
		 * @return field value
		 * @throws TsiException
		 */
		public String getData() throws TsiException { return (getTagValue(937)); }
		
		/**
		 * The event and data values are returned as text. Date and time parse as int, like in the
		 * error records.
		 */
		public boolean containsDate() { 
			return containsTag(102); 
		}
		
		public boolean containsTime() { 
			return containsTag(103); 
		}
		
		public boolean containsEvent() { 
			return containsTag(936); 
		}
		
		public boolean containsClerkID() { 
			return containsTag(118); 
		}
		
		public boolean containsData() { 
			return containsTag(937); 
		}
	}

	/**
	 * A class to model a record type for an issuance record according to TSI specification
	 */
	public final static class Issuance extends Raw implements VerifyRecord<Issuance> {
		/**
		 * Checks if a Raw object can be used to evaluate this record type
		 */
		public Issuance validate(Raw rec) {
			if(rec != null && rec instanceof Issuance) {
				return (Issuance) rec;
			}
			return null;
		}
		
		/** @see TransactionStatus */
		public TransactionStatus getTransactionStatus() throws TsiException { return new TransactionStatus(Integer.parseInt(getTagValue(101))); }
		/**
		 * Retrieves the field Account NO (Tag 302)
		 * @return field value
		 * @throws TsiException
		 */
		public String getAccountNumber() throws TsiException { return (getTagValue(302)); }
		/**
		 * Retrieves the field Card Entry Mode (Tag 306)
		 * @return field value
		 * @throws TsiException
		 */
		public CustomerCardEntryMode getCardEntryMode() throws TsiException { return new CustomerCardEntryMode(Integer.parseInt(getTagValue(306))); }
		/**
		 * Retrieves the field Invoice NO (Tag 110)
		 * @return field value
		 * @throws TsiException
		 */
		public String getInvoiceNo() throws TsiException { return (getTagValue(110)); }
		/**
		 * Retrieves the field Authorization Code (Tag 400)
		 * @return field value
		 * @throws TsiException
		 */
		public String getAuthCode() throws TsiException { return (getTagValue(400)); }
		/**
		 * Retrieves the field Reference NO (Tag 112)
		 * @return field value
		 * @throws TsiException
		 */
		public String getReferenceNo() throws TsiException { return (getTagValue(112)); }
		/**
		 * Retrieves the field Balance (Tag 411)
		 * @return field value
		 * @throws TsiException
		 */
		public int getBalance() throws TsiException { return Integer.parseInt(getTagValue(411)); }
		
		
		
		/**
		 * Issuance reads status, account, entry mode, invoice, authorization and reference from
		 * the same tags that TransactionSummary uses for those fields.
		 */
		public boolean containsTransactionStatus() { 
			return containsTag(101); 
		}
		
		public boolean containsAccountNumber() { 
			return containsTag(302); 
		}
		
		public boolean containsCardEntryMode() { 
			return containsTag(306); 
		}
		
		public boolean containsInvoiceNo() { 
			return containsTag(110); 
		}
		
		public boolean containsAuthCode() { 
			return containsTag(400); 
		}
		
		public boolean containsReferenceNo() { 
			return containsTag(112); 
		}
		
		/**
		 * Tag 411 is read as the balance here. TransactionSummary reads the same tag as its cash
		 * out amount.
		 */
		public boolean containsBalance() { 
			return containsTag(411); 
		}
	}

	/**
	 * A class to model a record type for an EMV Terminal Parameters record according to TSI specification
	 */
	public final static class EMVTerminalParameters extends Raw implements VerifyRecord<EMVTerminalParameters> {
		/**
		 * Checks if a Raw object can be used to evaluate this record type
		 */
		public EMVTerminalParameters validate(Raw rec) {
			if(rec != null && rec instanceof EMVTerminalParameters) {
				return (EMVTerminalParameters) rec;
			}
			return null;
		}
		
		/**
		 * Retrieves the field Terminal Capabilities(Tag 800)
		 * @return field value
		 * @throws TsiException
		 */
		public String getTerminalCapabilities() throws TsiException { return (getTagValue(800)); }
		/**
		 * Retrieves the field Additional Capabilities(Tag 801)
		 * @return field value
		 * @throws TsiException
		 */
		public String getAdditionalCapabilities() throws TsiException { return (getTagValue(801)); }
		/**
		 * Retrieves the field Country Code(Tag 802)
		 * @return field value
		 * @throws TsiException
		 */
		public String getCountryCode() throws TsiException { return (getTagValue(802)); }
		/**
		 * Retrieves the field Terminal Type(Tag 803)
		 * @return field value
		 * @throws TsiException
		 */
		public String getTerminalType() throws TsiException { return (getTagValue(803)); }
		/**
		 * Retrieves the field Currency Code(Tag 804)
		 * @return field value
		 * @throws TsiException
		 */
		public String getCurrencyCode() throws TsiException { return (getTagValue(804)); }
		/**
		 * Retrieves the field Currency Exponent(Tag 805)
		 * @return field value
		 * @throws TsiException
		 */
		public String getCurrencyExponent() throws TsiException { return (getTagValue(805)); }
		/**
		 * Retrieves the field Acquirer ID(Tag 806)
		 * @return field value
		 * @throws TsiException
		 */
		public String getAcquirerID() throws TsiException { return (getTagValue(806)); }
		/**
		 * Retrieves the field Category Code(Tag 807)
		 * @return field value
		 * @throws TsiException
		 */
		public String getCategoryCode() throws TsiException { return (getTagValue(807)); }
		/**
		 * Retrieves the field Merchant ID (Tag 602)
		 * @return field value
		 * @throws TsiException
		 */
		public String getMerchantID() throws TsiException { return (getTagValue(602)); }
		/**
		 * Retrieves the field Reference Currency Code(Tag 809)
		 * @return field value
		 * @throws TsiException
		 */
		public String getReferenceCurrencyCode() throws TsiException { return (getTagValue(809)); }
		/**
		 * Retrieves the field Reference Currency Exponent(Tag 810)
		 * @return field value
		 * @throws TsiException
		 */
		public String getReferenceCurrencyExponent() throws TsiException { return (getTagValue(810)); }
		/**
		 * Retrieves the field Currency Conversion(Tag 811)
		 * @return field value
		 * @throws TsiException
		 */
		public String getCurrencyConversion() throws TsiException { return (getTagValue(811)); }
		
		
		
		public boolean containsTerminalCapabilities() { 
			return containsTag(800); 
		}
		
		public boolean containsAdditionalCapabilities() { 
			return containsTag(801); 
		}
		
		public boolean containsCountryCode() { 
			return containsTag(802); 
		}
		
		public boolean containsTerminalType() { 
			return containsTag(803); 
		}
		
		public boolean containsCurrencyCode() { 
			return containsTag(804); 
		}
		
		public boolean containsCurrencyExponent() { 
			return containsTag(805); 
		}
		
		public boolean containsAcquirerID() { 
			return containsTag(806); 
		}
		
		public boolean containsCategoryCode() { 
			return containsTag(807); 
		}
		
		/**
		 * The merchant ID uses tag 602, outside the 800 to 811 range of the other fields in this
		 * record. Only the tag number has to match.
		 */
		public boolean containsMerchantID() { 
			return containsTag(602); 
		}
		
		public boolean containsReferenceCurrencyCode() { 
			return containsTag(809); 
		}
		
		public boolean containsReferenceCurrencyExponent() { 
			return containsTag(810); 
		}
		
		public boolean containsCurrencyConversion() { 
			return containsTag(811); 
		}
	}

	/**
	 * A class to model a record type for an AID/EMV Parameters record according to TSI specification
	 */
	public final static class AIDEMVParameters extends Raw implements VerifyRecord<AIDEMVParameters> {
		/**
		 * Checks if a Raw object can be used to evaluate this record type
		 */
		public AIDEMVParameters validate(Raw rec) {
			if(rec != null && rec instanceof AIDEMVParameters) {
				// Only an exact AIDEMVParameters object passes. ContactlessEmvParameters shares
				// many of the same tags but is a separate class and gets null.
				return (AIDEMVParameters) rec;
			}
			return null;
		}
		
		/**
		 * Retrieves the field Scheme(Tag 812)
		 * @return field value
		 * @throws TsiException
		 */
		public String getScheme() throws TsiException { return (getTagValue(812)); }
		/**
		 * Retrieves the field AID(Tag 813)
		 * @return field value
		 * @throws TsiException
		 */
		public String getAID() throws TsiException { return (getTagValue(813)); }
		/**
		 * Retrieves the field App Name(Tag 814)
		 * @return field value
		 * @throws TsiException
		 */
		public String getAppName() throws TsiException { return (getTagValue(814)); }
		/**
		 * Retrieves the field App Version(Tag 815)
		 * @return field value
		 * @throws TsiException
		 */
		public String getAppVersion() throws TsiException { return (getTagValue(815)); }
		/**
		 * Retrieves the field Partial Name Sel(Tag 816)
		 * @return field value
		 * @throws TsiException
		 */
		public String getPartialNameSel() throws TsiException { return (getTagValue(816)); }
		/**
		 * Retrieves the field Enable Auto Select(Tag 817)
		 * @return field value
		 * @throws TsiException
		 */
		public String getEnableAutoSelect() throws TsiException { return (getTagValue(817)); }
		/**
		 * Retrieves the field Fallback Indicator(Tag 818)
		 * @return field value
		 * @throws TsiException
		 */
		public String getFallbackIndicator() throws TsiException { return (getTagValue(818)); }
		/**
		 * Retrieves the field Floor Limit(Tag 819)
		 * @return field value
		 * @throws TsiException
		 */
		public String getFloorLimit() throws TsiException { return (getTagValue(819)); }
		/**
		 * Retrieves the field Threshold Val RDM Select(Tag 820)
		 * @return field value
		 * @throws TsiException
		 */
		public String getThresholdValRDMSelect() throws TsiException { return (getTagValue(820)); }
		/**
		 * Retrieves the field TAC Default(Tag 821)
		 * @return field value
		 * @throws TsiException
		 */
		public String getTacDefault() throws TsiException { return (getTagValue(821)); }
		/**
		 * Retrieves the field TAC Denial(Tag 822)
		 * @return field value
		 * @throws TsiException
		 */
		public String getTacDenial() throws TsiException { return (getTagValue(822)); }
		/**
		 * Retrieves the field TAC Online(Tag 823)
		 * @return field value
		 * @throws TsiException
		 */
		public String getTacOnline() throws TsiException { return (getTagValue(823)); }
		/**
		 * Retrieves the field Max Target Percent(Tag 824)
		 * @return field value
		 * @throws TsiException
		 */
		public String getMaxTargetPercent() throws TsiException { return (getTagValue(824)); }
		/**
		 * Retrieves the field Target Percent(Tag 825)
		 * @return field value
		 * @throws TsiException
		 */
		public String getTargetPercent() throws TsiException { return (getTagValue(825)); }
		/**
		 * Retrieves the field DDOL(Tag 826)
		 * @return field value
		 * @throws TsiException
		 */
		public String getDDOL() throws TsiException { return (getTagValue(826)); }
		/**
		 * Retrieves the field TDOL(Tag 827)
		 * @return field value
		 * @throws TsiException
		 */
		public String getTDOL() throws TsiException { return (getTagValue(827)); }
		
		/**
		 * Every field in this record, including floor limit and the percent values, is returned as
		 * text. Numeric use needs the caller's own parsing.
		 */
		public boolean containsScheme() { 
			return containsTag(812); 
		}
		
		public boolean containsAID() { 
			return containsTag(813); 
		}
		
		public boolean containsAppName() { 
			return containsTag(814); 
		}
		
		public boolean containsAppVersion() { 
			return containsTag(815); 
		}
		
		public boolean containsPartialNameSel() { 
			return containsTag(816); 
		}
		
		public boolean containsEnableAutoSelect() { 
			return containsTag(817); 
		}
		
		public boolean containsFallbackIndicator() { 
			return containsTag(818); 
		}
		
		public boolean containsFloorLimit() { 
			return containsTag(819); 
		}
		
		public boolean containsThresholdValRDMSelect() { 
			return containsTag(820); 
		}
		
		public boolean containsTacDefault() { 
			return containsTag(821); 
		}
		
		public boolean containsTacDenial() { 
			return containsTag(822); 
		}
		
		public boolean containsTacOnline() { 
			return containsTag(823); 
		}
		
		public boolean containsMaxTargetPercent() { 
			return containsTag(824); 
		}
		
		public boolean containsTargetPercent() { 
			return containsTag(825); 
		}
		
		public boolean containsDDOL() { 
			return containsTag(826); 
		}
		
		public boolean containsTDOL() { 
			return containsTag(827); 
		}
	}

	/**
	 * A class to model a record type for an Contactless EMV Parameters record according to TSI specification
	 */
	public final static class ContactlessEmvParameters extends Raw implements VerifyRecord<ContactlessEmvParameters> {
		/**
		 * Checks if a Raw object can be used to evaluate this record type
		 */
		public ContactlessEmvParameters validate(Raw rec) {
			if(rec != null && rec instanceof ContactlessEmvParameters) {
				// Only an exact ContactlessEmvParameters object passes, even though many of its
				// tags match those of AIDEMVParameters.
				return (ContactlessEmvParameters) rec;
			}
			return null;
		}
		
		/**
		 * Retrieves the field Scheme(Tag 812)
		 * @return field value
		 * @throws TsiException
		 */
		public String getScheme() throws TsiException { return (getTagValue(812)); }
		/**
		 * Retrieves the field AID(Tag 813)
		 * @return field value
		 * @throws TsiException
		 */
		public String getAID() throws TsiException { return (getTagValue(813)); }
		/**
		 * Retrieves the field App Name(Tag 814)
		 * @return field value
		 * @throws TsiException
		 */
		public String getAppName() throws TsiException { return (getTagValue(814)); }
		/**
		 * Retrieves the field Option(Tag 829)
		 * @return field value
		 * @throws TsiException
		 */
		public String getOption() throws TsiException { return (getTagValue(829)); }
		/**
		 * Retrieves the field Floor Limit(Tag 819)
		 * @return field value
		 * @throws TsiException
		 */
		public String getFloorLimit() throws TsiException { return (getTagValue(819)); }
		/**
		 * Retrieves the field Trn Lmt(Tag 830)
		 * @return field value
		 * @throws TsiException
		 */
		public String getTrnLmt() throws TsiException { return (getTagValue(830)); }
		/**
		 * Retrieves the field EMVAVN(Tag 834)
		 * @return field value
		 * @throws TsiException
		 */
		public String getEMVAVN() throws TsiException { return (getTagValue(834)); }
		/**
		 * Retrieves the field TCPCVM(Tag 835)
		 * @return field value
		 * @throws TsiException
		 */
		public String getTCPCVM() throws TsiException { return (getTagValue(835)); }
		
		/**
		 * These getters, like the documented ones above them, return the tag text as stored and
		 * throw TsiException when the tag is absent. Calling the matching contains method first
		 * avoids the exception.
		 */
		public String getTCPNoCVM() throws TsiException { return (getTagValue(836)); }
		
		public String getTacDefault() throws TsiException { return (getTagValue(821)); }
		
		public String getTacDenial() throws TsiException { return (getTagValue(822)); }
		
		public String getTacOnline() throws TsiException { return (getTagValue(823)); }
		
		public String getTDOL() throws TsiException { return (getTagValue(827)); }
		
		public String getMTI() throws TsiException { return (getTagValue(837)); }
		
		public String getTTI() throws TsiException { return (getTagValue(841)); }
		
		public String getTOS() throws TsiException { return (getTagValue(842)); }
		
		public String getRRL() throws TsiException { return (getTagValue(843)); }
		
		/**
		 * Tag 803 is also read as the terminal type by EMVTerminalParameters.
		 */
		public String getTerminalType() throws TsiException { return (getTagValue(803)); }

		
		public boolean containsScheme() { 
			return containsTag(812); 
		}
		
		public boolean containsAID() { 
			return containsTag(813); 
		}
		
		public boolean containsAppName() { 
			return containsTag(814); 
		}
		
		public boolean containsOption() { 
			return containsTag(829); 
		}
		
		/**
		 * The floor limit comes back as a String here, unlike the amount fields elsewhere, which
		 * are parsed to int.
		 */
		public boolean containsFloorLimit() { 
			return containsTag(819); 
		}
		
		public boolean containsTrnLmt() { 
			return containsTag(830); 
		}
		
		public boolean containsEMVAVN() { 
			return containsTag(834); 
		}
		
		public boolean containsTCPCVM() { 
			return containsTag(835); 
		}
		
		public boolean containsTCPNoCVM() { 
			return containsTag(836); 
		}
		
		public boolean containsTacDefault() { 
			return containsTag(821); 
		}
		
		public boolean containsTacDenial() { 
			return containsTag(822); 
		}
		
		public boolean containsTacOnline() { 
			return containsTag(823); 
		}
		
		public boolean containsTDOL() { 
			return containsTag(827); 
		}
		
		public boolean containsMTI() { 
			return containsTag(837); 
		}
		
		public boolean containsTTI() { 
			return containsTag(841); 
		}
		
		public boolean containsTOS() { 
			return containsTag(842); 
		}
		
		public boolean containsRRL() { 
			return containsTag(843); 
		}
		
		public boolean containsTerminalType() { 
			return containsTag(803); 
		}
	}



	/**
	 * A class to model a record type for an MSD only Parameters record according to TSI specification
	 */
	public final static class MSDOnlyParameters extends Raw implements VerifyRecord<MSDOnlyParameters> {
		/**
		 * Checks if a Raw object can be used to evaluate this record type
		 */
		public MSDOnlyParameters validate(Raw rec) {
			if(rec != null && rec instanceof MSDOnlyParameters) {
				return (MSDOnlyParameters) rec;
			}
			return null;
		}
		
		/**
		 * Retrieves the field RID(Tag 844)
		 * @return field value
		 * @throws TsiException
		 */
		public String getRID() throws TsiException { return (getTagValue(844)); }
		/**
		 * Retrieves the field TrnLmt(Tag 830)
		 * @return field value
		 * @throws TsiException
		 */
		public String getTrnLmt() throws TsiException { return (getTagValue(830)); }
		
		/**
		 * The RID uses tag 844, shared with EMVPublicKey. The transaction limit uses tag 830,
		 * shared with ContactlessEmvParameters.
		 */
		public boolean containsRID() { 
			return containsTag(844); 
		}
		
		public boolean containsTrnLmt() { 
			return containsTag(830); 
		}
	}

	/**
	 * A class to model a record type for an EMV Public Key record according to TSI specification
	 */
	public final static class EMVPublicKey extends Raw implements VerifyRecord<EMVPublicKey> {
		/**
		 * Checks if a Raw object can be used to evaluate this record type
		 */
		public EMVPublicKey validate(Raw rec) {
			if(rec != null && rec instanceof EMVPublicKey) {
				return (EMVPublicKey) rec;
			}
			return null;
		}
		
		/**
		 * Retrieves the field RID(Tag 844)
		 * @return field value
		 * @throws TsiException
		 */
		public String getRID() throws TsiException { return (getTagValue(844)); }
		/**
		 * Retrieves the field Key Index(Tag 845)
		 * @return field value
		 * @throws TsiException
		 */
		public String getKeyIndex() throws TsiException { return (getTagValue(845)); }
		/**
		 * Retrieves the field Key Modulus(Tag 846)
		 * @return field value
		 * @throws TsiException
		 */
		public String getKeyModulus() throws TsiException { return (getTagValue(846)); }
		/**
		 * Retrieves the field Key Exponent(Tag 847)
		 * @return field value
		 * @throws TsiException
		 */
		public String getKeyExponent() throws TsiException { return (getTagValue(847)); }
		
		/**
		 * The key modulus and exponent are returned exactly as received. Nothing in this class
		 * converts or checks them.
		 */
		public boolean containsRID() { 
			return containsTag(844); 
		}
		
		public boolean containsKeyIndex() { 
			return containsTag(845); 
		}
		
		public boolean containsKeyModulus() { 
			return containsTag(846); 
		}
		
		public boolean containsKeyExponent() { 
			return containsTag(847); 
		}
	}
}
