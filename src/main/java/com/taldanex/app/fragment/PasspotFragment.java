/*
 * Shows the user's passport orders, fetched from Variables.getPassportOrders endpoint.
 */
package com.taldanex.app.fragment;

import com.taldanex.app.SimpleClasses.Variables;

public class PasspotFragment extends AllOrderFragment {

    public PasspotFragment() {
        url = Variables.getPassportOrders;
    }
}
