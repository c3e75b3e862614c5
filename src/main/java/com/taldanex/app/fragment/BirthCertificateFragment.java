/*
 * Shows the user's birth certificate orders, fetched from Variables.getBirthCertificateOrders.
 */
package com.taldanex.app.fragment;

import com.taldanex.app.SimpleClasses.Variables;

public class BirthCertificateFragment extends AllOrderFragment {

    public BirthCertificateFragment() {
        url = Variables.getBirthCertificateOrders;
    }
}
