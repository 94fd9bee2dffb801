/*
 * WrapperView whose Checkable methods all act on its item view, so item must implement Checkable
 * or each call throws ClassCastException. toggle reads the item's state and writes back the
 * opposite.
 */
package app.widget;

import android.content.Context;
import android.widget.Checkable;

import com.dalmeto.ztd.widget.WrapperView;

/**
 * 可勾选的 WrapperView，勾选状态委托给内容视图。
 */
public class CheckableWrapperView extends WrapperView implements Checkable {
	
	public CheckableWrapperView(Context context) {
		super(context);
	}

	@Override
	public boolean isChecked() {
		return ((Checkable) item).isChecked();
	}

	@Override
	public void setChecked(boolean checked) {
		((Checkable) item).setChecked(checked);
	}

	@Override
	public void toggle() {
		setChecked(!isChecked());
	}
}
