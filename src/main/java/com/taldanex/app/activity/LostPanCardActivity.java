/*
 * Collects Aadhaar and PAN numbers and submits a "Lost Pan Card" request to the backend's
 * pan_card_services endpoint. onCreate binds the views, prepares a non-cancelable progress dialog
 * and the shared-preference manager, then wires the listeners. Submit checks that both fields are
 * non-empty, and OrderPlace then posts the request tagged with the stored user number, shows the
 * server's msg and closes the screen on code "200".
 */
package com.taldanex.app.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.taldanex.app.R;
import com.taldanex.app.SimpleClasses.ApiRequest;
import com.taldanex.app.SimpleClasses.Callback;
import com.taldanex.app.sharedPrefrences.SharedPrefManager;

import org.json.JSONException;
import org.json.JSONObject;

public class LostPanCardActivity extends AppCompatActivity {

    LinearLayout llBack;
    TextView tvSubmit;
    /**
     * Non-cancelable, so it stays up for the whole request until the response callback dismisses
     * it.
     */
    ProgressDialog progressDialog;
    SharedPrefManager sharedPrefManager;

    EditText edPanNumber;
    EditText edAadharNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lost_pan_card);
        // onbind and init must run before onlistner, since the listeners use the views and
        // OrderPlace uses sharedPrefManager.
        onbind();
        init();
        onlistner();
    }

    void onbind() {
        edAadharNumber = findViewById(R.id.edAadharNumber);
        edPanNumber = findViewById(R.id.edPanNumber);

        tvSubmit = findViewById(R.id.tvSubmit);
        llBack = findViewById(R.id.llBack);
    }

    void init() {
        sharedPrefManager = new SharedPrefManager(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Processing");
    }

    void onlistner() {

        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Aadhaar is checked first, so a tap with both fields empty shows only the Aadhaar
                // prompt.
                if(edAadharNumber.getText().toString().isEmpty()){
                    Toast.makeText(LostPanCardActivity.this, "Please enter aadhar card number", Toast.LENGTH_LONG).show();
                }
                else if (edPanNumber.getText().toString().isEmpty()){
                    Toast.makeText(LostPanCardActivity.this, "Please enter pan card number", Toast.LENGTH_LONG).show();
                }
                else {
                    OrderPlace();
                }
            }
        });

    }

    void OrderPlace() {
        progressDialog.show();
        JSONObject parameters = new JSONObject();
        try {
            // Filled from the number SharedPrefManager holds, which LoginActivity stores after a
            // "200" from Check_User.
            parameters.put("fb_id", sharedPrefManager.getUserNumber());
            // The remaining keys go out as empty strings, and only document_number and
            // aadhar_number come from input.
            parameters.put("mobile_number", "");
            parameters.put("service_name", "Pan Card");
            parameters.put("service_type", "Lost Pan Card");
            parameters.put("user_photo", "");
            parameters.put("father_name", "");
            parameters.put("email", "");
            parameters.put("front_doc_image", "");
            parameters.put("back_image", "");
            parameters.put("other_doc_image", "");
            parameters.put("document_number", edPanNumber.getText().toString());
            parameters.put("aadhar_number", edAadharNumber.getText().toString());
        } catch (Exception e) {
            Log.d("Response", "Responseresp" + e);
            e.printStackTrace();

        }
        ApiRequest.Call_Api(this, "https://backend.example/cybercafe/API/index.php?p=pan_card_services", parameters, new Callback() {
            @Override
            public void Responce(String resp) {
                progressDialog.dismiss();
                // Logs the key names sent, not their values.
                Log.d("Response", "Responseresp" + parameters.names());

                Log.d("Response", "Responseresp" + resp);


                try {
                    JSONObject jsonObject = new JSONObject(resp);
                    String code = jsonObject.optString("code");
                    String msg = jsonObject.optString("msg");
                    // On "200" the screen closes after the toast; otherwise it stays open with
                    // inputs intact for another try, and a missing msg gives an empty toast.
                    if (code.equals("200")) {
                        Toast.makeText(LostPanCardActivity.this, msg, Toast.LENGTH_SHORT).show();
                        finish();

                    } else {
                        Toast.makeText(LostPanCardActivity.this, msg, Toast.LENGTH_LONG).show();
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    // A response that is not JSON is shown raw, and the screen stays open.
                    Toast.makeText(LostPanCardActivity.this, resp, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

}
