package com.taldanex.app.activity;

import com.taldanex.app.SimpleClasses.Variables;

public class WidowPensionActivity extends ServiceFormActivity {

    public WidowPensionActivity() {
        // Sends "Widow Pension" as service_name; it also becomes the title.
        super("Widow Pension", Variables.widow_pension_services);
    }
}
