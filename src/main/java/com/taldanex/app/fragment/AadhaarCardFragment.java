/*
 * Shows the user's Aadhaar orders by pointing AllOrderFragment at getAadhaarOrders.
 */
package com.taldanex.app.fragment;

import com.taldanex.app.SimpleClasses.Variables;

public class AadhaarCardFragment extends AllOrderFragment {

    public AadhaarCardFragment() {
        url = Variables.getAadhaarOrders;
    }
}
