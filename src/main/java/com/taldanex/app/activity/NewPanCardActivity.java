package com.taldanex.app.activity;

import com.taldanex.app.SimpleClasses.Variables;

public class NewPanCardActivity extends ServiceFormActivity {

    public NewPanCardActivity() {
        super("New Pan Card", Variables.pan_card_services);
    }
}
