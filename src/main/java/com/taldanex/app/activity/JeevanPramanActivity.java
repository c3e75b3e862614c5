/*
 * Request form for the Jeevan Praman service, titled and sent as "Jeevan Parman Patr".
 */
package com.taldanex.app.activity;

import com.taldanex.app.SimpleClasses.Variables;

public class JeevanPramanActivity extends ServiceFormActivity {

    public JeevanPramanActivity() {
        super("Jeevan Parman Patr", Variables.jeevan_praman_patr_service);
    }
}
