/*
 * Request form for court challans, titled and sent with that exact service name.
 */
package com.taldanex.app.activity;

import com.taldanex.app.SimpleClasses.Variables;

public class ChallanActivity extends ServiceFormActivity {

    public ChallanActivity() {
        super("Court online/offline challan", Variables.challan_services);
    }
}
