package com.alnolix.framework.iconnecttsi;

/** This is the base class for the Responses that carry the date, time, terminal ID, merchant ID and batch number. */
abstract class ResponseTTTMBBase extends ResponseTTTMBase
{
    /** Will retrieve the value BatchNumber from table, if it exist, otherwise throws exception. */
    public int getBatchNumber() throws TsiException
    {
        return Integer.parseInt(getTagValue(500));
    }
    /** Checks to see if the BatchNumber exists. */
    public boolean containsBatchNumber()
    {
        return containsTag(500);
    }
}
