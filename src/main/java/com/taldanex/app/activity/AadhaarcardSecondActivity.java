package com.taldanex.app.activity;

import android.view.View;

import com.taldanex.app.SimpleClasses.Variables;

/**
 * The Aadhaar update request: PanCardSecondActivity's photo and document flow, sent to the Aadhaar
 * order endpoint with the row's type as service_type. The title extra is localized, so the
 * document is hidden by type.
 */
public class AadhaarcardSecondActivity extends PanCardSecondActivity {

    @Override
    void init() {
        super.init();
        // This overwrites the title that super.init() set, using the untranslated type extra that
        // the checks below compare against.
        title = getIntent().getStringExtra("type");
        order_url = Variables.order_place_cybercafe;
        if (title.equals("Update Address") || title.equals("Update Gender")
                || service_name.equals("Aadhar Card Service Without Proof")) {
            rlDocument.setVisibility(View.GONE);
        }
    }
}
