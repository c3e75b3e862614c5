/*
 * Shows the user's caste certificate orders from getCastCertificateOrders endpoint.
 */
package com.taldanex.app.fragment;

import com.taldanex.app.SimpleClasses.Variables;

public class CastFragment extends AllOrderFragment {

    public CastFragment() {
        url = Variables.getCastCertificateOrders;
    }
}
