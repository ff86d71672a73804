/*
 * Reads rows from the app's SQLite tables through the shared DBAdapter instance and turns them
 * into entity lists, JSON objects or arrays, single values and existence flags. Every method is
 * static and synchronized on the class, so calls from different threads run one after another.
 * Each method calls open() on the adapter, queries through getDB(), copies cursor columns by
 * position in the order of its own columns array, and closes the cursor before returning. Rows
 * still waiting to be sent are picked out by a sync status of 'PENDING'. getSetting also inserts
 * rows, and three of the existence checks close the adapter when nothing matches.
 */
package com.synenix.trainer.queries;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.synenix.trainer.Commons;
import com.synenix.trainer.db.DBAdapter;
import com.synenix.trainer.entities.EvaluationEntity;
import com.synenix.trainer.entities.EvaluationImageEntity;
import com.synenix.trainer.entities.FeedbackEntity;
import com.synenix.trainer.entities.PresenEntity;
import com.synenix.trainer.entities.PresenMediaEntity;
import com.synenix.trainer.tables.PRESEN_MEDIA_TBL;
import com.synenix.trainer.tables.PRESEN_TBL;
import com.synenix.trainer.tables.STTNGS_TBL;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static-only holder of read queries; every method takes the Context it needs to reach the adapter
 * singleton.
 */
public class SelectQueries {
    private static final String TAG = "SelectQueries";

    /**
     * Private so the class is never instantiated; all access goes through the static methods.
     */
    private SelectQueries() {
    }

    /**
     * Looks a setting up by name with a bound ? argument and returns its value column. A name with
     * no row yet gets one inserted with an empty value, so a new setting yields "" rather than a
     * failure. Because it may insert, this is a write as well as a read.
     */
    public static synchronized String getSetting(Context context, String type) {
        Log.d(TAG, "getSetting : " + type);
        DBAdapter dbAdapter = DBAdapter.getInstance(context);
        String query, retVal;

        dbAdapter.open();
        query = new StringBuffer().append(STTNGS_TBL.STB_STTNGS_NM).append(" = ?").toString();
        Cursor cursor = dbAdapter.getDB().query(STTNGS_TBL.TABLE_NAME, new String[]{STTNGS_TBL.STB_STTNGS_VAL}, query, new String[]{String.valueOf(type)}, null, null, null);
        Log.d(TAG, "count : " + cursor.getCount());

        // Missing settings are created with an empty value
        if (cursor.getCount() == 0) {
            Log.d(TAG, "setSetting : " + type);
            ContentValues values = new ContentValues();
            values.put(STTNGS_TBL.STB_STTNGS_NM, type);
            values.put(STTNGS_TBL.STB_STTNGS_VAL, "");
            dbAdapter.getDB().insert(STTNGS_TBL.TABLE_NAME, null, values);
            cursor.close();
            // The first cursor was closed above, so the same query runs again to get a cursor that
            // holds the row just inserted.
            query = new StringBuffer().append(STTNGS_TBL.STB_STTNGS_NM).append(" = ?").toString();
            cursor = dbAdapter.getDB().query(STTNGS_TBL.TABLE_NAME, new String[]{STTNGS_TBL.STB_STTNGS_VAL}, query, new String[]{String.valueOf(type)}, null, null, null);
        }
        // Only the first row is read; if several rows share the name, the query has no sort order
        // to decide which one that is.
        cursor.moveToFirst();

        Log.d(TAG, "column value : " + cursor.getString(0));
        retVal = cursor.getString(0);
        cursor.close();
        return retVal;
    }
    /**
     * Returns every FEED_TBL row whose FEED_STATUS equals status, in whatever order the database
     * yields them. String.valueOf on a null status produces the text "null", so a null argument
     * matches only rows holding that literal.
     */
    public static synchronized ArrayList<FeedbackEntity> getAllFeedback(Context context,String status){
        DBAdapter dbAdapter = DBAdapter.getInstance(context);
        String[] columns = {"FEED_CUSTOMER", "FEED_PRODUCT", "FEED_FEEDBACK", "FEED_ID", "FEED_CREATED"};
        String  query;
       dbAdapter.open();
        query = new StringBuffer().append("FEED_STATUS").append("=?").toString();
        Cursor cursor = dbAdapter.getDB().query("FEED_TBL", columns, query, new String[]{String.valueOf(status)}, null, null, null);
        ArrayList<FeedbackEntity> retVal = new ArrayList<FeedbackEntity>();
        while (cursor.moveToNext()) {
            FeedbackEntity feedback=new FeedbackEntity();
            feedback.customer=cursor.getString(0);
            // FEED_PRODUCT is read as a long, while the other text columns stay strings; indexes
            // follow the columns array above.
            feedback.product=cursor.getLong(1);
            feedback.feedback=cursor.getString(2);
            feedback.id=cursor.getLong(3);
            feedback.date=cursor.getString(4);

            retVal.add(feedback);

        }
        cursor.close();
        return retVal;

    }
    /**
     * Returns every EVAL_TBL row with no filter or ordering, mapping name, quiz id and URL by
     * position.
     */
    public static synchronized ArrayList<EvaluationEntity> getAllEvaluation(Context context){
        DBAdapter dbAdapter = DBAdapter.getInstance(context);
        String[] columns = {"EVAL_NAME", "EVAL_QUIZ_ID", "EVAL_URL"};
        dbAdapter.open();
        Cursor cursor = dbAdapter.getDB().query("EVAL_TBL", columns, null, null, null, null, null);
        ArrayList<EvaluationEntity> retVal = new ArrayList<EvaluationEntity>();
        while (cursor.moveToNext()) {
            EvaluationEntity evaltb=new EvaluationEntity();
            evaltb.name=cursor.getString(0);
            evaltb.quizId=cursor.getString(1);
           evaltb.url=cursor.getString(2);

            retVal.add(evaltb);
        }
        cursor.close();
        return retVal;
    }
    /**
     * Builds a JSON object from the first pending EVAL_SESSION_TBL row using the keys
     * dev_session_id, start_time, end_time and quiz_id. With no pending row the object comes back
     * empty, not null. There is no sort order, so "first" is whatever row the database returns
     * first.
     */
    public static synchronized JSONObject getOneEvaluation(Context context) {
        DBAdapter dbAdapter = DBAdapter.getInstance(context);
        String[] columns = {"EVAL_ID", "EVAL_SESS_START_TIME", "EVAL_SESS_END_TIME", "EVAL_QUIZ_ID"};
        String selection;
        dbAdapter.open();
        // The status is written into the selection as a quoted literal, so the query needs no
        // selection arguments.
        selection = new StringBuffer().append("SYNC_STATUS").append("=").append("'").append("PENDING").append("'").toString();
        Cursor cursor = dbAdapter.getDB().query("EVAL_SESSION_TBL", columns, selection, null, null, null, null);
        JSONObject retVal = new JSONObject();
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            try {
                retVal.put("dev_session_id", cursor.getLong(0));
                retVal.put("start_time", cursor.getLong(1));
                retVal.put("end_time", cursor.getLong(2));
                retVal.put("quiz_id", cursor.getLong(3));

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        cursor.close();
        return retVal;

    }
    /**
     * Reports whether any EVAL_SESSION_TBL row is pending. On the false path it also closes the
     * adapter, so the next query depends on its own open() call.
     */
    public static synchronized boolean isEvaluationExists(Context context) {
        DBAdapter dbAdapter = DBAdapter.getInstance(context);
        String[] columns = {"EVAL_ID"};
        String selection;
        boolean isSessExists = false;

        dbAdapter.open();
        selection = new StringBuffer().append("SYNC_STATUS").append("=").append("'").append("PENDING").append("'").toString();
        Cursor cursor = dbAdapter.getDB().query("EVAL_SESSION_TBL", columns, selection, null, null, null, null);
        if(cursor.getCount() <= 0){
            isSessExists = false;
            cursor.close();
            dbAdapter.close();
        }
        else{
            isSessExists = true;
            cursor.close();
        }
        return isSessExists;
    }

    /**
     * Returns the media rows of presentation preId, sorted by PRM_SEQ ascending so they come back
     * in display sequence. The id is appended straight into the selection as a number.
     */
    public static synchronized ArrayList<PresenMediaEntity> getPresenMediaById(Context context, long preId) {
        DBAdapter dbAdapter = DBAdapter.getInstance(context);
        String[] columns = {PRESEN_MEDIA_TBL.PRM_ID, PRESEN_MEDIA_TBL.PRM_PRS_ID, PRESEN_MEDIA_TBL.PRM_SEQ, PRESEN_MEDIA_TBL.PRM_URL, PRESEN_MEDIA_TBL.PRM_CRT_DT, PRESEN_MEDIA_TBL.PRM_BG_AUD};
        String selection, sortOrder;
        dbAdapter.open();
        selection = new StringBuffer().append(PRESEN_MEDIA_TBL.PRM_PRS_ID).append("=").append(preId).toString();
        sortOrder = new StringBuffer().append(PRESEN_MEDIA_TBL.PRM_SEQ).append(" ASC").toString();
        Cursor cursor = dbAdapter.getDB().query(PRESEN_MEDIA_TBL.TABLE_NAME, columns, selection, null, null, null, sortOrder);
        ArrayList<PresenMediaEntity> retVal = new ArrayList<PresenMediaEntity>();

        while (cursor.moveToNext()) {
            PresenMediaEntity preMedia = new PresenMediaEntity();
            preMedia.prmiId=cursor.getLong(0);
            preMedia.prmPreId = cursor.getLong(1);
            preMedia.prmSeq = cursor.getString(2);
            preMedia.preMdUrl = cursor.getString(3);
            // The creation timestamp comes back as text and is parsed below; the background audio
            // column is copied as is.
            String temp = cursor.getString(4);
            preMedia.prmAudio= cursor.getString(5);


            // A fresh formatter is fetched from Commons for each row. If parsing fails, crtDate is
            // left unset and the row is still added to the list.
            DateFormat dtFormatter = Commons.getDateTimeFormat();
            try {
                preMedia.crtDate = dtFormatter.parse(temp);
            } catch (ParseException e) {
                Log.e(TAG, "Parsing datetime failed", e);
            }
            retVal.add(preMedia);
        }
        cursor.close();
        return retVal;
    }

    /**
     * Given a media id, returns the presentation id (PRM_PRS_ID) it belongs to, or 0 when the
     * cursor has no row.
     */
    public static synchronized long getPresenMediaId(Context context, long preMedId) {
        DBAdapter dbAdapter = DBAdapter.getInstance(context);
        String[] columns = {PRESEN_MEDIA_TBL.PRM_PRS_ID};
        String selection;
        long retVal = 0;

        dbAdapter.open();
        selection = new StringBuffer().append(PRESEN_MEDIA_TBL.PRM_ID).append("=").append(preMedId).toString();
        Cursor cursor = dbAdapter.getDB().query(PRESEN_MEDIA_TBL.TABLE_NAME, columns, selection, null, null, null, null);
        if (cursor.moveToFirst()) {
            retVal = cursor.getLong(0);
        }
        Log.d(TAG, "getMaxId; retval=" + retVal);
        cursor.close();
        return retVal;
    }


    /**
     * Returns the largest PRS_ID as an int; for example, ids 3, 7 and 5 give 7. The IS NOT NULL
     * filter keeps null ids out of the aggregate, and 0 is returned when the cursor has no row.
     */
    public static synchronized int getMaxPresenId(Context context) {
        DBAdapter dbAdapter = DBAdapter.getInstance(context);
        String[] columns = {"max(" + PRESEN_TBL.PRS_ID + ")"};
        String selection;
        int retVal = 0;

        dbAdapter.open();
        selection = new StringBuffer().append(PRESEN_TBL.PRS_ID).append(" IS NOT NULL").toString();
        Cursor cursor = dbAdapter.getDB().query(PRESEN_TBL.TABLE_NAME, columns, selection, null, null, null, null);
        if (cursor.moveToFirst()) {
            retVal = cursor.getInt(0);
        }
        Log.d(TAG, "getMaxId; retval=" + retVal);
        cursor.close();
        return retVal;
    }

    /**
     * Returns the earliest START_TIME among SLIDE rows of session sess_id whose media belongs to a
     * presentation titled pre_ttl. The nested IN subqueries link SLIDE.PRM_ID to PRESEN_MEDIA_TBL,
     * then PRM_PRS_ID to PRESEN_TBL by exact title. If several presentations share the title,
     * slides of all of them count. For example, matching start times 140, 100 and 120 give 100.
     */
    public static synchronized long getStartSlideTime(Context context, long sess_id,String pre_ttl) {
        DBAdapter dbAdapter = DBAdapter.getInstance(context);
        String[] columns = {"min("+"START_TIME"+")"};
        String selection;
        long retVal = 0;

        dbAdapter.open();
        selection = "SE_ID=? AND PRM_ID IN (SELECT PRM_ID FROM PRESEN_MEDIA_TBL WHERE PRM_PRS_ID IN (SELECT PRS_ID FROM PRESEN_TBL WHERE PRS_TTL=?))";
        // Both the session id and the title are bound as arguments in the order of the two ?
        // marks.
        Cursor cursor = dbAdapter.getDB().query("SLIDE", columns, selection, new String[]{String.valueOf(sess_id), pre_ttl}, null, null, null);
        if (cursor.moveToFirst()) {
            retVal = cursor.getLong(0);
        }
        Log.d(TAG, "getMaxId; retval=" + retVal);
        cursor.close();
        return retVal;
    }


    /**
     * Mirror of getStartSlideTime using max(END_TIME). Matching end times 150, 210 and 180 give
     * 210, so the two methods together give the span a session spent on one titled presentation.
     */
    public static synchronized long getEndSlideTime(Context context, long sess_id,String pre_ttl) {
        DBAdapter dbAdapter = DBAdapter.getInstance(context);
        String[] columns = {"max("+"END_TIME"+")"};
        String selection;
        long retVal = 0;

        dbAdapter.open();
        selection = "SE_ID=? AND PRM_ID IN (SELECT PRM_ID FROM PRESEN_MEDIA_TBL WHERE PRM_PRS_ID IN (SELECT PRS_ID FROM PRESEN_TBL WHERE PRS_TTL=?))";
        Cursor cursor = dbAdapter.getDB().query("SLIDE", columns, selection, new String[]{String.valueOf(sess_id), pre_ttl}, null, null, null);
        if (cursor.moveToFirst()) {
            retVal = cursor.getLong(0);
        }
        Log.d(TAG, "getMaxId; retval=" + retVal);
        cursor.close();
        return retVal;
    }

    /**
     * Returns presentations whose PRS_SYNC_STATUS equals status, sorted by PRS_ID ascending.
     * Column indexes follow the columns array: id, title, title image, created, updated, status,
     * type.
     */
    public static synchronized ArrayList<PresenEntity> getAllPresen(Context context, String status) {
        DBAdapter dbAdapter = DBAdapter.getInstance(context);
        final String[] columns  = {PRESEN_TBL.PRS_ID, PRESEN_TBL.PRS_TTL, PRESEN_TBL.PRS_TTL_IMG, PRESEN_TBL.PRS_CRT_DT, PRESEN_TBL.PRS_UPDT_DT, PRESEN_TBL.PRS_STATUS, PRESEN_TBL.PRS_TYPE};
        String selection, sortOrder;
        dbAdapter.open();
        selection = new StringBuffer().append(PRESEN_TBL.PRS_SYNC_STATUS).append("=?").toString();
        sortOrder = new StringBuffer().append(PRESEN_TBL.PRS_ID).append(" ASC").toString();
        Cursor cursor = dbAdapter.getDB().query(PRESEN_TBL.TABLE_NAME, columns, selection, new String[]{String.valueOf(status)}, null, null, sortOrder);
        ArrayList<PresenEntity> retVal = new ArrayList<PresenEntity>();
        while (cursor.moveToNext()) {
            PresenEntity item = new PresenEntity();
            item.preId = cursor.getLong(0);
            item.preTitle = cursor.getString(1);
            item.preTitleImg = cursor.getString(2);
            String temp = cursor.getString(3);

            // Created and updated dates are parsed separately. A failure on one only leaves that
            // field unset; the other field and the row are kept.
            DateFormat dtFormatter = Commons.getDateTimeFormat();
            try {
                item.crtDate = dtFormatter.parse(temp);
            } catch (ParseException e) {
                Log.e(TAG, "Parsing datetime failed", e);
            }
            temp = cursor.getString(4);

            dtFormatter = Commons.getDateTimeFormat();
            try {
                item.updDate = dtFormatter.parse(temp);
            } catch (ParseException e) {
                Log.e(TAG, "Parsing datetime failed", e);
            }
            item.status = cursor.getString(5);
            item.type = cursor.getString(6);

            retVal.add(item);
        }
        cursor.close();
        return retVal;
    }

    /**
     * Returns the title of presentation preId, or "" when no row matches. Unlike most methods
     * here, the id comes before the Context.
     */
    public static synchronized String getProductName(long preId, Context context) {
        DBAdapter dbAdapter = DBAdapter.getInstance(context);
        String[] columns  = {PRESEN_TBL.PRS_TTL};
        String name="", selection;
        dbAdapter.open();
        selection = new StringBuffer().append(PRESEN_TBL.PRS_ID).append("=").append(preId).toString();
        Cursor cursor = dbAdapter.getDB().query(PRESEN_TBL.TABLE_NAME, columns, selection, null, null, null, null);
        if(cursor.moveToFirst())
            name=cursor.getString(0);
        cursor.close();
        return name;
    }

    /**
     * True when a presentation with PRS_ID prs_id exists. The adapter is closed on the false path,
     * as in the other pending checks.
     */
    public static synchronized boolean isPresentationExist(long prs_id, Context context) {
        DBAdapter dbAdapter = DBAdapter.getInstance(context);
        String[] columns  = {PRESEN_TBL.PRS_TTL};
        String selection;
        boolean isPresenExists;
        dbAdapter.open();
        selection = new StringBuffer().append(PRESEN_TBL.PRS_ID).append("=").append(prs_id).toString();
        Cursor cursor = dbAdapter.getDB().query(PRESEN_TBL.TABLE_NAME, columns, selection, null, null, null, null);
        if(cursor.getCount() <= 0){
            isPresenExists = false;
            cursor.close();
            dbAdapter.close();
        }
        else{
            isPresenExists = true;
            cursor.close();
        }
        return isPresenExists;
    }

    /**
     * Reads the update date of presentation prs_id and parses it with Commons.getDateTime. A
     * ParseException is printed and null is returned.
     */
    public static synchronized Date getDate(long prs_id, Context context) {
        DBAdapter dbAdapter = DBAdapter.getInstance(context);
        String[] columns  = {PRESEN_TBL.PRS_UPDT_DT};
        String selection;
        dbAdapter.open();
        selection = new StringBuffer().append(PRESEN_TBL.PRS_ID).append("=").append(prs_id).toString();
        Cursor cursor = dbAdapter.getDB().query(PRESEN_TBL.TABLE_NAME, columns, selection, null, null, null, null);
        cursor.moveToFirst();
        Date date = null;
        try {
            date = Commons.getDateTime(cursor.getString(0));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        cursor.close();
        return date;
    }
    
    
    
    // Returns at most 5 pending sessions, or null when there are none
    public static synchronized JSONArray getSomeSessions(Context context) {
        // The array is created only when rows exist, so callers get null, not an empty array, when
        // nothing is pending.
        JSONArray json = null;
        DBAdapter dbAdapter = DBAdapter.getInstance(context);
        String[] columns  = {"SE_ID", "PRS_IDS", "SE_START_TIME", "SE_END_TIME"};
        String selection, sortOrder;
        dbAdapter.open();
        selection = new StringBuffer().append("SYNC_STATUS").append("=").append("'").
                append("PENDING").append("'").toString();
        sortOrder = new StringBuffer().append("SE_ID").append(" ASC").toString();
        // The limit of "5" together with the SE_ID ascending order returns the five lowest pending
        // ids. For example, pending ids 2, 4, 9, 11, 12 and 15 return 2 through 12, and 15 waits
        // for a later call.
        Cursor cursor = dbAdapter.getDB().query("SESSION", columns, selection, null, null, null, sortOrder, "5");
        if (cursor.getCount() != 0) {
            json = new JSONArray();
            while (cursor.moveToNext()) {
                JSONObject session = new JSONObject();
                try {
                    session.put("sess_id", cursor.getLong(0));
                    // PRS_IDS is read as a single long under the key prs_id.
                    session.put("prs_id", cursor.getLong(1));
                    session.put("start_time", cursor.getLong(2));
                    session.put("end_time", cursor.getLong(3));                    
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The object is added even if a put failed, so an entry can lack some keys.
                json.put(session);
            }
        }
        cursor.close();
        return json ;
    }

    /**
     * Builds one JSON object describing the location recorded for session sessId. With no rows, an
     * empty object is returned.
     */
    public static synchronized JSONObject getLocationOnId(Context context, int sessId) {
        DBAdapter dbAdapter = DBAdapter.getInstance(context);
        String[] columns  = {"LATITUDE", "LONGITUDE", "ALTITUDE", "ACCURACY",
                "BEARING", "SPEED", "PROVIDER", "LOCATION_CAP_TIME", "SESS_ID",
                "LOCATION_TIME", "XML"};
        String selection, sortOrder;
        dbAdapter.open();
        selection = new StringBuffer().append("SESS_ID").append("=").append(sessId).toString();
        // LO_ID ascending order means the row with the highest LO_ID is the one left in the object
        // after the loop.
        sortOrder = new StringBuffer().append("LO_ID").append(" ASC").toString();
        Cursor cursor = dbAdapter.getDB().query("LOCATION", columns, selection, null, null, null, sortOrder);
        JSONObject location = new JSONObject();
        // Each row overwrites the previous one, so the last location wins
        while(cursor.moveToNext()){
            try {
                // Only latitude and longitude are read as doubles; every other column is copied as
                // a string, including sess_id.
                location.put("latitude", cursor.getDouble(0));
                location.put("longitude", cursor.getDouble(1));
                location.put("altitude", cursor.getString(2));
                location.put("accuracy", cursor.getString(3));
                location.put("bearing", cursor.getString(4));
                location.put("speed", cursor.getString(5));
                location.put("provider", cursor.getString(6));
                location.put("location_cap_time", cursor.getString(7));
                location.put("sess_id", cursor.getString(8));
                location.put("location_time", cursor.getString(9));
                location.put("xml_string", cursor.getString(10));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        cursor.close();
        return location;
    }
    /**
     * Returns every SLIDE row of session sessId in SL_ID order as JSON objects keyed prsm_id,
     * sess_id, start_time and end_time. With no rows the array is empty, unlike getSomeSessions,
     * which returns null.
     */
    public static synchronized JSONArray getSlidesOnId(Context context, int sessId) {
        DBAdapter dbAdapter = DBAdapter.getInstance(context);
        String[] columns  = {"PRM_ID", "SE_ID", "START_TIME", "END_TIME"};
        String selection, sortOrder;
        dbAdapter.open();
        selection = new StringBuffer().append("SE_ID").append("=").append(sessId).toString();
        sortOrder = new StringBuffer().append("SL_ID").append(" ASC").toString();
        Cursor cursor = dbAdapter.getDB().query("SLIDE", columns, selection, null, null, null, sortOrder);
        JSONArray json = new JSONArray();
        while(cursor.moveToNext()){
            JSONObject slide = new JSONObject();
            try {
                slide.put("prsm_id", cursor.getLong(0));
                slide.put("sess_id", cursor.getLong(1));
                slide.put("start_time", cursor.getLong(2));
                slide.put("end_time", cursor.getLong(3));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            json.put(slide);
        }

        cursor.close();
        return json;
    }

    /**
     * True when any SESSION row is pending; closes the adapter on the false path.
     */
    public static synchronized boolean isSessionPresent(Context context) {
        DBAdapter dbAdapter = DBAdapter.getInstance(context);
        String[] columns  = {"SE_ID"};
        String selection;
        boolean isSessExists = false;

        dbAdapter.open();
        selection = new StringBuffer().append("SYNC_STATUS").append("=").append("'").append("PENDING").append("'").toString();
        Cursor cursor = dbAdapter.getDB().query("SESSION", columns, selection, null, null, null, null);
        if(cursor.getCount() <= 0){
            isSessExists = false;
            cursor.close();
            dbAdapter.close();
        }
        else{
            isSessExists = true;
            cursor.close();
        }
        return isSessExists;
    }

    /**
     * Returns the pending images of evaluation session sessId with their capture time and id. The
     * status is an inline literal, while the session id is bound through the one ? in the
     * selection.
     */
    public static synchronized ArrayList<EvaluationImageEntity> getImageEvaluation(Context context, long sessId) {
        DBAdapter dbAdapter = DBAdapter.getInstance(context);
        String[] columns = {"IMAGE_CAPTURE_TIME", "EVAL_IMAGE_ID"};
        String selection;
        dbAdapter.open();
        selection = new StringBuffer().append("EVAL_IMAGE_SYNC_STATUS").append("=").append("'").append("PENDING").append("'").append(" AND EVAL_SESS_ID=?").toString();
        Cursor cursor = dbAdapter.getDB().query("EVAL_IMAGES_TBL", columns, selection, new String[]{String.valueOf(sessId)}, null, null, null);
        ArrayList<EvaluationImageEntity> retVal = new ArrayList<EvaluationImageEntity>();
        while (cursor.moveToNext()) {
            EvaluationImageEntity evaltb=new EvaluationImageEntity();
            evaltb.timeCapture=cursor.getLong(0);
            evaltb.id=cursor.getLong(1);
            retVal.add(evaltb);
        }
        cursor.close();
        return retVal;
    }

    /**
     * Checks EVAL_TBL for a quiz id; this differs from isEvaluationExists, which checks pending
     * rows in EVAL_SESSION_TBL. Unlike the other existence checks, it leaves the adapter open on
     * both paths.
     */
    public static synchronized boolean isEvaluationExist(String quizId, Context context) {
        DBAdapter dbAdapter = DBAdapter.getInstance(context);
        String[] columns = {"EVAL_ID"};
        String selection;
        boolean isEvalExists = false;
        dbAdapter.open();
        selection = new StringBuffer().append("EVAL_QUIZ_ID").append("=?").toString();
        Cursor cursor = dbAdapter.getDB().query("EVAL_TBL", columns, selection, new String[]{String.valueOf(quizId)}, null, null, null);
        if (cursor.getCount() <= 0) {
            isEvalExists = false;
            cursor.close();
        } else {
            isEvalExists = true;
            cursor.close();
        }
        return isEvalExists;
    }
}
