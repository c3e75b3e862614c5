/*
 * Request form for a lost Aadhaar, posted to the Variables.order_place_cybercafe endpoint.
 */
package com.taldanex.app.activity;

import com.taldanex.app.SimpleClasses.Variables;

public class LostAadhaarActivity extends ServiceFormActivity {

    public LostAadhaarActivity() {
        super("Lost Aadhaar", Variables.order_place_cybercafe);
    }
}
