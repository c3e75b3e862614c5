package com.taldanex.app.activity;

import com.taldanex.app.SimpleClasses.Variables;

public class PoliceVerificationActivity extends ServiceFormActivity {

    public PoliceVerificationActivity() {
        super("Police Verification", Variables.police_verification_service);
    }
}
