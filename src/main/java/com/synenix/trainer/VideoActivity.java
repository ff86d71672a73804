/*
 * Sets the VideoView's URI from the "link" extra and calls start at once; VideoView holds the
 * start until the stream is prepared.
 */
package com.synenix.trainer;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

/**
 * Plays a LINK presentation's "link".
 */
public class VideoActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video);
		VideoView video = (VideoView) findViewById(R.id.VideoView);
		video.setVideoURI(Uri.parse(getIntent().getStringExtra("link")));
		video.start();
	}
}
