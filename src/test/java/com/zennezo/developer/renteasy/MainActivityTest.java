/*
 * Checks MainActivity's sign-in, tabs, edit button and offline message by driving it, and the
 * sign-in screen it starts, under Robolectric. MainActivity asks for sign-in with a for-result
 * request as it starts. signIn answers that request by building the sign-in screen from its intent
 * and submitting a number. No activity result is delivered back, so the tests pause and resume
 * MainActivity to make it act on the new user. FirebaseAuth's current user is reached through
 * getInstance(), so it is cleared after each test to keep one test's user out of the next.
 */
package com.zennezo.developer.renteasy;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.firebase.ui.auth.PhoneSignInActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.zennezo.developer.renteasy.activity.EditProductActivity;
import com.zennezo.developer.renteasy.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void signOut() {
        FirebaseAuth.getInstance().setCurrentUser(null);
    }

    /** Signs in through the sign-in screen that MainActivity opened, as a user would. */
    static void signIn(MainActivity activity, String phone) {
        // Takes the pending for-result start off the queue, so it can be answered only once; the
        // request code must be 1.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, request.requestCode);
        PhoneSignInActivity screen = Robolectric.buildActivity(PhoneSignInActivity.class, request.intent).setup().get();
        // The content view's first child is the screen's layout, with the phone field at index 0
        // and the button at index 1, so views are found by position.
        ViewGroup form = (ViewGroup) screen.findViewById(android.R.id.content);
        ViewGroup layout = (ViewGroup) form.getChildAt(0);
        ((EditText) layout.getChildAt(0)).setText(phone);
        layout.getChildAt(1).performClick();
    }

    @Test
    public void startShowsTheTabsAndTheEditButtonOnThePublishTab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        signIn(activity, "+237600000001");
        // Resuming lets MainActivity see the user that signIn set, since no activity result
        // reaches it here.
        controller.pause().resume();

        Toolbar toolbar = activity.findViewById(R.id.main_toolbar);
        assertEquals(activity.getString(R.string.app_name), toolbar.getTitle().toString());
        TabLayout tabs = activity.findViewById(R.id.main_tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals(activity.getString(R.string.tab_search), tabs.getTabAt(0).getText().toString());
        FloatingActionButton fab = activity.findViewById(R.id.edit_product_fab);
        // The edit button shows only on the second tab: hidden while tab 0 is selected, visible on
        // tab 1, and hidden again on the way back.
        assertEquals(View.GONE, fab.getVisibility());

        tabs.getTabAt(1).select();
        assertEquals(View.VISIBLE, fab.getVisibility());
        fab.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditProductActivity.class.getName(), started.getComponent().getClassName());

        tabs.getTabAt(0).select();
        assertEquals(View.GONE, fab.getVisibility());
    }

    @Test
    public void signInByPhoneThenSignOut() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // peek leaves the request queued, so signIn below can still take it.
        ShadowActivity.IntentForResult request = shadowOf(activity).peekNextStartedActivityForResult();
        // resolveActivity finds the screen that the intent reaches, and that screen must be
        // PhoneSignInActivity.
        assertEquals(PhoneSignInActivity.class.getName(),
                activity.getPackageManager().resolveActivity(request.intent, 0).activityInfo.name);

        PhoneSignInActivity screen = Robolectric.buildActivity(PhoneSignInActivity.class, request.intent).setup().get();
        ViewGroup layout = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        // Clicking with the field left empty must keep the screen open, sign nobody in and show
        // the toast.
        layout.getChildAt(1).performClick();
        assertFalse(screen.isFinishing());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals("Enter your phone number", ShadowToast.getTextOfLatestToast());

        // A second screen is built from the same request, and this time it is given a number.
        signIn(activity, "+237600000002");
        assertEquals("+237600000002", FirebaseAuth.getInstance().getCurrentUser().getPhoneNumber());
        controller.pause().resume();
        // Once a user is signed in, resuming starts no new sign-in request.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        shadowOf(activity).clickMenuItem(R.id.signOut);
        // Idling runs what the sign-out posts to the main looper before the activity is checked as
        // finishing.
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void noNetworkShowsTheSnackbar() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network info makes the device look offline before MainActivity is
        // created.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Idle so that the posted snackbar is shown and its text view can be found by id.
        shadowOf(getMainLooper()).idle();
        TextView message = activity.findViewById(R.id.snackbar_text);
        assertEquals(activity.getString(R.string.network_unavailable), message.getText().toString());
    }
}
