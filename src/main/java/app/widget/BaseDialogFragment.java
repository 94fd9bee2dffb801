/*
 * Splits dialog content creation into a two-argument hook for subclasses. It removes the title bar
 * before that content is built, and pins the dialog window to the bottom each time it starts.
 */
package app.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

/**
 * 对话框基类：无标题、贴底显示；子类在 onCreateView(inflater, container) 中创建内容
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            // requestWindowFeature must come before content is set, so it runs here ahead of the
            // subclass hook.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        return onCreateView(inflater, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
        }
    }
}
