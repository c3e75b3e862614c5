/*
 * Request form for the domicile certificate service, posted to
 * Variables.domicile_certificate_services endpoint.
 */
package com.taldanex.app.activity;

import com.taldanex.app.SimpleClasses.Variables;

public class DomicileCertificateActivity extends ServiceFormActivity {

    public DomicileCertificateActivity() {
        super("Domicile Certificate", Variables.domicile_certificate_services);
    }
}
