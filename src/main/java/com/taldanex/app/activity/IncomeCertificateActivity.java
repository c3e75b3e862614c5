/*
 * Request form for the income certificate service, posted to Variables.incomecertificate_services
 * endpoint.
 */
package com.taldanex.app.activity;

import com.taldanex.app.SimpleClasses.Variables;

public class IncomeCertificateActivity extends ServiceFormActivity {

    public IncomeCertificateActivity() {
        super("Income Certificate", Variables.incomecertificate_services);
    }
}
