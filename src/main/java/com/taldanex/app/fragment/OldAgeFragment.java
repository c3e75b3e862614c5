/*
 * Shows the user's old age pension orders from getOldAgePensionOrders.
 */
package com.taldanex.app.fragment;

import com.taldanex.app.SimpleClasses.Variables;

public class OldAgeFragment extends AllOrderFragment {

    public OldAgeFragment() {
        url = Variables.getOldAgePensionOrders;
    }
}
