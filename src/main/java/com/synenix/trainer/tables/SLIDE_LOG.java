/*
 * Names the slide table, stored as "SLIDE", and returns the SQL to create and drop it.
 * UpdateQueries writes only the end time.
 */
package com.synenix.trainer.tables;

import android.util.Log;

public class SLIDE_LOG {

	public static final String TABLE_NAME = "SLIDE";
	
	public static final String SL_ID = "SL_ID";
	/**
	 * Uses the same column names as PRESEN_MEDIA_TBL.PRM_ID and SESSION_LOG.SE_ID, though no
	 * foreign keys are declared.
	 */
	public static final String PRM_ID="PRM_ID";
	public static final String SE_ID = "SE_ID";
	public static final String START_TIME = "START_TIME";
	/**
	 * Filled in by updateSlide for the row matched by SL_ID.
	 */
	public static final String END_TIME = "END_TIME";
	

	private static final String TBL_CREATE = ("create table " + TABLE_NAME + " ( "
		    + SL_ID + " integer primary key autoincrement , "
		    + SE_ID + " long, "
		    + PRM_ID + " long, "
		    + START_TIME + " long, "
		    + END_TIME + " long);");

	private static final String TBL_DROP = ("DROP TABLE IF EXISTS " + TABLE_NAME);
	
	 
	/**
	 * Logs the create SQL under the tag "Slide" before returning it.
	 */
	public static String createTable() {
		Log.d("Slide", TBL_CREATE);
		return TBL_CREATE;
	}

	public static String dropTable() {
		return TBL_DROP;
	}
	
}
