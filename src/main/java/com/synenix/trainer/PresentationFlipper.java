package com.synenix.trainer;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;

public class PresentationFlipper extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_presentation_flipper);
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_presentation_flipper, menu);
		return true;
	}

}
