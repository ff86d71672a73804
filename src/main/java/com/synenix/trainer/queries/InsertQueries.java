/*
 * Writes single rows into local tables for customers, feedback, presentations and their media,
 * evaluations, locations, slides, sessions, evaluation sessions and evaluation images. Most
 * methods get the adapter, open it, fill a ContentValues from an entity or arguments, insert,
 * close, and return the insert call's value. addLocation reads its JSON before opening. setSetting
 * writes nothing itself and hands the write to UpdateQueries. Several status columns are set here
 * to fixed text such as PENDING or INCOMPLETE rather than taken from the caller.
 */
package com.synenix.trainer.queries;

import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import com.synenix.trainer.Commons;
import com.synenix.trainer.SlideEntity;
import com.synenix.trainer.db.DBAdapter;
import com.synenix.trainer.entities.CustomerEntity;
import com.synenix.trainer.entities.EvaluationEntity;
import com.synenix.trainer.entities.EvaluationSessionEntity;
import com.synenix.trainer.entities.FeedbackEntity;
import com.synenix.trainer.entities.PresenEntity;
import com.synenix.trainer.entities.PresenMediaEntity;
import com.synenix.trainer.entities.SessionEntity;
import com.synenix.trainer.tables.PRESEN_MEDIA_TBL;
import com.synenix.trainer.tables.PRESEN_TBL;

import org.json.JSONException;
import org.json.JSONObject;

public class InsertQueries {
	private static String TAG = InsertQueries.class.getSimpleName();

	private InsertQueries() {
	}

	public static long setSetting(Context context, String name, String value) {
		Log.d(TAG, "setSetting : name : " + name + " : value : " + value);
		DBAdapter mDbAdapter = DBAdapter.getInstance(context);
		mDbAdapter.open();
		// The setting read through SelectQueries.getSetting only feeds this log line and does not
		// affect what is written.
		Log.d(TAG, "setSetting : selectQuery : "
				+ SelectQueries.getSetting(context, name));
		// The result is whatever UpdateQueries.updateSetting returns, so any behaviour for a name
		// with no existing row is decided there.
		long retVal = UpdateQueries.updateSetting(context, name, value);
		mDbAdapter.close();
		Log.d(TAG, "setSetting : retval : " + retVal);
		return retVal;

	}

	public static long insertCustomer(Context context, CustomerEntity row) {
		Log.d(TAG, "insertCustomer : row : " + row);
		DBAdapter mDbAdapter = DBAdapter.getInstance(context);
		mDbAdapter.open();
		ContentValues initialValues = new ContentValues();
		// Column and table names are literal strings here, unlike the presentation tables, so
		// renaming a customer column means editing these strings. CTB_ID takes the entity's own
		// custId rather than a generated id.
		initialValues.put("CTB_ID", row.custId);
		initialValues.put("CTB_TITLE", row.title);
		initialValues.put("CTB_DESC", row.desc);
		initialValues.put("CTB_SYNC_STAT", row.syncStat);
		initialValues.put("CTB_JSON", row.json);
		initialValues.put("CTB_VER", row.version);
		long retVal = mDbAdapter.getDB()
				.insert("CSTMR_TBL", null, initialValues);
		mDbAdapter.close();
		Log.d(TAG, "insertCustomer : retval : " + retVal);
		return retVal;
	}

	public static long insertFeedback(Context context, FeedbackEntity feed) {
		DBAdapter mDbAdapter = DBAdapter.getInstance(context);
		mDbAdapter.open();
		ContentValues initialValues = new ContentValues();
		initialValues.put("FEED_PRODUCT", feed.product);
		initialValues.put("FEED_CUSTOMER", feed.customer);
		// Every feedback row starts with status INCOMPLETE, whatever the entity holds.
		initialValues.put("FEED_STATUS", "INCOMPLETE");
		initialValues.put("FEED_FEEDBACK", feed.feedback);
		// feed.date is stored as given, with no conversion through Commons.
		initialValues.put("FEED_CREATED", feed.date);
		long retVal = mDbAdapter.getDB()
				.insert("FEED_TBL", null, initialValues);
		mDbAdapter.close();
		Log.d(TAG, "insertCustomer : retval : " + retVal);
		return retVal;

	}

	public static long setPresentation(Context context, PresenEntity entity) {
		DBAdapter mDbAdapter = DBAdapter.getInstance(context);
		mDbAdapter.open();
		ContentValues initialValues = new ContentValues();
		// The presentation keeps the caller's preId as PRS_ID, the same column deletePresentation
		// matches on.
		initialValues.put(PRESEN_TBL.PRS_ID, entity.preId);
		initialValues.put(PRESEN_TBL.PRS_TTL, entity.preTitle);
		initialValues.put(PRESEN_TBL.PRS_TTL_IMG, entity.preTitleImg);
		initialValues.put(PRESEN_TBL.PRS_STATUS, entity.status);
		initialValues.put(PRESEN_TBL.PRS_SYNC_STATUS, entity.sync_status);
		initialValues.put(PRESEN_TBL.PRS_TYPE, entity.type);
		// Both dates are stored in whatever form Commons.getDateTimeString returns for the
		// entity's values.
		initialValues.put(PRESEN_TBL.PRS_CRT_DT,
				Commons.getDateTimeString(entity.crtDate));
		initialValues.put(PRESEN_TBL.PRS_UPDT_DT,
				Commons.getDateTimeString(entity.updDate));
		long retVal = mDbAdapter.getDB().insert(PRESEN_TBL.TABLE_NAME, null,
				initialValues);
		mDbAdapter.close();
		return retVal;
	}

	public static long setEvaluation(Context context, EvaluationEntity entity) {
		DBAdapter mDbAdapter = DBAdapter.getInstance(context);
		mDbAdapter.open();
		ContentValues initialValues = new ContentValues();
		initialValues.put("EVAL_NAME", entity.name);
		initialValues.put("EVAL_QUIZ_ID", entity.quizId);
		initialValues.put("EVAL_URL", entity.url);
		long retVal = mDbAdapter.getDB().insert("EVAL_TBL", null,
				initialValues);
		mDbAdapter.close();
		return retVal;
	}

	public static long setPresentationMedia(Context context,
			PresenMediaEntity entity) {
		DBAdapter mDbAdapter = DBAdapter.getInstance(context);
		mDbAdapter.open();
		ContentValues initialValues = new ContentValues();
		initialValues.put(PRESEN_MEDIA_TBL.PRM_ID, entity.prmiId);
		// PRM_PRS_ID links each media row to its presentation and is the column
		// deletePresentationMedia filters on.
		initialValues.put(PRESEN_MEDIA_TBL.PRM_PRS_ID, entity.prmPreId);
		initialValues.put(PRESEN_MEDIA_TBL.PRM_SEQ, entity.prmSeq);
		initialValues.put(PRESEN_MEDIA_TBL.PRM_BG_AUD, entity.prmAudio);
		initialValues.put(PRESEN_MEDIA_TBL.PRM_URL, entity.preMdUrl);
		// Only a creation date is written for media; there is no update-date column set here.
		initialValues.put(PRESEN_MEDIA_TBL.PRM_CRT_DT,
				Commons.getDateTimeString(entity.crtDate));
		long retVal = mDbAdapter.getDB().insert(PRESEN_MEDIA_TBL.TABLE_NAME,
				null, initialValues);
		mDbAdapter.close();
		return retVal;
	}

	/**
	 * Each getString or getLong call throws JSONException when its key is missing. That happens
	 * before the database is opened, so no partial location row is written and it is not left open.
	 */
	public static long addLocation(Context context, JSONObject res,
			long session_id, String status) throws JSONException {
		// Inserting a location in the Location table for the list of locations
		DBAdapter mDbAdapter = DBAdapter.getInstance(context);
		ContentValues initialValues = new ContentValues();
		initialValues.put("SPEED", res.getString("speed"));
		initialValues.put("ALTITUDE", res.getString("altitude"));
		initialValues.put("BEARING", res.getString("bearing"));
		initialValues.put("PROVIDER", res.getString("provider"));
		initialValues.put("LONGITUDE", res.getString("longitude"));
		initialValues.put("LATITUDE", res.getString("latitude"));
		initialValues.put("ACCURACY", res.getString("accuracy"));
		// XML is filled with a single space rather than left out of the row.
		initialValues.put("XML", " ");
		// LOCATION_CAP_TIME is copied as the JSON string, while LOCATION_TIME below is read as a
		// number.
		initialValues.put("LOCATION_CAP_TIME", res.getString("location_cap_time"));
		// Integer division drops the remainder: a location_time of 1700000000123 is stored as
		// 1700000000.
		initialValues.put("LOCATION_TIME", (res.getLong("location_time")/1000));
		initialValues.put("SESS_ID", session_id);
		// Every location row starts with STATUS PENDING.
		initialValues.put("STATUS", "PENDING");
		// The adapter is opened only after all JSON reads succeed.
		mDbAdapter.open();
		long retVal = mDbAdapter.getDB().insert("LOCATION", null, initialValues);
		Log.d("Location", retVal + "");
		mDbAdapter.close();
		return retVal;
	}

	public static long addSlide(Context context, SlideEntity row) {
		Log.d(TAG, "SlideEntity=" + row);
		DBAdapter mDbAdapter = DBAdapter.getInstance(context);
		mDbAdapter.open();
		ContentValues initialValues = new ContentValues();
		initialValues.put("START_TIME", row.startTime);
		// row.sessId goes to SE_ID and row.prsId to the PRM_ID column, linking the slide to a
		// session and a media id.
		initialValues.put("SE_ID", row.sessId);
		initialValues.put("PRM_ID", row.prsId);
		long retVal = mDbAdapter.getDB().insert("SLIDE", null, initialValues);
		Log.d("Slide", retVal + "");
		mDbAdapter.close();
		return retVal;
	}

	public static long addSessionStart(Context context, SessionEntity row) {
		DBAdapter mDbAdapter = DBAdapter.getInstance(context);
		mDbAdapter.open();
		ContentValues initialValues = new ContentValues();
		initialValues.put("SE_START_TIME", row.start);
		// A new session always starts with SYNC_STATUS PENDING.
		initialValues.put("SYNC_STATUS", "PENDING");
		// row.proIds is stored as given in PRS_IDS, with no splitting or checking.
		initialValues.put("PRS_IDS", row.proIds);
		long retVal = mDbAdapter.getDB().insert("SESSION", null, initialValues);
		Log.d("Session start time", retVal + "");
		mDbAdapter.close();
		return retVal;
	}

	public static long addEvalSession(Context context,
			EvaluationSessionEntity row) {
		DBAdapter mDbAdapter = DBAdapter.getInstance(context);
		mDbAdapter.open();
		ContentValues initialValues = new ContentValues();
		initialValues.put("EVAL_SESS_START_TIME", row.startTime);
		// Unlike addSessionStart, the sync status comes from the entity, so the caller decides the
		// starting value.
		initialValues.put("SYNC_STATUS", row.status);
		initialValues.put("EVAL_QUIZ_ID", row.quizId);
		long retVal = mDbAdapter.getDB().insert("EVAL_SESSION_TBL", null,
				initialValues);
		Log.d("Eval session start time", retVal + "");
		mDbAdapter.close();
		return retVal;
	}

	public static long addEvalImage(Context context, long evalImageCapTime,
			long evalSessId) {
		DBAdapter mDbAdapter = DBAdapter.getInstance(context);
		mDbAdapter.open();
		ContentValues initialValues = new ContentValues();
		initialValues.put("IMAGE_CAPTURE_TIME", evalImageCapTime);
		// Each image row starts as PENDING and is tied to an evaluation session only by the
		// evalSessId value passed in.
		initialValues.put("EVAL_IMAGE_SYNC_STATUS", "PENDING");
		initialValues.put("EVAL_SESS_ID", evalSessId);
		long retVal = mDbAdapter.getDB().insert("EVAL_IMAGES_TBL", null,
				initialValues);
		mDbAdapter.close();
		return retVal;
	}

}
