package app.picker2;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.List;

import x0.g_2;
import x0.k_2;

/**
 * Pages and tab titles come from two lists read at the same position.
 */
public class FragmentTabAdapter extends k_2 {
    public List<Fragment> fragments;
    public List<String> titles;

    /**
     * This constructor leaves fragments null, so v() and e() throw until the field is assigned.
     */
    public FragmentTabAdapter(g_2 fm) {
        super(fm);
    }

    public FragmentTabAdapter(g_2 fm, List<Fragment> fragments, List<String> titles) {
        this(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment v(int position) {
        return fragments.get(position);
    }

    @Override
    public int e() {
        return fragments.size();
    }

    @Override
    public CharSequence g(int position) {
        // With null titles every tab title is empty. Otherwise titles must be at least as long as
        // fragments.
        return titles != null ? titles.get(position) : "";
    }

    @Override
    public int f(Object object) {
        //禁止使用缓存
        return -2;
    }

    @Override
    public Object j(ViewGroup container, int position) {
        return super.j(container, position);
    }
}
