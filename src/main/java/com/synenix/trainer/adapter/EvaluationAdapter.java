/*
 * Shows a list of evaluation entities as rows of the sample_item layout, one row per list element,
 * with each row's image hidden and its main text set to the entity's name.
 */
package com.synenix.trainer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.synenix.trainer.R;
import com.synenix.trainer.entities.EvaluationEntity;

import java.util.ArrayList;

public class EvaluationAdapter extends ArrayAdapter<EvaluationEntity> {

	Context				context;
	ArrayList<EvaluationEntity>	list;

	public EvaluationAdapter(Context context,int textViewResourceId, ArrayList<EvaluationEntity> objects) {
		super(context, textViewResourceId, objects);
		this.context=context;
		this.list=objects;
	}

	@Override
	public View getView(int position,View convertView, ViewGroup parent) {
		// Reuses the recycled row when the list supplies one and inflates sample_item only when it
		// is null.
		View v=convertView;

		if (v==null){

			LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v=inflater.inflate(R.layout.sample_item, null);

		}

		ImageView imgView=(ImageView) v.findViewById(R.id.image);
		// Hidden on every bind, reused rows included, so rows from this adapter never show the
		// image.
		imgView.setVisibility(View.GONE);
		
		// Reads from the same list given to the superclass, so a position means the same element
		// in both.
		EvaluationEntity eval=list.get(position);

		TextView name=(TextView) v.findViewById(R.id.main_txt);
		name.setText(eval.name);
		
		return v;

	}
}
