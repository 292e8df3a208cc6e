/*
 * Drives MainActivity's pager pages and car_filter_activity through Robolectric, clicking views
 * and reading back the text they show. shownCar joins the seven result TextViews with a '|' after
 * each. That lets a whole car be compared as one string, against SuggestTest's DUSTER or a list of
 * allowed matches. Activity starts are read from the activity's shadow as recorded intents. The
 * spinner choices reuse SuggestTest's helpers.
 */
package com.zalvivia.tweedehandsautosbelgie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** MainActivity's pager tabs and the car filter screen. */
@RunWith(RobolectricTestRunner.class)
public class PagerTest {

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * For the Duster this gives "Dacia|Duster|I|2010|2017|1.5 dCi MT 4x4 (110 hp)|1.5|"; an empty
     * view still adds its '|'.
     */
    private static String shownCar(View screen) {
        int[] ids = {R.id.tv_result_0, R.id.tv_result_1, R.id.tv_result_2, R.id.tv_result_3,
                R.id.tv_result_4, R.id.tv_result_5, R.id.tv_result_6};
        StringBuilder car = new StringBuilder();
        for (int id : ids) {
            car.append(text(screen, id)).append('|');
        }
        return car.toString();
    }

    @Test
    public void searchPageShowsAMatchOrNotFoundAndSitesPageOpensASite() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.vpPager);
        // Identity, not equality: the pager must hold the activity's own adapter field.
        assertTrue(pager.getAdapter() == main.adapterViewPager);
        // Both pages exist after setup because the pager keeps one neighbouring page alive; the
        // list order is taken as page order.
        List<Fragment> pages = main.getSupportFragmentManager().getFragments();
        View search = ((FragmentSearch) pages.get(0)).getView();
        View sites = ((FragmentWebsites) pages.get(1)).getView();

        SuggestTest.chooseDuster(search);
        search.findViewById(R.id.button_find).performClick();
        // join puts '|' only between fields, so one more is added to end the string the way
        // shownCar does.
        assertEquals(String.join("|", SuggestTest.DUSTER) + "|", shownCar(search));
        assertEquals(main.getString(R.string.findanotherq), text(search, R.id.button_find));
        search.findViewById(R.id.button3).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The query joins make and model with '+' and limits the search to 2dehands.be.
        assertTrue(web.getStringExtra("url").contains("search?q=Dacia+Duster+site:2dehands.be"));
        assertEquals("Dacia Duster", web.getStringExtra("name"));

        // year_from stays 2009 and year_to drops to 2009, so the Duster, built from 2010, no
        // longer fits and the not-found path runs.
        SuggestTest.choose(search, R.id.sp_year_to, "2009");
        search.findViewById(R.id.button_find).performClick();
        assertEquals(main.getString(R.string.notfound), text(search, R.id.tv_result_0));
        assertEquals(main.getString(R.string.suggestcar), text(search, R.id.button_find));
        assertEquals(main.getString(R.string.nosuggestion), ShadowToast.getTextOfLatestToast());

        ((ListView) sites.findViewById(R.id.listview)).performItemClick(null, 0, 0);
        // Row 0 of the sites list opens 2dehands.be.
        web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://2dehands.be", web.getStringExtra("url"));
    }

    @Test
    public void carFilterShowsAllFieldsFromOneMatchingCar() {
        car_filter_activity filter = Robolectric.buildActivity(car_filter_activity.class).setup().get();
        View screen = filter.getWindow().getDecorView();
        SuggestTest.choose(screen, R.id.sp_body_type, "Hatchback", R.id.sp_engine_type, "Gasoline",
                R.id.sp_drive_wheels, "Front wheel drive", R.id.sp_transmission, "Manual",
                R.id.sp_year_from, "2010", R.id.sp_year_to, "2020", R.id.sp_trim, "1.0", R.id.sp_trim2, "1.4");
        // Ford's trim reads "1", not "1.0", because each string is compared exactly as the screen
        // shows it.
        List<String> matches = Arrays.asList(
                "Volkswagen|Golf|VII|2012|2020|1.4 TSI MT (125 hp)|1.4|",
                "Peugeot|208|I|2012|2019|1.2 PureTech MT (82 hp)|1.2|",
                "Opel|Corsa|E|2014|2019|1.4 MT (90 hp)|1.4|",
                "Ford|Fiesta|VII|2017|2022|1.0 EcoBoost MT (100 hp)|1|");
        // Any of these four cars may show, so each click's car is checked against the list instead
        // of one expected value.
        for (int i = 0; i < 10; i++) {
            screen.findViewById(R.id.button_find).performClick();
            assertTrue(shownCar(screen), matches.contains(shownCar(screen)));
        }
    }
}
