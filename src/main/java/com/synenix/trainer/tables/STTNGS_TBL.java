/*
 * Supplies the create and drop SQL for a name/value settings table. Both are fixed strings built
 * once when the class loads.
 */
package com.synenix.trainer.tables;

/**
 * Settings by name, such as USER_ID, PASSWORD, TOKEN and SESS_NAME_ID.
 */
public class STTNGS_TBL
{
	public static final String TABLE_NAME = "STTNGS_TBL";

	/**
	 * The name is the primary key, so the table holds at most one value per setting name.
	 */
	public static final String STB_STTNGS_NM = "STB_STTNGS_NM";
	public static final String STB_STTNGS_VAL = "STB_STTNGS_VAL";

	private static final String TBL_CREATE 	= ("create table " + TABLE_NAME + " ( "
		    + STB_STTNGS_NM + " text primary key , "
		    + STB_STTNGS_VAL + " text);"
			);

	private static final String TBL_DROP 	= ("DROP TABLE IF EXISTS " + TABLE_NAME);

	private STTNGS_TBL(){}

	public static String createTable()
	{
		return TBL_CREATE;
	}

	public static String dropTable()
	{
		return TBL_DROP;
	}
}
