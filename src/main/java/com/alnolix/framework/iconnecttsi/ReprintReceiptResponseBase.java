/*
 * Reads a reprinted receipt by numeric tag through getTagValue and containsTag inherited from
 * ResponseTTBase: first the original transaction's type, status, amount, card and host data, then
 * blocks of receipt text. The receipt text sits in consecutive tags: seven header lines at
 * 700–706, seven footer lines at 707–713, six endorsement lines at 714–719 and six customer
 * endorsement lines at 720–725, followed by 726–729. Numeric tags go through Integer.parseInt and
 * text tags are returned unchanged, while each contains method only reports presence so a caller
 * can check first.
 */
package com.alnolix.framework.iconnecttsi;

/**
 * Package-private, so only classes in this package can extend it; it holds no state beyond the
 * inherited tags.
 */
abstract class ReprintReceiptResponseBase extends ResponseTTBase {

    /**
     * Tag 134 is parsed to an int and wrapped as a TransactionType; GeneralResponse reads the same
     * tag in getOriginalTxType.
     */
    public iConnectTsiTypes.TransactionType getOriginalTransactionType() throws TsiException { return new iConnectTsiTypes.TransactionType(Integer.parseInt(getTagValue(134))); }
    public int getAmount() throws TsiException { return Integer.parseInt(getTagValue(104)); }
    /**
     * The original status in tag 101 is returned as a plain int with no wrapper type, so callers
     * compare raw numbers.
     */
    public int getOriginalTransactionStatus() throws TsiException { return Integer.parseInt(getTagValue(101)); }
    public String getCustomerAccountNo() throws TsiException { return getTagValue(302); }
    public iConnectTsiTypes.CustomerCardEntryMode getCardEntryMode() throws TsiException { return new iConnectTsiTypes.CustomerCardEntryMode(Integer.parseInt(getTagValue(306))); }
    public String getInvoiceNo() throws TsiException { return getTagValue(110); }
    public String getAuthorizationNo() throws TsiException { return getTagValue(400); }
    public String getReferenceNo() throws TsiException { return getTagValue(112); }
    /**
     * Tag 409 is the one GeneralResponse exposes as getCardBalance; here it is parsed to an int
     * under the name getBalance.
     */
    public int getBalance() throws TsiException { return Integer.parseInt(getTagValue(409)); }
    public String getReceiptHeader1() throws TsiException { return getTagValue(700); }
    public String getReceiptHeader2() throws TsiException { return getTagValue(701); }
    public String getReceiptHeader3() throws TsiException { return getTagValue(702); }
    public String getReceiptHeader4() throws TsiException { return getTagValue(703); }
    public String getReceiptHeader5() throws TsiException { return getTagValue(704); }
    public String getReceiptHeader6() throws TsiException { return getTagValue(705); }
    public String getReceiptHeader7() throws TsiException { return getTagValue(706); }
    /**
     * Footer line n reads tag 706 + n, so footer 1 is tag 707 and footer 7 is tag 713.
     */
    public String getReceiptFooter1() throws TsiException { return getTagValue(707); }
    public String getReceiptFooter2() throws TsiException { return getTagValue(708); }
    public String getReceiptFooter3() throws TsiException { return getTagValue(709); }
    public String getReceiptFooter4() throws TsiException { return getTagValue(710); }
    public String getReceiptFooter5() throws TsiException { return getTagValue(711); }
    public String getReceiptFooter6() throws TsiException { return getTagValue(712); }
    public String getReceiptFooter7() throws TsiException { return getTagValue(713); }
    /**
     * Endorsement line n reads tag 713 + n (714 to 719), and customer endorsement line n reads tag
     * 719 + n (720 to 725).
     */
    public String getEndorsementLine1() throws TsiException { return getTagValue(714); }
    public String getEndorsementLine2() throws TsiException { return getTagValue(715); }
    public String getEndorsementLine3() throws TsiException { return getTagValue(716); }
    public String getEndorsementLine4() throws TsiException { return getTagValue(717); }
    public String getEndorsementLine5() throws TsiException { return getTagValue(718); }
    public String getEndorsementLine6() throws TsiException { return getTagValue(719); }
    public String getCustomerEndorsementLine1() throws TsiException { return getTagValue(720); }
    public String getCustomerEndorsementLine2() throws TsiException { return getTagValue(721); }
    public String getCustomerEndorsementLine3() throws TsiException { return getTagValue(722); }
    public String getCustomerEndorsementLine4() throws TsiException { return getTagValue(723); }
    public String getCustomerEndorsementLine5() throws TsiException { return getTagValue(724); }
    public String getCustomerEndorsementLine6() throws TsiException { return getTagValue(725); }
    /**
     * Tag 726 is parsed as an int, so a blank or non-digit value throws NumberFormatException;
     * none of the presence checks below covers this tag.
     */
    public int getBlankTipLineIndicator() throws TsiException { return Integer.parseInt(getTagValue(726)); }
    public String getTipAssistLine() throws TsiException { return getTagValue(727); }
    public String getTaxRegistrationNo() throws TsiException { return getTagValue(728); }
    public String getTaxLabel() throws TsiException { return getTagValue(729); }
    public boolean containsOriginalTransactionType() { return containsTag(134); }
    /**
     * Tags 102 and 103 can be tested here even though this class has no getter for them.
     */
    public boolean containsTransactionDate() { return containsTag(102); }
    public boolean containsTransactionTime() { return containsTag(103); }
    public boolean containsAmount() { return containsTag(104); }
    public boolean containsOriginalTransactionStatus() { return containsTag(101); }
    /**
     * Some presence checks use different names from their getters: containsAccountNumber guards
     * getCustomerAccountNo (302), containsInvoiceNumber guards getInvoiceNo (110),
     * containsAuthCode guards getAuthorizationNo (400) and containsBalance guards getBalance
     * (409).
     */
    public boolean containsAccountNumber() { return containsTag(302); }
    public boolean containsCardEntryMode() { return containsTag(306); }
    public boolean containsInvoiceNumber() { return containsTag(110); }
    public boolean containsAuthCode() { return containsTag(400); }
    public boolean containsReferenceNo() { return containsTag(112); }
    public boolean containsBalance() { return containsTag(409); }
    public boolean containsReceiptHeader1() { return containsTag(700); }
    public boolean containsReceiptHeader2() { return containsTag(701); }
    public boolean containsReceiptHeader3() { return containsTag(702); }
    public boolean containsReceiptHeader4() { return containsTag(703); }
    public boolean containsReceiptHeader5() { return containsTag(704); }
    public boolean containsReceiptHeader6() { return containsTag(705); }
    public boolean containsReceiptHeader7() { return containsTag(706); }
    public boolean containsReceiptFooter1() { return containsTag(707); }
    public boolean containsReceiptFooter2() { return containsTag(708); }
    public boolean containsReceiptFooter3() { return containsTag(709); }
    public boolean containsReceiptFooter4() { return containsTag(710); }
    public boolean containsReceiptFooter5() { return containsTag(711); }
    public boolean containsReceiptFooter6() { return containsTag(712); }
    public boolean containsReceiptFooter7() { return containsTag(713); }
    public boolean containsEndorsementLine1() { return containsTag(714); }
    public boolean containsEndorsementLine2() { return containsTag(715); }
    public boolean containsEndorsementLine3() { return containsTag(716); }
    public boolean containsEndorsementLine4() { return containsTag(717); }
    public boolean containsEndorsementLine5() { return containsTag(718); }
    public boolean containsEndorsementLine6() { return containsTag(719); }
    public boolean containsCustomerEndorsementLine1() { return containsTag(720); }
    public boolean containsCustomerEndorsementLine2() { return containsTag(721); }
    public boolean containsCustomerEndorsementLine3() { return containsTag(722); }
    public boolean containsCustomerEndorsementLine4() { return containsTag(723); }
    public boolean containsCustomerEndorsementLine5() { return containsTag(724); }
    public boolean containsCustomerEndorsementLine6() { return containsTag(725); }
    public boolean containsTipAssistLine() { return containsTag(727); }
    public boolean containsTaxRegistrationNo() { return containsTag(728); }
    public boolean containsTaxLabel() { return containsTag(729); }
}
