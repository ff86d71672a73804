/*
 * Background task that copies each page file of one presentation into its D subfolder with the
 * byte order reversed, undoing the reversal ContextCommons.saveFile applied when storing it. A
 * progress dialog that can't be dismissed is shown before the work and closed after it. The
 * subclass's afterExecution then runs on the UI thread.
 */
package com.synenix.trainer;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.KeyEvent;

import com.synenix.trainer.entities.PresenMediaEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;

public abstract class DecryptImages extends AsyncTask<Void, Void, Boolean> {
	Context context;
	List<PresenMediaEntity> pageData;
	private ProgressDialog mProgressDialog;
	long preId;
	
	public DecryptImages(Context context, List<PresenMediaEntity> pageData,
			long preId) {
		this.context = context;
		this.pageData = pageData;
		this.preId = preId;
	}

	@Override
	protected void onPreExecute() {
		if(mProgressDialog==null){
			mProgressDialog = new ProgressDialog(context);
	  		mProgressDialog.setMessage(context.getString(R.string.please_wait));
	  		mProgressDialog.setCancelable(false);
	  		// Consuming every key, including back, keeps the dialog up until onPostExecute
	  		// dismisses it.
	  		mProgressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
	  			@Override
	  			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
	  				return true;
	  			}
	  		});
		}
  		mProgressDialog.show();
	}
	
	@Override
	protected void onPostExecute(Boolean result) {
		if(mProgressDialog!=null){
			mProgressDialog.dismiss();
		}
		afterExecution();
	}
	
	@Override
	protected Boolean doInBackground(Void... params) {
		File file 	;
		File dir = new File ( Constants.PRESENTATION_IMAGES_FOLDER+preId+"/D");
		dir.mkdirs();
		for (PresenMediaEntity presenMediaEntity:pageData) {
			file = new File ( Constants.PRESENTATION_IMAGES_FOLDER+preId+"/"+presenMediaEntity.prmiId);
				// The buffer is sized to the whole file and filled by one read call. A missing
				// file fails on open, and that page is skipped.
				byte[] bytearray = new byte[(int) file.length()];
	            FileInputStream fis;
				try {
					fis = new FileInputStream(file);
					fis.read(bytearray);  //read file into bytes[]
		            fis.close();
				} catch (Exception e) {
					e.printStackTrace();
					continue;
				}
	            
	            saveFile(bytearray, Constants.PRESENTATION_IMAGES_FOLDER+preId+"/D/"+presenMediaEntity.prmiId);
	            
		}
		
		// onPostExecute doesn't read the result, so returning null has no effect.
		return null;
	}
	
	abstract void afterExecution();
	

	/**
	 * Applies the same reversal as ContextCommons.saveFile. Write errors are printed and otherwise
	 * ignored.
	 */
	public void saveFile(byte[] data,String outFileName){

		byte[] finalArray = new byte[data.length];
		int j=data.length-1;  //points to the last element in finalArray
		for (int i = 0; i < data.length;i++) {
			finalArray[j]=data[i];
			j--;
		}
		
		FileOutputStream fileOuputStream;
		try {
			fileOuputStream = new FileOutputStream(new File(outFileName));
			fileOuputStream.write(finalArray);
			fileOuputStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		
	}
}
