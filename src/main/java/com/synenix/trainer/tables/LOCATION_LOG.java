/*
 * Names the location table and its columns and returns the SQL to create and drop it. The SQL
 * table is named "LOCATION", and the ID constant is the column "LO_ID".
 */
package com.synenix.trainer.tables;

import android.util.Log;

public class LOCATION_LOG {

	public static final String TABLE_NAME = "LOCATION";
	
	public static final String ID = "LO_ID";
	public static final String PROVIDER="PROVIDER";
	public static final String LATITUDE = "LATITUDE";
	public static final String LONGITUDE = "LONGITUDE";
	public static final String ALTITUDE = "ALTITUDE";
	public static final String BEARING = "BEARING";
	public static final String ACCURACY = "ACCURACY";
	public static final String SPEED = "SPEED";
	public static final String XML = "XML";
	public static final String SESS_ID = "SESS_ID";
	/**
	 * The column whose value updateStatusProgress moves from one status to another.
	 */
	public static final String STATUS="STATUS";
	public static final String LOCATION_CAP_TIME ="LOCATION_CAP_TIME";
	public static final String LOCATION_TIME ="LOCATION_TIME";
		
	/**
	 * Under SQLite's affinity rules, the "float" columns get REAL affinity, while "string" and
	 * "long" get NUMERIC affinity. So text that looks like a number in PROVIDER, XML or STATUS is
	 * stored as a number.
	 */
	private static final String TBL_CREATE = ("create table " + TABLE_NAME + " ( "
		    + ID + " integer primary key autoincrement, "		    
		    + SESS_ID + " integer, "
		    + SPEED + " float, "
		    + ALTITUDE + " float, "
		    + BEARING + " float, "
		    + PROVIDER + " string, "
		    + LONGITUDE + " float, "
		    + LATITUDE + " float, "
		    + ACCURACY + " float, "
		    + XML +" string, "
		    + STATUS + " string, "
		    + LOCATION_CAP_TIME + " long, "
		    + LOCATION_TIME + " long" + ");");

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
