/*
 * Shows a title and a mobile number box. On submit it posts the stored user number, the typed
 * number and the service name to the endpoint its subclass gave, and it closes on a 200 code.
 * Every reply, success or error, first dismisses the progress dialog.
 */
package com.taldanex.app.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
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

/**
 * The plain request form shared by the services that need only a mobile number; each subclass
 * names its service and endpoint.
 */
public abstract class ServiceFormActivity extends AppCompatActivity {

    /**
     * Both are fixed per subclass through its public no-argument constructor, which Android calls
     * when it creates the activity.
     */
    final String service_name;
    final String url;
    SharedPrefManager sharedPrefManager;
    /**
     * Owned by this screen rather than the shared Functions loader. init makes it uncancelable, so
     * back cannot hide it during a request.
     */
    ProgressDialog progressDialog;
    LinearLayout llBack;
    TextView tvTitle, tvSubmit;
    EditText edMobile;

    ServiceFormActivity(String service_name, String url) {
        this.service_name = service_name;
        this.url = url;
    }

    /**
     * init needs the bound views, and the submit handler needs the dialog that init creates, hence
     * this order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_form);
        onbind();
        init();
        onlistner();
    }

    void onbind() {
        llBack = findViewById(R.id.llBack);
        tvTitle = findViewById(R.id.tvTitle);
        edMobile = findViewById(R.id.edMobile);
        tvSubmit = findViewById(R.id.tvSubmit);
    }

    void init() {
        sharedPrefManager = new SharedPrefManager(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Processing");
        tvTitle.setText(service_name);
    }

    void onlistner() {
        llBack.setOnClickListener(v -> finish());
        tvSubmit.setOnClickListener(v -> {
            if (edMobile.getText().toString().isEmpty()) {
                Toast.makeText(this, "Please enter mobile number", Toast.LENGTH_LONG).show();
            } else {
                OrderPlace();
            }
        });
    }

    void OrderPlace() {
        progressDialog.show();
        JSONObject parameters = new JSONObject();
        try {
            // The logged-in number from preferences, or an empty string when none is stored.
            parameters.put("fb_id", sharedPrefManager.getUserNumber());
            parameters.put("mobile_number", edMobile.getText().toString());
            parameters.put("service_name", service_name);
        } catch (Exception e) {
            Log.d("Response", "Responseresp" + e);
            e.printStackTrace();
        }
        // Each subclass sends these same three fields to its own url.
        ApiRequest.Call_Api(this, url, parameters, new Callback() {
            @Override
            public void Responce(String resp) {
                progressDialog.dismiss();
                Log.d("Response", "Responseresp" + resp);
                try {
                    JSONObject jsonObject = new JSONObject(resp);
                    String code = jsonObject.optString("code");
                    String msg = jsonObject.optString("msg");
                    // On success the form shows the server's message briefly and closes. Any other
                    // code keeps the form open with the message, so the user can correct the
                    // number and resend.
                    if (code.equals("200")) {
                        Toast.makeText(ServiceFormActivity.this, msg, Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(ServiceFormActivity.this, msg, Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Non-JSON text, for example ApiRequest's error string, is shown raw.
                    Toast.makeText(ServiceFormActivity.this, resp, Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
