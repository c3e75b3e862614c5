/*
 * Takes the mobile number passed in the intent, asks for a name, and posts both to the sign-up
 * endpoint behind a blocking progress dialog. On a 200 code it stores the number as the logged-in
 * user and restarts the task on MainMenuActivity. Otherwise it shows the server's message or the
 * raw reply.
 */
package com.taldanex.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.taldanex.app.R;
import com.taldanex.app.SimpleClasses.ApiRequest;
import com.taldanex.app.SimpleClasses.Callback;
import com.taldanex.app.SimpleClasses.Functions;
import com.taldanex.app.SimpleClasses.Variables;
import com.taldanex.app.sharedPrefrences.SharedPrefManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Signs up the number that LoginActivity did not find, then opens the home as a login does.
 */
public class RegisterActivity extends AppCompatActivity {

    TextView tvMobile, tvSubmit;
    EditText edName;
    String mobile_number;
    SharedPrefManager sharedPrefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        onbind();
        init();
        onlistner();
    }

    void onbind() {
        tvMobile = findViewById(R.id.tvMobile);
        edName = findViewById(R.id.edName);
        tvSubmit = findViewById(R.id.tvSubmit);
    }

    void init() {
        sharedPrefManager = new SharedPrefManager(this);
        // Read from the extra the caller sets. Without it, the field shows nothing and the request
        // carries no mobile_number key.
        mobile_number = getIntent().getStringExtra("mobile_number");
        tvMobile.setText(mobile_number);
    }

    void onlistner() {
        tvSubmit.setOnClickListener(v -> {
            // Only an empty name is refused; any other text goes to the server.
            if (edName.getText().toString().isEmpty()) {
                Toast.makeText(this, "Please enter your name", Toast.LENGTH_LONG).show();
            } else {
                SignUp();
            }
        });
    }

    void SignUp() {
        JSONObject parameters = new JSONObject();
        try {
            parameters.put("mobile_number", mobile_number);
            parameters.put("name", edName.getText().toString());
        } catch (Exception e) {
            Log.d("Response", "Responseresp" + e);
            e.printStackTrace();
        }
        // Neither outside touches nor back close it, so the user waits for the callback, which
        // closes it on success and error alike.
        Functions.Show_loader(this, false, false);
        ApiRequest.Call_Api(this, Variables.SignUp, parameters, new Callback() {
            @Override
            public void Responce(String resp) {
                Log.d("Response", "Responseresp" + resp);
                Functions.cancel_loader();
                try {
                    JSONObject jsonObject = new JSONObject(resp);
                    // optString also turns a numeric 200 into "200", so either form counts as
                    // success.
                    if (jsonObject.optString("code").equals("200")) {
                        // Stored before the home opens, so its order lists can send the number as
                        // fb_id.
                        sharedPrefManager.storeUserNumber(mobile_number);
                        finish();
                        Intent intent = new Intent(RegisterActivity.this, MainMenuActivity.class);
                        // Clearing the task leaves MainMenuActivity alone on the back stack, so
                        // back does not return here.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else {
                        Toast.makeText(RegisterActivity.this, jsonObject.optString("msg"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply that is not JSON, such as the error text ApiRequest passes on
                    // failure, is shown as it is.
                    Toast.makeText(RegisterActivity.this, resp, Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
