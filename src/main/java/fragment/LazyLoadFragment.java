/*
 * Adds load hooks on top of ErrorAwareFragment: each onResume runs onFirstLoad() once per view
 * lifetime, then onLoad() every time.
 */
package fragment;

import android.os.Bundle;

/**
 * 添加了懒加载
 */

public abstract class LazyLoadFragment extends ErrorAwareFragment {

    //是否是第一次加载
    public boolean needsLoad = true;

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset so a recreated view gets onFirstLoad() again on its next resume.
        needsLoad = true;
    }

    /**
     * 第一次调用时执行onFirstLoad，之后每次都执行onLoad
     */
    public void loadData() {
        if (needsLoad) {
            onFirstLoad();
            this.needsLoad = false;
        }
        onLoad();
    }

    @Override
    public void initialize(Bundle savedInstanceState) {

    }

    /**
     * 第一次显示调用
     */
    public abstract void onFirstLoad();

    /**
     * 每次显示Fragment时调用
     */
    public abstract void onLoad();

}
