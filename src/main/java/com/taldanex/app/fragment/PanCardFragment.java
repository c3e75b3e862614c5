/*
 * Shows the user's PAN card orders from the getPanCardOrders endpoint.
 */
package com.taldanex.app.fragment;

import com.taldanex.app.SimpleClasses.Variables;

public class PanCardFragment extends AllOrderFragment {

    public PanCardFragment() {
        url = Variables.getPanCardOrders;
    }
}
