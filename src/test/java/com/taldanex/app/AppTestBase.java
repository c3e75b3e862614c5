package com.taldanex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.taldanex.app.sharedPrefrences.SharedPrefManager;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/** Starts the stand-in API server for each test and drives screens as a user does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static final String USER = "9876543210";
    protected ApiServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server take any free port, which port() then reports.
        server = new ApiServer(0);
        server.start();
        // Points the app's requests at this test's server; stopServer clears it so no address
        // carries over to the next test.
        System.setProperty("api_host", "http://127.0.0.1:" + server.port());
        app = RuntimeEnvironment.getApplication();
        // FileProvider caches the app's folders across tests, and each test has new ones.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // Granted up front so screens reach the camera and gallery without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Robolectric has no camera app, so this registers one for ACTION_IMAGE_CAPTURE with the
        // default category; without it the capture intent resolves to nothing.
        ComponentName camera = new ComponentName("camera", "camera.Capture");
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capture);
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("api_host");
    }

    /**
     * Sets the class on the given intent, so its action and extras are kept; setup runs create,
     * start and resume.
     */
    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(app, type)).setup().get();
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent());
    }

    /**
     * Stores USER as the signed-in number, the same number orders() reads back.
     */
    protected void loggedIn() {
        new SharedPrefManager(app).storeUserNumber(USER);
    }

    /**
     * Polls up to 500 times at 20 ms each, about 10 seconds. Each round runs queued main looper
     * work so answers from background requests reach the screen. Fails with "timed out" if the
     * condition never holds.
     */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Idling after the click runs the work the click posted, so a toast or dialog it shows can be
     * checked right away.
     */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Takes the next started intent off the queue; returns null when nothing was started.
     */
    protected static Class<?> nextStarted(Activity activity) throws ClassNotFoundException {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : Class.forName(intent.getComponent().getClassName());
    }

    /** Submits a form and waits until its request was answered and the screen closed. */
    protected static void submitAndWaitForFinish(Activity activity, int id) throws InterruptedException {
        click(activity, id);
        waitFor(activity::isFinishing);
    }

    /** A step of a form: fills one field or picks one image. */
    protected interface Step {
        void run() throws Exception;
    }

    /**
     * For each message and step: a submit shows that message and sends nothing, then the step
     * (a field id to type into, a photo row id to pick an image for, or a Step) fills it.
     */
    protected void assertChecksInOrder(Activity activity, int submit, Object... steps) throws Exception {
        // Steps come in pairs of message then step, so an odd count fails past the last message.
        for (int i = 0; i < steps.length; i += 2) {
            click(activity, submit);
            assertEquals(steps[i], toast());
            Object step = steps[i + 1];
            if (step instanceof Step) {
                ((Step) step).run();
            } else if (activity.findViewById((Integer) step) instanceof EditText) {
                // Any non-empty text fills the field.
                type(activity, (Integer) step, "1");
            } else {
                pickImage(activity, (Integer) step);
            }
        }
        // After all the refused submits, no order may have reached the server and the form must
        // still be open.
        assertEquals(0, orders(null).length());
        assertFalse(activity.isFinishing());
    }

    protected JSONArray orders(String service) {
        return server.orders(USER, service);
    }

    /**
     * Taps a photo row and picks a small image: from the gallery where the row offers the choice,
     * else through the camera; the crop stand-in hands it back.
     */
    protected void pickImage(Activity activity, int rowId) throws Exception {
        // Option 1 is the gallery entry where the row offers a choice.
        Intent pick = tapPhotoRow(activity, rowId, 1);
        File image = new File(app.getCacheDir(), "picked.png");
        Intent data = null;
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(pick.getAction())) {
            // On the camera path the app has already made the target file; the last listed file is
            // taken as that one. An empty folder fails here.
            File[] shots = activity.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES).listFiles();
            image = shots[shots.length - 1];
        } else {
            data = new Intent().setData(Uri.fromFile(image));
        }
        // Written after the path is chosen so either way real PNG bytes exist before the result
        // arrives.
        writeImage(image);
        returnPick(activity, pick, data);
    }

    /** Taps a photo row, takes the option at this position where it offers a choice, and returns the picker's intent. */
    protected static Intent tapPhotoRow(Activity activity, int rowId, int option) {
        click(activity, rowId);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Rows without a choice open the picker directly, and a dialog from an earlier step may
        // still be the latest, hence the isShowing check.
        if (dialog instanceof AlertDialog && dialog.isShowing()) {
            ((AlertDialog) dialog).getListView().performItemClick(null, option, option);
        }
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    protected static void writeImage(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8x8 PNG is small but still decodes as a real image.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Answers the picker's intent, then hands the image back through the crop stand-in. */
    protected static void returnPick(Activity activity, Intent pick, Intent data) {
        ShadowActivity shadow = shadowOf(activity);
        shadow.receiveResult(pick, Activity.RESULT_OK, data);
        // The picker result makes the app start the cropper. Creating CropImageActivity with that
        // intent produces the result that is fed back, as if the crop were accepted.
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        Activity cropScreen = Robolectric.buildActivity(CropImageActivity.class, crop.intent).create().get();
        shadow.receiveResult(crop.intent, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());
    }
}
