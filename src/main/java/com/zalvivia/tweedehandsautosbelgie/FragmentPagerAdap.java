/*
 * Gives the pager its fragments: getCount fixes two pages, and getItem builds a new fragment for a
 * position the FragmentPagerAdapter base class asks about.
 */
package com.zalvivia.tweedehandsautosbelgie;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Feeds MainActivity's ViewPager: page 0 is the search tab, page 1 the list of used-car sites.
 */
public class FragmentPagerAdap extends FragmentPagerAdapter {

    public FragmentPagerAdap(FragmentManager fragmentManager) {
        // With this behavior only the page in view is resumed, and the other page stays started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return FragmentSearch.newInstance(0, "Zoeken");
        }
        // Any position but 0 gets the sites page, so a count above two would show that page again.
        return FragmentWebsites.newInstance(1, "Websites");
    }
}
