/*
 * Tests drive the photo-upload form screens under Robolectric. Each test starts a form, usually
 * with an intent carrying a title and a service name. It then checks that each submit with a
 * missing image or field shows one expected toast, in a fixed order. Finally it submits the full
 * form and reads the first order recorded for that service key. Two more tests check when the
 * document row is shown, and check that a camera result delivered after the screen is recreated
 * still fills its slot. Tests that submit call loggedIn() first.
 */
package com.taldanex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.util.Base64;
import android.view.View;

import com.taldanex.app.activity.AadhaarcardSecondActivity;
import com.taldanex.app.activity.LabourCardActivity;
import com.taldanex.app.activity.PanCardSecondActivity;
import com.taldanex.app.activity.VoterCardActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

public class PhotoFormTest extends AppTestBase {

    /**
     * The form screens read "title" and "service_name" from these extras. The Aadhaar tests add a
     * "type" extra on top.
     */
    private static Intent request(String title, String serviceName) {
        return new Intent().putExtra("title", title).putExtra("service_name", serviceName);
    }

    @Test
    public void panUpdateAsksForEachImageInOrderThenSends() throws Exception {
        loggedIn();
        PanCardSecondActivity pan = start(PanCardSecondActivity.class, request("Update Name", "Pan Card Service With Proof"));
        // Each message is paired with the row or field that clears it. The pairs are listed in the
        // order the screen is expected to reach them: Photo, then front and back Aadhaar, then
        // Document.
        assertChecksInOrder(pan, R.id.tvSubmit,
                "Please select Photo", R.id.llAddPhoto,
                "Please select Front Aadhaar Photo", R.id.llAddFrontPhoto,
                "Please select Back Aadhaar Photo", R.id.llAddBackPhoto,
                "Please select Document/Marksheet Photo", R.id.llDocPhoto);
        submitAndWaitForFinish(pan, R.id.tvSubmit);
        // This is the message ApiServer returns for any known service action, so the toast shows
        // the server's reply.
        assertEquals("Your request has been submitted", toast());
        // "pan_card_services" is the action that ApiServer lists under getPanCardOrders.
        JSONObject order = orders("pan_card_services").getJSONObject(0);
        assertEquals("Update Name", order.getString("service_type"));
        // The photo is sent Base64-encoded. Bytes 0xFF 0xD8 are the JPEG start-of-image marker, so
        // the picked image is uploaded as JPEG.
        byte[] photo = Base64.decode(order.getString("user_photo"), Base64.DEFAULT);
        assertEquals((byte) 0xFF, photo[0]);
        assertEquals((byte) 0xD8, photo[1]);
    }

    @Test
    public void aadhaarUpdateSendsItsTypeToTheAadhaarOrders() throws Exception {
        loggedIn();
        AadhaarcardSecondActivity aadhaar = start(AadhaarcardSecondActivity.class,
                request("जन्म तिथि अपडेट करें", "Aadhar Card Service With Proof").putExtra("type", "Update DOB"));
        // The title extra is shown unchanged. The separate "type" extra is what arrives as
        // service_type.
        assertEquals("जन्म तिथि अपडेट करें", text(aadhaar, R.id.tvTitle));
        for (int row : new int[]{R.id.llAddPhoto, R.id.llAddFrontPhoto, R.id.llAddBackPhoto}) {
            pickImage(aadhaar, row);
        }
        click(aadhaar, R.id.tvSubmit);
        // With photo, front and back already picked, the document photo is the only missing image,
        // so its check fires.
        assertEquals("Please select Document/Marksheet Photo", toast());
        pickImage(aadhaar, R.id.llDocPhoto);
        submitAndWaitForFinish(aadhaar, R.id.tvSubmit);
        // Aadhaar requests go to "order_place_cybercafe", the action ApiServer lists under
        // getAadhaarOrders.
        JSONObject order = orders("order_place_cybercafe").getJSONObject(0);
        assertEquals("Update DOB", order.getString("service_type"));
        assertEquals("Aadhar Card Service With Proof", order.getString("service_name"));
    }

    @Test
    public void documentIsHiddenWhereTheRequestNeedsNone() {
        assertEquals(View.GONE, document(start(PanCardSecondActivity.class, request("Update Address", "Pan Card Service With Proof"))));
        assertEquals(View.GONE, document(start(PanCardSecondActivity.class, request("Update DOB", "Pan Card Service Without Proof"))));
        // Aadhaar visibility depends on both the type and the proof flag. Update Gender hides the
        // row even with proof, while Update Name shows it only with proof (compare the next two
        // cases).
        assertEquals(View.GONE, document(start(AadhaarcardSecondActivity.class,
                request("लिंग अपडेट करें", "Aadhar Card Service With Proof").putExtra("type", "Update Gender"))));
        assertEquals(View.GONE, document(start(AadhaarcardSecondActivity.class,
                request("Update Name", "Aadhar Card Service Without Proof").putExtra("type", "Update Name"))));
        assertEquals(View.VISIBLE, document(start(AadhaarcardSecondActivity.class,
                request("Update Name", "Aadhar Card Service With Proof").putExtra("type", "Update Name"))));
    }

    /**
     * Aadhaar screens are passed here too, so AadhaarcardSecondActivity must extend
     * PanCardSecondActivity for this to compile.
     */
    private static int document(PanCardSecondActivity screen) {
        return screen.findViewById(R.id.rlDocument).getVisibility();
    }

    @Test
    public void voterCardChecksImagesThenFieldsThenSends() throws Exception {
        loggedIn();
        // This screen starts with an empty intent and needs no title or service extras.
        VoterCardActivity voter = start(VoterCardActivity.class);
        // All four images are checked before any text field. The fields follow in this order.
        assertChecksInOrder(voter, R.id.tvSubmit,
                "Please select Photo", R.id.llAddPhoto,
                "Please select Front Aadhaar Photo", R.id.llAddFrontPhoto,
                "Please select Back Aadhaar Photo", R.id.llAddBackPhoto,
                "Please select Document/Marksheet Photo", R.id.llDocPhoto,
                "Please enter mobile number", R.id.edMobile,
                "Please enter mother name", R.id.edMName,
                "Please enter father name", R.id.edFName,
                "Please enter thana name", R.id.edThanaName,
                "Please enter cast", R.id.edCast,
                "Please enter postoffice name", R.id.edPostOfficeName);
        submitAndWaitForFinish(voter, R.id.tvSubmit);
        JSONObject order = orders("votercard_services").getJSONObject(0);
        // The post office field is sent under the key "postoffice".
        assertEquals("1", order.getString("postoffice"));
        assertTrue(order.getString("applicant_photo").length() > 0);
    }

    @Test
    public void photoTakenWhileTheScreenIsRecreatedFillsItsSlot() throws Exception {
        loggedIn();
        // Each row holds the screen class, its start intent, the photo row to tap, and the toast
        // expected next. That toast names the check that follows the tapped one, so seeing it
        // proves the tapped slot was filled. For example, voter tapping llAddPhoto expects "Front
        // Aadhaar".
        Object[][] forms = {
                {VoterCardActivity.class, new Intent(), R.id.llAddPhoto, "Please select Front Aadhaar Photo"},
                {LabourCardActivity.class, new Intent(), R.id.llAddFrontPhoto, "Please select Nominee Back Aadhaar Photo"},
                {PanCardSecondActivity.class, request("Update Name", "Pan Card Service With Proof"),
                        R.id.llAddPhoto, "Please select Front Aadhaar Photo"}};
        for (Object[] form : forms) {
            // asSubclass narrows the raw Class for buildActivity. It throws ClassCastException if
            // the row holds a class that is not an Activity.
            Class<? extends Activity> type = ((Class<?>) form[0]).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(type, ((Intent) form[1]).setClass(app, type)).setup();
            Intent camera = tapPhotoRow(controller.get(), (Integer) form[2], 0);
            // No camera app runs in the test, so every file in the app's external Pictures
            // directory gets image data written to it before the result comes back.
            for (File shot : controller.get().getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles()) {
                writeImage(shot);
            }
            // recreate() destroys the screen and builds a new instance. The result therefore
            // reaches an activity that must restore the pending photo slot from saved state.
            Activity screen = controller.recreate().get();
            // The result has no data intent, so the screen must take the photo from the file it
            // set up, not from the intent.
            returnPick(screen, camera, null);
            click(screen, R.id.tvSubmit);
            assertEquals(form[3], toast());
        }
    }

    @Test
    public void labourCardChecksImagesThenFieldsThenSends() throws Exception {
        loggedIn();
        LabourCardActivity labour = start(LabourCardActivity.class);
        // Images come first, in this order, with the children's back Aadhaar checked before the
        // applicant photo and the front Aadhaar. The text fields follow.
        assertChecksInOrder(labour, R.id.tvSubmit,
                "Please select Nominee Front Aadhaar Photo", R.id.llAddFrontPhoto,
                "Please select Nominee Back Aadhaar Photo", R.id.llAddBackPhoto,
                "Please select Children Back Aadhaar Photo", R.id.llAddBackFamilyAadhaar,
                "Please select Applicant Photo", R.id.llAddPhoto,
                "Please select Children Front Aadhaar Photo", R.id.llAddFrontFamilyAadhaar,
                "Please select Passbook Photo", R.id.llDocPhoto,
                "Please select Signature Photo", R.id.llSignaturePhoto,
                "Please enter mobile number", R.id.edMobile,
                "Please enter father name", R.id.edFName,
                "Please enter mother name", R.id.edMName,
                "Please enter thana name", R.id.edThanaName,
                "Please enter post office name", R.id.edPostOfficeName,
                "Please enter cast name", R.id.edCast);
        submitAndWaitForFinish(labour, R.id.tvSubmit);
        JSONObject order = orders("labour_card_services").getJSONObject(0);
        // The Signature Photo and the Passbook Photo (the llDocPhoto row here) are sent as
        // "signature" and "bank_passbook".
        assertTrue(order.getString("signature").length() > 0);
        assertTrue(order.getString("bank_passbook").length() > 0);
    }
}
