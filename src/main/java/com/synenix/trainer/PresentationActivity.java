/*
 * Opens a new session row or reuses a given one, then loads the story's pages and shows them in a
 * flipper. When started with a products list, the pages are decrypted first. Each page shown opens
 * a slide row and plays the page's audio file if one exists; moving on closes that row and
 * releases the player. slideId and player carry this open-page state between showPage, endSlide
 * and onBackPressed.
 */
package com.synenix.trainer;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterViewFlipper;

import com.synenix.trainer.adapter.StoryAdapter;
import com.synenix.trainer.entities.PresenMediaEntity;
import com.synenix.trainer.entities.SessionEntity;
import com.synenix.trainer.queries.InsertQueries;
import com.synenix.trainer.queries.SelectQueries;
import com.synenix.trainer.queries.UpdateQueries;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Shows a story's pages with back and next, logging the session and a slide row per page shown.
 * Leaving ends the session and stores its place through AsyncLocation.
 */
public class PresentationActivity extends Activity {
	private static final String TAG = "PresentationActivity";

	private AdapterViewFlipper flipper;
	private ArrayList<PresenMediaEntity> pages;
	private long presentId;
	private long sessionId;
	/**
	 * -1 means no slide row is open, so endSlide skips the update.
	 */
	private long slideId = -1;
	private MediaPlayer player;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_presentation);
		flipper = (AdapterViewFlipper) findViewById(R.id.flip);
		findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showPage(flipper.getDisplayedChild() - 1);
			}
		});
		findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showPage(flipper.getDisplayedChild() + 1);
			}
		});

		ArrayList<String> products = getIntent().getStringArrayListExtra("products");
		// With products, the first entry is the presentation id, e.g. ["7"] gives 7. Otherwise
		// present_id is read, defaulting to 0.
		presentId = products != null ? Long.parseLong(products.get(0)) : getIntent().getLongExtra("present_id", 0);
		String session = getIntent().getStringExtra("Session");
		// A "Session" extra reuses that session id and adds no SESSION row.
		if (session != null) {
			sessionId = Long.parseLong(session);
		} else {
			SessionEntity entity = new SessionEntity();
			entity.proIds = presentId;
			entity.start = System.currentTimeMillis();
			sessionId = InsertQueries.addSessionStart(this, entity);
		}
		pages = SelectQueries.getPresenMediaById(this, presentId);
		if (products != null) {
			// Pages are shown only after decryption finishes. Without products, the stored files
			// are used as they are.
			new DecryptImages(this, pages, presentId) {
				@Override
				void afterExecution() {
					showPages();
				}
			}.execute();
		} else {
			showPages();
		}
	}

	private void showPages() {
		flipper.setAdapter(new StoryAdapter(this, presentId));
		showPage(0);
	}

	private void showPage(int index) {
		// An out-of-range index returns before endSlide, so Next on the last page or Back on the
		// first leaves the current slide row open and its audio playing.
		if (index < 0 || index >= pages.size()) {
			return;
		}
		endSlide();
		flipper.setDisplayedChild(index);
		SlideEntity slide = new SlideEntity();
		slide.sessId = sessionId;
		slide.prsId = pages.get(index).prmiId;
		slide.startTime = System.currentTimeMillis();
		slideId = InsertQueries.addSlide(this, slide);
		// The path is folder + presentId + "/" + prmSeq + "mp3", e.g. id 7 and sequence 1 give
		// presentations/7/1mp3.
		File audio = new File(Constants.PRESENTATION_IMAGES_FOLDER + presentId + "/" + pages.get(index).prmSeq + "mp3");
		if (audio.exists()) {
			player = new MediaPlayer();
			try {
				player.setDataSource(audio.getPath());
				player.prepare();
				player.start();
			} catch (IOException e) {
				// A failed prepare is only logged; the page stays shown, and endSlide later
				// releases the player.
				Log.e(TAG, "audio failed", e);
			}
		}
	}

	private void endSlide() {
		if (slideId != -1) {
			UpdateQueries.updateSlide(this, slideId, System.currentTimeMillis());
		}
		if (player != null) {
			player.release();
			player = null;
		}
	}

	@Override
	public void onBackPressed() {
		endSlide();
		// Cleared so that no later endSlide writes this row's end time again.
		slideId = -1;
		UpdateQueries.updateSession(this, sessionId, System.currentTimeMillis());
		// finish waits for AsyncLocation's completion callback, so the activity stays up while the
		// location is sought.
		new AsyncLocation(this, sessionId) {
			@Override
			public void onCompletion() {
				setResult(RESULT_OK);
				finish();
			}
		}.execute();
	}
}
