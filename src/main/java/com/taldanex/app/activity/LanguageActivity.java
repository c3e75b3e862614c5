/*
 * Lets the user choose English or Hindi and saves the choice through SharedPrefManager as eng or
 * hi. init checks the radio button that matches the stored value and treats anything other than
 * eng as Hindi. onlistner then saves each new selection as soon as it is checked.
 */
package com.taldanex.app.activity;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;

import com.taldanex.app.R;
import com.taldanex.app.sharedPrefrences.SharedPrefManager;

public class LanguageActivity extends AppCompatActivity {

    RadioButton rbEnglish, rbHindi;
    SharedPrefManager sharedPrefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        onbind();
        init();
        onlistner();
    }

    void onbind() {
        rbEnglish = findViewById(R.id.rbEnglish);
        rbHindi = findViewById(R.id.rbHindi);
    }

    void init() {
        sharedPrefManager = new SharedPrefManager(this);

        if (sharedPrefManager.getLanguage().equals("eng")) {
            rbEnglish.setChecked(true);
        } else {
            rbHindi.setChecked(true);
        }
    }

    /**
     * The choice is saved immediately; nothing in this screen restarts itself or applies the
     * language.
     */
    void onlistner() {
        // Only the button that becomes checked writes a value, so a switch saves once.
        rbEnglish.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    sharedPrefManager.storeLanguage("eng");
                }
            }
        });

        rbHindi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    sharedPrefManager.storeLanguage("hi");
                }
            }
        });
    }
}
