/*
 * Shows the user's ration card orders, fetched from Variables.getRationCardOrders.
 */
package com.taldanex.app.fragment;

import com.taldanex.app.SimpleClasses.Variables;

public class RationCardFragment extends AllOrderFragment {

    public RationCardFragment() {
        url = Variables.getRationCardOrders;
    }
}
