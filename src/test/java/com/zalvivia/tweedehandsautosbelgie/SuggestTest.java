/*
 * Runs the suggest flow on MainActivity against the bundled database. choose and chooseDuster set
 * spinners by item text. find taps the find button and returns the start that tap recorded, and
 * fields reads the seven numbered extras back into an array. PagerTest reuses choose, chooseDuster
 * and DUSTER, so their package access and DUSTER's field order are shared. The favorites tests
 * write rows through Database and read them back either with FavoritesArray or from the favorites
 * ListView.
 */
package com.zalvivia.tweedehandsautosbelgie;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

/** Suggest a car, the car screen and favorites, with the bundled data2.db. */
@RunWith(RobolectricTestRunner.class)
public class SuggestTest {

    /**
     * Field i matches extra "i" and view tv_result_i, with i running from 0 to 6.
     */
    static final String[] DUSTER = {"Dacia", "Duster", "I", "2010", "2017", "1.5 dCi MT 4x4 (110 hp)", "1.5"};

    /** Picks each spinner's item by its text: spinner id, text, spinner id, text, ... */
    static void choose(View screen, Object... choices) {
        // Choices are read in pairs; an odd count fails at choices[c + 1].
        for (int c = 0; c < choices.length; c += 2) {
            Spinner spinner = screen.findViewById((Integer) choices[c]);
            Adapter items = spinner.getAdapter();
            int position = 0;
            // Each item's toString is compared with the wanted text; position has no upper bound,
            // so a text that no item carries runs past the last item.
            while (!items.getItem(position).toString().equals(choices[c + 1])) {
                position++;
            }
            spinner.setSelection(position);
        }
    }

    /** Only the Duster matches: "<any>" brand and drive wheels must leave their clauses out. */
    static void chooseDuster(View screen) {
        choose(screen, R.id.sp_body_type, "Crossover", R.id.sp_engine_type, "Diesel",
                R.id.sp_transmission, "Manual", R.id.sp_year_from, "2009", R.id.sp_year_to, "2011",
                R.id.sp_trim, "1.0", R.id.sp_trim2, "2.0");
    }

    private static Intent find(MainActivity main) {
        main.findViewById(R.id.button_find).performClick();
        // Work the click posts to the main looper is run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // This is null when the click started nothing, as when no car matches.
        return shadowOf(main).getNextStartedActivity();
    }

    private static String[] fields(Intent intent) {
        String[] car = new String[7];
        for (int i = 0; i < 7; i++) {
            car[i] = intent.getStringExtra(String.valueOf(i));
        }
        return car;
    }

    @Test
    public void findOpensCarScreenWithTheMatchingCarOrToastsWhenNothingMatches() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        chooseDuster(main.getWindow().getDecorView());
        Intent car = find(main);
        assertEquals(CarActivity.class.getName(), car.getComponent().getClassName());
        assertArrayEquals(DUSTER, fields(car));

        // Every other Duster choice is kept and only the brand becomes BMW; that leaves no row, so
        // find starts nothing and shows the toast.
        choose(main.getWindow().getDecorView(), R.id.sp_brand, "BMW");
        assertNull(find(main));
        assertEquals("WIJ HEBBEN GEEN AANBEVELINGEN VOOR DE KEUZES DIE U KIES.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void carScreenShowsTheCarAndAddsItToFavorites() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        chooseDuster(main.getWindow().getDecorView());
        // The intent find recorded is given to a built CarActivity, the way a real start would
        // deliver it.
        CarActivity carScreen = Robolectric.buildActivity(CarActivity.class, find(main)).setup().get();
        assertEquals("Duster", ((TextView) carScreen.findViewById(R.id.tv_result_1)).getText().toString());
        assertEquals("1.5", ((TextView) carScreen.findViewById(R.id.tv_result_6)).getText().toString());

        carScreen.findViewById(R.id.btn_favorite).performClick();
        assertEquals("Toegevoegd aan favorieten", ShadowToast.getTextOfLatestToast());
        Cursor favorites = new Database(carScreen).getFavorites("SELECT * FROM favorites");
        FavoritesArray rows = new FavoritesArray(favorites);
        assertEquals(1, rows.length);
        // copyOf keeps only the first seven entries of the first row for the comparison.
        assertArrayEquals(DUSTER, Arrays.copyOf(rows.array[0], 7));
    }

    @Test
    public void favoritesListsEachRowWithItsLogoAndLongPressDeletesIt() {
        Database db = new Database(RuntimeEnvironment.getApplication());
        // The same insert CarActivity runs, so these rows look as if they were added from the car
        // screen.
        String insert = "INSERT INTO favorites (sifir, bir, iki, uc, dort, bes, alti) VALUES (?, ?, ?, ?, ?, ?, ?)";
        db.getWritableDatabase().execSQL(insert, DUSTER);
        db.getWritableDatabase().execSQL(insert, new String[] {"BMW", "3 Series", "E90", "2005", "2012", "320d AT (177 hp)", "2.0"});

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_menu_favorites).performClick();
        ListView favorites = main.findViewById(R.id.lww_favs);
        assertEquals(2, favorites.getAdapter().getCount());
        Map<?, ?> bmw = (Map<?, ?>) favorites.getAdapter().getItem(1);
        // A row's logo follows its make: BMW gets logo_bmw, stored as its resource id in text.
        assertEquals(String.valueOf(R.drawable.logo_bmw), bmw.get("resim"));

        // The long-click listener is called directly with a real row view for position 0, the
        // Duster.
        favorites.getOnItemLongClickListener().onItemLongClick(favorites,
                favorites.getAdapter().getView(0, null, favorites), 0, 0);
        assertEquals(1, favorites.getAdapter().getCount());
        // With the Duster deleted, BMW moves to position 0; key sifirinci holds the make, and only
        // one row is left in the table.
        assertEquals("BMW", ((Map<?, ?>) favorites.getAdapter().getItem(0)).get("sifirinci"));
        assertEquals(1, db.getFavorites("SELECT * FROM favorites").getCount());
    }
}
