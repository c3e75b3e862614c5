/*
 * Shows the user's road tax orders from the getRoadtaxOrders endpoint.
 */
package com.taldanex.app.fragment;

import com.taldanex.app.SimpleClasses.Variables;

public class RoadTaxFragment extends AllOrderFragment {

    public RoadTaxFragment() {
        url = Variables.getRoadtaxOrders;
    }
}
