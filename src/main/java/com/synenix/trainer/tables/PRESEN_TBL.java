/*
 * Names the presentation table and its columns and returns the SQL to create and drop it.
 * UpdateQueries uses PRS_ID and PRS_SYNC_STATUS.
 */
package com.synenix.trainer.tables;

public class PRESEN_TBL 
{
	/**
	 * Static but not final; TBL_CREATE captures these values once when the class initializes.
	 */
	public static String TABLE_NAME = "PRESEN_TBL";
	
	public static String PRS_ID = "PRS_ID";
	public static String PRS_TTL = "PRS_TTL";
	public static String PRS_TTL_IMG = "PRS_TTL_IMG";
	public static String PRS_CRT_DT = "PRS_CRT_DT";
	public static String PRS_UPDT_DT = "PRS_UPDT_DT";
	public static String PRS_STATUS = "PRS_STATUS";
	public static String PRS_TYPE = "PRS_TYPE";
	/**
	 * Set to "COMPLETE" by updatePresentationStatus.
	 */
	public static String PRS_SYNC_STATUS = "PRS_SYNC_STATUS";
	
	/**
	 * PRS_ID is declared without a key or uniqueness constraint, so several rows may share an id,
	 * and updates by id then change all of them.
	 */
	private static final String TBL_CREATE 	= (
			"create table " + TABLE_NAME + " ( " 
		    + PRS_ID + " long, " 
		    + PRS_TTL + " text not null, "
		    + PRS_TYPE + " text, "
		    + PRS_SYNC_STATUS + " text, "
		    + PRS_TTL_IMG + " text, " 
		    + PRS_STATUS + " text , " 
		    + PRS_CRT_DT + " date not null, "
		    + PRS_UPDT_DT + " date);"
			);
	
	private static final String TBL_DROP 	= ("DROP TABLE IF EXISTS " + TABLE_NAME);

	/**
	 * Private so the class is used only through its static members.
	 */
	private PRESEN_TBL(){}
	
	public static String createTable()
	{
		return TBL_CREATE;
	}
	
	public static String dropTable()
	{
		return TBL_DROP;
	}
	
}
