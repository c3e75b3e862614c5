/*
 * Shows the user's widow pension orders from getWidowPensionOrders endpoint.
 */
package com.taldanex.app.fragment;

import com.taldanex.app.SimpleClasses.Variables;

public class WidowFragment extends AllOrderFragment {

    public WidowFragment() {
        url = Variables.getWidowPensionOrders;
    }
}
