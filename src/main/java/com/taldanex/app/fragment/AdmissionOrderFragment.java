/*
 * Shows the user's form and admission orders, fetched from Variables.getFormOrders.
 */
package com.taldanex.app.fragment;

import com.taldanex.app.SimpleClasses.Variables;

public class AdmissionOrderFragment extends AllOrderFragment {

    public AdmissionOrderFragment() {
        url = Variables.getFormOrders;
    }
}
