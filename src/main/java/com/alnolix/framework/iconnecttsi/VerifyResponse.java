package com.alnolix.framework.iconnecttsi;

/**
 * Interface class is used to validate a Response.
 * Checks the Type and if correct will cast up. 
 *
 * @param <T> Implemented Class Type
 */
interface VerifyResponse<T>
{
	/**
	 * This Method Validates the Raw Response 
	 * 
	 * @param resp -Takes the Raw Response And Inspects For The Correct Implemented Class Type.
	 * @return Returns The Cast Response If The Class Type Matches, Else Returns Null.
	 */
	T validate(ResponseType.Raw resp);
}
