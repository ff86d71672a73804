/*
 * Names the feedback table and its columns and returns the SQL to create and drop it.
 * UpdateQueries changes only FEED_STATUS.
 */
package com.synenix.trainer.tables;

public class FEED_TBL {
	
	public static final String TABLE_NAME = "FEED_TBL";

	/**
	 * An integer primary key without autoincrement, so SQLite aliases it to the rowid and assigns
	 * a value when none is given.
	 */
	public static final String FEED_ID = "FEED_ID";
	/**
	 * Set to "COMPLETE" by updateFeedbackStatus.
	 */
	public static final String FEED_STATUS = "FEED_STATUS";
	public static final String FEED_CUSTOMER = "FEED_CUSTOMER"; 
	public static final String FEED_CREATED = "FEED_CREATED"; 
	/**
	 * Declared numeric, unlike the text columns around it.
	 */
	public static final String FEED_PRODUCT = "FEED_PRODUCT";
	public static final String FEED_FEEDBACK = "FEED_FEEDBACK";
	
	private static final String TBL_CREATE 	= ("create table " + TABLE_NAME + " ( " 
		    + FEED_ID + " integer primary key , " 
		    + FEED_STATUS + " text , "
		    + FEED_CUSTOMER + " text, "
		    + FEED_CREATED + " text, "
		    + FEED_PRODUCT + " numeric, "
		    + FEED_FEEDBACK + " text);"
			);
	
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
