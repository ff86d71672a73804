/*
 * Lets the user pick a call type for the products and session received from the launching intent,
 * then forwards all of them to PresentationActivity; a home button returns to LandingActivity
 * instead.
 */
package com.synenix.trainer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;

public class CallTypeActivity extends Activity {


    String location_id;

    String sess_id;

    String start_time;

    private ArrayList<String> productIds;

    User user;

    long time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_call_type);
        // The launching intent must carry extras holding the products list and the Session string.
        // USER is read with getParcelableExtra, so User must be Parcelable.
        Bundle b = getIntent().getExtras();
        Log.d("Call Activity","On create");
        productIds = b.getStringArrayList("products");
        user = getIntent().getParcelableExtra("USER");
        sess_id = getIntent().getExtras().getString("Session");
    }



    public void btnClick(View v){

        String callType;
        Intent intent;
        // Each call button passes its own call type string on, and ids not listed here do nothing.
        switch (v.getId()){
            case R.id.longCall:
                callType = "LONG";
                startPresentationActivity(callType);
                break;
            case R.id.shortCall:
                callType = "SHORT";
                startPresentationActivity(callType);
                break;
            case R.id.reminder:
                callType = "REMINDER";
                startPresentationActivity(callType);
                break;
            case R.id.home:
                intent = new Intent(this,LandingActivity.class);
                // NEW_TASK with CLEAR_TASK empties the task, leaving LandingActivity as its only
                // activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;
        }

    }



    private void startPresentationActivity(String callType) {
            Intent intent = new Intent(this, PresentationActivity.class);
            Bundle b = new Bundle();
            b.putString("callType", callType);
            b.putStringArrayList("products", productIds);
            intent.putExtras(b);
            intent.putExtra("Session", sess_id);
            intent.putExtra("USER",user);
            // Started for a result with request code 10, so this screen stays on the back stack
            // beneath the presentation.
            startActivityForResult(intent, 10);
    }
}
