/*
 * Tests DBAdapter's schema and a few queries on Robolectric's SQLite. Every expected table exists,
 * and resetDB empties them. Reading a missing setting creates it with an empty value. Slide start
 * and end times are aggregated per session and presentation title. count runs count(*) through the
 * shared adapter.
 */
package com.synenix.trainer.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.synenix.trainer.ContextCommons;
import com.synenix.trainer.SlideEntity;
import com.synenix.trainer.TestSupport;
import com.synenix.trainer.entities.CustomerEntity;
import com.synenix.trainer.entities.PresenEntity;
import com.synenix.trainer.queries.InsertQueries;
import com.synenix.trainer.queries.SelectQueries;
import com.synenix.trainer.queries.UpdateQueries;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DBAdapterTest extends TestSupport {

	/**
	 * A missing table makes the query fail, so the >= 0 checks below really test that each table
	 * exists.
	 */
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
		// Reading an unknown setting inserts an empty row. Setting it afterwards updates that row,
		// so the count stays at 1.
		assertEquals("", SelectQueries.getSetting(app, "TOKEN"));
		assertEquals(1, count("STTNGS_TBL"));
		InsertQueries.setSetting(app, "TOKEN", "abc");
		assertEquals("abc", SelectQueries.getSetting(app, "TOKEN"));
		assertEquals(1, count("STTNGS_TBL"));
	}

	@Test
	public void slideTimesSpanThePresentationsSlidesInTheSession() throws Exception {
		PresenEntity presentation = new PresenEntity();
		presentation.preId = 7L;
		presentation.preTitle = "Cardio range";
		presentation.crtDate = presentation.updDate = new Date();
		InsertQueries.setPresentation(app, presentation);
		// Stores one media row linking slide 71 to presentation 7, so a lookup by the title
		// "Cardio range" can reach slide 71.
		ContextCommons.loadPresenterMedia(app, "[{\"prsm_id\":71,\"prsm_prs_id\":7,\"prsm_seq\":\"1\",\"prsm_md_url\":\"u\","
				+ "\"prsm_bg_aud\":\"null\",\"prsm_crt_dt\":\"2026-01-01 10:00:00\"}]");
		// Each row is session, slide id, start and end. Session 1 has slide 71 from 1001 to 1003
		// and from 1005 to 1009. Slide 99 (900 to 2000) belongs to no stored media, and session 2
		// is a different session. So the expected span is 1001 to 1009.
		long[][] slides = {{1, 71, 1001, 1003}, {1, 71, 1005, 1009}, {1, 99, 900, 2000}, {2, 71, 100, 5000}};
		for (long[] row : slides) {
			SlideEntity slide = new SlideEntity();
			slide.sessId = row[0];
			slide.prsId = row[1];
			slide.startTime = row[2];
			// addSlide returns the new row id, which updateSlide uses to set that row's end time.
			UpdateQueries.updateSlide(app, InsertQueries.addSlide(app, slide), row[3]);
		}

		assertEquals(1001, SelectQueries.getStartSlideTime(app, 1, "Cardio range"));
		assertEquals(1009, SelectQueries.getEndSlideTime(app, 1, "Cardio range"));
	}
}
