/*
 * Feeds a ViewPager one fragment and one tab title per page, taken from two lists at the same
 * position. The constructor and setData copy both lists into the adapter's own lists, and setData
 * then triggers a refresh.
 */
package app.notice2;

import androidx.fragment.app.Fragment;

import java.util.LinkedList;
import java.util.List;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class TitledPagerAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments = new LinkedList<>();

    public List<String> titles = new LinkedList<>();

    public TitledPagerAdapter(FragmentManager fm, int behavior, List<Fragment> fragments, List<String> titles) {
        super(fm, behavior);
        this.fragments.addAll(fragments);
        this.titles.addAll(titles);
    }

    // 替换全部页面与标题并刷新
    public void setData(List<Fragment> fragments, List<String> titles) {
        this.fragments.clear();
        this.fragments.addAll(fragments);
        this.titles.clear();
        this.titles.addAll(titles);
        notifyDataSetChanged();
    }

    // 页数
    @Override
    public int getCount() {
        // The page count comes from fragments alone, so titles needs at least as many entries or
        // getPageTitle throws IndexOutOfBoundsException.
        return fragments.size();
    }

    // 页标题
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    // 页面对应的 Fragment
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    // 返回 -2，刷新时重新创建页面
    @Override
    public int getItemPosition(Object object) {
        // -2 is the value of PagerAdapter.POSITION_NONE.
        return -2;
    }
}
