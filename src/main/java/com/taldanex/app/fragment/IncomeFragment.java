/*
 * Shows the user's income certificate orders from getIncomeCertificateOrders endpoint.
 */
package com.taldanex.app.fragment;

import com.taldanex.app.SimpleClasses.Variables;

public class IncomeFragment extends AllOrderFragment {

    public IncomeFragment() {
        url = Variables.getIncomeCertificateOrders;
    }
}
