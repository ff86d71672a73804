/*
 * Tests three list adapters by building row views directly with getView in a plain Activity, with
 * no list attached. EvaluationAdapter shows only a name. ListOptionAdapter pairs parallel arrays
 * of names and drawables. StoryAdapter takes its page count from the stored media rows and its
 * bitmaps from the presentation's D subfolder.
 */
package com.synenix.trainer.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.synenix.trainer.Constants;
import com.synenix.trainer.R;
import com.synenix.trainer.TestSupport;
import com.synenix.trainer.entities.EvaluationEntity;
import com.synenix.trainer.entities.PresenMediaEntity;
import com.synenix.trainer.queries.InsertQueries;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdapterTest extends TestSupport {

	@Test
	public void evaluationRowsShowTheNameAndHideTheImage() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		EvaluationEntity evaluation = new EvaluationEntity();
		evaluation.name = "Product quiz";
		ArrayList<EvaluationEntity> list = new ArrayList<>();
		list.add(evaluation);
		// Uses the sample_item layout, whose image view the adapter hides for evaluations.
		View row = new EvaluationAdapter(activity, R.layout.sample_item, list).getView(0, null, new FrameLayout(activity));
		assertEquals("Product quiz", ((TextView) row.findViewById(R.id.main_txt)).getText().toString());
		assertEquals(View.GONE, row.findViewById(R.id.image).getVisibility());
	}

	@Test
	public void optionRowsPairNameAndImage() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The two arrays are parallel, so position 1 pairs "Two" with ic_menu_delete. The shadow
		// confirms which resource id the drawable was created from.
		ListOptionAdapter adapter = new ListOptionAdapter(activity, new String[] {"One", "Two"},
				new Integer[] {android.R.drawable.ic_menu_add, android.R.drawable.ic_menu_delete});
		View row = adapter.getView(1, null, new FrameLayout(activity));
		assertEquals("Two", ((TextView) row.findViewById(R.id.txt)).getText().toString());
		assertEquals(android.R.drawable.ic_menu_delete, shadowOf(((ImageView) row.findViewById(R.id.img)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void storyPagesComeFromTheDecryptedFiles() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Stores pages 40 and 41 for presentation 12, with sequences "1" and "2" (id - 39).
		for (long id = 40; id <= 41; id++) {
			PresenMediaEntity page = new PresenMediaEntity();
			page.prmiId = id;
			page.prmPreId = 12L;
			page.prmSeq = String.valueOf(id - 39);
			page.preMdUrl = "http://portal.example/media/" + id;
			page.prmAudio = "null";
			page.crtDate = new Date();
			InsertQueries.setPresentationMedia(activity, page);
		}
		// Only page 41 gets a file under 12/D/, so only one view can decode a bitmap.
		File page = new File(Constants.PRESENTATION_IMAGES_FOLDER + "12/D/41");
		page.getParentFile().mkdirs();
		Files.write(page.toPath(), new byte[] {1, 2, 3});
		StoryAdapter adapter = new StoryAdapter(activity, 12);
		assertEquals(2, adapter.getCount());
		View view = adapter.getView(3, null, new FrameLayout(activity));
		assertNotNull(((BitmapDrawable) ((ImageView) view.findViewById(R.id.img)).getDrawable()).getBitmap());
		// Position 0 has no decrypted file, so its drawable holds no bitmap.
		view = adapter.getView(0, null, new FrameLayout(activity));
		assertNull(((BitmapDrawable) ((ImageView) view.findViewById(R.id.img)).getDrawable()).getBitmap());
	}
}
