/*
 * Request form for the birth certificate service, posted to Variables.birthcertificate_services.
 */
package com.taldanex.app.activity;

import com.taldanex.app.SimpleClasses.Variables;

public class BirthCertificateActivity extends ServiceFormActivity {

    public BirthCertificateActivity() {
        super("Birth Certificate", Variables.birthcertificate_services);
    }
}
