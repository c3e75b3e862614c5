/*
 * Request form for the driving licence service, posted to Variables.drivinglicence_services.
 */
package com.taldanex.app.activity;

import com.taldanex.app.SimpleClasses.Variables;

public class DrivingLicenceActivity extends ServiceFormActivity {

    public DrivingLicenceActivity() {
        super("Driving Licence", Variables.drivinglicence_services);
    }
}
