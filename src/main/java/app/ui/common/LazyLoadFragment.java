/*
 * Runs a subclass's loadData at most once per instance, only after the view is built and the
 * fragment is marked visible. Whichever of onCreateView and setUserVisibleHint comes last triggers
 * the load. A subclass that overrides initView without calling super leaves viewCreated false, so
 * loading never starts.
 */
package app.ui.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;

/**
   可见且视图已创建时才加载一次数据
 */
public abstract class LazyLoadFragment extends Fragment {
    public boolean userVisible;
    public Activity activity = null;
    public boolean loadPending = true;
    public boolean viewCreated = false;

    public abstract int getLayoutId();

    public abstract void loadData();

    public void initView(View v) {
        viewCreated = true;
    }

    public void onInvisible(){}

    /**
     * All three flags must hold. Clearing loadPending after the call stops later visibility
     * changes from loading again.
     */
    public final void tryLoadData(){
        if (loadPending && userVisible && viewCreated) {
            loadData();
            loadPending = false;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
        getArguments();
        getChildFragmentManager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(getLayoutId(), container, false);
        initView(view);
        tryLoadData();
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // 仅将 mChildFragmentManager 设为可访问，不做其他修改
        try {
            // The field is looked up by name on the Fragment class. If it is absent, onDetach
            // rethrows the lookup failure unchecked.
            Field f = Fragment.class.getDeclaredField("mChildFragmentManager");
            f.setAccessible(true);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint is read back from the base class. Going invisible calls onInvisible but leaves
        // loadPending untouched, so already loaded data is not fetched again.
        if (getUserVisibleHint()) {
            userVisible = true;
            tryLoadData();
        }else{
            userVisible = false;
            onInvisible();
        }
    }
}
