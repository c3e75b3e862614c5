/*
 * Checks login by phone number and code. sendCode starts LoginActivity with the launcher intent,
 * requests a code and waits until the four-character code shows in hiddenOTP_txt, which the tests
 * then type back in. A number the ApiServer knows opens the home screen and is stored. An unknown
 * one goes to RegisterActivity, whose submit stores the number, after which Check_User answers
 * code 200 for it.
 */
package com.taldanex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.taldanex.app.activity.LoginActivity;
import com.taldanex.app.activity.MainMenuActivity;
import com.taldanex.app.activity.RegisterActivity;
import com.taldanex.app.sharedPrefrences.SharedPrefManager;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class LoginTest extends AppTestBase {

    private LoginActivity sendCode(String number) throws Exception {
        // The package manager resolves the app's own launch intent, so LoginActivity receives the
        // same intent as at a real launch.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        LoginActivity login = start(LoginActivity.class, launch);
        type(login, R.id.edtMobileVerify, number);
        click(login, R.id.ivVerify);
        // A four-character code in the hidden field marks that sending has finished.
        waitFor(() -> text(login, R.id.hiddenOTP_txt).length() == 4);
        return login;
    }

    @Test
    public void knownNumberWithTheRightCodeOpensTheHome() throws Exception {
        // Seeding sign_up_deliveryboy with USER is what makes this number known to the server.
        server.answer("sign_up_deliveryboy", new JSONObject().put("mobile_number", USER));
        LoginActivity login = sendCode(USER);
        assertEquals(View.VISIBLE, login.findViewById(R.id.lytOTP).getVisibility());
        assertEquals("OTP Sent Successfully ", toast());

        type(login, R.id.otp, text(login, R.id.hiddenOTP_txt));
        click(login, R.id.btnOtpVerify);
        waitFor(login::isFinishing);
        assertEquals(MainMenuActivity.class, nextStarted(login));
        assertEquals(USER, new SharedPrefManager(app).getUserNumber());
    }

    @Test
    public void unknownNumberGoesToSignUp() throws Exception {
        LoginActivity login = sendCode("9123456789");
        type(login, R.id.otp, text(login, R.id.hiddenOTP_txt));
        click(login, R.id.btnOtpVerify);
        // peek leaves the intent in place, so getNextStartedActivity below still reads it.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("9123456789", next.getStringExtra("mobile_number"));
        // An unknown number must not be stored before sign-up completes.
        assertTrue(new SharedPrefManager(app).getUserNumber().isEmpty());
    }

    @Test
    public void loginChecksTheNumberAndTheCode() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.ivVerify);
        assertEquals("Please enter phone number", toast());
        type(login, R.id.edtMobileVerify, "98765432");
        // Eight digits are rejected as invalid, and the code area stays hidden.
        click(login, R.id.ivVerify);
        assertEquals("Please enter valid phone number", toast());
        assertEquals(View.GONE, login.findViewById(R.id.lytOTP).getVisibility());

        login = sendCode(USER);
        click(login, R.id.btnOtpVerify);
        assertEquals("Please enter the otp", toast());
        String code = text(login, R.id.hiddenOTP_txt);
        // Any other four-digit value is wrong, so 1001 is used only when the real code happens to
        // be 1000.
        type(login, R.id.otp, code.equals("1000") ? "1001" : "1000");
        click(login, R.id.btnOtpVerify);
        assertEquals("Incorrect OTP", toast());
        // The dialog shown while checking must be closed again after a wrong code.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A wrong code must not start any screen.
        assertEquals(null, nextStarted(login));
    }

    @Test
    public void signUpNeedsANameThenLogsTheNumberIn() throws Exception {
        RegisterActivity register = start(RegisterActivity.class, new Intent().putExtra("mobile_number", "9123456789"));
        click(register, R.id.tvSubmit);
        assertEquals("Please enter your name", toast());
        type(register, R.id.edName, "Asha");
        submitAndWaitForFinish(register, R.id.tvSubmit);
        assertEquals(MainMenuActivity.class, nextStarted(register));
        assertEquals("9123456789", new SharedPrefManager(app).getUserNumber());
        assertEquals("200", server.answer("Check_User", new JSONObject().put("mobile_number", "9123456789")).getString("code"));
    }
}
