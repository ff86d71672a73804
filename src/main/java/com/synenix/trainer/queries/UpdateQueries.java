/*
 * Applies targeted SQL UPDATEs to the local SQLite tables, using the table and column names from
 * the table classes. Each method gets the shared DBAdapter from getInstance, calls open, builds a
 * ContentValues with only the columns to change, and runs update with a where clause on an id,
 * name or status column. Most methods return update's count of changed rows; the void methods
 * discard it. Several methods write the literal status "COMPLETE". Among these methods, only
 * updateSessionStatus closes the adapter afterwards.
 */
package com.synenix.trainer.queries;

import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import com.synenix.trainer.db.DBAdapter;
import com.synenix.trainer.entities.CustomerEntity;
import com.synenix.trainer.tables.CSTMR_TBL;
import com.synenix.trainer.tables.EVAL_IMAGES_TBL;
import com.synenix.trainer.tables.EVAL_SESSION_TBL;
import com.synenix.trainer.tables.FEED_TBL;
import com.synenix.trainer.tables.LOCATION_LOG;
import com.synenix.trainer.tables.PRESEN_TBL;
import com.synenix.trainer.tables.SESSION_LOG;
import com.synenix.trainer.tables.SLIDE_LOG;
import com.synenix.trainer.tables.STTNGS_TBL;

public class UpdateQueries
{
	/**
	 * Private so the class is used only through its static methods.
	 */
	private UpdateQueries(){}
	
	private static String TAG = "UpdateQueries";
	
	/**
	 * Changes the value of the setting row whose name column equals name and returns how many rows
	 * changed. The result is 0 when no row has that name, because update never inserts a row.
	 */
	public static long updateSetting(Context context, String name, String value)
	{
		Log.d(TAG, "updateSetting : name : " + name + " : value : " + value);
		long retVal = -1;
		
		DBAdapter dbAdapter = DBAdapter.getInstance(context);
		dbAdapter.open();
		
		ContentValues initialValues = new ContentValues();
		initialValues.put(STTNGS_TBL.STB_STTNGS_VAL, value);
		
		// String.valueOf turns a null name into the text "null", so a null name matches only a row
		// named "null".
		retVal = dbAdapter.getDB().update(STTNGS_TBL.TABLE_NAME, initialValues,
				STTNGS_TBL.STB_STTNGS_NM + " = ?", new String[] { String.valueOf(name) });

		Log.d(TAG, "updateSetting : retval : " + retVal);
		return retVal;
	}
	
	/**
	 * Overwrites description, title, sync status and JSON of the customer row whose CTB_ID equals
	 * row.custId, leaving SID, SUUID and version as they were. A null row throws
	 * NullPointerException at the second log line, which reads row.json.
	 */
	public static long updateCTBData(Context context, CustomerEntity row)
	{
		Log.d(TAG, "updateCTB : row : " + row);
		Log.d(TAG, "updateCTB : json : " + row.json);
		long retVal = -1;
		
		DBAdapter dbAdapter = DBAdapter.getInstance(context);
		dbAdapter.open();
		
		ContentValues initialValues = new ContentValues();
		initialValues.put(CSTMR_TBL.CTB_DESC, row.desc);
		initialValues.put(CSTMR_TBL.CTB_TITLE, row.title);
		// CTB_SYNC_STAT is declared not null, so a null syncStat violates that constraint.
		initialValues.put(CSTMR_TBL.CTB_SYNC_STAT, row.syncStat);
		initialValues.put(CSTMR_TBL.CTB_JSON, row.json);
		
		retVal = dbAdapter.getDB().update(CSTMR_TBL.TABLE_NAME, initialValues,
				CSTMR_TBL.CTB_ID + " = ?", new String[] { String.valueOf(row.custId) });

		Log.d(TAG, "updateCTB : retval : " + retVal);
		return retVal;
	}
	
	/**
	 * Sets sync status and version together for one customer, matched by its text id.
	 */
	public static long updateCTBStatus(Context context, String custId, String stat, String version)
	{
		Log.d(TAG, "updateCTBStatus : custId : " + custId);
		long retVal = -1;
		
		DBAdapter dbAdapter = DBAdapter.getInstance(context);
		dbAdapter.open();
		
		ContentValues initialValues = new ContentValues();
		initialValues.put(CSTMR_TBL.CTB_SYNC_STAT, stat);
		initialValues.put(CSTMR_TBL.CTB_VER, version);
		
		retVal = dbAdapter.getDB().update(CSTMR_TBL.TABLE_NAME, initialValues,
				CSTMR_TBL.CTB_ID + " = ?", new String[] { String.valueOf(custId) });

		Log.d(TAG, "updateCTBStatus : retval : " + retVal);
		return retVal;
	}
	
	/**
	 * Stores the submission ids together with a replacement JSON in a single update, keyed by
	 * customer id.
	 */
	public static long updateCTBSubmissionID(Context context, String custId, String sid, String suuid, String json)
	{
		Log.d(TAG, "updateCTBSubmissionID : custId : " + custId);
		long retVal = -1;
		
		DBAdapter dbAdapter = DBAdapter.getInstance(context);
		dbAdapter.open();
		
		ContentValues initialValues = new ContentValues();
		initialValues.put(CSTMR_TBL.CTB_SID, sid);
		initialValues.put(CSTMR_TBL.CTB_SUUID, suuid);
		initialValues.put(CSTMR_TBL.CTB_JSON, json);
		
		retVal = dbAdapter.getDB().update(CSTMR_TBL.TABLE_NAME, initialValues,
				CSTMR_TBL.CTB_ID + " = ?", new String[] { String.valueOf(custId) });

		Log.d(TAG, "updateCTBSubmissionID : retval : " + retVal);
		return retVal;
	}
	/**
	 * Marks presentations as COMPLETE. PRS_ID is not a key, so every row sharing prsId is changed
	 * and the return value counts them all.
	 */
	public static long updatePresentationStatus(Context c, long prsId)
	{
		long retVal = -1;
		
		DBAdapter dbAdapter = DBAdapter.getInstance(c);
		dbAdapter.open();
		
		ContentValues initialValues = new ContentValues();
		initialValues.put(PRESEN_TBL.PRS_SYNC_STATUS, "COMPLETE");
		
		// The numeric id is concatenated into the where clause, so no selection arguments are
		// passed.
		retVal = dbAdapter.getDB().update(PRESEN_TBL.TABLE_NAME, initialValues,
				PRESEN_TBL.PRS_ID + " = " + prsId, null);

		return retVal;
	}
	/**
	 * Sets FEED_STATUS to COMPLETE for one local row, once the feedback has been uploaded.
	 */
	public static  long updateFeedbackStatus(Context c, long feedId)
	{
		// FEED_ID is the integer primary key, so the count returned is 1 when the row exists and 0
		// otherwise.
		long retVal = -1;
		DBAdapter dbAdapter = DBAdapter.getInstance(c);
		dbAdapter.open();
		
		ContentValues initialValues = new ContentValues();
		initialValues.put(FEED_TBL.FEED_STATUS, "COMPLETE");
		
		retVal = dbAdapter.getDB().update(FEED_TBL.TABLE_NAME, initialValues,
				FEED_TBL.FEED_ID + " = " + feedId, null);

		return retVal;
		
	}
	/**
	 * Records the end time of one session row matched by SE_ID and returns the number of rows
	 * changed.
	 */
	public static long updateSession(Context c, long sess_id, long end_time) {
		
		long retVal = -1;
		DBAdapter dbAdapter = DBAdapter.getInstance(c);
		dbAdapter.open();
		
		ContentValues initialValues = new ContentValues();
		initialValues.put(SESSION_LOG.SE_END_TIME, end_time);
		
		retVal = dbAdapter.getDB().update(SESSION_LOG.TABLE_NAME, initialValues,
				SESSION_LOG.SE_ID + " =" + sess_id, null);

		return retVal;
		
		
	}
	/**
	 * Records the end time of one slide row matched by SL_ID and returns the number of rows
	 * changed.
	 */
	public static long updateSlide(Context c, long slide_id, long end_time) {
		
		long retVal = -1;
		DBAdapter dbAdapter = DBAdapter.getInstance(c);
		dbAdapter.open();
		
		ContentValues initialValues = new ContentValues();
		initialValues.put(SLIDE_LOG.END_TIME, end_time);
		
		retVal = dbAdapter.getDB().update(SLIDE_LOG.TABLE_NAME, initialValues,
				SLIDE_LOG.SL_ID + " =" + slide_id, null);

		return retVal;
	}
	/**
	 * Moves every SESSION row and every LOCATION row whose status equals pStatus to qStatus. For
	 * example, with pStatus "A" and qStatus "B", all rows marked A become B and rows with any
	 * other status stay unchanged. The two updates run one after the other, and their counts are
	 * discarded.
	 */
	public static void updateStatusProgress(Context c, String qStatus,
			String pStatus) {
		
		DBAdapter dbAdapter = DBAdapter.getInstance(c);
		dbAdapter.open();
		
		// each table only has its own status column
		ContentValues sessionValues = new ContentValues();
		sessionValues.put(SESSION_LOG.SYNC_STATUS, qStatus);
		ContentValues locationValues = new ContentValues();
		locationValues.put(LOCATION_LOG.STATUS, qStatus);
		
		dbAdapter.getDB().update(SESSION_LOG.TABLE_NAME, sessionValues,
		SESSION_LOG.SYNC_STATUS + " = ?", new String[] { String.valueOf(pStatus) });
		
		dbAdapter.getDB().update(LOCATION_LOG.TABLE_NAME, locationValues,
				LOCATION_LOG.STATUS + " = ?", new String[] { String.valueOf(pStatus) });
	}
	
	/**
	 * Runs one update per id, marking each session COMPLETE. An empty array still opens and closes
	 * the adapter without changing any rows.
	 */
	public static void updateSessionStatus(Context c, int[] sessId) 
	{
		DBAdapter dbAdapter = DBAdapter.getInstance(c);
		dbAdapter.open();
		
		for (int id : sessId)
		{
		ContentValues initialValues = new ContentValues();
		initialValues.put(SESSION_LOG.SYNC_STATUS, "COMPLETE");
		dbAdapter.getDB().update(SESSION_LOG.TABLE_NAME, initialValues,
		SESSION_LOG.SE_ID + " =" + id, null);
		}
		// Closes the adapter after the loop, which no other method in this class does.
		dbAdapter.close();		
	}

	/**
	 * The end time comes before the id here, the reverse of the order used by updateSession and
	 * updateSlide.
	 */
	public static void updateEvalSession(Context context, long endEvalSession,
			long evalSessionId) {
		DBAdapter dbAdapter = DBAdapter.getInstance(context);
		dbAdapter.open();
		
		ContentValues initialValues = new ContentValues();
		initialValues.put(EVAL_SESSION_TBL.EVAL_SESS_END_TIME, endEvalSession);
		dbAdapter.getDB().update(EVAL_SESSION_TBL.TABLE_NAME, initialValues,
		EVAL_SESSION_TBL.EVAL_ID + " =" + evalSessionId, null);
		
	}

	/**
	 * Saves the server's session id and marks the evaluation session COMPLETE in one statement.
	 */
	public static void updateSessionEvaluation(Context context, long evalSessId,
			long server_session_id) {
		DBAdapter dbAdapter = DBAdapter.getInstance(context);
		dbAdapter.open();
	
		ContentValues initialValues = new ContentValues();
		initialValues.put(EVAL_SESSION_TBL.EVAL_SERVER_SESSION_ID, server_session_id);
		initialValues.put(EVAL_SESSION_TBL.SYNC_STATUS, "COMPLETE");
		dbAdapter.getDB().update(EVAL_SESSION_TBL.TABLE_NAME, initialValues,
		EVAL_SESSION_TBL.EVAL_ID + " =" + evalSessId, null);		
		
	}

	/**
	 * Takes the image id before the Context, unlike the other methods, and marks that image
	 * COMPLETE.
	 */
	public static void updateEvaluationImage(long eval_image_id, Context context) {
		DBAdapter dbAdapter = DBAdapter.getInstance(context);
		dbAdapter.open();
	
		ContentValues initialValues = new ContentValues();
		initialValues.put(EVAL_IMAGES_TBL.EVAL_IMAGE_SYNC_STATUS,"COMPLETE");
		dbAdapter.getDB().update(EVAL_IMAGES_TBL.TABLE_NAME, initialValues,
		EVAL_IMAGES_TBL.EVAL_IMAGE_ID + " =" + eval_image_id, null);		
	}

	/**
	 * Marks the evaluation session COMPLETE without touching EVAL_SERVER_SESSION_ID.
	 */
	public static void updateEvalSyncStatus(Context context, long evalSessId) {
		DBAdapter dbAdapter = DBAdapter.getInstance(context);
		dbAdapter.open();
	
		ContentValues initialValues = new ContentValues();
		initialValues.put(EVAL_SESSION_TBL.SYNC_STATUS, "COMPLETE");
		dbAdapter.getDB().update(EVAL_SESSION_TBL.TABLE_NAME, initialValues,
		EVAL_SESSION_TBL.EVAL_ID + " =" + evalSessId, null);	
		
	}
	
	
}
