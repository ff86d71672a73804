/*
 * Names the presentation media table and its columns and returns the SQL to create and drop it.
 */
package com.synenix.trainer.tables;

public class PRESEN_MEDIA_TBL 
{
	/**
	 * These constants are static but not final, and TBL_CREATE is built from their values when the
	 * class initializes. Reassigning one later does not change the create SQL.
	 */
	public static  String TABLE_NAME = "PRESEN_MEDIA_TBL";
	public static  String PRM_ID = "PRM_ID";
	public static  String PRM_PRS_ID = "PRM_PRS_ID";
	public static  String PRM_SEQ = "PRM_SEQ";
	public static  String PRM_URL = "PRM_MD_URL";
	public static  String PRM_CRT_DT = "PRM_CRT_DT";
	public static  String PRM_UPT_DT = "PRM_UPT_DT";
	public static  String PRM_BG_AUD = "PRM_BG_AUD";
	
	/**
	 * Every column except PRM_UPT_DT is not null, so inserts must supply URL, background audio,
	 * sequence, presentation id and creation date.
	 */
	private static final String TBL_CREATE 	= ("create table " + TABLE_NAME + " ( " 
		    + PRM_ID + " numeric primary key, " 
		    + PRM_PRS_ID + " numeric not null, " 
		    + PRM_SEQ + " numeric not null, " 
		    + PRM_URL + " text not null, "
		    + PRM_BG_AUD + " text not null, "
		    + PRM_UPT_DT + " date,"
		    + PRM_CRT_DT + " date not null);"
			);
	
	private static final String TBL_DROP 	= ("DROP TABLE IF EXISTS " + TABLE_NAME);

	/**
	 * Private so the class is used only through its static members.
	 */
	private PRESEN_MEDIA_TBL(){}
	
	public static String createTable()
	{
		return TBL_CREATE;
	}
	
	public static String dropTable()
	{
		return TBL_DROP;
	}
	
}
