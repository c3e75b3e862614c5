/*
 * Builds the home screen from the fixed service names and filters that list on every keystroke in
 * the search box. A row of text tabs is paired with an order pager, so tapping a tab turns the
 * page and swiping bolds the matching tab. The language label opens LanguageActivity.
 */
package com.taldanex.app.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.taldanex.app.Model.ServiceModel;
import com.taldanex.app.R;
import com.taldanex.app.adapter.ExampleAdapter;
import com.taldanex.app.adapter.OrdersAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Home after login: the searchable service list, the user's orders per service in a pager, and
 * the language choice.
 */
public class MainMenuActivity extends AppCompatActivity {

    /**
     * The names ExampleAdapter opens a screen for; they must match its click chain exactly.
     */
    String[] services = {"Aadhaar Card", "Passport", "Ration Card", "Birth Certificate", "Driving Licence",
            "Pan Card", "Labour Certificate", "Court online/offline challan", "Apply Job/College form",
            "Death Certificate", "Voter Card", "Income Certificate", "Domicile Certificate", "EPFO Service",
            "Old Age Pension", "Widow Pension", "Handicaped Certificate", "Handicaped Pension",
            "Police Verification", "Road Tax", "Jeevan Parman Patr"};

    EditText edSearch;
    RecyclerView rvServices;
    TextView tvLanguage;
    LinearLayout llTabs;
    ViewPager vpOrders;
    ExampleAdapter exampleAdapter;

    /**
     * Views are bound first because init uses them. Listeners come last because the search
     * listener uses the adapter that init creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);
        onbind();
        init();
        onlistner();
    }

    void onbind() {
        edSearch = findViewById(R.id.edSearch);
        rvServices = findViewById(R.id.rvServices);
        tvLanguage = findViewById(R.id.tvLanguage);
        llTabs = findViewById(R.id.llTabs);
        vpOrders = findViewById(R.id.vpOrders);
    }

    void init() {
        List<ServiceModel> serviceList = new ArrayList<>();
        // One model per name, in the array's order, which is the list's order before any filter.
        for (String service : services) {
            serviceList.add(new ServiceModel(service));
        }
        exampleAdapter = new ExampleAdapter(serviceList, this);
        rvServices.setLayoutManager(new LinearLayoutManager(this));
        rvServices.setAdapter(exampleAdapter);

        // The labels follow OrdersAdapter's positions; a tap selects that page.
        String[] tabs = getResources().getStringArray(R.array.order_tabs);
        // Each label becomes a tappable TextView added to llTabs, so child i of llTabs is tab i,
        // the index selectTab relies on.
        for (int i = 0; i < tabs.length; i++) {
            TextView tab = new TextView(this);
            tab.setText(tabs[i]);
            tab.setPadding(24, 16, 24, 16);
            // Lambdas can capture only effectively final locals, so each listener gets its own
            // copy of i.
            final int position = i;
            tab.setOnClickListener(v -> vpOrders.setCurrentItem(position));
            llTabs.addView(tab);
        }
        // The pager gets one page per label, keeping tabs and pages one to one.
        vpOrders.setAdapter(new OrdersAdapter(this, getSupportFragmentManager(), tabs.length));
        // Bolds the first tab by hand, because the page listener is added later in onlistner and
        // is not told about the starting page.
        selectTab(0);
    }

    void onlistner() {
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters with the whole current text after each edit.
                exampleAdapter.getFilter().filter(s.toString());
            }
        });
        vpOrders.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Moves the bold to the page reached by swiping as well as by tapping.
                selectTab(position);
            }
        });
        tvLanguage.setOnClickListener(v -> startActivity(new Intent(this, LanguageActivity.class)));
    }

    /**
     * Bolds only the child at position and sets the rest to normal, so a position outside the tab
     * count leaves every tab normal. Each child is cast to TextView, so llTabs must hold only
     * TextViews.
     */
    void selectTab(int position) {
        for (int i = 0; i < llTabs.getChildCount(); i++) {
            ((TextView) llTabs.getChildAt(i)).setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
