/*
 * Names the evaluation session table and its columns and returns the SQL to create and drop it.
 * UpdateQueries writes the end time, the server id and the sync status.
 */
package com.synenix.trainer.tables;

import android.util.Log;

public class EVAL_SESSION_TBL {

	public static final String TABLE_NAME = "EVAL_SESSION_TBL";
	
	/**
	 * An autoincrement primary key that every evaluation update in UpdateQueries matches on.
	 */
	public static final String EVAL_ID = "EVAL_ID";
	public static final String EVAL_SESS_START_TIME = "EVAL_SESS_START_TIME";
	/**
	 * Filled in by updateEvalSession.
	 */
	public static final String EVAL_SESS_END_TIME="EVAL_SESS_END_TIME";
	public static final String EVAL_QUIZ_ID = "EVAL_QUIZ_ID";
	/**
	 * Set to "COMPLETE" by both updateSessionEvaluation and updateEvalSyncStatus.
	 */
	public static final String SYNC_STATUS = "SYNC_STATUS";
	/**
	 * Written together with the COMPLETE status by updateSessionEvaluation.
	 */
	public static final String EVAL_SERVER_SESSION_ID = "EVAL_SERVER_SESSION_ID";
	
	
	
	private static final String TBL_CREATE = ("create table " + TABLE_NAME + " ( "
		    + EVAL_ID + " integer primary key autoincrement, "		    
		    + EVAL_SESS_START_TIME + " long, "
		    + EVAL_QUIZ_ID + " text, "
		    + EVAL_SERVER_SESSION_ID +" long, "
		    + EVAL_SESS_END_TIME + " long, "
		    + SYNC_STATUS + " text);");

	private static final String TBL_DROP = ("DROP TABLE IF EXISTS " + TABLE_NAME);
	
	 
	public static String createTable() {
		Log.d("Presentation", TBL_CREATE);
		return TBL_CREATE;
	}

	public static String dropTable() {
		return TBL_DROP;
	}
}
