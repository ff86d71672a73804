/*
 * Gives the app one shared SQLite database. getInstance creates a single DBAdapter around a
 * SQLiteOpenHelper, open fetches the writable database that getDB then returns, and the helper
 * creates all eleven tables when the database file is first made. resetDB drops those tables and
 * builds them again, which clears every stored row.
 */
package com.synenix.trainer.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.synenix.trainer.tables.CSTMR_TBL;
import com.synenix.trainer.tables.EVAL_IMAGES_TBL;
import com.synenix.trainer.tables.EVAL_SESSION_TBL;
import com.synenix.trainer.tables.EVAL_TBL;
import com.synenix.trainer.tables.FEED_TBL;
import com.synenix.trainer.tables.LOCATION_LOG;
import com.synenix.trainer.tables.PRESEN_MEDIA_TBL;
import com.synenix.trainer.tables.PRESEN_TBL;
import com.synenix.trainer.tables.SESSION_LOG;
import com.synenix.trainer.tables.SLIDE_LOG;
import com.synenix.trainer.tables.STTNGS_TBL;

public class DBAdapter {

	private static final String		TAG			= "DBAdapter";
	private static final String		DB_NAME		= "LOCATION";
	/**
	 * Passed to the helper when it is built; onUpgrade overwrites it with the new version.
	 */
	private static int				dbVersion	= 2;

	private final DatabaseHelper	dbHelper;
	private SQLiteDatabase			dbObject;
	private static DBAdapter		adapter;

	public SQLiteDatabase getDB(){
		// Null until open has been called on this instance.
		return dbObject;
	}

	private DBAdapter(Context ctx) {
		this.dbHelper = new DatabaseHelper(ctx);
	}

	/**
	 * Synchronized so concurrent first calls build only one adapter; the first caller's context is
	 * the one the helper is built with, and later contexts are ignored.
	 */
	public synchronized static DBAdapter getInstance(Context context){
		if (adapter == null)
			adapter=new DBAdapter(context);
		return adapter;
	}

	public static void resetDB(){
		// getInstance must have run first, because this reads the static instance directly.
		SQLiteDatabase dbObj=adapter.dbHelper.getWritableDatabase();
		adapter.dbHelper.reset(dbObj);
	}

	public DBAdapter open() throws SQLException
	{
		// Getting the writable database runs onCreate and builds the tables if the database file
		// does not exist yet.
		this.dbObject = this.dbHelper.getWritableDatabase();
		return this;
	}

	public void close()
	{
		// Closes the helper's database; the handle from getDB should not be used afterwards.
		this.dbHelper.close();
	}

	private static class DatabaseHelper extends SQLiteOpenHelper
	{
		DatabaseHelper(Context context)
		{
			super(context, DB_NAME, null, dbVersion);
		}

		@Override
		public void onCreate(SQLiteDatabase dbObj)
		{
			Log.d(TAG, "Inside onCreate");
			dbObj.execSQL(STTNGS_TBL.createTable());
			dbObj.execSQL(CSTMR_TBL.createTable());
			dbObj.execSQL(SLIDE_LOG.createTable());
			dbObj.execSQL(SESSION_LOG.createTable());
			dbObj.execSQL(LOCATION_LOG.createTable());
			dbObj.execSQL(PRESEN_TBL.createTable());
			dbObj.execSQL(PRESEN_MEDIA_TBL.createTable());
			dbObj.execSQL(FEED_TBL.createTable());
			dbObj.execSQL(EVAL_SESSION_TBL.createTable());
			dbObj.execSQL(EVAL_IMAGES_TBL.createTable());
			dbObj.execSQL(EVAL_TBL.createTable());
		}

		@Override
		public void onUpgrade(SQLiteDatabase dbObj, int oldVersion, int newVersion)
		{
			// Only records the new version; existing tables and rows stay as they are.
			dbVersion=newVersion;
		}
		
		public void reset(SQLiteDatabase dbObj)
		{
			dbObj.execSQL(STTNGS_TBL.dropTable());
			dbObj.execSQL(CSTMR_TBL.dropTable());
			dbObj.execSQL(SLIDE_LOG.dropTable());
			dbObj.execSQL(SESSION_LOG.dropTable());
			dbObj.execSQL(LOCATION_LOG.dropTable());
			dbObj.execSQL(PRESEN_TBL.dropTable());
			dbObj.execSQL(PRESEN_MEDIA_TBL.dropTable());
			dbObj.execSQL(FEED_TBL.dropTable());
			dbObj.execSQL(EVAL_IMAGES_TBL.dropTable());
			dbObj.execSQL(EVAL_SESSION_TBL.dropTable());
			dbObj.execSQL(EVAL_TBL.dropTable());
			// Builds the same table set again, so after a reset the database is empty but still
			// usable.
			onCreate(dbObj);
		}
	}
}
