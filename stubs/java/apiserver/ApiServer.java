// Stand-in for the shop's API server (index.php?p=ACTION, whatever host and path come before it).
// Keeps users and orders in memory while it runs. Start: see README.md.
package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ApiServer {

    /** Each get*Orders action and the service action whose orders it lists. */
    static final Map<String, String> ORDER_LISTS = new HashMap<>();

    static {
        String[] pairs = {
                "getAadhaarOrders", "order_place_cybercafe", "getFormOrders", "job_application",
                "getPassportOrders", "passport_services", "getRationCardOrders", "ration_card_services",
                "getBirthCertificateOrders", "birthcertificate_services", "getDLOrders", "drivinglicence_services",
                "getPanCardOrders", "pan_card_services", "getLabourCardOrders", "labour_card_services",
                "getCastCertificateOrders", "cast_certificate_services", "getChallanOrders", "challan_services",
                "getDeathCertificateOrders", "death_certificate_services", "getVoterCardOrders", "votercard_services",
                "getIncomeCertificateOrders", "incomecertificate_services",
                "getDomicleCertificateOrders", "domicile_certificate_services", "getEPFOOrders", "epfo_services",
                "getOldAgePensionOrders", "oldage_pension_services", "getWidowPensionOrders", "widow_pension_services",
                "getHandicapedCertificateOrders", "handicap_certificate_service",
                "getHandicapedPensionOrders", "handicap_pension_service",
                "getPoliceVerificationOrders", "police_verification_service", "getRoadtaxOrders", "roadtax_service",
                "getJeevanOrders", "jeevan_praman_patr_service"};
        for (int i = 0; i < pairs.length; i += 2) {
            ORDER_LISTS.put(pairs[i], pairs[i + 1]);
        }
    }

    private final HttpServer server;
    private final Set<String> users = new HashSet<>();
    private final List<JSONObject> orders = new ArrayList<>();

    public ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        ApiServer apiServer = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        apiServer.start();
        System.out.println("API server stand-in on http://127.0.0.1:" + apiServer.port());
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        String action = query != null && query.startsWith("p=") ? query.substring(2) : "";
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JSONObject answer;
        try {
            answer = answer(action, body.isEmpty() ? new JSONObject() : new JSONObject(body));
        } catch (JSONException e) {
            answer = reply("400", "Bad request: " + e.getMessage());
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public synchronized JSONObject answer(String action, JSONObject request) throws JSONException {
        String mobile = request.optString("mobile_number");
        switch (action) {
            case "sendOTP":
                System.out.println("SMS to " + request.optString("mobile_no") + ": " + request.optString("msg"));
                return reply("200", "OTP sent");
            case "Check_User":
                return users.contains(mobile) ? reply("200", "User found") : reply("201", "User not registered");
            case "sign_up_deliveryboy":
                if (mobile.isEmpty()) {
                    return reply("201", "Mobile number is required");
                }
                users.add(mobile);
                return reply("200", "Registered successfully");
            case "all_order":
                return reply("200", orders(request.optString("fb_id"), null));
            default:
                if (ORDER_LISTS.containsKey(action)) {
                    return reply("200", orders(request.optString("fb_id"), ORDER_LISTS.get(action)));
                }
                if (ORDER_LISTS.containsValue(action)) {
                    JSONObject order = new JSONObject(request.toString());
                    order.put("service", action);
                    order.put("status", "Pending");
                    orders.add(order);
                    return reply("200", "Your request has been submitted");
                }
                return reply("404", "Unknown action " + action);
        }
    }

    /** The user's orders (by fb_id, else mobile_number), all or only those of one service action. */
    public synchronized JSONArray orders(String user, String service) {
        JSONArray list = new JSONArray();
        for (JSONObject order : orders) {
            String owner = order.optString("fb_id");
            if (owner.isEmpty()) {
                owner = order.optString("mobile_number");
            }
            if (owner.equals(user) && (service == null || service.equals(order.optString("service")))) {
                list.put(order);
            }
        }
        return list;
    }

    private static JSONObject reply(String code, Object msg) {
        return new JSONObject(Map.of("code", code, "msg", msg));
    }
}
