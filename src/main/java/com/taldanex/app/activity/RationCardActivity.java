package com.taldanex.app.activity;

import com.taldanex.app.SimpleClasses.Variables;

public class RationCardActivity extends ServiceFormActivity {

    public RationCardActivity() {
        super("Ration Card", Variables.ration_card_services);
    }
}
