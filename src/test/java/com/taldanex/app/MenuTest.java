/*
 * Checks the language screen and the Aadhaar and PAN menus. The language choice is written to
 * SharedPrefManager and takes effect when a menu screen starts, so each change is followed by a
 * fresh start of the menu. In the menus, the two proof radio buttons switch between two scroll
 * lists, list rows open a second screen with extras, and buttons that open their own screen are
 * left unchecked afterwards.
 */
package com.taldanex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import com.taldanex.app.activity.AadhaarCardActivity;
import com.taldanex.app.activity.AadhaarcardSecondActivity;
import com.taldanex.app.activity.LanguageActivity;
import com.taldanex.app.activity.LostAadhaarActivity;
import com.taldanex.app.activity.LostPanCardActivity;
import com.taldanex.app.activity.NewPanCardActivity;
import com.taldanex.app.activity.PanCardActivity;
import com.taldanex.app.activity.PanCardSecondActivity;
import com.taldanex.app.sharedPrefrences.SharedPrefManager;

import org.junit.Test;

public class MenuTest extends AppTestBase {

    @Test
    public void languageChoiceIsStoredAndChangesTheAadhaarLabels() {
        LanguageActivity language = start(LanguageActivity.class);
        // Hindi is checked while no language is stored.
        assertEquals(true, ((RadioButton) language.findViewById(R.id.rbHindi)).isChecked());
        // A click stores the choice at once, as eng or hi.
        click(language, R.id.rbEnglish);
        assertEquals("eng", new SharedPrefManager(app).getLanguage());
        AadhaarCardActivity menu = start(AadhaarCardActivity.class);
        assertEquals("Aadhaar Card", text(menu, R.id.tvTitle));
        assertEquals("Update DOB", text(menu, R.id.tvSeven));

        // The first LanguageActivity is still alive and is clicked again; the new labels show only
        // on the freshly started menu below.
        click(language, R.id.rbHindi);
        assertEquals("hi", new SharedPrefManager(app).getLanguage());
        menu = start(AadhaarCardActivity.class);
        assertEquals("आधार कार्ड", text(menu, R.id.tvTitle));
        assertEquals("खोया हुआ आधार", text(menu, R.id.rbLostAadhaar));
    }

    @Test
    public void aadhaarMenuShowsOneListAndOpensItsScreens() throws Exception {
        // English is stored first, so the extras compared below are the English strings.
        new SharedPrefManager(app).storeLanguage("eng");
        AadhaarCardActivity menu = start(AadhaarCardActivity.class);
        click(menu, R.id.rbWithProof);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.scrollWithProof).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.scrollWithoutProof).getVisibility());
        click(menu, R.id.rbWithoutProof);
        assertFalse(((RadioButton) menu.findViewById(R.id.rbWithProof)).isChecked());
        assertEquals(View.GONE, menu.findViewById(R.id.scrollWithProof).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.scrollWithoutProof).getVisibility());

        // A row in the without-proof list opens AadhaarcardSecondActivity with the row's label as
        // type and that list's service name.
        click(menu, R.id.llUpdateAddressSecond);
        Intent row = shadowOf(menu).getNextStartedActivity();
        assertEquals(AadhaarcardSecondActivity.class.getName(), row.getComponent().getClassName());
        assertEquals("Update Address", row.getStringExtra("type"));
        assertEquals("Aadhar Card Service Without Proof", row.getStringExtra("service_name"));

        // Lost Aadhaar opens its own screen instead of a list: its button ends up unchecked, so it
        // can be tapped again, and the list shown before is hidden.
        click(menu, R.id.rbLostAadhaar);
        assertFalse(((RadioButton) menu.findViewById(R.id.rbLostAadhaar)).isChecked());
        assertEquals(View.GONE, menu.findViewById(R.id.scrollWithoutProof).getVisibility());
        assertEquals(LostAadhaarActivity.class, nextStarted(menu));
    }

    @Test
    public void panMenuOpensRequestNewAndLostScreens() throws Exception {
        PanCardActivity menu = start(PanCardActivity.class);
        click(menu, R.id.rbWithProof);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.scrollWithProof).getVisibility());
        click(menu, R.id.llUpdateDOBFirst);
        Intent row = shadowOf(menu).getNextStartedActivity();
        assertEquals(PanCardSecondActivity.class.getName(), row.getComponent().getClassName());
        // PAN rows pass their label as title, where Aadhaar rows use type.
        assertEquals("Update DOB", row.getStringExtra("title"));
        assertEquals("Pan Card Service With Proof", row.getStringExtra("service_name"));

        // The appointment button opens NewPanCardActivity, hides the open list and ends up
        // unchecked.
        click(menu, R.id.rbCardAppointment);
        assertFalse(((RadioButton) menu.findViewById(R.id.rbCardAppointment)).isChecked());
        assertEquals(View.GONE, menu.findViewById(R.id.scrollWithProof).getVisibility());
        assertEquals(NewPanCardActivity.class, nextStarted(menu));
        // On the PAN menu the view id rbLostAadhaar is the lost-card button, and it opens
        // LostPanCardActivity.
        click(menu, R.id.rbLostAadhaar);
        assertEquals(LostPanCardActivity.class, nextStarted(menu));
    }
}
