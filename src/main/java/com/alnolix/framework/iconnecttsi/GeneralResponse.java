/*
 * Reads fields of a parsed response by numeric tag through the inherited getTagValue and
 * containsTag, so each getter maps one tag number to one value. Text fields come back exactly as
 * stored, numeric ones go through Integer.parseInt, and enumerated ones are parsed to an int and
 * wrapped in an iConnectTsiTypes type. The matching contains methods test presence only and read
 * nothing, so a caller can check a tag with them before calling its getter when the tag may be
 * absent.
 */
package com.alnolix.framework.iconnecttsi;

/**
 * Holds no state of its own; every value comes from the tag store kept by ResponseTTBase, so
 * subclasses share this one tag numbering for the common fields.
 */
public abstract class GeneralResponse extends ResponseTTBase {
    /**
     * Parses tag 300 to an int and then wraps it, so a non-numeric value fails in Integer.parseInt
     * before any CustomerCardType is built.
     */
    public iConnectTsiTypes.CustomerCardType getCustomerCardType() throws TsiException { return new iConnectTsiTypes.CustomerCardType(Integer.parseInt(getTagValue(300))); }
    /**
     * Integer.parseInt accepts an optional sign and decimal digits within the int range, so "1250"
     * gives 1250, while an empty value, other characters or text above 2147483647 throw
     * NumberFormatException, which is unchecked and is not a TsiException.
     */
    public int getAmount() throws TsiException { return Integer.parseInt(getTagValue(104)); }
    public int getTipAmount() throws TsiException { return Integer.parseInt(getTagValue(105)); }
    public int getCashBackAmount() throws TsiException { return Integer.parseInt(getTagValue(106)); }
    public int getSurchargeAmount() throws TsiException { return Integer.parseInt(getTagValue(107)); }
    public int getTaxAmount() throws TsiException { return Integer.parseInt(getTagValue(108)); }
    public int getTotalAmount() throws TsiException { return Integer.parseInt(getTagValue(109)); }
    /**
     * Reference-like fields stay strings, so zero-padded text keeps its form: "00123" is returned
     * as "00123", where parsing would have given 123.
     */
    public String getInvoiceNo() throws TsiException { return getTagValue(110); }
    public String getPurchaseOrderNo() throws TsiException { return getTagValue(111); }
    public String getReferenceNo() throws TsiException { return getTagValue(112); }
    public String getTransactionSequenceNo() throws TsiException { return getTagValue(113);}
    /**
     * Unlike the string reference fields, the ticket number is parsed, so "0042" comes back as 42
     * and its padding is lost.
     */
    public int getTicketNo() throws TsiException { return Integer.parseInt(getTagValue(115)); }
    public String getVoucherNo() throws TsiException { return getTagValue(116); }
    public String getClerkId() throws TsiException { return getTagValue(118); }
    public String getGiftCardReferenceNo() throws TsiException { return getTagValue(133); }
    public iConnectTsiTypes.TransactionType getOriginalTxType() throws TsiException { return new iConnectTsiTypes.TransactionType(Integer.parseInt(getTagValue(134))); }
    public String getCustomerAccountNo() throws TsiException { return getTagValue(302); }
    public iConnectTsiTypes.CustomerCardEntryMode getCardEntryMode() throws TsiException { return new iConnectTsiTypes.CustomerCardEntryMode(Integer.parseInt(getTagValue(306))); }
    public iConnectTsiTypes.EcrMotoType getCardNotPresent() throws TsiException { return new iConnectTsiTypes.EcrMotoType(Integer.parseInt(getTagValue(313)));}
    public String getAuthorizationNo() throws TsiException { return getTagValue(400); }
    /**
     * The host response code stays text, while tag 403 is parsed to an int by
     * getHostResponseISOCode.
     */
    public String getHostResponseCode() throws TsiException { return getTagValue(401); }
    public String getHostResponseText() throws TsiException { return getTagValue(402); }
    public int getHostResponseISOCode() throws TsiException { return Integer.parseInt(getTagValue(403)); }
    public int getAmountDue() throws TsiException { return Integer.parseInt(getTagValue(405)); }
    public int getCardBalance() throws TsiException { return Integer.parseInt(getTagValue(409)); }
    public String getTerminalId() throws TsiException { return getTagValue(601);}
    public String getDemoMode() throws TsiException { return getTagValue(600);}
    public String getP2PEToken() throws TsiException{ return getTagValue(414);}
    public String getHostValidationCode() throws TsiException{ return getTagValue(413);}
    public String getHostTransactionReference()throws TsiException{ return getTagValue(412);}
    /**
     * Tags 943, 944 and 945 give the extended error as short text, long text and a numeric code
     * that is parsed like the amounts.
     */
    public String getShortDescriptionOfExtendedError() throws TsiException{ return getTagValue(943);}
    public String getDetailedDescriptionOfExtendedError() throws TsiException{ return getTagValue(944);}
    public int getCodeOfExtendedError() throws TsiException{ return Integer.parseInt(getTagValue(945));}
    /**
     * Presence checks use the same tag numbers as the getters above; for example, containsAmount
     * guards getAmount on tag 104.
     */
    public boolean containsAmount() { return containsTag(104); }
    public boolean containsTipAmount() { return containsTag(105); }
    public boolean containsCashBackAmount() { return containsTag(106); }
    public boolean containsSurchargeAmount() { return containsTag(107); }
    public boolean containsTaxAmount() { return containsTag(108); }
    public boolean containsTotalAmount() { return containsTag(109); }
    public boolean containsInvoiceNo() { return containsTag(110); }
    public boolean containsPurchaseOrderNo() { return containsTag(111); }
    public boolean containsReferenceNo() { return containsTag(112); }
    public boolean containsTransactionSequenceNo() { return containsTag(113);}
    public boolean containsTicketNo() { return containsTag(115); }
    public boolean containsVoucherNo() { return containsTag(116); }
    public boolean containsClerkID() { return containsTag(118); }
    public boolean containsGiftCardReferenceNo() { return containsTag(133); }
    public boolean containsOriginalTxType() { return containsTag(134); }
    public boolean containsCustomerAccountNo() { return containsTag(302); }
    public boolean containsCardEntryMode() { return containsTag(306); }
    public boolean containsCardNotPresent() { return containsTag(313); }
    public boolean containsAuthorizationNo() { return containsTag(400); }
    public boolean containsHostResponseCode() { return containsTag(401); }
    public boolean containsHostResponseText() { return containsTag(402); }
    public boolean containsHostResponseISOCode() { return containsTag(403); }
    public boolean containsAmountDue() { return containsTag(405); }
    public boolean containsCardBalance() { return containsTag(409); }
    public boolean containsTerminalID() { return containsTag(601);}
    public boolean containsHostTransactionReference() {return containsTag(412);}
    public boolean containsHostValidationCode() {return containsTag(413);}
    public boolean containsDemoMode() { return containsTag(600); }
    /**
     * These four presence checks declare TsiException, so callers must catch or declare it even
     * though the other contains methods need no handler.
     */
    public boolean containsP2PEToken() throws TsiException { return containsTag(414);}
    public boolean containsShortDescriptionOfExtendedError() throws TsiException{ return containsTag(943);}
    public boolean containsDetailedDescriptionOfExtendedError() throws TsiException{ return containsTag(944);}
    public boolean containsCodeOfExtendedError() throws TsiException{ return containsTag(945);}
}
