package com.taldanex.app.SimpleClasses;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Posts a JSON body with Volley and hands the response text, or on an error the error text, to the
 * callback, so every caller's dialog closes. When the system property api_host is set (e.g.
 * http://127.0.0.1:8080) it replaces the scheme and host of every URL.
 */
public class ApiRequest {

    private static RequestQueue requestQueue;
    private static Context queueContext;

    public static void Call_Api(Context context, String url, JSONObject parameters, final Callback callback) {
        String api_host = System.getProperty("api_host");
        if (api_host != null && !api_host.isEmpty()) {
            url = url.replaceFirst("^[a-zA-Z]+://[^/]+", api_host);
        }
        // The body is encoded once up front, so every getBody call returns the same bytes.
        final byte[] body = parameters.toString().getBytes(StandardCharsets.UTF_8);
        StringRequest request = new StringRequest(Request.Method.POST, url,
                response -> callback.Responce(response),
                error -> {
                    Log.d("Response", "Error" + error);
                    // The error goes out as plain text, so the callers' JSON parse fails and their
                    // catch shows it.
                    callback.Responce(String.valueOf(error));
                }) {
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() {
                return body;
            }
        };
        getQueue(context).add(request);
    }

    /**
     * Synchronized so two first calls cannot build two queues.
     */
    private static synchronized RequestQueue getQueue(Context context) {
        // The application context is used so the queue does not keep an activity alive.
        Context app = context.getApplicationContext();
        if (requestQueue == null || queueContext != app) {
            requestQueue = Volley.newRequestQueue(app);
            queueContext = app;
        }
        return requestQueue;
    }
}
