/*
 * Collects a mobile number, a vehicle number and an engine/chassis number, checks that each is
 * non-empty, and posts them with the number stored in SharedPrefManager through
 * ApiRequest.Call_Api. onCreate must run onbind before init and onlistner, because the click
 * listener reads the bound EditText fields and OrderPlace uses the dialog and SharedPrefManager
 * created in init. A tap on submit leads to OrderPlace, and its Callback closes the blocking
 * progress dialog and then either finishes the screen or shows the server's message.
 */
package com.taldanex.app.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.taldanex.app.R;
import com.taldanex.app.SimpleClasses.ApiRequest;
import com.taldanex.app.SimpleClasses.Callback;
import com.taldanex.app.sharedPrefrences.SharedPrefManager;

import org.json.JSONException;
import org.json.JSONObject;

public class RoadTaxActivity extends AppCompatActivity {

    SharedPrefManager sharedPrefManager;
    ProgressDialog progressDialog;
    EditText edVehicle,edEngineNumber,edMobile;
    TextView tvSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before onbind, since findViewById only finds views in the
        // layout inflated here.
        setContentView(R.layout.activity_road_tax);
        onbind();
        init();
        onlistner();
    }

    void onbind(){
        edMobile = findViewById(R.id.edMobile);
        edVehicle = findViewById(R.id.edVehicle);
        edEngineNumber = findViewById(R.id.edEngineNumber);
        tvSubmit = findViewById(R.id.tvSubmit);
    }

    void init(){
        sharedPrefManager = new SharedPrefManager(this);
        progressDialog = new ProgressDialog(this);
        // Because the dialog is not cancelable, the user cannot close it while a request is
        // pending, and only the Callback dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Processing");
    }

    void onlistner(){
        tvSubmit.setOnClickListener(v -> {
            // The checks run in order and only the first empty field is reported; with both mobile
            // and vehicle empty, only the mobile toast appears. Input made only of spaces passes,
            // because only isEmpty is tested.
            if(edMobile.getText().toString().isEmpty()){
                Toast.makeText(RoadTaxActivity.this,"Please enter mobile number",Toast.LENGTH_LONG).show();
            }
            else if(edVehicle.getText().toString().isEmpty()){
                Toast.makeText(RoadTaxActivity.this,"Please enter vehicle number",Toast.LENGTH_LONG).show();
            }
            else if(edEngineNumber.getText().toString().isEmpty()){
                Toast.makeText(RoadTaxActivity.this,"Please enter engine/chasis number",Toast.LENGTH_LONG).show();
            }
            else {
                OrderPlace();
            }
        });
    }

    void OrderPlace(){

        progressDialog.show();
        JSONObject parameters = new JSONObject();
        try {
            // "fb_id" carries the number stored in SharedPrefManager, not the mobile number typed
            // into the form.
            parameters.put("fb_id", sharedPrefManager.getUserNumber());
            parameters.put("mobile_number", edMobile.getText().toString());
            parameters.put("vehicle_number",edVehicle.getText().toString());
            parameters.put("engine_number", edEngineNumber.getText().toString());
        } catch (Exception e) {
            Log.d("Response", "Responseresp" + e);
            e.printStackTrace();
        }

        // The dialog is dismissed on every response, but the screen closes only when "code" is
        // exactly "200"; any other code or reply leaves the form open and shows the message.
        ApiRequest.Call_Api(RoadTaxActivity.this, "https://api.example/cybercafe/API/index.php?p=roadtax_service", parameters, new Callback() {
            @Override
            public void Responce(String resp) {
                progressDialog.dismiss();
                Log.d("Response", "Responseresp" + parameters);
                Log.d("Response", "Responseresp" + resp);
                try {
                    JSONObject jsonObject = new JSONObject(resp);
                    // optString yields a value that is not "200" when "code" is missing, so such a
                    // reply takes the else branch and the screen stays open.
                    String code = jsonObject.optString("code");
                    String msg = jsonObject.optString("msg");
                    if (code.equals("200")) {
                        Toast.makeText(RoadTaxActivity.this,msg,Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(RoadTaxActivity.this,msg,Toast.LENGTH_LONG).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(RoadTaxActivity.this,resp,Toast.LENGTH_LONG).show();
                }
            }
        });

    }

}
