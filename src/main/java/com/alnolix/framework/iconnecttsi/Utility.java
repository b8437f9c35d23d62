package com.alnolix.framework.iconnecttsi;

public final class Utility
{
	/**Returns the text for a transaction status*/
	public static native String TransactionStatusToString(/*Internally generated status*/int status);
	
	/**Returns the name of the given tag*/
	public static native String TagToString(/* tag */int tag);
	
	public static native String iConnectVersion();

  	static
    {
        // Loads the native library before any static native method here runs.
        Loader.load();
    }

}
