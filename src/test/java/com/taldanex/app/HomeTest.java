/*
 * Checks the home screen: the service list and its search filter, the screen each service row
 * opens, and the order lists under the all-orders tab and the per-service tabs. Orders are seeded
 * in the ApiServer with answer before the home screen starts. The rows helper reads the adapters
 * of the attached fragments of one class, and tests poll it with waitFor because the lists fill
 * after the server answers.
 */
package com.taldanex.app;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.taldanex.app.activity.*;
import com.taldanex.app.adapter.ExampleAdapter;
import com.taldanex.app.fragment.AllOrderFragment;
import com.taldanex.app.fragment.RoadTaxFragment;

import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeTest extends AppTestBase {

    @Test
    public void homeSearchFiltersTheServicesAndLanguageOpens() throws Exception {
        loggedIn();
        MainMenuActivity home = start(MainMenuActivity.class);
        RecyclerView.Adapter<?> services = ((RecyclerView) home.findViewById(R.id.rvServices)).getAdapter();
        // The unfiltered list has 21 services; searching PAN with a trailing space must narrow it
        // to 1, and clearing the field must bring back all 21.
        assertEquals(21, services.getItemCount());
        type(home, R.id.edSearch, "PAN ");
        waitFor(() -> services.getItemCount() == 1);
        type(home, R.id.edSearch, "");
        waitFor(() -> services.getItemCount() == 21);
        click(home, R.id.tvLanguage);
        assertEquals(LanguageActivity.class, nextStarted(home));
    }

    @Test
    public void serviceListMatchesAnyCaseAndOpensTheScreenOfEachName() throws Exception {
        loggedIn();
        MainMenuActivity home = start(MainMenuActivity.class);
        RecyclerView list = home.findViewById(R.id.rvServices);
        ExampleAdapter adapter = (ExampleAdapter) list.getAdapter();
        // The raw cast gives the adapter a plain ViewHolder type, so its create and bind methods
        // can be called directly below.
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = (RecyclerView.Adapter) adapter;
        // Android's Filter publishes its results through the main looper, so the counts are
        // polled: upper-case CERTIFICATE must match 6 services, and a blank query brings back all
        // 21.
        adapter.getFilter().filter("CERTIFICATE");
        waitFor(() -> adapter.getItemCount() == 6);
        adapter.getFilter().filter("   ");
        waitFor(() -> adapter.getItemCount() == 21);

        // Expected screens in list order: row i must open the i-th class.
        List<Class<?>> screens = Arrays.asList(AadhaarCardActivity.class, PassportActivity.class,
                RationCardActivity.class, BirthCertificateActivity.class, DrivingLicenceActivity.class,
                PanCardActivity.class, LabourCardActivity.class, ChallanActivity.class, JobFormActivity.class,
                DeathCertificateActivity.class, VoterCardActivity.class, IncomeCertificateActivity.class,
                DomicileCertificateActivity.class, EPFOServicesActivity.class, OldAgePensionActivity.class,
                WidowPensionActivity.class, HandicapCertificateActivity.class, HandicapPensionActivity.class,
                PoliceVerificationActivity.class, RoadTaxActivity.class, JeevanPramanActivity.class);
        List<Class<?>> opened = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each row is created and bound by hand at position i, so every position is reached
            // without depending on how the RecyclerView is laid out.
            RecyclerView.ViewHolder row = rows.onCreateViewHolder(list, 0);
            rows.onBindViewHolder(row, i);
            row.itemView.performClick();
            // nextStarted removes the intent it reads, so each click's screen is taken once and
            // opened stays aligned with the row positions.
            opened.add(nextStarted(home));
        }
        assertEquals(screens, opened);
    }

    @Test
    public void ordersShowUnderAllAndUnderTheirServiceTab() throws Exception {
        loggedIn();
        // Three records are seeded; road tax orders are matched on fb_id, so the one with fb_id
        // USER shows even though its mobile_number differs, and the one for 9111111111 must not
        // show.
        server.answer("order_place_cybercafe", new JSONObject().put("mobile_number", USER)
                .put("service_name", "Aadhar Card Service With Proof").put("service_type", "Update DOB"));
        server.answer("roadtax_service", new JSONObject().put("fb_id", USER).put("mobile_number", "9000000000"));
        server.answer("roadtax_service", new JSONObject().put("fb_id", "9111111111"));
        MainMenuActivity home = start(MainMenuActivity.class);
        waitFor(() -> rows(home, AllOrderFragment.class).size() == 2);
        // Rows read service name, type and status on separate lines; the road tax record has no
        // service_name and shows roadtax_service in its place.
        assertEquals(Arrays.asList("Aadhar Card Service With Proof\nUpdate DOB\nPending", "roadtax_service\nPending"),
                rows(home, AllOrderFragment.class));

        ViewGroup tabs = home.findViewById(R.id.llTabs);
        // The strip holds 23 tabs, and tapping tab 20 must move the pager to page 20, whose road
        // tax list must then hold USER's single order.
        assertEquals(23, tabs.getChildCount());
        tabs.getChildAt(20).performClick();
        assertEquals(20, ((ViewPager) home.findViewById(R.id.vpOrders)).getCurrentItem());
        waitFor(() -> rows(home, RoadTaxFragment.class).size() == 1);
    }

    private static List<Object> rows(MainMenuActivity home, Class<?> type) {
        List<Object> rows = new ArrayList<>();
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            // Only fragments of exactly this class whose list already has an adapter are read, so
            // a tab that is still loading adds nothing and waitFor tries again; each fragment's
            // root view must be a ListView.
            if (fragment.getClass() == type && ((ListView) fragment.getView()).getAdapter() != null) {
                ListView list = (ListView) fragment.getView();
                for (int i = 0; i < list.getAdapter().getCount(); i++) {
                    rows.add(list.getAdapter().getItem(i));
                }
            }
        }
        return rows;
    }
}
