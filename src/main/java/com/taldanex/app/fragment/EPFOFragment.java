/*
 * Shows the user's EPFO orders, fetched from Variables.getEPFOOrders endpoint.
 */
package com.taldanex.app.fragment;

import com.taldanex.app.SimpleClasses.Variables;

public class EPFOFragment extends AllOrderFragment {

    public EPFOFragment() {
        url = Variables.getEPFOOrders;
    }
}
