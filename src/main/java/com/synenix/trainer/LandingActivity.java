/*
 * Shows the presentation fragment and runs sync as a chain: each step's afterExecution starts the
 * next, so no two steps overlap and the chain stops once the activity is finishing.
 */
package com.synenix.trainer;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.synenix.trainer.entities.FeedbackEntity;
import com.synenix.trainer.queries.SelectQueries;

/**
 * The presentation list and the Sync button, which runs the sync tasks one after another.
 */
public class LandingActivity extends Activity {

	/**
	 * Session handed over by LoginActivity in the "USER" extra; it is package-visible, so tests
	 * read it directly.
	 */
	User user;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_landing);
		user = getIntent().getParcelableExtra("USER");
		showList();
		findViewById(R.id.btn_sync).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sync();
			}
		});
	}

	private void showList() {
		getFragmentManager().beginTransaction()
				.replace(R.id.container, SampleItemFragment.newInstance(null, null)).commit();
	}

	private void sync() {
		new SyncTask(this, true, false, true) {
			@Override
			void afterExecution() {
				if (!isFinishing()) {
					downloadImages();
				}
			}
		}.execute();
	}

	private void downloadImages() {
		new SyncTask(this, false, true, true) {
			@Override
			void afterExecution() {
				if (!isFinishing()) {
					uploadLogs();
				}
			}
		}.execute();
	}

	private void uploadLogs() {
		new SyncUploadLogs(this) {
			@Override
			void afterExecution() {
				if (!isFinishing()) {
					new SyncEvaluation(LandingActivity.this).execute();
					// SyncEvaluation and one UploadTask per INCOMPLETE feedback row start without
					// waiting for each other. showList then replaces the fragment so newly synced
					// stories appear.
					for (FeedbackEntity feedback : SelectQueries.getAllFeedback(LandingActivity.this, "INCOMPLETE")) {
						new UploadTask(LandingActivity.this, feedback).execute();
					}
					showList();
				}
			}
		}.execute();
	}
}
