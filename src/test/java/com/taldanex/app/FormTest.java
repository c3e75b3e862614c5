/*
 * Drives the service forms as a user does and checks which orders reach the ApiServer that
 * AppTestBase starts. Plain forms are checked from a table of screen, title and endpoint. The
 * other forms first check their validation order with assertChecksInOrder and then submit once for
 * real. Two tests repoint the api_host property, at a closed port or at a local HttpServer that
 * answers code 201, to show that a failed or refused request keeps the form open. The job form
 * test also sets a date, radio buttons and spinners, and reads back how the order stored them.
 */
package com.taldanex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.sun.net.httpserver.HttpServer;
import com.taldanex.app.activity.*;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class FormTest extends AppTestBase {

    @Test
    public void eachPlainServiceFormSendsToItsEndpoint() throws Exception {
        loggedIn();
        // Each row holds the screen class, the title it must show (also the service_name its order
        // must carry) and the endpoint its order is recorded under.
        Object[][] forms = {
                {LostAadhaarActivity.class, "Lost Aadhaar", "order_place_cybercafe"},
                {NewPanCardActivity.class, "New Pan Card", "pan_card_services"},
                {PassportActivity.class, "Passport", "passport_services"},
                {RationCardActivity.class, "Ration Card", "ration_card_services"},
                {BirthCertificateActivity.class, "Birth Certificate", "birthcertificate_services"},
                {DrivingLicenceActivity.class, "Driving Licence", "drivinglicence_services"},
                {ChallanActivity.class, "Court online/offline challan", "challan_services"},
                {DeathCertificateActivity.class, "Death Certificate", "death_certificate_services"},
                {IncomeCertificateActivity.class, "Income Certificate", "incomecertificate_services"},
                {DomicileCertificateActivity.class, "Domicile Certificate", "domicile_certificate_services"},
                {EPFOServicesActivity.class, "EPFO Service", "epfo_services"},
                {OldAgePensionActivity.class, "Old Age Pension", "oldage_pension_services"},
                {WidowPensionActivity.class, "Widow Pension", "widow_pension_services"},
                {HandicapCertificateActivity.class, "Handicaped Certificate", "handicap_certificate_service"},
                {HandicapPensionActivity.class, "Handicaped Pension", "handicap_pension_service"},
                {PoliceVerificationActivity.class, "Police Verification", "police_verification_service"},
                {JeevanPramanActivity.class, "Jeevan Parman Patr", "jeevan_praman_patr_service"}};
        for (Object[] form : forms) {
            // asSubclass throws for any table entry that does not extend ServiceFormActivity.
            ServiceFormActivity screen = start(((Class<?>) form[0]).asSubclass(ServiceFormActivity.class));
            assertEquals(form[1], text(screen, R.id.tvTitle));
            // Only the mobile number is filled in, so each of these forms must accept a submit
            // with just that field.
            type(screen, R.id.edMobile, "9000000000");
            submitAndWaitForFinish(screen, R.id.tvSubmit);
            assertEquals("Your request has been submitted", toast());
            JSONArray sent = orders((String) form[2]);
            // orders filters by endpoint, so each form's single order is counted on its own even
            // though earlier forms in this loop already sent theirs to the same server.
            assertEquals(1, sent.length());
            assertEquals(form[1], sent.getJSONObject(0).getString("service_name"));
        }
    }

    @Test
    public void plainFormWithoutNumberSendsNothing() throws Exception {
        loggedIn();
        // One pair: an empty submit must toast the message, then the number is typed, and at that
        // point no order may have been sent and the screen must still be open.
        assertChecksInOrder(start(PassportActivity.class), R.id.tvSubmit, "Please enter mobile number", R.id.edMobile);
    }

    @Test
    public void lostPanCardChecksBothNumbersThenSends() throws Exception {
        loggedIn();
        LostPanCardActivity lost = start(LostPanCardActivity.class);
        // The Aadhaar number is checked before the PAN number, and each field is set to 1 only
        // after its message has appeared.
        assertChecksInOrder(lost, R.id.tvSubmit,
                "Please enter aadhar card number", R.id.edAadharNumber,
                "Please enter pan card number", R.id.edPanNumber);
        submitAndWaitForFinish(lost, R.id.tvSubmit);
        JSONObject order = orders("pan_card_services").getJSONObject(0);
        assertEquals("Lost Pan Card", order.getString("service_type"));
        // The PAN field was typed as 1 by assertChecksInOrder, and the order keeps it under
        // document_number.
        assertEquals("1", order.getString("document_number"));
        // No log line may contain an aadhar_number JSON key, so the Aadhaar number must not be
        // logged as a field of the request.
        for (ShadowLog.LogItem log : ShadowLog.getLogs()) {
            assertFalse(log.msg, log.msg.contains("\"aadhar_number\":"));
        }
    }

    @Test
    public void roadTaxChecksItsFieldsThenSends() throws Exception {
        loggedIn();
        RoadTaxActivity roadTax = start(RoadTaxActivity.class);
        assertChecksInOrder(roadTax, R.id.tvSubmit,
                "Please enter mobile number", R.id.edMobile,
                "Please enter vehicle number", R.id.edVehicle,
                "Please enter engine/chasis number", R.id.edEngineNumber);
        submitAndWaitForFinish(roadTax, R.id.tvSubmit);
        // engine_number is the last field to be filled, so its value shows that the final field
        // reached the order.
        assertEquals("1", orders("roadtax_service").getJSONObject(0).getString("engine_number"));
    }

    @Test
    public void failedRequestClosesTheDialogAndKeepsTheFormOpen() throws Exception {
        loggedIn();
        // The property is set before the screen starts, so the request goes to port 1 on loopback
        // instead of the test server and is expected to fail.
        System.setProperty("api_host", "http://127.0.0.1:1");
        RoadTaxActivity roadTax = start(RoadTaxActivity.class);
        for (int field : new int[]{R.id.edMobile, R.id.edVehicle, R.id.edEngineNumber}) {
            type(roadTax, field, "1");
        }
        click(roadTax, R.id.tvSubmit);
        // The latest dialog, shown for the request, must be dismissed after the failure; waitFor
        // polls up to 500 times, 20 ms apart, which is about 10 seconds.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(roadTax.isFinishing());
    }

    @Test
    public void refusedRequestShowsTheServersMessageAndKeepsTheFormOpen() throws Exception {
        loggedIn();
        // Port 0 lets the system pick a free port, read back below through getAddress, and a
        // backlog of 0 uses the system default.
        HttpServer refusing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] body = "{\"code\":\"201\",\"msg\":\"Closed today\"}".getBytes(StandardCharsets.UTF_8);
        // Every path answers HTTP 200 with code 201 and a msg in the body, so the refusal comes
        // only from the body's code and the screen must show its msg.
        refusing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        refusing.start();
        System.setProperty("api_host", "http://127.0.0.1:" + refusing.getAddress().getPort());
        try {
            Object[][] forms = {
                    {LostPanCardActivity.class, new int[]{R.id.edAadharNumber, R.id.edPanNumber}},
                    {RoadTaxActivity.class, new int[]{R.id.edMobile, R.id.edVehicle, R.id.edEngineNumber}},
                    {PassportActivity.class, new int[]{R.id.edMobile}}};
            for (Object[] form : forms) {
                // The previous screen's toast is cleared so that the wait below cannot pass on a
                // leftover Closed today.
                ShadowToast.reset();
                Activity screen = start(((Class<?>) form[0]).asSubclass(Activity.class));
                for (int field : (int[]) form[1]) {
                    type(screen, field, "1");
                }
                click(screen, R.id.tvSubmit);
                waitFor(() -> "Closed today".equals(toast()));
                assertFalse(screen.isFinishing());
            }
        } finally {
            // Stopped in finally with no delay, so a failed assertion does not leave the server
            // holding its port.
            refusing.stop(0);
        }
    }

    @Test
    public void jobFormChecksInFormOrderThenThanks() throws Exception {
        loggedIn();
        JobFormActivity form = start(JobFormActivity.class);
        // Pairs run in form order: each submit must toast the message for the first unfilled
        // field, then the step fills it; non-text fields use Step lambdas.
        assertChecksInOrder(form, R.id.tvSubmit,
                "Enter your name", R.id.edName,
                "Enter your father name", R.id.edFName,
                "Enter your mother name", R.id.edMName,
                "Enter phone number", R.id.edPhone,
                "Enter email", R.id.edEmail,
                "Select date of birth", (Step) () -> {
                    click(form, R.id.tvDob);
                    DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
                    // The month is zero-based, so 1990, 0, 15 is 15 January 1990, which the order
                    // must store as 15/01/1990.
                    picker.updateDate(1990, 0, 15);
                    picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                },
                "Select gender", (Step) () -> ((RadioGroup) form.findViewById(R.id.rgGender)).check(R.id.rbFemale),
                "Select cottager", (Step) () -> ((RadioGroup) form.findViewById(R.id.rgCottager)).check(R.id.rbCottagerNo),
                "Select Apply for", (Step) () -> ((Spinner) form.findViewById(R.id.spnApply)).setSelection(2),
                "Select qualification", (Step) () -> ((Spinner) form.findViewById(R.id.spnQualification)).setSelection(4),
                "Enter address", R.id.edAddress);
        click(form, R.id.tvSubmit);
        // The progress dialog gives way to a thank-you AlertDialog once the answer arrives, and
        // pressing its positive button must leave the form finishing.
        waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        AlertDialog thanks = (AlertDialog) ShadowDialog.getLatestDialog();
        thanks.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, form.isFinishing());
        JSONObject order = orders("job_application").getJSONObject(0);
        assertEquals("15/01/1990", order.getString("dob"));
        assertEquals("Female", order.getString("gender"));
        assertEquals("No", order.getString("cottager"));
        // Govt. Job and Graduate are what spinner positions 2 and 4 selected during the checks
        // above.
        assertEquals("Govt. Job", order.getString("applyfor"));
        assertEquals("Graduate", order.getString("highest_qualification"));
    }
}
