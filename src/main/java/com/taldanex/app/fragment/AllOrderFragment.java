/*
 * Fetches the logged-in user's orders from one endpoint each time its view is created. It fills a
 * ListView built in code with one text row per order. A failed or non-200 reply leaves the list
 * empty.
 */
package com.taldanex.app.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.taldanex.app.SimpleClasses.ApiRequest;
import com.taldanex.app.SimpleClasses.Callback;
import com.taldanex.app.SimpleClasses.Variables;
import com.taldanex.app.sharedPrefrences.SharedPrefManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's orders from its endpoint, a row each: service, type if any, status. The
 * fragments of the single services extend it and only name their endpoint.
 */
public class AllOrderFragment extends Fragment {

    /**
     * Default endpoint. Subclass constructors run after this initializer and overwrite it.
     */
    String url = Variables.getallOrder;
    ListView lvOrders;

    /**
     * Each view creation starts a new request, so coming back to the page fetches the orders
     * again.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        lvOrders = new ListView(requireContext());
        getOrders();
        return lvOrders;
    }

    void getOrders() {
        JSONObject parameters = new JSONObject();
        try {
            parameters.put("fb_id", new SharedPrefManager(requireContext()).getUserNumber());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRequest.Call_Api(requireContext(), url, parameters, new Callback() {
            @Override
            public void Responce(String resp) {
                Log.d("Response", "Responseresp" + resp);
                // Starts empty, so a non-200 code, an error reply or bad JSON shows an empty list.
                // A parse error partway through keeps the rows built so far.
                List<String> rows = new ArrayList<>();
                try {
                    JSONObject jsonObject = new JSONObject(resp);
                    if (jsonObject.optString("code").equals("200")) {
                        JSONArray orders = jsonObject.getJSONArray("msg");
                        for (int i = 0; i < orders.length(); i++) {
                            JSONObject order = orders.getJSONObject(i);
                            // Falls back to the service key when service_name is missing or empty.
                            String row = order.optString("service_name");
                            if (row.isEmpty()) {
                                row = order.optString("service");
                            }
                            if (!order.optString("service_type").isEmpty()) {
                                row += "\n" + order.optString("service_type");
                            }
                            // Example: service_name Passport, no service_type and status Pending
                            // give the two-line row Passport, newline, Pending.
                            rows.add(row + "\n" + order.optString("status"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Uses the list's own context, because requireContext would throw if the fragment
                // detached before the reply came.
                lvOrders.setAdapter(new ArrayAdapter<>(lvOrders.getContext(), android.R.layout.simple_list_item_1, rows));
            }
        });
    }
}
