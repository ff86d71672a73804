/*
 * Names the session table and its columns and returns the SQL to create and drop it. UpdateQueries
 * writes the end time and the sync status.
 */
package com.synenix.trainer.tables;

import android.util.Log;

/**
 * The table is named "SESSION". PRS_IDS is a text column, apart from PRESEN_TBL.PRS_ID.
 */
public class SESSION_LOG {

	public static final String TABLE_NAME = "SESSION";
	
	/**
	 * An autoincrement primary key, matched by updateSession and updateSessionStatus.
	 */
	public static final String SE_ID = "SE_ID";
	/**
	 * Set to "COMPLETE" by updateSessionStatus and moved between values by updateStatusProgress.
	 */
	public static final String SYNC_STATUS="SYNC_STATUS";
	public static final String PRS_IDS = "PRS_IDS";
	public static final String SE_START_TIME = "SE_START_TIME";
	/**
	 * Filled in by updateSession.
	 */
	public static final String SE_END_TIME = "SE_END_TIME";
	
	
	private static final String TBL_CREATE = ("create table " + TABLE_NAME + " ( "
		    + SE_ID + " integer primary key autoincrement, "
		    + SYNC_STATUS+" text, "
		    + PRS_IDS + " text, "
		    + SE_START_TIME + " long, "
		    + SE_END_TIME + " long);");

	private static final String TBL_DROP = ("DROP TABLE IF EXISTS " + TABLE_NAME);
	
	 
	/**
	 * Logs the create SQL under the tag "Presentation" before returning it.
	 */
	public static String createTable() {
		Log.d("Presentation", TBL_CREATE);
		return TBL_CREATE;
	}

	public static String dropTable() {
		return TBL_DROP;
	}
}
