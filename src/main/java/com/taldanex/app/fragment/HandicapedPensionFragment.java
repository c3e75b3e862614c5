/*
 * Shows the user's handicap pension orders from the getHandicapedPensionOrders endpoint.
 */
package com.taldanex.app.fragment;

import com.taldanex.app.SimpleClasses.Variables;

public class HandicapedPensionFragment extends AllOrderFragment {

    public HandicapedPensionFragment() {
        url = Variables.getHandicapedPensionOrders;
    }
}
