/*
 * Request form for the death certificate service, posted to Variables.death_certificate_services
 * endpoint.
 */
package com.taldanex.app.activity;

import com.taldanex.app.SimpleClasses.Variables;

public class DeathCertificateActivity extends ServiceFormActivity {

    public DeathCertificateActivity() {
        super("Death Certificate", Variables.death_certificate_services);
    }
}
