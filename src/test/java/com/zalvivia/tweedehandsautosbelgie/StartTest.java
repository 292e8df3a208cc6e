/*
 * Launches MainActivity again and again within one test. The shared preferences named by the
 * application id last between launches in a test, so the app's start count and rated flag build
 * up. start resets ShadowDialog so that each check sees only that launch's dialog. startWithPrompt
 * and startWithoutPrompt then assert whether the rating AlertDialog appeared. Loop counters carry
 * on the test's own numbering of starts.
 */
package com.zalvivia.tweedehandsautosbelgie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The launcher starts MainActivity, which asks for a rating every fourth start. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private MainActivity start() {
        // Otherwise a dialog from an earlier launch stays recorded, and getLatestDialog would
        // return it.
        ShadowDialog.reset();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        // Checks that the manifest names MainActivity as the launcher entry before that intent is
        // used to build it.
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    private void startWithoutPrompt() {
        start();
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    private AlertDialog startWithPrompt() {
        start();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void launcherOpensSuggestPanelAndAsksForRatingEveryFourthStartUntilRated() {
        MainActivity main = start();
        assertTrue(main.getApplication() instanceof MyApplication);
        assertEquals(View.VISIBLE, main.findViewById(R.id.layy).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.lww_usedcars).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_favs).getVisibility());
        assertEquals(null, ShadowDialog.getLatestDialog());
        // Mode 0 is MODE_PRIVATE; this is the file where the rated flag is read back.
        SharedPreferences prefs = main.getSharedPreferences(BuildConfig.APPLICATION_ID, 0);

        // "Niet nu" only closes the prompt, so it comes back on the 8th start.
        AlertDialog dialog = startWithPrompt();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After a button click the dialog's dismissal is posted to the main looper, and idling
        // runs it before isShowing is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(prefs.getBoolean("rated", false));
        for (int i = 5; i < 8; i++) {
            startWithoutPrompt();
        }

        // "Ja" opens the store page and stops the prompt for good.
        dialog = startWithPrompt();
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=" + BuildConfig.APPLICATION_ID, market.getDataString());
        assertTrue(prefs.getBoolean("rated", false));
        for (int i = 9; i <= 12; i++) {
            startWithoutPrompt();
        }
    }

    @Test
    public void yesWithoutAStoreAppStopsThePromptAndKeepsRunning() {
        // With no store app registered, starting the market intent throws inside the click, so the
        // assertions below show the flag is saved anyway.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        start();
        AlertDialog dialog = startWithPrompt();
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences(BuildConfig.APPLICATION_ID, 0)
                .getBoolean("rated", false));
    }
}
