/*
 * Exercises three screens: the used-cars panel on MainActivity, WebViewActivity, and the settings
 * list with its three rows. Each test builds activities with Robolectric, taps rows or buttons,
 * and checks the next intent recorded on the activity's shadow. Robolectric only records a start,
 * so a screen reached by an intent is built by hand from that captured intent. The mail and store
 * rows are each tapped twice. The first tap comes before a matching ResolveInfo is registered with
 * the shadow package manager and the second after it, so only the second tap may start anything.
 */
package com.zalvivia.tweedehandsautosbelgie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** Used-car sites, the web page screen and settings. */
@RunWith(RobolectricTestRunner.class)
public class SitesTest {

    @Test
    public void usedCarsButtonListsTheTwelveSitesAndATapOpensOne() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View button = main.findViewById(R.id.menu_nutton_usedcars);
        button.performClick();
        ListView sites = main.findViewById(R.id.lww_usedcars);
        assertEquals(View.VISIBLE, sites.getVisibility());
        // Showing the sites list hides layy.
        assertEquals(View.GONE, main.findViewById(R.id.layy).getVisibility());
        // getCreatedFromResId tells which drawable a background came from: the tapped button gets
        // the selected one, and the suggest button keeps the plain one.
        assertEquals(R.drawable.menubutton_background_center_selected, shadowOf(button.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.menubutton_background,
                shadowOf(main.findViewById(R.id.menu_nutton_suggest).getBackground()).getCreatedFromResId());

        // Row 3 is Gocar; its image is the drawable's resource id stored as decimal text, as a
        // SimpleAdapter-style map value.
        assertEquals(12, sites.getAdapter().getCount());
        Map<?, ?> gocar = (Map<?, ?>) sites.getAdapter().getItem(3);
        assertEquals(String.valueOf(R.drawable.ggggg), gocar.get("listview_img"));
        // A null view still runs the item click listener with position 3.
        sites.performItemClick(null, 3, 3);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://Gocar.be/nl", page.getStringExtra("url"));
        assertEquals("Gocar.be/nl", page.getStringExtra("name"));
    }

    @Test
    public void webPageLoadsTheUrlAndTitleOrBackButtonCloses() {
        // These are the two extras the sites list sends.
        Intent intent = new Intent().putExtra("url", "http://B2cars.be/nl").putExtra("name", "B2cars.be/nl");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.webview);
        assertEquals("http://B2cars.be/nl", shadowOf(web).getLastLoadedUrl());
        // The page must run JavaScript and have its own WebViewClient set.
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertNotNull(shadowOf(web).getWebViewClient());
        TextView name = page.findViewById(R.id.name);
        assertEquals("B2cars.be/nl", name.getText().toString());
        // Tapping the title finishes the page just as backbtn does.
        name.performClick();
        assertTrue(page.isFinishing());

        // A second activity is built because the first one is already finishing.
        page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        page.findViewById(R.id.backbtn).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void settingsOpensPrivacyPolicyMailOnlyWithAMailAppAndTheStorePage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_menu_settings).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The settings screen is built from the intent the menu button started.
        settings screen = Robolectric.buildActivity(settings.class, intent).setup().get();
        ListView rows = screen.findViewById(R.id.dy);

        rows.performItemClick(null, 0, 0);
        intent = shadowOf(screen).getNextStartedActivity();
        privacypolicy policy = Robolectric.buildActivity(privacypolicy.class, intent).setup().get();
        // The policy text is the first child of the content view.
        assertTrue(((TextView) ((ViewGroup) shadowOf(policy).getContentView()).getChildAt(0))
                .getText().toString().contains("privacybeleid"));

        rows.performItemClick(null, 1, 1);
        // With no app registered for mailto, the tap starts nothing.
        assertNull(shadowOf(screen).getNextStartedActivity());
        // The ResolveInfo is keyed by this intent, so the row must send ACTION_SENDTO with this
        // same address for it to resolve.
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:feedback@mail.example"));
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.name = "Compose";
        mailApp.activityInfo.applicationInfo = new ApplicationInfo();
        mailApp.activityInfo.applicationInfo.packageName = "mail.app";
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(mail, mailApp);
        rows.performItemClick(null, 1, 1);
        assertEquals(Uri.parse("mailto:feedback@mail.example"), shadowOf(screen).getNextStartedActivity().getData());

        // With no store app the tap does nothing; with one it opens the store page.
        shadowOf(screen.getApplication()).checkActivities(true);
        // checkActivities(true) makes an unresolved start throw ActivityNotFoundException, so this
        // assertion being reached shows the row deals with that case itself.
        rows.performItemClick(null, 2, 2);
        assertNull(shadowOf(screen).getNextStartedActivity());
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + BuildConfig.APPLICATION_ID));
        // mailApp is reused here only as some activity that resolves the store intent.
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(store, mailApp);
        rows.performItemClick(null, 2, 2);
        assertEquals("market://details?id=" + BuildConfig.APPLICATION_ID,
                shadowOf(screen).getNextStartedActivity().getDataString());
    }
}
