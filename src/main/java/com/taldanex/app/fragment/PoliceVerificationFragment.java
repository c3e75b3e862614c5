/*
 * Shows the user's police verification orders, fetched from Variables.getPoliceVerificationOrders
 * endpoint.
 */
package com.taldanex.app.fragment;

import com.taldanex.app.SimpleClasses.Variables;

public class PoliceVerificationFragment extends AllOrderFragment {

    public PoliceVerificationFragment() {
        url = Variables.getPoliceVerificationOrders;
    }
}
