/*
 * Request form for the handicap certificate, titled and sent as "Handicaped Certificate".
 */
package com.taldanex.app.activity;

import com.taldanex.app.SimpleClasses.Variables;

public class HandicapCertificateActivity extends ServiceFormActivity {

    public HandicapCertificateActivity() {
        super("Handicaped Certificate", Variables.handicap_certificate_service);
    }
}
