/*
 * Collects an application form (personal details, date of birth, gender, cottager choice,
 * apply-for and qualification spinners, address and remark) and posts it as JSON to the server.
 * onCreate binds the views, then builds the progress dialog and spinner adapters, then attaches
 * listeners, and each step depends on the one before. Submitting reads the radio choices into
 * strGender and strCottager, validates the fields top to bottom and, only when all pass, calls
 * ApplyJob. ApplyJob shows a non-cancelable progress dialog, sends the form through
 * ApiRequest.Call_Api and handles the reply in the Callback, either with a thank-you dialog that
 * closes the screen or with a toast.
 */
package com.taldanex.app;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.taldanex.app.SimpleClasses.ApiRequest;
import com.taldanex.app.SimpleClasses.Callback;
import com.taldanex.app.SimpleClasses.DatePickerFragment;
import com.taldanex.app.sharedPrefrences.SharedPrefManager;

import org.json.JSONException;
import org.json.JSONObject;

import xdroid.toaster.Toaster;

public class JobFormActivity extends AppCompatActivity {

    EditText edName,edFName,edMName,edPhone,edEmail,edAddress,edRemark;
    TextView tvDob,tvSubmit;
    RadioGroup rgGender,rgCottager;
    private RadioButton rbCottager,rbGender;

    LinearLayout llBack;
    Spinner spnQualification,spnApply;
    /**
     * Entry 0, "Select", is a placeholder: submit rejects the form while the spinner still shows
     * it, and the chosen entry's text is what gets sent.
     */
    String[] qualifications = {"Select",
            "10th pass",
            "12th pass",
            "Under Graduate",
            "Graduate",
            "Post Graduate",
            "Other"};
    /**
     * Follows the same placeholder rule as qualifications; the chosen text is compared to "Select"
     * and sent as applyfor.
     */
    String[] apply = {"Select",
    "College/School admission form",
            "Govt. Job"};

    ProgressDialog progressDialog;
    SharedPrefManager sharedPrefManager;

    /**
     * Refilled from the checked radio buttons on each submit press; an empty value means nothing
     * was chosen and fails validation.
     */
    String strGender = "";
    String strCottager = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_form);
        // Views must be found before init attaches adapters to the spinners and before onlistner
        // sets click listeners, or those calls would run on null fields.
        onbind();
        init();
        onlistner();
    }

    /**
     * Binds every field used later; the radio buttons themselves are looked up at submit time from
     * each group's checked id.
     */
    void onbind(){
        edName = findViewById(R.id.edName);
        edFName = findViewById(R.id.edFName);
        edMName = findViewById(R.id.edMName);
        edPhone = findViewById(R.id.edPhone);
        edEmail = findViewById(R.id.edEmail);
        edAddress = findViewById(R.id.edAddress);
        edRemark = findViewById(R.id.edRemark);

        tvDob = findViewById(R.id.tvDob);

        rgGender = findViewById(R.id.rgGender);
        rgCottager = findViewById(R.id.rgCottager);

        tvSubmit = findViewById(R.id.tvSubmit);

        llBack = findViewById(R.id.llBack);
        spnQualification = findViewById(R.id.spnQualification);
        spnApply = findViewById(R.id.spnApply);

    }

    void init(){
        sharedPrefManager = new SharedPrefManager(this);
        progressDialog = new ProgressDialog(this);
        // Because it is not cancelable, the user cannot dismiss it while the request runs; only
        // the response callback closes it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Processing");
        ArrayAdapter<String> qualificationAdapter = new ArrayAdapter<String>(
                this, android.R.layout.simple_spinner_item,qualifications); //selected item will look like a spinner set from XML
        qualificationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnQualification.setAdapter(qualificationAdapter);

        ArrayAdapter<String> applyAdapter = new ArrayAdapter<String>(
                this, android.R.layout.simple_spinner_item,apply); //selected item will look like a spinner set from XML
        applyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnApply.setAdapter(applyAdapter);
    }

    /**
     * Back finishes the activity without sending anything, the date field opens a picker, and
     * submit validates and then sends.
     */
    void onlistner(){
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JobFormActivity.this.finish();
            }
        });
        tvDob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerFragment newFragment = new DatePickerFragment();
                Bundle b = new Bundle();
                b.putInt("customStyle", R.style.CustomDatePickerDialog); // pass custom style id
                newFragment.setArguments(b);
                // The picked date string goes straight into tvDob; submit checks only that this
                // text is non-empty, not its format.
                newFragment.setDatePickerListener(new DatePickerFragment.DatePickerListener() {
                    @Override
                    public void onDatePicked(String date) {
                        tvDob.setText(date);
                    }
                });
                newFragment.show(getSupportFragmentManager(), "datePicker");
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // getCheckedRadioButtonId returns -1 when nothing is checked, so findViewById
                // yields null and the getText calls below throw.
                int selectedGenderId = rgGender.getCheckedRadioButtonId();
                int selectedCottagerId = rgCottager.getCheckedRadioButtonId();
                rbGender = findViewById(selectedGenderId);
                rbCottager = findViewById(selectedCottagerId);

                // A missing selection is caught here and becomes an empty string, which the
                // validation chain then reports as "Select gender" or "Select cottager".
                try {
                    strGender = rbGender.getText().toString();
                }catch (Exception e){
                    strGender = "";
                }

                try {
                    strCottager = rbCottager.getText().toString();
                }catch (Exception e){
                    strCottager = "";
                }

                // Checks run in form order and stop at the first failure, so each press shows one
                // error; phone and email are checked only for emptiness, and remark is optional.
                if(edName.getText().toString().isEmpty()){
                    edName.setError("Enter your name");
                    Toaster.toast("Enter your name");
                }else if(edFName.getText().toString().isEmpty()){
                    edFName.setError("Enter your father name");
                    Toaster.toast("Enter your father name");
                }else if(edMName.getText().toString().isEmpty()){
                    edMName.setError("Enter your mother name");
                    Toaster.toast("Enter your mother name");
                }else if(edPhone.getText().toString().isEmpty()){
                    edPhone.setError("Enter phone number");
                    Toaster.toast("Enter phone number");
                }else if(edEmail.getText().toString().isEmpty()){
                    edEmail.setError("Enter email");
                    Toaster.toast("Enter email");
                }else if(tvDob.getText().toString().isEmpty()){
                    Toaster.toast("Select date of birth");
                }else if(strGender.isEmpty()){
                    Toaster.toast("Select gender");
                }else if(strCottager.isEmpty()){
                    Toaster.toast("Select cottager");
                }else if(spnApply.getSelectedItem().toString().equals("Select")){
                    Toaster.toast("Select Apply for");
                }else if(spnQualification.getSelectedItem().toString().equals("Select")){
                    Toaster.toast("Select qualification");
                }else if(edAddress.getText().toString().isEmpty()){
                    edAddress.setError("Enter address");
                    Toaster.toast("Enter address");
                }else {
                    // Reached only when every required field has a value.
                    ApplyJob();
                }
            }
        });
    }

    void ApplyJob(){
        // Shown before the request is built, and dismissed first thing in the callback whatever
        // the reply is.
        progressDialog.show();

        // Captured by the anonymous callback below, so it must stay effectively final; it is
        // logged there alongside the reply.
        JSONObject parameters = new JSONObject();
        try {
            // The sender id comes from the stored user number in SharedPrefManager, not from the
            // form.
            parameters.put("fb_id",sharedPrefManager.getUserNumber());
            parameters.put("name",edName.getText().toString());
            parameters.put("father_name",edFName.getText().toString());
            parameters.put("mother_name",edMName.getText().toString());
            parameters.put("phone_number",edPhone.getText().toString());
            parameters.put("email",edEmail.getText().toString());
            parameters.put("dob",tvDob.getText().toString());
            parameters.put("gender",strGender);
            parameters.put("cottager",strCottager);
            // Spinner values are sent as their display text, for example "Govt. Job", not as
            // indexes.
            parameters.put("applyfor",spnApply.getSelectedItem().toString());
            parameters.put("highest_qualification",spnQualification.getSelectedItem().toString());
            parameters.put("address",edAddress.getText().toString());
            parameters.put("remark",edRemark.getText().toString());
        }catch (Exception e){
            Log.d("Response", "Responseresp"+e);

            e.printStackTrace();
        }
        // The Callback's Responce method gets the reply as a string, which is parsed as JSON
        // below.
        ApiRequest.Call_Api(this, "https://jobs.example/API/index.php?p=job_application", parameters, new Callback() {
            @Override
            public void Responce(String resp) {
                progressDialog.dismiss();
                Log.d("Response", "Responseresp"+parameters);
                Log.d("Response", "Responseresp"+resp);
                try {
                    JSONObject jsonObject = new JSONObject(resp);
                    // optString returns an empty string for a missing key, so a reply without
                    // "code" goes to the else branch and toasts msg, which may be empty.
                    String code = jsonObject.optString("code");
                    String msg = jsonObject.optString("msg");

                    // Only code "200" thanks the user; any other code, or unparseable JSON, closes
                    // the progress dialog, shows the message and keeps the form open.
                    if (code.equals("200"))
                    {
                        AlertDialog.Builder builder = new AlertDialog.Builder(JobFormActivity.this);
                        builder.setTitle("Thank you");
                        builder.setMessage("Your form submitted successfully");
                        // Pressing OK closes this activity; the form is left only through this
                        // button or the back control.
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                JobFormActivity.this.finish();
                            }
                        });
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    } else {
                        Toaster.toast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply that is not a JSON object is shown to the user word for word as a
                    // toast.
                    Toaster.toast(resp);
                }
            }
        });
    }
}
