/*
 * Reads gift card response fields by numeric tag through getTagValue and containsTag inherited
 * from ResponseType.Raw, using the same tag numbers as GeneralResponse for the fields both classes
 * expose, such as 104 for amount and 409 for card balance. Numeric tags are parsed with
 * Integer.parseInt and text tags are returned unchanged. Each contains method only reports
 * presence, so a caller can check a tag that may be absent before reading it.
 */
package com.alnolix.framework.iconnecttsi;

/**
 * Its getters are declared here again on top of ResponseType.Raw rather than taken from
 * GeneralResponse.
 */
public abstract class GiftTransactionBaseResponse extends ResponseType.Raw {
    /**
     * Date and time are parsed as ints, so zero-padded text loses its leading zeros: "093000"
     * becomes 93000, and a caller formatting it back would need to pad it again.
     */
    public int getTransactionDate() throws TsiException { return Integer.parseInt(getTagValue(102)); }
    public int getTransactionTime() throws TsiException { return Integer.parseInt(getTagValue(103)); }
    public iConnectTsiTypes.CustomerCardType getCustomerCardType() throws TsiException { return new iConnectTsiTypes.CustomerCardType(Integer.parseInt(getTagValue(300))); }
    public int getAmount() throws TsiException { return Integer.parseInt(getTagValue(104)); }
    public int getTipAmount() throws TsiException { return Integer.parseInt(getTagValue(105)); }
    public int getTotalAmount() throws TsiException { return Integer.parseInt(getTagValue(109)); }
    public String getInvoiceNo() throws TsiException { return getTagValue(110); }
    public String getReferenceNo() throws TsiException { return getTagValue(112); }
    public String getTransactionSequenceNo() throws TsiException { return getTagValue(113);}
    public String getClerkId() throws TsiException { return getTagValue(118); }
    /**
     * Tag 120 is parsed like the amounts, so an empty or non-digit value throws
     * NumberFormatException.
     */
    public int getNoOfCards() throws TsiException { return Integer.parseInt(getTagValue(120)); }
    public String getCustomerAccountNo() throws TsiException { return getTagValue(302); }
    public iConnectTsiTypes.CustomerCardEntryMode getCardEntryMode() throws TsiException { return new iConnectTsiTypes.CustomerCardEntryMode(Integer.parseInt(getTagValue(306))); }
    public String getAuthorizationNo() throws TsiException { return getTagValue(400); }
    public String getHostResponseCode() throws TsiException { return getTagValue(401); }
    public String getHostResponseText() throws TsiException { return getTagValue(402); }
    public int getAmountDue() throws TsiException { return Integer.parseInt(getTagValue(405)); }
    public int getCardBalance() throws TsiException { return Integer.parseInt(getTagValue(409)); }
    public String getTerminalId() throws TsiException { return getTagValue(601); }
    public String getDemoMode() throws TsiException { return getTagValue(600); }
    public boolean containsTransactionDate() { return containsTag(102); }
    public boolean containsTransactionTime() { return containsTag(103); }
    /**
     * containsCardType checks tag 300, the tag that getCustomerCardType reads.
     */
    public boolean containsCardType() { return containsTag(300); }
    public boolean containsAmount() { return containsTag(104); }
    public boolean containsTipAmount() { return containsTag(105); }
    public boolean containsTotalAmount() { return containsTag(109); }
    public boolean containsInvoiceNo() { return containsTag(110); }
    public boolean containsReferenceNo() { return containsTag(112); }
    public boolean containsTransactionSequenceNo() { return containsTag(113);}
    public boolean containsClerkID() { return containsTag(118); }
    public boolean containsNoOfCards() { return containsTag(120); }
    public boolean containsCustomerAccountNo() { return containsTag(302); }
    public boolean containsCardEntryMode() { return containsTag(306); }
    public boolean containsAuthorizationNo() { return containsTag(400); }
    public boolean containsHostResponseCode() { return containsTag(401); }
    public boolean containsHostResponseText() { return containsTag(402); }
    public boolean containsAmountDue() { return containsTag(405); }
    public boolean containsCardBalance() { return containsTag(409); }
    public boolean containsTerminalID() { return containsTag(601); }
    public boolean containsDemoMode() { return containsTag(600); }
}
