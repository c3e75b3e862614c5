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

/**
 * Pager adapter that maps each tab position to an orders fragment for one service. Position 0 is
 * the combined list.
 */
public class OrdersAdapter extends FragmentPagerAdapter {
    private Context myContext;
    int totalTabs;
    /**
     * totalTabs comes from the caller and is returned unchanged by getCount. getItem only covers
     * positions 0 to 22, so totalTabs must be at most 23.
     */
    public OrdersAdapter(Context context, FragmentManager fm, int totalTabs) {
        super(fm);
        myContext = context;
        this.totalTabs = totalTabs;
    }
    // this is for fragment tabs
    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The case numbers are the tab order. Inserting a fragment shifts every later position,
        // and the tab labels and totalTabs must be changed to match.
        switch (position) {
            case 0:
                AllOrderFragment allOrderFragment = new AllOrderFragment();
                return allOrderFragment;


            case 1:
                AadhaarCardFragment homeFragment = new AadhaarCardFragment();
                return homeFragment;
            case 2:
                PasspotFragment passpotFragment = new PasspotFragment();
                return passpotFragment;
            case 3:
                RationCardFragment rationCardFragment = new RationCardFragment();
                return rationCardFragment;
            case 4:
                BirthCertificateFragment birthCertificateFragment = new BirthCertificateFragment();
                return birthCertificateFragment;
            case 5:
                DLFragment dlFragment = new DLFragment();
                return dlFragment;
            case 6:
                PanCardFragment panCardFragment = new PanCardFragment();
                return panCardFragment;
            case 7:
                LabourCardFragment labourCardFragment = new LabourCardFragment();
                return labourCardFragment;
            case 8:
                CastFragment castFragment = new CastFragment();
                return castFragment;
            case 9:
                CourtChallanFragment courtChallanFragment = new CourtChallanFragment();
                return courtChallanFragment;
            case 10:
                DeathCertificateFragment deathCertificateFragment = new DeathCertificateFragment();
                return deathCertificateFragment;
            case 11:
                VoterCardFragment voterCardFragment = new VoterCardFragment();
                return voterCardFragment;
            case 12:
                IncomeFragment incomeFragment = new IncomeFragment();
                return incomeFragment;
                case 13:
                DomicleFragment domicleFragment = new DomicleFragment();
                return domicleFragment;
            case 14:
                EPFOFragment epfoFragment = new EPFOFragment();
                return epfoFragment;
            case 15:
                OldAgeFragment oldAgeFragment = new OldAgeFragment();
                return oldAgeFragment;
            case 16:
                WidowFragment widowFragment = new WidowFragment();
                return widowFragment;
            case 17:
                HandicapedCertificateFragment handicapedCertificateFragment = new HandicapedCertificateFragment();
                return handicapedCertificateFragment;
            case 18:
                HandicapedPensionFragment handicapedPensionFragment = new HandicapedPensionFragment();
                return handicapedPensionFragment;
            case 19:
                PoliceVerificationFragment policeVerificationFragment = new PoliceVerificationFragment();
                return policeVerificationFragment;
            case 20:
                RoadTaxFragment roadTaxFragment = new RoadTaxFragment();
                return roadTaxFragment;
            case 21:
                JeevanFragment jeevanFragment = new JeevanFragment();
                return jeevanFragment;
            case 22:
                AdmissionOrderFragment admissionOrderFragment = new AdmissionOrderFragment();
                return admissionOrderFragment;






            // Any position outside 0 to 22 falls through to here.
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return totalTabs;
    }
}
