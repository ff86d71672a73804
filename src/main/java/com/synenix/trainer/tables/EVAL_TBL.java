/*
 * Names the evaluation table with its URL, quiz id and name columns and returns the SQL to create
 * and drop it.
 */
package com.synenix.trainer.tables;

import android.util.Log;

public class EVAL_TBL {
	
	public static final String TABLE_NAME = "EVAL_TBL";

	public static final String EVAL_ID = "EVAL_ID";
	public static final String EVAL_URL = "EVAL_URL";
	public static final String EVAL_QUIZ_ID = "EVAL_QUIZ_ID";
	public static final String EVAL_NAME = "EVAL_NAME";
	
	/**
	 * EVAL_ID is an autoincrement integer primary key, so SQLite assigns it when it is left out of
	 * an insert.
	 */
	private static final String TBL_CREATE 	= ("create table " + TABLE_NAME + " ( " 
		    + EVAL_ID + " integer primary key autoincrement, " 
		    + EVAL_URL + " text, " 
		    + EVAL_QUIZ_ID + " text, " 
		    + EVAL_NAME + " text);"
			);
	
	private static final String TBL_DROP 	= ("DROP TABLE IF EXISTS " + TABLE_NAME);

	 
	/**
	 * Logs the create SQL under the tag "Presentation" before returning it.
	 */
	public static String createTable()
	{
		Log.d("Presentation", TBL_CREATE);
		return TBL_CREATE;
	}
	
	public static String dropTable()
	{
		return TBL_DROP;
	}

}
