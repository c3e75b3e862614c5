/*
 * Shows the user's labour card orders, fetched from Variables.getLabourCardOrders.
 */
package com.taldanex.app.fragment;

import com.taldanex.app.SimpleClasses.Variables;

public class LabourCardFragment extends AllOrderFragment {

    public LabourCardFragment() {
        url = Variables.getLabourCardOrders;
    }
}
