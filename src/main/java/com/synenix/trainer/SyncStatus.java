/*
 * String constants for the three sync states; the private constructor prevents instances.
 */
package com.synenix.trainer;

public class SyncStatus
{
	public static final String	COMPLETE	= "COMPLETE";
	public static final String	IN_PROGRESS	= "IN_PROGRESS";
	public static final String	PENDING		= "PENDING";

	private SyncStatus ( )
	{

	}
}
