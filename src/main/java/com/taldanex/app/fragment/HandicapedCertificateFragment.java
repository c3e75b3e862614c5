/*
 * Shows the user's handicap certificate orders, fetched from
 * Variables.getHandicapedCertificateOrders endpoint.
 */
package com.taldanex.app.fragment;

import com.taldanex.app.SimpleClasses.Variables;

public class HandicapedCertificateFragment extends AllOrderFragment {

    public HandicapedCertificateFragment() {
        url = Variables.getHandicapedCertificateOrders;
    }
}
