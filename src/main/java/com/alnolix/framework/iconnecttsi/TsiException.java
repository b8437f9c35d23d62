package com.alnolix.framework.iconnecttsi;

/**
 * This Class is Used for Any Fatal Exceptions.
 * With An Error Code And A String Of The Message.
 */

public class TsiException extends Exception 
{
	
	/**This String is the Standard Sting to Set the Exception To Empty.*/
	private static final String emptyException="EMPTY";
	
	/**This is the Error Code Value*/
	private int code;
	
	/**
	 * Sets For an Error Code
	 * @param message -String message of the Error
	 * @param code   -Integer of the Error Code
	 */
	public TsiException(String message, int code)
	{
		super(message);
		// getTagValue uses code 205 for a missing tag.
		this.code = code;
	}
	/**
	 * Sets For Any Error, with a code of -1 meaning no real code
	 * @param message -String Of the Error
	 */
	public TsiException(String message)
	{
		super(message);
		this.code=-1; //no code
	}
	/**
	 * Getter Code Of The Error
	 * @return Int Error code
	 */
	public int getCode()
	{
		return code;
	}
	/**
	 * Sets The Exception to Empty 
	 */
	public TsiException() 
	{
		// The message is the shared constant that isEmpty compares against by reference.
		super(emptyException);
		this.code=-1;
	}
	/**
	 * Check if Exception is Empty
	 * @return Boolean TRUE-Empty
	 * 				   FALSE-Not Empty
	 */
	public boolean isEmpty() 
	{
		if(this.getMessage()==emptyException)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
}
