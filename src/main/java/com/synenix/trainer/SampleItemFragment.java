/*
 * Shows presentations in "COMPLETE" status as a list of cover image and title, and opens the one
 * tapped. A LocationClient callback stores each new fix in a static field read through
 * getLatestLocation, so the value is shared by all instances. A click opens nothing unless GPS is
 * already on: a story opens in PresentationActivity after DecryptImages finishes, and any other
 * item opens in VideoActivity.
 */
package com.synenix.trainer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.synenix.location.LocationClient;
import com.synenix.trainer.entities.PresenEntity;
import com.synenix.trainer.entities.PresenMediaEntity;
import com.synenix.trainer.queries.SelectQueries;

import java.io.File;
import java.util.ArrayList;

public class SampleItemFragment extends ListFragment {

	private ArrayList<PresenEntity> list;
	private static Location location;
	private ArrayList<String> prodIds = new ArrayList<>();
	private LocationClient locationClient;
	
	public static SampleItemFragment newInstance(String param1, String param2) {
		SampleItemFragment fragment = new SampleItemFragment();
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The list is loaded once, when the fragment is created.
		list = SelectQueries.getAllPresen(getActivity(), "COMPLETE");
		locationClient = new LocationClient(getActivity()){

			@Override
			public void onLocationChanged(Location location) {
				SampleItemFragment.location = location;
			}
			
		};
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Transparent 3-pixel dividers leave a gap between rows.
		getListView().setDivider(new ColorDrawable(Color.TRANSPARENT));
		getListView().setDividerHeight(3);
		setListAdapter(new SampleAdapter());
		setEmptyText("No records found");
		// Hides the soft keyboard when the list appears.
		InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
		// This client replaces the one made in onCreate, and since this callback runs before
		// onStart, onStart starts this one.
		locationClient = new LocationClient(getActivity()){

			@Override
			public void onLocationChanged(Location location) {
				SampleItemFragment.location = location;
			}
			
		};
	}

	@Override
	public void onStart() {
		locationClient.start();
		super.onStart();
	}
	/**
	 * Returns null until the first fix arrives.
	 */
	public static Location getLatestLocation(){
		return location;
	}
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onListItemClick(ListView l, View v, final int position, long id) {
		super.onListItemClick(l, v, position, id);
		final int[] vote = new int[1];
		vote[0] = 1;
		boolean enabled = Util.isGPSEnabled(getActivity());
		// With GPS off, the user is offered the location settings and the click ends there; vote
		// is checked only in the else branch, where it is still 1.
		if (!enabled) {
			
			new AlertDialog.Builder(getActivity())
					.setMessage(getString(R.string.gps_enable))

					.setPositiveButton(R.string.yes,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							Intent gpsOptionsIntent = new Intent(
									android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
							getActivity().startActivity(gpsOptionsIntent);
							dialog.dismiss();
							vote[0] = 1;
						}
					})
					.setNegativeButton(R.string.no,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									dialog.dismiss();
									vote[0] = 0;
								}
							}).create().show();
			super.onStart();
		}else{
			locationClient.start();
		
		if(vote[0]==1){
			prodIds.clear();
		// A "STORY" item's media go to DecryptImages, and PresentationActivity is started from its
		// afterExecution callback rather than right away.
		if ("STORY".equals(list.get(position).type)) {
			final Intent intent = new Intent(getActivity(),PresentationActivity.class);
			intent.putExtra("present_id", list.get(position).preId);
			final ArrayList<PresenMediaEntity> pageData = SelectQueries
					.getPresenMediaById(getActivity(), list.get(position).preId);
					new DecryptImages(getActivity(), pageData, list.get(position).preId) {
						
						@Override
						void afterExecution() {
							startActivity(intent);
						}
					}.execute();
			
		} else {
			Intent intent = new Intent(getActivity(),VideoActivity.class);
			ArrayList<PresenMediaEntity> pageData = SelectQueries
					.getPresenMediaById(getActivity(), list.get(position).preId);
			// Other items need at least one media row, and the first row's preMdUrl becomes the
			// video link.
			intent.putExtra("link", pageData.get(0).preMdUrl);
			intent.putExtra("present_id", list.get(position).preId);
			intent.putExtra("Video", list.get(position).preTitleImg);
			startActivity(intent);
		}
		}
		}
	}

	public interface OnFragmentInteractionListener {
		public void onFragmentInteraction(String id);
	}

	class SampleAdapter extends BaseAdapter {

		public int getCount() {
			return list.size();
		}

		public Object getItem(int position) {
			return list.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Reuses convertView when one is given; the cover and sub text are reset on every call, so
		 * a recycled row never keeps another item's content.
		 */
		public View getView(final int pos, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = getActivity().getLayoutInflater().inflate(R.layout.sample_item, null);
			}

			ImageView cover = (ImageView) convertView.findViewById(R.id.image);
			// The cover path is the folder, the id, a slash, then the id plus "cover", e.g. id 42
			// gives the folder followed by "42/42cover".
			File imgFile = new File( Constants.PRESENTATION_IMAGES_FOLDER+list.get(pos).preId+"/"+list.get(pos).preId+"cover");
			if(imgFile.exists()){
				Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
				cover.setImageBitmap(myBitmap);
			} else {
				cover.setImageBitmap(null);
			}
			TextView heading = (TextView) convertView.findViewById(R.id.main_txt);
			heading.setText(list.get(pos).preTitle);
			TextView sub_txt = (TextView) convertView.findViewById(R.id.sub_txt);
			sub_txt.setText("");

			return convertView;
		}

	}

}
