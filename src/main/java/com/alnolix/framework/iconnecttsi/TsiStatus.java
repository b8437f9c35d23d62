package com.alnolix.framework.iconnecttsi;

/**Use to return the result and status to the caller */
public class TsiStatus 
{
	private TsiException exception;    //If null then successful with no exception

	public TsiStatus (TsiException error)
	{
		// Passing null gives a successful status, the same as the no-arg constructor.
		exception = error;
	}
	public TsiStatus()
	{
		exception = null;
	}

	/**Set successful if exception is empty, otherwise a warning or error exists*/
	public boolean successful()
	{
		if(exception== null)
			return true;
		else
			return false;
	}
	
	/**return false if successful, otherwise an error or warning exists*/
	public boolean notSuccessful()
	{
		if(exception== null)
			return false;
		else
			return true;
		
	}
	/**returns the exception or warning if it exists. Null otherwise */
	public TsiException getException()
	{
		return exception;
	}
	
	@Override
	public String toString()
	{
		// A successful status prints as an empty string rather than "null".
		if (exception == null) return "";
		return exception.getMessage();
	}

}
