/*
 * Shows the user's Jeevan Praman orders from the getJeevanOrders endpoint.
 */
package com.taldanex.app.fragment;

import com.taldanex.app.SimpleClasses.Variables;

public class JeevanFragment extends AllOrderFragment {

    public JeevanFragment() {
        url = Variables.getJeevanOrders;
    }
}
