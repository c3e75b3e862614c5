package com.taldanex.app.activity;

import com.taldanex.app.SimpleClasses.Variables;

public class OldAgePensionActivity extends ServiceFormActivity {

    public OldAgePensionActivity() {
        super("Old Age Pension", Variables.oldage_pension_services);
    }
}
