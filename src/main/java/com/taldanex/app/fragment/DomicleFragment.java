/*
 * Shows the user's domicile certificate orders from getDomicleCertificateOrders endpoint.
 */
package com.taldanex.app.fragment;

import com.taldanex.app.SimpleClasses.Variables;

public class DomicleFragment extends AllOrderFragment {

    public DomicleFragment() {
        url = Variables.getDomicleCertificateOrders;
    }
}
