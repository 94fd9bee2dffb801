/*
 * Feeds a ViewPager from a list of fragments and an optional list of tab titles, using each
 * fragment's index in the list as its page position.
 */
package app.picker2;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.List;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class FragmentTabAdapter extends FragmentStatePagerAdapter {
    public List<Fragment> fragments;
    public List<String> titles;

    /**
     * This constructor leaves fragments null, so getItem() and getCount() throw until the field is assigned.
     */
    public FragmentTabAdapter(FragmentManager fm) {
        super(fm);
    }

    public FragmentTabAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        this(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null titles list gives an empty title for every page; a list shorter than fragments
        // throws for the positions it lacks.
        return titles != null ? titles.get(position) : "";
    }

    /**
     * -2 is PagerAdapter.POSITION_NONE, so on notifyDataSetChanged every page is dropped and
     * rebuilt from the current fragments list.
     */
    @Override
    public int getItemPosition(Object object) {
        //禁止使用缓存
        return -2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }
}
