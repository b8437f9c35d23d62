package com.alnolix.framework.iconnecttsi;

/** This is the based class used for Manual and Automatic Settlement Response (Transactions). */
abstract class SettlementBaseResponse extends ResponseType.Raw 
{
    /** Will retrieve the value of the SettlementDate field. */
    public int getTransactionDate() throws TsiException
    {
        // Tag 102 as int, so leading zeros drop: "0915" becomes 915. A missing tag throws code
        // 205, and non-digits throw NumberFormatException.
        return Integer.parseInt(getTagValue(102));
    }
    /** Will retrieve the value of the SettlementTime field. */
    public int getTransactionTime() throws TsiException
    {
        // Tag 103, with the same rules. A time such as "083000" comes back as 83000.
        return Integer.parseInt(getTagValue(103));
    }
    /** Will retrieve the value of the BatchNO field. */
    public int getBatchNumber() throws TsiException
    {
        // Shares tag 500 with the report batch numbers.
        return Integer.parseInt(getTagValue(500));
    }
    /** Will retrieve the value of the BatchTotalBalancedFlag field. */
    public boolean getBatchTotalBalancedFlag() throws TsiException
    {
        // Boolean.parseBoolean returns true only for "true" in any letter case. "1" or "Y" yield
        // false. A missing tag throws before parsing.
        return Boolean.parseBoolean(getTagValue(501));
    }
    /** Will retrieve the value of the MID field. */
    public String getMerchantID() throws TsiException
    {
        // MID is tag 602 and TID is tag 601. Keep each getter and its contains method on the same
        // number.
        return getTagValue(602);
    }
    /** Will retrieve the value of the TID field. */
    public String getTerminalID() throws TsiException
    {
        return getTagValue(601);
    }
    /** Will retrieve the value of the HostName field. */
    public String getHostName() throws TsiException
    {
        return getTagValue(550);
    }
    /** Will retrieve the value of the HostResponseCode field. */
    public String getHostResponseCode() throws TsiException
    {
        return getTagValue(401);
    }
    /** Will retrieve the value of the HostResponseText field. */
    public String getHostResponseText() throws TsiException
    {
        return getTagValue(402);
    }
    /** Will retrieve the value of the DemoMode field. */
    public boolean getDemoMode() throws TsiException
    {
        // Same parsing rule as the balanced flag: only "true" reads as true.
        return Boolean.parseBoolean(getTagValue(600));
    }
    
    /** Checks to see if the SettlementDate field already exists. */
    public boolean containsSettlementDate() 
    { 
        // Presence checks never throw. A tag stored with a null value counts as absent.
        return containsTag(102);
    }
    /** Checks to see if the SettlementTime field already exists. */
    public boolean containsSettlementTime()
    {
        return containsTag(103);
    }
    /** Checks to see if the BatchNO field already exists. */
    public boolean containsBatchNO()
    {
        return containsTag(500);
    }
    /** Checks to see if the BatchTotalBalancedFlag field already exists. */
    public boolean containsBatchTotalBalancedFlag()
    {
        return containsTag(501);
    }
    /** Checks to see if the MID field already exists. */
    public boolean containsMerchantID()
    {
        return containsTag(602);
    }
    /** Checks to see if the TID field already exists. */
    public boolean containsTerminalID()
    {
        return containsTag(601);
    }
    /** Checks to see if the HostName field already exists. */
    public boolean containsHostName()
    {
        return containsTag(550);
    }
    /** Checks to see if the HostResponseCode field already exists. */
    public boolean containsHostResponseCode()
    {
        return containsTag(401);
    }
    /** Checks to see if the HostResponseText field already exists. */
    public boolean containsHostResponseText()
    {
        return containsTag(402);
    }
    /** Checks to see if the DemoMode field already exists. */
    public boolean containsDemoMode()
    {
        return containsTag(600);
    }  
}
