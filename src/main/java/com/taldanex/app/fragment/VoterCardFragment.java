/*
 * Shows the user's voter card orders from the getVoterCardOrders endpoint.
 */
package com.taldanex.app.fragment;

import com.taldanex.app.SimpleClasses.Variables;

public class VoterCardFragment extends AllOrderFragment {

    public VoterCardFragment() {
        url = Variables.getVoterCardOrders;
    }
}
