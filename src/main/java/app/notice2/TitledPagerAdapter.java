package app.notice2;

import androidx.fragment.app.Fragment;

import java.util.LinkedList;
import java.util.List;

import x0.g_2;
import x0.j_2;

/**
 * Page count comes from fragments, so titles needs at least as many entries or g throws.
 */
public class TitledPagerAdapter extends j_2 {
    public List<Fragment> fragments = new LinkedList<>();

    public List<String> titles = new LinkedList<>();

    /**
     * Both lists are copied; null throws, and later changes to the caller's lists are not seen.
     */
    public TitledPagerAdapter(g_2 fm, int behavior, List<Fragment> fragments, List<String> titles) {
        super(fm, behavior);
        this.fragments.addAll(fragments);
        this.titles.addAll(titles);
    }

    // 页数
    @Override
    public int e() {
        return fragments.size();
    }

    // 页标题
    @Override
    public CharSequence g(int position) {
        return titles.get(position);
    }

    // 页面对应的 Fragment
    @Override
    public Fragment v(int position) {
        return fragments.get(position);
    }

    // 返回 -2，刷新时重新创建页面
    @Override
    public int f(Object object) {
        // Same result for every object passed.
        return -2;
    }
}
