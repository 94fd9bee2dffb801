/*
 * Checks that a title bar layout contains its left and right buttons, title text, toolbar, three
 * images, a line and a read view. It then keeps the FrameLayout root, the title text and the left
 * and right images. There is no inflate, so the bar must already be part of an inflated tree. bind
 * throws at the first of the nine ids it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.dalmeto.ztd.R;

public final class TitleBarBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView commentTitle;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  /**
   * Parameters follow bind's lookup order, and only four of them are assigned to fields.
   */
  public TitleBarBinding(@NonNull FrameLayout rootView, @NonNull TextView btnLeft,
      @NonNull TextView btnRight, @NonNull TextView commentTitle,
      @NonNull Toolbar commentToolbar, @NonNull ImageView imgLeft, @NonNull ImageView imgRight,
      @NonNull ImageView imgTitle, @NonNull View line, @NonNull View viewRead) {
    this.rootView = rootView;
    this.commentTitle = commentTitle;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    // The block is left with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_left;
      TextView btnLeft = rootView.findViewById(id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      TextView btnRight = rootView.findViewById(id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.comment_title;
      TextView commentTitle = rootView.findViewById(id);
      if (commentTitle == null) {
        break missingId;
      }

      id = R.id.comment_toolbar;
      // Uses the AndroidX Toolbar type, so the comment_toolbar view must be that class or a
      // subclass of it, not the platform Toolbar.
      Toolbar commentToolbar = rootView.findViewById(id);
      if (commentToolbar == null) {
        break missingId;
      }

      id = R.id.img_left;
      ImageView imgLeft = rootView.findViewById(id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = rootView.findViewById(id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.img_title;
      ImageView imgTitle = rootView.findViewById(id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.line;
      // line and view_read only need to be some View, so any widget under those ids passes, but
      // both are still required to exist.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.view_read;
      View viewRead = rootView.findViewById(id);
      if (viewRead == null) {
        break missingId;
      }

      // The root must be a FrameLayout; a title bar whose root is another type fails on this cast.
      return new TitleBarBinding((FrameLayout) rootView, btnLeft, btnRight, commentTitle,
          commentToolbar, imgLeft, imgRight, imgTitle, line, viewRead);
    }
    // Example: with img_title missing, the checks for the six earlier ids pass and the message
    // names img_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
