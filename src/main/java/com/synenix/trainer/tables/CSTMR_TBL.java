/*
 * Names the customer table and its columns and supplies the SQL to create and drop it.
 * UpdateQueries uses these constants to build its ContentValues and where clauses.
 */
package com.synenix.trainer.tables;

public class CSTMR_TBL 
{
	public static final String TABLE_NAME = "CSTMR_TBL";
	
	/**
	 * A text primary key, so UpdateQueries matches it with a String selection argument.
	 */
	public static final String CTB_ID = "CTB_ID";
	public static final String CTB_TITLE = "CTB_TITLE";
	public static final String CTB_DESC = "CTB_DESC";
	public static final String CTB_SID = "CTB_SID"; 
	public static final String CTB_SUUID = "CTB_SUUID"; 
	public static final String CTB_JSON = "CTB_JSON"; 
	public static final String CTB_VER = "CTB_VER"; 
	/**
	 * Declared not null, so every row needs a sync status.
	 */
	public static final String CTB_SYNC_STAT = "CTB_SYNC_STAT";
	

	private static final String TBL_CREATE 	= ("create table " + TABLE_NAME + " ( " 
		    + CTB_ID + " text primary key , " 
		    + CTB_TITLE + " text, "
		    + CTB_DESC + " text, "
		    + CTB_SID + " text, "
		    + CTB_SUUID + " text, "
		    + CTB_JSON + " text, "
		    + CTB_VER + " text, "
		    + CTB_SYNC_STAT + " text not null);"
			);
	
	/**
	 * IF EXISTS lets the drop succeed even when the table is absent.
	 */
	private static final String TBL_DROP 	= ("DROP TABLE IF EXISTS " + TABLE_NAME);
	
	public static String createTable()
	{
		return TBL_CREATE;
	}
	
	public static String dropTable()
	{
		return TBL_DROP;
	}
}
