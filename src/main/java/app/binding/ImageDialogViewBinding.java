/*
 * Binds the imagedialogview layout, whose root view is itself the HackyViewPager, so no child
 * lookup is needed. bind casts that one root and stores it in both rootView and pager.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.widget.HackyViewPager;

public final class ImageDialogViewBinding {
  @NonNull
  public final HackyViewPager rootView;

  @NonNull
  public final HackyViewPager pager;

  public ImageDialogViewBinding(@NonNull HackyViewPager rootView, @NonNull HackyViewPager pager) {
    this.rootView = rootView;
    this.pager = pager;
  }

  @NonNull
  public HackyViewPager getRootView() {
    return rootView;
  }

  @NonNull
  public static ImageDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the inflated view gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.imagedialogview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageDialogViewBinding bind(@NonNull View rootView) {
    // Explicit check despite the annotation: casting null would succeed and yield a binding with
    // null fields, so a null argument instead fails at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields refer to the same object; a root that is not a HackyViewPager raises
    // ClassCastException.
    return new ImageDialogViewBinding((HackyViewPager) rootView, (HackyViewPager) rootView);
  }
}
