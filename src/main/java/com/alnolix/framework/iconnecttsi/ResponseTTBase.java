package com.alnolix.framework.iconnecttsi;

/** This is the base class for the Responses that carry the transaction date and time. */
abstract class ResponseTTBase extends ResponseType.Raw
{
    /** Will retrieve the value of the TransactionDate field. */
    public int getTransactionDate() throws TsiException
    {
        return Integer.parseInt(getTagValue(102));
    }
    /** Will retrieve the value of the TransactionTime field. */
    public int getTransactionTime() throws TsiException
    {
        return Integer.parseInt(getTagValue(103));
    }

    /** Checks to see if the TransactionDate field already exists. */
    public boolean containsTransactionDate()
    {
        return containsTag(102);
    }
    /** Checks to see if the TransactionTime field already exists. */
    public boolean containsTransactionTime()
    {
        return containsTag(103);
    }
}
