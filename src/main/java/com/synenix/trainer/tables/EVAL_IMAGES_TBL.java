/*
 * Names the evaluation image table and its columns and returns the SQL to create and drop it.
 */
package com.synenix.trainer.tables;

import android.util.Log;

public class EVAL_IMAGES_TBL {

	public static final String TABLE_NAME = "EVAL_IMAGES_TBL";
	
	/**
	 * Not null, so every image row must name its evaluation session.
	 */
	public static final String EVAL_SESS_ID = "EVAL_SESS_ID";
	/**
	 * An autoincrement primary key; UpdateQueries matches it when marking an image COMPLETE.
	 */
	public static final String EVAL_IMAGE_ID = "EVAL_IMAGE_ID";
	public static final String EVAL_IMAGE_SYNC_STATUS="EVAL_IMAGE_SYNC_STATUS";
	public static final String IMAGE_CAPTURE_TIME = "IMAGE_CAPTURE_TIME";
		
	private static final String TBL_CREATE = ("create table " + TABLE_NAME + " ( "			    
			+ EVAL_SESS_ID + " long not null, "
			+ IMAGE_CAPTURE_TIME + " long, "
			+ EVAL_IMAGE_ID + " integer primary key autoincrement, "
			+ EVAL_IMAGE_SYNC_STATUS + " text" + ");");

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
