/*
 * Supplies pager pages from a fragment list filled through updateFragments, with titles taken by
 * position from the list given at construction.
 */
package app.ztd.adapter;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class TabFragmentAdapter extends FragmentPagerAdapter {

    final ArrayList<Fragment> fragments = new ArrayList<>();
    final ArrayList<String> titles;

    public TabFragmentAdapter(FragmentManager fm, int behavior, ArrayList<String> titles) {
        super(fm, behavior);
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // An empty title list falls back to the superclass title; a non-empty one needs an entry
        // for each page, or get throws.
        if (titles.size() > 0) {
            return titles.get(position);
        }
        return super.getPageTitle(position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * refresh true replaces the pages and false appends to them; a null list still sends the
     * change notification, and a null refresh throws on unboxing.
     */
    public void updateFragments(final ArrayList<Fragment> fs, Boolean refresh) {
        if (refresh) {
            fragments.clear();
        }
        if (fs != null) {
            fragments.addAll(fs);
        }

        notifyDataSetChanged();
    }

}
