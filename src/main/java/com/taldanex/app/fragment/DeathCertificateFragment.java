/*
 * Shows the user's death certificate orders, fetched from Variables.getDeathCertificateOrders.
 */
package com.taldanex.app.fragment;

import com.taldanex.app.SimpleClasses.Variables;

public class DeathCertificateFragment extends AllOrderFragment {

    public DeathCertificateFragment() {
        url = Variables.getDeathCertificateOrders;
    }
}
