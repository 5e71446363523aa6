/*
 * Tests the launcher login screen. It checks the email field prefill from device accounts, and
 * that valid input is saved and opens home while invalid input is refused with a toast. It also
 * checks that the keyboard hides on Done, and that an already saved email skips login entirely.
 * Every test builds its own MainActivity under Robolectric, and saved preferences start empty in
 * each test.
 */
package com.calvibex.bestofdubsmashandvelfie.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.calvibex.bestofdubsmashandvelfie.R;
import com.calvibex.bestofdubsmashandvelfie.utils.SharedPrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private EditText email(MainActivity activity) {
        return (EditText) activity.findViewById(R.id.email_edt);
    }

    @Test
    public void showsLoginWithFirstEmailAccountPrefilled() {
        AccountManager accountManager = AccountManager.get(context);
        // The first account's name has no @, so a correct prefill must skip it and pick the next
        // account.
        shadowOf(accountManager).addAccount(new Account("someone", "com.example"));
        shadowOf(accountManager).addAccount(new Account("user@example.com", "com.example"));
        // This confirms the manifest makes MainActivity the launcher entry point.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof LoginFragment);
        assertEquals("user@example.com", email(activity).getText().toString());
    }

    @Test
    public void doneWithValidEmailSavesItAndOpensHome() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The surrounding spaces must be trimmed before the email is validated and saved.
        email(activity).setText(" me@example.com ");
        activity.findViewById(R.id.done_btn).performClick();
        assertEquals("me@example.com", SharedPrefUtils.getUserEmail(context));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // After starting home, the login activity finishes itself.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void invalidOrEmptyEmailShowsToastAndStays() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Both inputs run against one activity, and each must give the same toast with no
        // navigation.
        for (String text : new String[]{"me@", ""}) {
            email(activity).setText(text);
            activity.findViewById(R.id.done_btn).performClick();
            assertEquals("Email Not Valid", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertFalse(activity.isFinishing());
            // A rejected email must never reach the preferences.
            assertNull(SharedPrefUtils.getUserEmail(context));
        }
    }

    @Test
    public void keyboardDoneHidesKeyboard() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        EditText email = email(activity);
        email.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The soft input is shown first, so the Done check below proves something was hidden.
        imm.showSoftInput(email, 0);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        email.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void savedEmailGoesStraightToHome() {
        // Saving before launch makes MainActivity forward to home in its setup, without showing
        // the login form.
        SharedPrefUtils.setUserEmail(context, "me@example.com");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
