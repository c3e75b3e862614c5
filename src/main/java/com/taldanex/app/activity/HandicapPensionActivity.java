/*
 * Request form for the handicap pension, titled and sent as "Handicaped Pension".
 */
package com.taldanex.app.activity;

import com.taldanex.app.SimpleClasses.Variables;

public class HandicapPensionActivity extends ServiceFormActivity {

    public HandicapPensionActivity() {
        super("Handicaped Pension", Variables.handicap_pension_service);
    }
}
