package com.synenix.trainer.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.synenix.trainer.TestSupport;
import com.synenix.trainer.entities.CustomerEntity;
import com.synenix.trainer.queries.InsertQueries;
import com.synenix.trainer.queries.SelectQueries;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DBAdapterTest extends TestSupport {

	private static int count(String table) {
		DBAdapter adapter = DBAdapter.getInstance(null).open();
		try (Cursor cursor = adapter.getDB().rawQuery("select count(*) from " + table, null)) {
			cursor.moveToFirst();
			return cursor.getInt(0);
		}
	}

	@Test
	public void createsEveryTableAndResetEmptiesThem() {
		InsertQueries.insertCustomer(app, new CustomerEntity("c1", "Title", "Desc", "PENDING", "{}"));
		InsertQueries.setSetting(app, "USER_ID", "rep");
		for (String table : new String[] {"STTNGS_TBL", "CSTMR_TBL", "SLIDE", "SESSION", "LOCATION", "PRESEN_TBL",
				"PRESEN_MEDIA_TBL", "FEED_TBL", "EVAL_SESSION_TBL", "EVAL_IMAGES_TBL", "EVAL_TBL"}) {
			assertTrue(count(table) >= 0);
		}
		assertEquals(1, count("CSTMR_TBL"));

		DBAdapter.resetDB();
		assertEquals(0, count("CSTMR_TBL"));
		assertEquals(0, count("STTNGS_TBL"));
	}

	@Test
	public void settingsReadUnderAnUnknownNameAreCreatedEmpty() {
		assertEquals("", SelectQueries.getSetting(app, "TOKEN"));
		assertEquals(1, count("STTNGS_TBL"));
		InsertQueries.setSetting(app, "TOKEN", "abc");
		assertEquals("abc", SelectQueries.getSetting(app, "TOKEN"));
		assertEquals(1, count("STTNGS_TBL"));
	}
}
