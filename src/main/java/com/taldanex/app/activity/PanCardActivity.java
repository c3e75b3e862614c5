/*
 * Shows four mutually exclusive radio options and two horizontally scrolling rows of update tiles.
 * Checking either of the first two options shows its own tile row and hides the other. The last
 * two options clear every radio, hide both rows and open another screen. Each tile opens
 * PanCardSecondActivity with a "title" extra naming the field to update and a "service_name" extra
 * naming the row it belongs to, and that screen reads both. onCreate must call onbind before
 * onlistner, because onlistner uses the views onbind looks up.
 */
package com.taldanex.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;

import com.taldanex.app.R;

/**
 * The activity is the checked-change listener for all four radio buttons, so a single
 * onCheckedChanged tells them apart by view id.
 */
public class PanCardActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {
    RadioButton rbWithProof,rbWithoutProof,rbCardAppointment,rbLostAadhaar;
    HorizontalScrollView scrollWithoutProof,scrollWithProof;
    /**
     * The "First" tiles send the with-proof service_name and the "Second" tiles send the
     * without-proof one, as the click handlers below show.
     */
    LinearLayout llBack,llUpdateNameSecond,llUpdateAddressSecond,llUpdateDOBSecond,llUpdateGenderSecond,llUpdateNameFirst,llUpdateAddressFirst,llUpdateDOBFirst,llUpdateGenderFirst;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pan_card);

        // Order matters: onbind fills the view fields, and onlistner dereferences them, so
        // swapping these calls would throw a NullPointerException.
        onbind();
        onlistner();
    }

    /**
     * Looks up every view from activity_pan_card and registers this activity on the four radios,
     * so they react as soon as the layout is shown.
     */
    void onbind(){
        rbWithProof=findViewById(R.id.rbWithProof);
        rbWithoutProof=findViewById(R.id.rbWithoutProof);
        rbCardAppointment=findViewById(R.id.rbCardAppointment);
        rbLostAadhaar=findViewById(R.id.rbLostAadhaar);
        scrollWithoutProof=findViewById(R.id.scrollWithoutProof);
        scrollWithProof=findViewById(R.id.scrollWithProof);
        llBack=findViewById(R.id.llBack);
        llUpdateNameSecond=findViewById(R.id.llUpdateNameSecond);
        llUpdateAddressSecond=findViewById(R.id.llUpdateAddressSecond);
        llUpdateDOBSecond=findViewById(R.id.llUpdateDOBSecond);
        llUpdateGenderSecond=findViewById(R.id.llUpdateGenderSecond);
        llUpdateNameFirst=findViewById(R.id.llUpdateNameFirst);
        llUpdateAddressFirst=findViewById(R.id.llUpdateAddressFirst);
        llUpdateDOBFirst=findViewById(R.id.llUpdateDOBFirst);
        llUpdateGenderFirst=findViewById(R.id.llUpdateGenderFirst);
        rbWithProof.setOnCheckedChangeListener(this);
        rbWithoutProof.setOnCheckedChangeListener(this);
        rbCardAppointment.setOnCheckedChangeListener(this);
        rbLostAadhaar.setOnCheckedChangeListener(this);
    }

    /**
     * Attaches click handlers; the back row only calls finish, which returns to whatever screen
     * started this one.
     */
    void onlistner(){
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The four with-proof tiles differ only in the title extra; PanCardSecondActivity compares
        // these exact strings to decide whether to hide its document section, so rewording a title
        // changes that behaviour.
        llUpdateNameFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(PanCardActivity.this,PanCardSecondActivity.class);
                intent.putExtra("title","Update Name");
                intent.putExtra("service_name","Pan Card Service With Proof");
                startActivity(intent);
            }
        });
        llUpdateAddressFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(PanCardActivity.this,PanCardSecondActivity.class);
                intent.putExtra("title","Update Address");
                intent.putExtra("service_name","Pan Card Service With Proof");
                startActivity(intent);
            }
        });
        llUpdateDOBFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(PanCardActivity.this,PanCardSecondActivity.class);
                intent.putExtra("title","Update DOB");
                intent.putExtra("service_name","Pan Card Service With Proof");
                startActivity(intent);
            }
        });
        llUpdateGenderFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(PanCardActivity.this,PanCardSecondActivity.class);
                intent.putExtra("title","Update Gender");
                intent.putExtra("service_name","Pan Card Service With Proof");
                startActivity(intent);
            }
        });


        // The without-proof tiles send a service_name that makes PanCardSecondActivity hide its
        // document section whatever the title.
        llUpdateNameSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(PanCardActivity.this,PanCardSecondActivity.class);
                intent.putExtra("title","Update Name");
                intent.putExtra("service_name","Pan Card Service Without Proof");
                startActivity(intent);

            }
        });
        llUpdateAddressSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(PanCardActivity.this,PanCardSecondActivity.class);
                intent.putExtra("title","Update Address");
                intent.putExtra("service_name","Pan Card Service Without Proof");
                startActivity(intent);
            }
        });
        llUpdateDOBSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(PanCardActivity.this,PanCardSecondActivity.class);
                intent.putExtra("title","Update DOB");
                intent.putExtra("service_name","Pan Card Service Without Proof");
                startActivity(intent);
            }
        });
        llUpdateGenderSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(PanCardActivity.this,PanCardSecondActivity.class);
                intent.putExtra("title","Update Gender");
                intent.putExtra("service_name","Pan Card Service Without Proof");
                startActivity(intent);
            }
        });
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked){

            // Exclusivity is kept by hand: checking one option clears the other three and swaps
            // which tile row is visible.
            if (buttonView.getId()==R.id.rbWithProof){
                rbWithoutProof.setChecked(false);
                rbCardAppointment.setChecked(false);
                rbLostAadhaar.setChecked(false);
                scrollWithProof.setVisibility(View.VISIBLE);
                scrollWithoutProof.setVisibility(View.GONE);
            }
            if (buttonView.getId()==R.id.rbWithoutProof){
                rbWithProof.setChecked(false);
                rbCardAppointment.setChecked(false);
                rbLostAadhaar.setChecked(false);
                scrollWithProof.setVisibility(View.GONE);
                scrollWithoutProof.setVisibility(View.VISIBLE);
            }
            // For this option and the appointment option, every radio including the tapped one is
            // cleared and both rows are hidden before launching. On return no option is selected,
            // so tapping the same option again produces a fresh check event and opens the screen
            // again.
            if (buttonView.getId()==R.id.rbLostAadhaar){
                 rbWithProof.setChecked(false);
                 rbCardAppointment.setChecked(false);
                 rbWithoutProof.setChecked(false);
                rbLostAadhaar.setChecked(false);
                scrollWithProof.setVisibility(View.GONE);
                scrollWithoutProof.setVisibility(View.GONE);
                // LostPanCardActivity receives a fixed "Pan Card" title and the "Lost Pan Card"
                // service_name.
                Intent intent=new Intent(this,LostPanCardActivity.class);
                intent.putExtra("title","Pan Card");
                intent.putExtra("service_name","Lost Pan Card");
                startActivity(intent);
            }
            if (buttonView.getId()==R.id.rbCardAppointment){
                 rbWithProof.setChecked(false);
                 rbCardAppointment.setChecked(false);
                 rbWithoutProof.setChecked(false);
                rbLostAadhaar.setChecked(false);
                scrollWithProof.setVisibility(View.GONE);
                scrollWithoutProof.setVisibility(View.GONE);
                // No extras are passed to NewPanCardActivity.
                Intent intent =new Intent(this,NewPanCardActivity.class);
                startActivity(intent);


            }
        }
    }
}
