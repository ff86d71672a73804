/*
 * Builds option rows from two parallel arrays: each position takes its title from slideNames and
 * its icon resource from imageId, shown in the list_single layout.
 */
package com.synenix.trainer.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.synenix.trainer.R;

public class ListOptionAdapter extends ArrayAdapter<String> {

	private final Activity context;
	private final String[] slideNames;
	private final Integer[] imageId;
	View rowView;

	public ListOptionAdapter(Activity context, String[] slideNames,Integer[] imageId) {

		super(context, R.layout.list_single, slideNames);
		this.context = context;
		this.slideNames = slideNames;
		this.imageId = imageId;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		LayoutInflater inflater = context.getLayoutInflater();
		// A new row is inflated on each call and stored in rowView, which then holds the most
		// recently built row.
		rowView = inflater.inflate(R.layout.list_single, null, true);
		TextView txtTitle = (TextView) rowView.findViewById(R.id.txt);
		ImageView imageView = (ImageView) rowView.findViewById(R.id.img);

		txtTitle.setText(slideNames[position]);
		// imageId needs at least as many entries as slideNames, because the row count comes from
		// slideNames through the superclass.
		imageView.setImageResource(imageId[position]);
		return rowView;
	}
}
