/*
 * Shows a splash screen with a custom font, then opens LoginActivity about two seconds after the
 * screen comes up. A Timer ticks every 2000 ms from its start and posts showView to the UI thread,
 * and showView launches only once at least 1000 ms have passed since start while the activity is
 * resumed.
 */
package com.synenix.trainer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public class SplashScreenActivity extends Activity {
	private Context context;
	Timer myTimer;
	boolean isActive = true;
	long start = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash_screen);
		Typeface ubTypeface = Typeface.createFromAsset(getAssets(), "fonts/ubuntuB.ttf");
		TextView name = (TextView) findViewById(R.id.product);
		name.setTypeface(ubTypeface);
		start = System.currentTimeMillis();

		starttimer();
	}

	/**
	 * Cancels any earlier timer first, so the calls from onCreate and onResume leave only one
	 * running.
	 */
	public void starttimer() {
		if (myTimer != null) {
			myTimer.cancel();
		}
		myTimer = new Timer();
		myTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				timerMethod();
			}
		}, 0, 2000);
	}

	private void timerMethod() {

		this.runOnUiThread(showView);
	}

	private Runnable showView = new Runnable() {
		public void run() {

			// The tick at 0 ms falls short of 1000 ms and does nothing; the tick at about 2000 ms
			// cancels the timer and launches.
			if ((System.currentTimeMillis() - start) >= 1000) {
				if (myTimer != null) {
					myTimer.cancel();
				}
				if (isActive) {
					startNextActivity();
				}
			}
		}
	};

	@Override
	public void onBackPressed() {
	}

	private void startNextActivity() {

		try {
			Intent iLogin=new Intent(this,LoginActivity.class);

			startActivity(iLogin);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onPause() {
		// A tick while paused cancels the timer without launching, and onResume then resets start
		// and restarts it.
		isActive = false;
		super.onPause();
	}

	@Override
	protected void onResume() {
		isActive = true;
		start = System.currentTimeMillis();
		starttimer();
		super.onResume();
	}
}
