/*
 * Handles phone-number login by having a background task generate a four-digit code, post it to
 * the backend's sendOTP endpoint, switch from the number panel to the code panel and start a
 * 60-second resend countdown. The code is kept in a hidden TextView, and the verify button
 * compares the typed input against it. A match calls CheckUser, which asks the backend whether the
 * number is registered, then either stores the number and opens the main menu or opens
 * registration with the number attached. A Firebase phone-auth path (callbacks and credential
 * sign-in) also ends in CheckUser when sign-in succeeds.
 */
package com.taldanex.app.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.taldanex.app.R;
import com.taldanex.app.SimpleClasses.ApiRequest;
import com.taldanex.app.SimpleClasses.Callback;
import com.taldanex.app.SimpleClasses.Functions;
import com.taldanex.app.sharedPrefrences.SharedPrefManager;

import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import xdroid.toaster.Toaster;

public class LoginActivity extends AppCompatActivity {

    TextView btnVerify;
    TextView btnOtpVerify;
    /**
     * Holds the code written by SendOtpTask.onPostExecute, which the verify button compares
     * against the typed input.
     */
    TextView hiddenOTP_txt;
    ImageView ivBack;
    ImageView ivVerify;
    SharedPrefManager sharedPrefManager;

    EditText edtMobileVerify;
    RelativeLayout lytVerify;
    RelativeLayout lytOTP;

    EditText otp;

    Toolbar tbHome;
    boolean resendOTP = false;
    String firebase_otp = "";

    PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallback;
    FirebaseAuth auth;
    /**
     * Set in onCodeSent and read by OTP_Verification and verifyCode to build a
     * PhoneAuthCredential.
     */
    private String verificationId;
    TextView tvTimer;
    /**
     * Created in SendOtpTask.onPostExecute and cancelled in onDestroy.
     */
    CountDownTimer timer;


    /**
     * Passed to PhoneAuthOptions in sendVerificationCode, and each callback dismisses the loader
     * first.
     */
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallBack = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
        @Override
        public void onCodeSent(@NonNull String s, @NonNull PhoneAuthProvider.ForceResendingToken forceResendingToken) {
            super.onCodeSent(s, forceResendingToken);
            Functions.cancel_loader();
            lytVerify.setVisibility(View.GONE);
            lytOTP.setVisibility(View.VISIBLE);
            otp.setText(s);
            // Keeps the ID for getCredential, since codes cannot be checked against Firebase
            // without it.
            verificationId = s;
        }


        @Override
        public void onVerificationCompleted(@NonNull PhoneAuthCredential phoneAuthCredential) {
            Functions.cancel_loader();
            // getSmsCode is null when Firebase verifies without an SMS code, and in that case the
            // panels are left as they are.
            String code = phoneAuthCredential.getSmsCode();
            if (code != null) {
                lytVerify.setVisibility(View.GONE);
                lytOTP.setVisibility(View.VISIBLE);
                tbHome.setVisibility(View.VISIBLE);
                Log.d("Otp_Error", "Otp_Error");


            }
        }

        @Override
        public void onVerificationFailed(@NonNull FirebaseException e) {
            Functions.cancel_loader();

            Log.d("Otp_Error", "Otp_Error" + e.toString());
            Toast.makeText(LoginActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
        }

    };

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // onbind must run first because onlistner attaches listeners to the views it looks up.
        onbind();
        onlistner();
    }


    void onbind() {
        sharedPrefManager = new SharedPrefManager(this);
        auth = FirebaseAuth.getInstance();
        edtMobileVerify = findViewById(R.id.edtMobileVerify);
        btnOtpVerify = findViewById(R.id.btnOtpVerify);
        ivBack = findViewById(R.id.ivBack);
        tvTimer = findViewById(R.id.tvTimer);
        hiddenOTP_txt = findViewById(R.id.hiddenOTP_txt);

        btnVerify = findViewById(R.id.btnVerify);
        lytVerify = findViewById(R.id.lytVerify);
        lytOTP = findViewById(R.id.lytOTP);
        otp = findViewById(R.id.otp);
        tbHome = findViewById(R.id.tbHome);
        ivVerify = findViewById(R.id.ivVerify);

    }


    void onlistner() {
        // Handle backspace manually by removing the last character of the OTP field
        otp.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_DEL)
                        && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    String editText_text = otp.getText().toString();
                    int text_length = editText_text.length();
                    if (text_length > 0)
                        otp.setText(editText_text.substring(0, text_length - 1));
                    // Returning true consumes the delete press, so the EditText's own deletion
                    // does not also run; it is consumed even when the field is already empty.
                    return true;
                }
                return false;
            }
        });

        tvTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resending generates a new code that replaces the hidden one, and this view is
                // disabled until the countdown finishes.
                new SendOtpTask().execute();

            }
        });
        btnOtpVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (otp.getText().toString().isEmpty()) {
                    Toast.makeText(LoginActivity.this, "Please enter the otp", Toast.LENGTH_LONG).show();
                } else {

                    // The loader stays up on a match until CheckUser's response dismisses it, and
                    // it is cancelled here only on a mismatch.
                    Functions.Show_loader(LoginActivity.this, true, false);

                    String generatedOTP = hiddenOTP_txt.getText().toString();
                    String inputOTP = otp.getText().toString();

                    if (inputOTP.equals("")) {
                        Toaster.toast("Enter OTP");
                    } else if (inputOTP.equals(generatedOTP)) {
                        CheckUser();

                    } else {
                        Functions.cancel_loader();
                        Toaster.toast("Incorrect OTP");
                    }
                }

            }
        });


        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns to the number step and hides the toolbar, and any running countdown
                // keeps going.
                lytOTP.setVisibility(View.GONE);
                lytVerify.setVisibility(View.VISIBLE);
                tbHome.setVisibility(View.GONE);

            }
        });

        ivVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (edtMobileVerify.getText().toString().isEmpty()) {
                    Toast.makeText(LoginActivity.this, "Please enter phone number", Toast.LENGTH_LONG).show();
                } else if (edtMobileVerify.getText().toString().length() < 9) {
                    Toast.makeText(LoginActivity.this, "Please enter valid phone number", Toast.LENGTH_LONG).show();
                } else {
                    new SendOtpTask().execute();
                }

            }
        });
    }

    /**
     * Starts Firebase phone verification with a 60-second timeout, and its outcome arrives through
     * mCallBack.
     */
    private void sendVerificationCode(String number) {
        Functions.Show_loader(LoginActivity.this, true, false);
        PhoneAuthOptions options = PhoneAuthOptions.newBuilder(auth)
                .setPhoneNumber(number)
                .setTimeout(60L, TimeUnit.SECONDS)
                .setActivity(this)
                .setCallbacks(mCallBack)
                .build();
        PhoneAuthProvider.verifyPhoneNumber(options);


    }
    /**
     * Builds a credential from the stored verificationId and the given code, then signs in.
     */
    public void OTP_Verification(String OTPText){
        PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verificationId, OTPText);
        signInWithCredential(credential);
    }

    /**
     * Same as OTP_Verification but dismisses the loader before signing in.
     */
    private void verifyCode(String code) {
        Functions.cancel_loader();
        PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verificationId, code);
        signInWithCredential(credential);
    }

    /**
     * Success goes on to CheckUser, and failure shows the exception's message.
     */
    private void signInWithCredential(PhoneAuthCredential credential) {
        Functions.cancel_loader();
        auth.signInWithCredential(credential).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(@NonNull Task<AuthResult> task) {
                if (task.isSuccessful()) {
                    CheckUser();

                } else {
                    Functions.cancel_loader();
                    Log.d("Otp_Error", "Otp_Error" + task.getException().getMessage());
                    Toast.makeText(LoginActivity.this, task.getException().getMessage(), Toast.LENGTH_LONG).show();

                }

            }
        });

    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so onTick and onFinish do not update views after the activity is
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back finishes only from the number step, and from the code step it returns to the number
        // step; super is not called, so if neither panel is visible nothing happens.
        if (lytVerify.getVisibility() == View.VISIBLE) {
            finish();
        } else if (lytOTP.getVisibility() == View.VISIBLE) {
            lytOTP.setVisibility(View.GONE);
            lytVerify.setVisibility(View.VISIBLE);

        }
    }

    void CheckUser() {
        JSONObject parameters = new JSONObject();
        try {
            // Sends the number exactly as typed, without the "+91" that sendmsg prepends.
            parameters.put("mobile_number", edtMobileVerify.getText().toString());
        } catch (Exception e) {
            Log.d("Response", "Responseresp" + e);
            e.printStackTrace();
        }
        Functions.Show_loader(this, false, false);
        ApiRequest.Call_Api(this, "https://backend.example/cybercafe/API/index.php?p=Check_User", parameters, new Callback() {
            @Override
            public void Responce(String resp) {
                Log.d("Response", "Responseresp" + resp);
                Functions.cancel_loader();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(resp);
                    String code = jsonObject.optString("code");
                    // Only "200" counts as a registered user, and any other value, including a
                    // missing code (optString gives ""), goes to registration.
                    if (code.equals("200")) {
                        sharedPrefManager.storeUserNumber(edtMobileVerify.getText().toString());
                        // NEW_TASK with CLEAR_TASK empties the back stack, so back from the main
                        // menu does not return here.
                        finish();
                        Intent intent = new Intent(LoginActivity.this, MainMenuActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else {
                        // The login screen is not finished here, so it stays beneath registration.
                        Intent i = new Intent(LoginActivity.this, RegisterActivity.class);
                        i.putExtra("mobile_number", edtMobileVerify.getText().toString());
                        startActivity(i);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A response that is not JSON is shown raw as a toast.
                    Toast.makeText(LoginActivity.this, resp, Toast.LENGTH_LONG).show();
                }
            }
        });
    }


    /**
     * Posts the message and the number with "+91" prepended; the reply is not read and only
     * dismisses the loader.
     */
    public void sendmsg(String Mobile, String MSg) {
        JSONObject parameters = new JSONObject();
        try {
            parameters.put("msg", MSg);
            parameters.put("mobile_no", "+91" + Mobile);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ApiRequest.Call_Api(getApplicationContext(), "https://backend.example/cybercafe/API/index.php?p=sendOTP", parameters, new Callback() {
            @Override
            public void Responce(String resp) {


                Functions.cancel_loader();


            }
        });
    }

    // Generates a 4-digit OTP, sends it by SMS and keeps it in the hidden field for comparison
    private class SendOtpTask extends AsyncTask<Void, Void, Void> {
        /**
         * Carries the generated code from doInBackground to onPostExecute.
         */
        String result;
        @Override
        protected void onPreExecute() {

        }

        @Override
        protected Void doInBackground(Void... voids) {
            // nextInt(9000) gives 0 to 8999, and adding 1000 gives 1000 to 9999, so the code
            // always has four digits (0 becomes 1000, 8999 becomes 9999).
            int randomPIN = new SecureRandom().nextInt(9000) + 1000;
            result = String.valueOf(randomPIN);

            sendmsg(edtMobileVerify.getText().toString(), result);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            // Runs for 60000 ms with a tick every 1000 ms, and the label shows whole seconds by
            // integer division, so 59500 ms shows 59.
            timer = new CountDownTimer(60000, 1000) {

                public void onTick(long millisUntilFinished) {
                    tvTimer.setText("Resend SMS in: " + millisUntilFinished / 1000);
                    tvTimer.setEnabled(false);
                }

                public void onFinish() {
                    tvTimer.setEnabled(true);
                    tvTimer.setText("Resend");
                }
            }.start();


            lytVerify.setVisibility(View.GONE);
            lytOTP.setVisibility(View.VISIBLE);
            // The code is stored and the toast shown once the request is issued; neither waits for
            // sendmsg's reply.
            hiddenOTP_txt.setText(result);
            Toaster.toast("OTP Sent Successfully ");

            super.onPostExecute(aVoid);
        }
    }
}
