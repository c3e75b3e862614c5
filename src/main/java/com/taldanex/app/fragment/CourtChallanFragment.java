/*
 * Shows the user's court challan orders, fetched from Variables.getChallanOrders.
 */
package com.taldanex.app.fragment;

import com.taldanex.app.SimpleClasses.Variables;

public class CourtChallanFragment extends AllOrderFragment {

    public CourtChallanFragment() {
        url = Variables.getChallanOrders;
    }
}
