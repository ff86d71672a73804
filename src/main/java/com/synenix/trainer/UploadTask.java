/*
 * Sends one feedback record to the server as a JSON POST on a background thread. If the reply's
 * "status" equals "success", ignoring case, it marks that feedback as uploaded locally through
 * UpdateQueries.updateFeedbackStatus. No dialog or toast is shown; the outcome only goes to the
 * log.
 */
package com.synenix.trainer;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.synenix.trainer.entities.FeedbackEntity;
import com.synenix.trainer.queries.UpdateQueries;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class UploadTask extends AsyncTask<Void, Void, Void>{
	FeedbackEntity entity;
	Context context;
	private static final String TAG="UploadTask";
	public UploadTask(Context context,FeedbackEntity message) {
		this.context = context;
		this.entity=message;
	}
	



	@Override
    protected Void doInBackground(Void... params) {
    	// Returns false on any failure, so the local feedback is left unmarked and no update is
    	// made.
    	boolean isUploaded = sendMessageUP();
    	
		Log.d(TAG, "isuploaded "+ isUploaded);
        if(isUploaded)
        	UpdateQueries.updateFeedbackStatus(context, entity.id);
        return null;
    }
	private boolean sendMessageUP() {
	    	boolean retval = false;
			try {
				 String url ="http://portal.example/trainer/presentation?prs_id=0"+"presenter/feedback";
		            HttpClient httpclient = new DefaultHttpClient();
		            HttpPost httpPost = new HttpPost(url);
		            httpPost.setHeader(new BasicHeader("Content-Type", "application/json"));
		            // Payload fields: cid holds the customer, pid the product, body the feedback
		            // text and crt_dt the date.
		            JSONObject object=new JSONObject();
		            object.put("cid", entity.customer);
		            object.put("pid", entity.product);
		            object.put("body", entity.feedback);
		            object.put("crt_dt", entity.date);
		            httpPost.setEntity(new StringEntity(object.toString(), "UTF-8"));
		            HttpResponse response = httpclient.execute(httpPost);
		            String jsonResponse = EntityUtils.toString(response.getEntity());
		            Log.d(TAG, "response="+jsonResponse);
		            JSONObject json=new JSONObject(jsonResponse);
		            // An empty JSON object leaves retval false.
		            if(json!=null&&json.length()>0) {
		            	String status = json.optString("status");
		            	if("success".equalsIgnoreCase(status))
		            		retval=true;
		            	else
		            		retval=false;
		            }
			} catch (Exception e) {
	            // Any failure, such as a network error or a body that is not JSON, lands here and
	            // leaves retval false.
	            e.printStackTrace();
	        }
	        
			Log.d(TAG, "sendMessageUP: retval="+retval);
	        return retval;
	    }
}
