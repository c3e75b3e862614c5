/*
 * Shows a menu of Aadhaar service options, labels it in English or Hindi from a saved preference,
 * and sends each choice to another screen. onCreate inflates the layout, then onbind looks up the
 * views, picks the localized Resources and registers this activity as the listener for the four
 * radio buttons; onlistner then attaches click handlers to views that onbind has already bound.
 * Checking the with-proof or without-proof radio button shows one of two scrollable groups of four
 * update options. Tapping an option starts AadhaarcardSecondActivity with title, type and
 * service_name extras, while checking the lost-card button opens LostAadhaarActivity.
 */
package com.taldanex.app.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.taldanex.app.R;
import com.taldanex.app.SimpleClasses.LocaleHelper;
import com.taldanex.app.sharedPrefrences.SharedPrefManager;

public class AadhaarCardActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {
    RadioButton rbWithProof, rbWithoutProof, rbCardAppointment, rbLostAadhaar;
    HorizontalScrollView scrollWithoutProof, scrollWithProof;
    LinearLayout llBack, llUpdateNameSecond, llUpdateAddressSecond, llUpdateDOBSecond, llUpdateGenderSecond;
    LinearLayout llUpdateNameFirst, llUpdateAddressFirst, llUpdateDOBFirst, llUpdateGenderFirst;
    TextView tvTitle, tvFirst, tvTitlesecond, tvSecond, tvThird, tvForth, tvFifth, tvSixth, tvSeven, tvEight;
    /**
     * Resources taken from the locale-adjusted context, used for every label here and for the
     * "title" extra at click time, so text follows the saved language rather than the device
     * locale.
     */
    Resources resources;
    Context context;
    SharedPrefManager sharedPrefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aadhaar_card);
        // onbind has to run first because the handlers set in onlistner are attached to the view
        // fields it fills; reversing the calls would leave those fields null.
        onbind();
        onlistner();
    }

    void onbind() {
        rbWithProof = findViewById(R.id.rbWithProof);
        rbWithoutProof = findViewById(R.id.rbWithoutProof);
        rbCardAppointment = findViewById(R.id.rbCardAppointment);
        rbLostAadhaar = findViewById(R.id.rbLostAadhaar);
        scrollWithoutProof = findViewById(R.id.scrollWithoutProof);
        scrollWithProof = findViewById(R.id.scrollWithProof);
        llBack = findViewById(R.id.llBack);
        llUpdateNameSecond = findViewById(R.id.llUpdateNameSecond);
        llUpdateAddressSecond = findViewById(R.id.llUpdateAddressSecond);
        llUpdateDOBSecond = findViewById(R.id.llUpdateDOBSecond);
        llUpdateGenderSecond = findViewById(R.id.llUpdateGenderSecond);
        llUpdateNameFirst = findViewById(R.id.llUpdateNameFirst);
        llUpdateAddressFirst = findViewById(R.id.llUpdateAddressFirst);
        llUpdateDOBFirst = findViewById(R.id.llUpdateDOBFirst);
        llUpdateGenderFirst = findViewById(R.id.llUpdateGenderFirst);
        tvTitle = findViewById(R.id.tvTitle);
        tvTitlesecond = findViewById(R.id.tvTitlesecond);
        tvFirst = findViewById(R.id.tvFirst);
        tvSecond = findViewById(R.id.tvSecond);
        tvThird = findViewById(R.id.tvThird);
        tvForth = findViewById(R.id.tvForth);
        tvFifth = findViewById(R.id.tvFifth);
        tvSixth = findViewById(R.id.tvSixth);
        tvSeven = findViewById(R.id.tvSeven);
        tvEight = findViewById(R.id.tvEight);
        sharedPrefManager = new SharedPrefManager(this);
        // Only the exact stored value "eng" selects English; any other value, including "ENG" or
        // another language code, falls through to Hindi.
        if (sharedPrefManager.getLanguage().equals("eng")) {
            context = LocaleHelper.setLocale(this, "en");
            resources = context.getResources();
        } else {
            context = LocaleHelper.setLocale(this, "hi");
            resources = context.getResources();
        }
        // The localized Resources, not the activity's own, supply every string, and the same four
        // update labels are set on tvFirst to tvForth and again on tvFifth to tvEight.
        tvTitle.setText(resources.getString(R.string.aadhar_card));
        tvTitlesecond.setText(resources.getString(R.string.service));
        tvFirst.setText(resources.getString(R.string.update_name));
        tvSecond.setText(resources.getString(R.string.update_address));
        tvThird.setText(resources.getString(R.string.update_date_of_birth));
        tvForth.setText(resources.getString(R.string.update_gender));
        tvFifth.setText(resources.getString(R.string.update_name));
        tvSixth.setText(resources.getString(R.string.update_address));
        tvSeven.setText(resources.getString(R.string.update_date_of_birth));
        tvEight.setText(resources.getString(R.string.update_gender));
        rbWithProof.setText(resources.getString(R.string.aadhar_first));
        rbWithoutProof.setText(resources.getString(R.string.aadhar_without_proof));
        rbCardAppointment.setText(resources.getString(R.string.aadhar_second));
        rbLostAadhaar.setText(resources.getString(R.string.adhaar_third));
        // These registrations come after the texts are set; the setChecked calls made inside
        // onCheckedChanged come back into the same callback with isChecked false.
        rbWithProof.setOnCheckedChangeListener(this);
        rbWithoutProof.setOnCheckedChangeListener(this);
        rbCardAppointment.setOnCheckedChangeListener(this);
        rbLostAadhaar.setOnCheckedChangeListener(this);
    }

    void onlistner() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen and returns to whatever activity started it.
                finish();
            }
        });
        // The four "First" rows all send service_name "Aadhar Card Service With Proof", and each
        // differs only in its title and type.
        llUpdateNameFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AadhaarCardActivity.this, AadhaarcardSecondActivity.class);
                // The title is the translated label, while type and service_name stay fixed
                // English strings whatever language is chosen.
                intent.putExtra("title", resources.getString(R.string.update_name));
                intent.putExtra("service_name", "Aadhar Card Service With Proof");
                intent.putExtra("type", "Update Name");
                startActivity(intent);
            }
        });
        llUpdateAddressFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AadhaarCardActivity.this, AadhaarcardSecondActivity.class);
                intent.putExtra("title", resources.getString(R.string.update_address));
                intent.putExtra("type", "Update Address");
                intent.putExtra("service_name", "Aadhar Card Service With Proof");
                startActivity(intent);
            }
        });
        llUpdateDOBFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AadhaarCardActivity.this, AadhaarcardSecondActivity.class);
                intent.putExtra("title", resources.getString(R.string.update_date_of_birth));
                intent.putExtra("service_name", "Aadhar Card Service With Proof");
                intent.putExtra("type", "Update DOB");
                startActivity(intent);
            }
        });
        llUpdateGenderFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AadhaarCardActivity.this, AadhaarcardSecondActivity.class);
                intent.putExtra("title", resources.getString(R.string.update_gender));
                intent.putExtra("service_name", "Aadhar Card Service With Proof");
                intent.putExtra("type", "Update Gender");
                startActivity(intent);
            }
        });

        // The four "Second" rows send the same titles and types as the first group but with
        // service_name "Aadhar Card Service Without Proof"; for example, tapping llUpdateDOBSecond
        // sends type "Update DOB" with the without-proof service name.
        llUpdateNameSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AadhaarCardActivity.this, AadhaarcardSecondActivity.class);
                intent.putExtra("title", resources.getString(R.string.update_name));
                intent.putExtra("type", "Update Name");
                intent.putExtra("service_name", "Aadhar Card Service Without Proof");
                startActivity(intent);
            }
        });
        llUpdateAddressSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AadhaarCardActivity.this, AadhaarcardSecondActivity.class);
                intent.putExtra("title", resources.getString(R.string.update_address));
                intent.putExtra("type", "Update Address");
                intent.putExtra("service_name", "Aadhar Card Service Without Proof");
                startActivity(intent);
            }
        });
        llUpdateDOBSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AadhaarCardActivity.this, AadhaarcardSecondActivity.class);
                intent.putExtra("title", resources.getString(R.string.update_date_of_birth));
                intent.putExtra("type", "Update DOB");
                intent.putExtra("service_name", "Aadhar Card Service Without Proof");
                startActivity(intent);
            }
        });
        llUpdateGenderSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AadhaarCardActivity.this, AadhaarcardSecondActivity.class);
                intent.putExtra("type", "Update Gender");
                intent.putExtra("title", resources.getString(R.string.update_gender));
                intent.putExtra("service_name", "Aadhar Card Service Without Proof");
                startActivity(intent);
            }
        });
    }

    /**
     * Makes the radio buttons exclusive by hand: when one becomes checked, the handler clears the
     * others and sets which scroll group is shown.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking a button calls back here with isChecked false, and that call is ignored, so
        // the nested setChecked(false) calls cannot recurse further.
        if (isChecked) {
            // With proof: the other buttons are cleared and only scrollWithProof is visible.
            if (buttonView.getId() == R.id.rbWithProof) {
                rbWithoutProof.setChecked(false);
                rbCardAppointment.setChecked(false);
                rbLostAadhaar.setChecked(false);
                scrollWithProof.setVisibility(View.VISIBLE);
                scrollWithoutProof.setVisibility(View.GONE);
            }
            // Without proof mirrors the branch above, showing scrollWithoutProof and hiding
            // scrollWithProof.
            if (buttonView.getId() == R.id.rbWithoutProof) {
                rbWithProof.setChecked(false);
                rbCardAppointment.setChecked(false);
                rbLostAadhaar.setChecked(false);
                scrollWithProof.setVisibility(View.GONE);
                scrollWithoutProof.setVisibility(View.VISIBLE);
            }
            if (buttonView.getId() == R.id.rbLostAadhaar) {
                rbWithProof.setChecked(false);
                rbCardAppointment.setChecked(false);
                rbWithoutProof.setChecked(false);
                // The lost-card button also unchecks itself and both groups are hidden, so when
                // the user comes back from LostAadhaarActivity no option is selected and no group
                // is shown.
                rbLostAadhaar.setChecked(false);
                scrollWithProof.setVisibility(View.GONE);
                scrollWithoutProof.setVisibility(View.GONE);
                // Starts the lost-card screen without extras, on top of this activity, which
                // remains in the back stack.
                Intent intent = new Intent(AadhaarCardActivity.this, LostAadhaarActivity.class);
                startActivity(intent);
            }
        }
    }
}
