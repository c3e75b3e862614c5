/*
 * Request form for EPFO services, posted to Variables.epfo_services endpoint.
 */
package com.taldanex.app.activity;

import com.taldanex.app.SimpleClasses.Variables;

public class EPFOServicesActivity extends ServiceFormActivity {

    public EPFOServicesActivity() {
        super("EPFO Service", Variables.epfo_services);
    }
}
