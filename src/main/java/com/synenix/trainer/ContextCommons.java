/*
 * Pulls presentation and evaluation lists from the portal server with POST requests that carry the
 * stored CSRF token and session cookie, and copies them into the local database through the query
 * helpers. It then downloads each unfinished presentation's cover, page images and audio into a
 * folder named by the presentation id. loadUpdatedPresentation inserts new presentations, rebuilds
 * ones whose server update time is newer, removes ones marked DELETE, and ends by calling
 * loadUpdatedEvaluation. downloadPresenterImages is the second phase. It walks presentations still
 * marked INCOMPLETE and chains into the page-image and audio downloads, which update each
 * presentation's status through UpdateQueries. Status strings such as "success", "error" and
 * "logout" pass results between methods.
 */
package com.synenix.trainer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.synenix.trainer.entities.EvaluationEntity;
import com.synenix.trainer.entities.PresenEntity;
import com.synenix.trainer.entities.PresenMediaEntity;
import com.synenix.trainer.queries.DeleteQueries;
import com.synenix.trainer.queries.InsertQueries;
import com.synenix.trainer.queries.SelectQueries;
import com.synenix.trainer.queries.UpdateQueries;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.UnsupportedCharsetException;
import java.net.URL;
import java.net.URLConnection;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContextCommons {
	private static final String TAG = ContextCommons.class.getSimpleName();
	
	//Get presentation
	public static String loadUpdatedPresentation(Context context) throws ClientProtocolException, IOException, JSONException{
		// Returns "logout" when the server rejects the CSRF token. It returns "success" only when
		// every record was processed and the evaluation sync also succeeded, and "error"
		// otherwise. An empty array skips straight to the evaluation sync and returns its result.
		String retVal="error";
		String url = "http://portal.example/trainer/presentation?prs_id=0";
		String jsonResponse = getJSONFromPostURL(context,url);
		// A reply containing this server message means the stored token or session is stale, so
		// the caller is told to log out instead of parsing it.
		if(jsonResponse.contains("CSRF validation failed")){
			retVal="logout";
		}
		else{
			Log.d(TAG,"jsonResponse="+jsonResponse);
			// Non-JSON and empty replies are handled here. Only "[]" means the server has no
			// presentations, and in that case the evaluation list is still synced.
			if("ERROR".equalsIgnoreCase(jsonResponse)||"".equalsIgnoreCase(jsonResponse)||"[]".equalsIgnoreCase(jsonResponse)){
				if("[]".equals(jsonResponse))
					retVal=loadUpdatedEvaluation(context);
			}
			else{
				JSONArray jsonArray  = new JSONArray(jsonResponse);
				
				if(jsonArray !=null && jsonArray.length()>0){
					
					int length = jsonArray.length();
					for(int j = 0;j<length;j++){
						JSONObject json = jsonArray.getJSONObject(j);
						// Each record takes one of three paths. A DELETE status removes a
						// presentation that is known locally and is ignored if it is unknown. A
						// known presentation that is not deleted is rebuilt when its server update
						// time is newer. An unknown one is inserted.
						if(SelectQueries.isPresentationExist(json.optLong("prs_id"),context)||"DELETE".equals(json.optString("prs_status"))){
							if("DELETE".equals(json.optString("prs_status"))){
								if(SelectQueries.isPresentationExist(json.optLong("prs_id"),context)){
									
									// Unlike deletePresentation, the rows here are dropped even
									// when removing the folder returns false.
									deletePresentationMediaFiles(json.optLong("prs_id"));
									DeleteQueries.deletePresentationMedia(context,json.optLong("prs_id"));
									DeleteQueries.deletePresentation(context,json.optLong("prs_id"));
								}
								
							}else{
								Date newDate,oldDate;
								String newDateString = json.optString("prs_updt_dt");
								// optString yields the text "null" when the field is JSON null, so
								// a fixed fallback timestamp is substituted before parsing.
								if(newDateString.equals("null")){
									newDateString="2015-07-28 13:23:48";
								}
								try {
									newDate = Commons.getDateTime(newDateString);
								} catch (ParseException e) {
									e.printStackTrace();
									// A date that fails to parse aborts the whole sync with
									// "error", and records already handled in this batch stay
									// applied.
									return retVal;
								}
								oldDate =  SelectQueries.getDate(json.optLong("prs_id"),context);
								// Only a strictly newer server time triggers a rebuild. An equal
								// time leaves the local copy and its downloaded files untouched.
								if(newDate.after(oldDate)){
									deletePresentation(context,json);
								}
							}
						}
						else{
							PresenEntity present=new PresenEntity();
							present.preId= json.optLong("prs_id"); 
							present.preTitle= json.optString("prs_ttl");
							present.preTitleImg= json.optString("prs_ttl_img");
							// New presentations start as INCOMPLETE so that
							// downloadPresenterImages later fetches their files.
							present.sync_status="INCOMPLETE";
							present.type = json.optString("prs_type");
							present.status = json.optString("prs_status");
							String dtTime = json.optString("prs_crt_dt");
							try {
								present.crtDate = Commons.getDateTime(dtTime);
							} catch (ParseException e) {
								e.printStackTrace();
								return retVal;
							}
							String s = json.optString("prs_updt_dt");
							if(s.equals("null")){
								s="2015-07-28 13:23:48";
							}
							try {
								present.updDate = Commons.getDateTime(s);
							} catch (ParseException e) {
								e.printStackTrace();
								return retVal;
							}
							InsertQueries.setPresentation(context,present);
							// prs_media holds a nested JSON array as text, and loadPresenterMedia
							// parses it into one media row per page.
							loadPresenterMedia(context,json.optString("prs_media"));
						}
					}
					// The evaluation sync runs only after every record was handled. Its "logout"
					// is passed on, and any other non-success result becomes "error".
					String s= loadUpdatedEvaluation(context);
					if("success".equals(s)){
						return "success";
					}
					else if ("logout".equals(s)){
						retVal="logout";
					}
					else{
						return retVal;
					}
				}
			}
		}
		return retVal;
	}
	/**
	 * Inserts evaluations from eval_arr when the reply is an object whose status is "success",
	 * skipping quiz ids already stored. eval_arr is read with optString and parsed again, which
	 * works because optString returns the array's JSON text. Returns "success" only in that case,
	 * "logout" on a CSRF failure, and "error" for empty, "[]", "ERROR" or non-success replies.
	 */
	public static String loadUpdatedEvaluation(Context context) throws ClientProtocolException, IOException, JSONException{
		String retVal="error";
		String url = "http://portal.example/evaluate/eval-list";
		String jsonResponse = getJSONFromPostURL(context, url);
		if(jsonResponse.contains("CSRF validation failed")){
			retVal="logout";
		}
		else{
			if("ERROR".equalsIgnoreCase(jsonResponse)||"".equalsIgnoreCase(jsonResponse)||"[]".equalsIgnoreCase(jsonResponse)){
				
			}else{
				JSONObject jsonObject  = new JSONObject(jsonResponse);
				if(jsonObject !=null && "success".equals(jsonObject.optString("status"))){
					JSONArray eval = new JSONArray(jsonObject.optString("eval_arr"));
					int length = eval.length();
					for(int j = 0;j<length;j++){
						JSONObject json = eval.getJSONObject(j);
						// Quiz ids already stored are left alone, so this method never updates or
						// removes an evaluation.
						if(SelectQueries.isEvaluationExist(json.optString("quiz_id"),context)){
						}
						else{
							EvaluationEntity evaluation =new EvaluationEntity();
							evaluation.name = json.optString("quiz_name");
							evaluation.quizId=json.optString("quiz_id");
							evaluation.url=json.optString("quiz_link"); 
							InsertQueries.setEvaluation(context, evaluation);
						}
					}
					retVal="success";
				}
			}
		}
		return retVal;
	}
	/**
	 * Posts the name and phone as a JSON body with the same token, cookie and content-type headers
	 * as getJSONFromPostURL, and returns the raw reply text. The result stays null when sending or
	 * reading fails, because those exceptions are printed rather than thrown.
	 */
	public static String requestCall(Context context,String name,String phone) throws ClientProtocolException, IOException, JSONException{
		String retVal=null;
		
		JSONObject object = new JSONObject();
		object.put("name", name);
		object.put("contact", phone);
		HttpClient httpclient = new DefaultHttpClient();
		HttpPost httppost = new HttpPost("http://portal.example/trainer/requestcall");
		httppost.setHeader(new BasicHeader("X-CSRF-Token", SelectQueries.getSetting(context,"TOKEN")));
		httppost.setHeader(new BasicHeader("Cookie", SelectQueries.getSetting(context,"SESS_NAME_ID")));
		httppost.setHeader(new BasicHeader("Content-Type", "application/json"));
		
		StringEntity entity = null;
		try {
			entity = new StringEntity(object.toString(),"UTF-8");
		} catch (UnsupportedCharsetException e1) {
			e1.printStackTrace();
		}
		httppost.setEntity(entity);
		try {
			HttpResponse response = httpclient.execute(httppost);
			retVal = EntityUtils.toString(response.getEntity(), "utf8");
			
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return retVal;
	}
	/**
	 * Deletes the folder for one presentation id. Each subfolder one level down is emptied first,
	 * because File.delete only removes empty directories. Returns true when the folder is gone
	 * afterwards, including when it never existed.
	 */
	public static boolean deletePresentationMediaFiles(long pre_id){
		File dir = new File(Constants.PRESENTATION_IMAGES_FOLDER+pre_id);
	    if (dir.isDirectory()) 
	    {
	        String[] children = dir.list();
	        for (int i = 0; i < children.length; i++)
	        {
	            File child = new File(Constants.PRESENTATION_IMAGES_FOLDER+pre_id+"/"+children[i]);
	            if (child.isDirectory()) for (File page : child.listFiles()) page.delete();
	            child.delete();
	        }
	    }
		return dir.delete()||!dir.exists();
	}
	/**
	 * Rebuilds a presentation whose server copy is newer. Local files and rows are removed, and
	 * the record is inserted again as INCOMPLETE so its files are downloaded anew. If the folder
	 * can't be removed, nothing is changed.
	 */
	public static void deletePresentation(Context context,JSONObject json) {
		if(deletePresentationMediaFiles(json.optLong("prs_id"))){
			DeleteQueries.deletePresentationMedia(context,json.optLong("prs_id"));
			DeleteQueries.deletePresentation(context,json.optLong("prs_id"));
			insertOnePresentation(context, json);
		}
	}

	/**
	 * Uses the same field mapping as the insert branch of loadUpdatedPresentation. Here, though, a
	 * date that fails to parse leaves that field at its default, and the insert still goes ahead.
	 */
	private static void insertOnePresentation(Context context,JSONObject json) {
		try {
			PresenEntity present=new PresenEntity();
			present.preId= json.optLong("prs_id"); 
			present.preTitle= json.optString("prs_ttl");
			present.preTitleImg= json.optString("prs_ttl_img");
			present.sync_status="INCOMPLETE";
			present.type = json.optString("prs_type");
			present.status = json.optString("prs_status");
			String dtTime = json.optString("prs_crt_dt");
			try {
				present.crtDate = Commons.getDateTime(dtTime);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			dtTime = json.optString("prs_updt_dt");
			if(dtTime.equals("null")){
				dtTime="2015-07-28 13:23:48";
			}
			try {
				present.updDate = Commons.getDateTime(dtTime);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			InsertQueries.setPresentation(context,present);
			loadPresenterMedia(context,json.optString("prs_media"));

		} catch (JSONException e) {
			e.printStackTrace();
		}
			
	}
	//////////////////////////////////Presenter Media
	public static String loadPresenterMedia(Context context,String jsonResponse) throws JSONException{
		String retval="ERROR";

		if("ERROR".equalsIgnoreCase(jsonResponse)||"".equalsIgnoreCase(jsonResponse)||"[]".equalsIgnoreCase(jsonResponse)){
			retval="NO_UPDATES";
		}
		else{
			JSONArray jsonArray  = new JSONArray(jsonResponse);
			if(jsonArray !=null && jsonArray.length()>0){
				int length = jsonArray.length();
				for(int j = 0;j<length;j++){
					try {
						JSONObject json = jsonArray.getJSONObject(j);
						PresenMediaEntity presentMedia=new PresenMediaEntity();
						presentMedia.prmiId= json.optLong("prsm_id"); 
						presentMedia.prmPreId= json.optLong("prsm_prs_id");
						// The sequence value is kept as text, and downloadPresenterMp3 uses it to
						// name the page's audio file.
						presentMedia.prmSeq= json.optString("prsm_seq");
						presentMedia.preMdUrl= json.optString("prsm_md_url");
						presentMedia.prmAudio= json.optString("prsm_bg_aud");
						String dtTime = json.optString("prsm_crt_dt");
						try {
							presentMedia.crtDate = Commons.getDateTime(dtTime);
						} catch (ParseException e) {
							e.printStackTrace();
						}
						InsertQueries.setPresentationMedia(context,presentMedia);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				retval="UPDATED";
			}
		}
		return retval;
	}
	/**
	 * Second sync phase. For each INCOMPLETE presentation it downloads the cover to <id>/<id>cover
	 * unless that file exists, then either fetches pages and audio or, for the LINK type, just
	 * updates the status. The first failure returns "error", so later presentations wait for the
	 * next run.
	 */
	public static String downloadPresenterImages(Context context) {
		ArrayList<PresenEntity> preList = SelectQueries.getAllPresen(context,"INCOMPLETE");
		for (int i = 0; i < preList.size(); i++) {
			PresenEntity presen = preList.get(i);
			String path = presen.preTitleImg;
			String localFile=""+presen.preId;
			File dir = new File (Constants.PRESENTATION_IMAGES_FOLDER+localFile+"/");
			dir.mkdirs();
			// Downloads go to a temporary name and are renamed only after the stream has been read
			// to the end, so a final file appears only after a full read. A temp file left by an
			// interrupted run is deleted and fetched again.
			File enctmp = new File (Constants.PRESENTATION_IMAGES_FOLDER+localFile+"/"+localFile+"tmt");
			File resFile =new File(Constants.PRESENTATION_IMAGES_FOLDER+localFile+"/"+localFile+"cover");
			if(!resFile.exists()){
				if(enctmp.exists()){
					enctmp.delete();
				}
				if(!enctmp.exists()){
					try {
						Log.d(TAG, "path="+path);
						URL url = new URL(path);
						URLConnection ucon = url.openConnection();
						try (FileOutputStream fos = new FileOutputStream(enctmp); InputStream inputStream = ucon.getInputStream()) {
							byte[] buffer = new byte[1024];

							int bufferLength = 0; 
							while ((bufferLength = inputStream.read(buffer))> 0) {
								fos.write(buffer, 0, bufferLength); 
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
						return "error";
					}
					enctmp.renameTo(resFile);
				}
			}
			// LINK presentations skip the page and audio downloads and have their status updated
			// right away.
			if(!"LINK".equals(presen.type)){
				String s = downloadPresenterMediaImages(context,preList.get(i).preId);
				if(!"success".equals(s)){
					return "error";
				}
			}
			else{
				UpdateQueries.updatePresentationStatus(context,preList.get(i).preId);
			}		
		}
		return "success";
	}
	/**
	 * Fetches every page image of one presentation to <preId>/<prmiId>, decoding each download as
	 * a bitmap and storing its PNG encoding byte-reversed through saveFile. Audio is then fetched
	 * by downloadPresenterMp3, whose result decides the return value.
	 */
	public static String downloadPresenterMediaImages(Context context,long preId) {
		ArrayList<PresenMediaEntity> preList = SelectQueries.getPresenMediaById(context,preId);
		for (int i = 0; i < preList.size(); i++) {
			PresenMediaEntity presen = preList.get(i);
			String path = presen.preMdUrl;
			String localFile=""+presen.prmiId;
			File dir = new File (Constants.PRESENTATION_IMAGES_FOLDER+preId+"/");
			dir.mkdirs();
			File enctmp = new File (Constants.PRESENTATION_IMAGES_FOLDER+preId+"/"+localFile+"tmt");
			// Each page uses three names: tmt holds the raw download, enctmt holds the reversed
			// PNG, and the bare id is the final file, which appears only through the last rename.
			File encTarget = new File (Constants.PRESENTATION_IMAGES_FOLDER+preId+"/"+localFile+"enctmt");
			File resFile =new File(Constants.PRESENTATION_IMAGES_FOLDER+preId+"/"+localFile);
			if(!resFile.exists()){
				if(enctmp.exists()){
					enctmp.delete();
				}
				if(encTarget.exists()){
					encTarget.delete();
				}
				if(!enctmp.exists()){
					try {
						Log.d(TAG, "url="+path);
						URL url = new URL(path);
						URLConnection ucon = url.openConnection();
						try (FileOutputStream fos = new FileOutputStream(enctmp); InputStream inputStream = ucon.getInputStream()) {
							byte[] buffer = new byte[1024];

							int bufferLength = 0; 
							while ((bufferLength = inputStream.read(buffer))> 0) {
								fos.write(buffer, 0, bufferLength); 
							}
						}
						// Re-encode as PNG and store it byte-reversed
						Bitmap bitmap=BitmapFactory.decodeFile(Constants.PRESENTATION_IMAGES_FOLDER+preId+"/"+localFile+"tmt");
						ByteArrayOutputStream baos=new  ByteArrayOutputStream();
						// The quality value is ignored for PNG, which is lossless.
						bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
						saveFile(baos.toByteArray(),Constants.PRESENTATION_IMAGES_FOLDER+preId+"/"+localFile+"enctmt");

					} catch (Exception e) {
						e.printStackTrace();
						return "error";
					}
					// The raw download is removed once the reversed copy exists, so only the final
					// file remains for each page.
					if(enctmp.exists()){
						enctmp.delete();
					}
					encTarget.renameTo(resFile);

				}
			}
		}
		String returnVal = "error";
		String s = downloadPresenterMp3(context,preId);
		if("success".equals(s)){
			returnVal = "success";
		}
		return returnVal;
	}
	
	/**
	 * Writes data with its byte order reversed. For {0x10, 0x20, 0x30}, j starts at index 2, so
	 * the file holds 0x30, 0x20, 0x10. DecryptImages.saveFile applies the same reversal, which
	 * restores the original order.
	 */
	public static void saveFile(byte[] data,String outFileName) throws IOException{
		byte[] finalArray = new byte[data.length];
		int j=data.length-1;
		for (int i = 0; i < data.length;i++) {
			finalArray[j]=data[i];
			j--;
		}		
		try (FileOutputStream fileOuputStream = new FileOutputStream(new File(outFileName))) {
			fileOuputStream.write(finalArray);
		}
	}
	/**
	 * Downloads each page's background audio to <preId>/<prmSeq>mp3 through a temp file, skipping
	 * pages whose audio field was JSON null and so is stored as the text "null". The
	 * presentation's status is updated only after every page succeeds. The first failure returns
	 * "error" without updating it.
	 */
	public static String downloadPresenterMp3(Context context,long preId) {
		ArrayList<PresenMediaEntity> preList = SelectQueries.getPresenMediaById(context,preId);
		for (int i = 0; i < preList.size(); i++) {
			PresenMediaEntity presen = preList.get(i);
			if(!"null".equals(presen.prmAudio)){
				String path = presen.prmAudio;
				// Files are named by sequence value, so two pages sharing a prmSeq would share one
				// audio file.
				String localFile=""+presen.prmSeq;
				File dir = new File (Constants.PRESENTATION_IMAGES_FOLDER+preId+"/");
				dir.mkdirs();
				File enctmp = new File (Constants.PRESENTATION_IMAGES_FOLDER+preId+"/"+localFile+"tmt");
				File encTarget = new File (Constants.PRESENTATION_IMAGES_FOLDER+preId+"/"+localFile+"enctmtmp3");
				File resFile =new File(Constants.PRESENTATION_IMAGES_FOLDER+preId+"/"+localFile+"mp3");
				if(!resFile.exists()){
					if(enctmp.exists()){
						enctmp.delete();
					}
					if(encTarget.exists()){
						encTarget.delete();
					}
					if(!enctmp.exists()){
						try {
							URL url = new URL(path);
							URLConnection ucon = url.openConnection();
							try (FileOutputStream fos = new FileOutputStream(enctmp); InputStream inputStream = ucon.getInputStream()) {
								byte[] buffer = new byte[1024];

								int bufferLength = 0; 
								while ((bufferLength = inputStream.read(buffer))> 0) {
									fos.write(buffer, 0, bufferLength); 
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
							return "error";
						}
						enctmp.renameTo(resFile);
					}
				}
			}
		}
		UpdateQueries.updatePresentationStatus(context,preId);
		return "success";
	}
	/**
	 * Sends a POST with no body that carries the stored TOKEN as X-CSRF-Token and SESS_NAME_ID as
	 * the Cookie header. Returns the whole reply decoded as UTF-8, and network failures are thrown
	 * to the caller.
	 */
	private static String getJSONFromPostURL(Context context, String url) throws ClientProtocolException, IOException {
		HttpClient httpclient = new DefaultHttpClient();
		HttpPost httppost = new HttpPost(url);
		httppost.setHeader(new BasicHeader("X-CSRF-Token", SelectQueries.getSetting(context,"TOKEN")));
		httppost.setHeader(new BasicHeader("Cookie", SelectQueries.getSetting(context,"SESS_NAME_ID")));
		httppost.setHeader(new BasicHeader("Content-Type", "application/json"));

		HttpResponse response = httpclient.execute(httppost);
		String jsonResponse = EntityUtils.toString(response.getEntity(),"utf8");
		return jsonResponse;
	}
	
}
