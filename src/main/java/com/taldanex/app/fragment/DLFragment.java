/*
 * Shows the user's driving licence orders from the getDLOrders endpoint.
 */
package com.taldanex.app.fragment;

import com.taldanex.app.SimpleClasses.Variables;

public class DLFragment extends AllOrderFragment {

    public DLFragment() {
        url = Variables.getDLOrders;
    }
}
