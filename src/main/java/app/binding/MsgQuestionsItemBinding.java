/*
 * Wraps the question item layout, a LinearLayout root with a content frame and a title text.
 * inflate builds the view tree and hands its root to bind, which resolves both children by id and
 * fails fast if either is missing. As a result, every field of a returned binding is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalmeto.ztd.R;

public final class MsgQuestionsItemBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TextView questionTitle;

  public MsgQuestionsItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull TextView questionTitle) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.questionTitle = questionTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgQuestionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root takes its params from parent but is attached only by the explicit addView
    // below; with attachToParent true, parent has to be non-null for that call.
    View root = inflater.inflate(R.layout.item_msg_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgQuestionsItemBinding bind(@NonNull View rootView) {
    // The block is left with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.question_title;
      TextView questionTitle = rootView.findViewById(id);
      if (questionTitle == null) {
        break missingId;
      }

      // Casting the root to LinearLayout requires item_msg_questions to have that root type; a
      // different root gives a ClassCastException.
      return new MsgQuestionsItemBinding((LinearLayout) rootView, flContent, questionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
