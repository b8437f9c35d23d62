package com.alnolix.framework.iconnecttsi;

/** This is the base class for the Responses that carry the date, time, terminal ID and merchant ID. */
abstract class ResponseTTTMBase extends ResponseTTBase
{
    /** Will retrieve the value of the TID field. */
    public String getTerminalID() throws TsiException
    {
        return getTagValue(601);
    }
    /** Will retrieve the value of the MID field. */
    public String getMerchantID() throws TsiException
    {
        return getTagValue(602);
    }

    /** Checks to see if the TID field already exists. */
    public boolean containsTerminalID()
    {
        return containsTag(601);
    }
    /** Checks to see if the MID field already exists. */
    public boolean containsMerchantID()
    {
        return containsTag(602);
    }
}
