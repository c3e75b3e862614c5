/*
 * Supplies the pages of a tabbed orders screen, building a new fragment for each tab position.
 * Position 0 shows all orders and positions 1 to 22 each show the orders for one service. The page
 * count comes from totalTabs given by the caller, not from the switch. FragmentPagerAdapter calls
 * getItem only when it holds no fragment for a position, and it reuses that fragment afterwards.
 */
package com.taldanex.app.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.taldanex.app.fragment.AadhaarCardFragment;
import com.taldanex.app.fragment.AdmissionOrderFragment;
import com.taldanex.app.fragment.AllOrderFragment;
import com.taldanex.app.fragment.BirthCertificateFragment;
import com.taldanex.app.fragment.CastFragment;
import com.taldanex.app.fragment.CourtChallanFragment;
import com.taldanex.app.fragment.DLFragment;
import com.taldanex.app.fragment.DeathCertificateFragment;
import com.taldanex.app.fragment.DomicleFragment;
import com.taldanex.app.fragment.EPFOFragment;
import com.taldanex.app.fragment.HandicapedCertificateFragment;
import com.taldanex.app.fragment.HandicapedPensionFragment;
import com.taldanex.app.fragment.IncomeFragment;
import com.taldanex.app.fragment.JeevanFragment;
import com.taldanex.app.fragment.LabourCardFragment;
import com.taldanex.app.fragment.OldAgeFragment;
import com.taldanex.app.fragment.PanCardFragment;
import com.taldanex.app.fragment.PasspotFragment;
import com.taldanex.app.fragment.PoliceVerificationFragment;
import com.taldanex.app.fragment.RationCardFragment;
import com.taldanex.app.fragment.RoadTaxFragment;
import com.taldanex.app.fragment.VoterCardFragment;
import com.taldanex.app.fragment.WidowFragment;

public class OrdersAdapter extends FragmentPagerAdapter {
    private Context myContext;
    /**
     * Reported as the page count, so the pager asks getItem for positions 0 to totalTabs minus 1;
     * a value above 23 reaches the default case.
     */
    int totalTabs;
    public OrdersAdapter(Context context, FragmentManager fm, int totalTabs) {
        super(fm);
        myContext = context;
        this.totalTabs = totalTabs;
    }
    // this is for fragment tabs
    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The order of the cases fixes which fragment each tab index shows. For example, position
        // 12 yields IncomeFragment and position 22 yields AdmissionOrderFragment. Moving a case
        // changes what the tab at that index displays.
        switch (position) {
            case 0:
                return new AllOrderFragment();


            case 1:
                return new AadhaarCardFragment();
            case 2:
                return new PasspotFragment();
            case 3:
                return new RationCardFragment();
            case 4:
                return new BirthCertificateFragment();
            case 5:
                return new DLFragment();
            case 6:
                return new PanCardFragment();
            case 7:
                return new LabourCardFragment();
            case 8:
                return new CastFragment();
            case 9:
                return new CourtChallanFragment();
            case 10:
                return new DeathCertificateFragment();
            case 11:
                return new VoterCardFragment();
            case 12:
                return new IncomeFragment();
                case 13:
                return new DomicleFragment();
            case 14:
                return new EPFOFragment();
            case 15:
                return new OldAgeFragment();
            case 16:
                return new WidowFragment();
            case 17:
                return new HandicapedCertificateFragment();
            case 18:
                return new HandicapedPensionFragment();
            case 19:
                return new PoliceVerificationFragment();
            case 20:
                return new RoadTaxFragment();
            case 21:
                return new JeevanFragment();
            case 22:
                return new AdmissionOrderFragment();






            // Any position outside 0 to 22 gets null instead of a fragment.
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        // Returns the caller's count unchanged; it is not checked against the 23 positions handled
        // by getItem.
        return totalTabs;
    }
}
