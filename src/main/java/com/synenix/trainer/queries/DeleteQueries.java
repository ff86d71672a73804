/*
 * Removes presentation rows or their media rows from the local database by presentation id. Each
 * method gets the adapter, opens it, runs one delete and closes it.
 */
package com.synenix.trainer.queries;

import android.content.Context;
import android.util.Log;

import com.synenix.trainer.db.DBAdapter;
import com.synenix.trainer.tables.PRESEN_MEDIA_TBL;
import com.synenix.trainer.tables.PRESEN_TBL;

public class DeleteQueries {
	private static String TAG = DeleteQueries.class.getSimpleName();

	private DeleteQueries() {
	}

	public static long deletePresentationMedia(Context context, long prs_id) {
		DBAdapter mDbAdapter = DBAdapter.getInstance(context);
		mDbAdapter.open();
		// The where clause has the id appended into the text, so for prs_id 42 it reads the
		// media's presentation-id column followed by " = 42". No argument array is needed, and
		// every media row of that presentation matches.
		long retVal = mDbAdapter.getDB().delete(PRESEN_MEDIA_TBL.TABLE_NAME,
				new StringBuffer().append(PRESEN_MEDIA_TBL.PRM_PRS_ID)
						.append(" = ").append(prs_id).toString(), null);
		mDbAdapter.close();
		Log.d(TAG, "deleteReminderById : retval : " + retVal);
		return retVal;
	}

	public static long deletePresentation(Context context, long prs_id) {
		DBAdapter mDbAdapter = DBAdapter.getInstance(context);
		mDbAdapter.open();
		// Only rows of the presentation table whose PRS_ID equals prs_id are targeted here; media
		// rows are handled by deletePresentationMedia.
		long retVal = mDbAdapter.getDB().delete(PRESEN_TBL.TABLE_NAME,
				new StringBuffer().append(PRESEN_TBL.PRS_ID).append(" = ")
						.append(prs_id).toString(), null);
		mDbAdapter.close();
		Log.d(TAG, "deleteReminderById : retval : " + retVal);
		return retVal;
	}

}
