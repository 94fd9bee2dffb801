package app.ztd.adapter;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import x0.g_2;
import x0.j_2;

public class TabFragmentAdapter extends j_2 {

    final ArrayList<Fragment> fragments = new ArrayList<>();
    final ArrayList<String> titles;

    public TabFragmentAdapter(g_2 fm, int behavior, ArrayList<String> titles) {
        super(fm, behavior);
        this.titles = titles;
    }

    @Override
    public int e() {
        return fragments.size();
    }

    @Override
    public CharSequence g(int position) {
        // An empty title list falls back to super. A non-empty one must have at least as many
        // entries as there are fragments.
        if (titles.size() > 0) {
            return titles.get(position);
        }
        return super.g(position);
    }

    @Override
    public Fragment v(int position) {
        return fragments.get(position);
    }

    /**
     * With refresh true the list is replaced; otherwise fs is appended. A null fs adds nothing,
     * and a null refresh throws on unboxing.
     */
    public void updateFragments(final ArrayList<Fragment> fs, Boolean refresh) {
        if (refresh) {
            fragments.clear();
        }
        if (fs != null) {
            fragments.addAll(fs);
        }

        l();
    }

}
