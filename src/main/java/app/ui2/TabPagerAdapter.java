/*
 * Supplies a pager with a fixed list of fragments and their tab titles, both indexed by the same
 * position. titles needs at least as many entries as fragments, and behavior is passed straight to
 * FragmentPagerAdapter.
 */
package app.ui2;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;

public class TabPagerAdapter extends FragmentPagerAdapter {
    public final String[] titles;
    public final ArrayList<Fragment> fragments;

    public TabPagerAdapter(FragmentManager fm, int behavior, String[] titles, ArrayList<Fragment> fragments) {
        super(fm, behavior);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
