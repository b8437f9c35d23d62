package com.alnolix.framework.iconnecttsi;

/**
 * Interface class is used to validate a Record type.
 * Checks the Type and if correct will cast up. 
 *
 * @param <T> Implemented Class Type 
 */
interface VerifyRecord<T> 
{
	/**
	 * This Method Validates the Raw Record.
	 * 
	 * @param rec -Takes the Raw Records And Inspects For The Correct Implemented Class Type.
	 * @return Returns The Cast Record If The Class Type Matches, Else Returns Null.
	 */
	T validate(RecordType.Raw rec);
}
