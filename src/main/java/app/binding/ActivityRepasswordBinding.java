/*
 * Keeps typed references to the views of the activity_repassword layout. It can inflate that
 * layout itself or bind a root that is already inflated, and both routes end in bind. bind
 * resolves et_old_pwd, forget_pwd, iv_sure and pwd1 in that order and throws on the first that is
 * absent. The pwd1 section goes through PasswordEditBinding, so pwdView is a nested binding rather
 * than one view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalmeto.ztd.R;

public final class ActivityRepasswordBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText oldPwdInput;

  @NonNull
  public final LinearLayout forgetPwd;

  @NonNull
  public final ImageView sureIcon;

  /**
   * Nested binding built by PasswordEditBinding.bind from the view with ID pwd1.
   */
  @NonNull
  public final PasswordEditBinding pwdView;

  public ActivityRepasswordBinding(@NonNull LinearLayout rootView, @NonNull EditText oldPwdInput,
      @NonNull LinearLayout forgetPwd, @NonNull ImageView sureIcon,
      @NonNull PasswordEditBinding pwdView) {
    this.rootView = rootView;
    this.oldPwdInput = oldPwdInput;
    this.forgetPwd = forgetPwd;
    this.sureIcon = sureIcon;
    this.pwdView = pwdView;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ActivityRepasswordBinding inflateDefault(@NonNull LayoutInflater inflater) {
    return inflate(inflater);
  }

  @NonNull
  public static ActivityRepasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout parameters from a parent until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, and attaching happens through addView, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_repassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepasswordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report its name.
    int id;
    // Each null result breaks to the throw after this block, so the first absent ID in lookup
    // order is the one named.
    missingId: {
      id = R.id.et_old_pwd;
      EditText oldPwdInput = rootView.findViewById(id);
      if (oldPwdInput == null) {
        break missingId;
      }

      id = R.id.forget_pwd;
      LinearLayout forgetPwd = rootView.findViewById(id);
      if (forgetPwd == null) {
        break missingId;
      }

      id = R.id.iv_sure;
      ImageView sureIcon = rootView.findViewById(id);
      if (sureIcon == null) {
        break missingId;
      }

      id = R.id.pwd1;
      // Only the existence of pwd1 is checked here; PasswordEditBinding.bind handles its contents.
      View pwd1 = rootView.findViewById(id);
      if (pwd1 == null) {
        break missingId;
      }
      PasswordEditBinding pwdView = PasswordEditBinding.bind(pwd1);

      // rootView must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityRepasswordBinding((LinearLayout) rootView, oldPwdInput, forgetPwd,
          sureIcon, pwdView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
