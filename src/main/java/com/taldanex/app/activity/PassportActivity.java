package com.taldanex.app.activity;

import com.taldanex.app.SimpleClasses.Variables;

public class PassportActivity extends ServiceFormActivity {

    public PassportActivity() {
        super("Passport", Variables.passport_services);
    }
}
