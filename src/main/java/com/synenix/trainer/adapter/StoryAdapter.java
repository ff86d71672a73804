/*
 * Supplies story pages, one image per media row, for a paged view. The constructor loads one
 * presentation's media entities through SelectQueries, and getView turns each into an image read
 * from a file under that presentation's folder. Pages can be removed as long as at least one
 * remains.
 */
package com.synenix.trainer.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.aphidmobile.utils.AphidLog;
import com.aphidmobile.utils.UI;
import com.synenix.trainer.Constants;
import com.synenix.trainer.R;
import com.synenix.trainer.entities.PresenMediaEntity;
import com.synenix.trainer.queries.SelectQueries;

import java.util.List;

public class StoryAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private int repeatCount = 1;
	private List<PresenMediaEntity> pageData;
	private long preId;

	public StoryAdapter(final Context context, long preId) {
		inflater = LayoutInflater.from(context);
		this.preId = preId;
		// Loaded once here; afterwards the list only changes through removeData.
		pageData = SelectQueries.getPresenMediaById(context, preId);
	}

	public int getCount() {
		return pageData.size();
	}

	public int getRepeatCount() {
		return repeatCount;
	}

	public void setRepeatCount(int repeatCount) {
		this.repeatCount = repeatCount;
	}

	public Object getItem(int position) {
		// Returns the position itself rather than the media entity, the same value getItemId
		// gives.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = inflater.inflate(R.layout.story_page_layout, null);
			AphidLog.d("created new view from adapter: %d", position);
		}
		// The modulo wraps positions past the end: with three pages, position 4 shows index 1.
		PresenMediaEntity entity = pageData.get(position % pageData.size());
		ImageView imgView = (ImageView) UI.findViewById(view, R.id.img);
		// The path is the images folder, the presentation id, "/D/", then the media id: preId 7
		// and prmiId 12 give the folder followed by 7/D/12.
		BitmapDrawable drawable = new BitmapDrawable(Constants.PRESENTATION_IMAGES_FOLDER + "" + preId + "/D/" + entity.prmiId);
		imgView.setImageDrawable(drawable);

		return view;
	}

	public void removeData(int index) {
		// Keeps at least one page, so asking to remove the only remaining page does nothing.
		if (pageData.size() > 1)
			pageData.remove(index);
	}
}
