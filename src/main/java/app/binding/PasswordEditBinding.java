/*
 * Finds the new-password and confirmation input fields in a LinearLayout and exposes them as final
 * fields. There is no inflate, so the layout must already exist when bind is called.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.dalmeto.ztd.R;

public final class PasswordEditBinding {
  @NonNull
  public final EditText etNewPwd;

  @NonNull
  public final EditText etPwdConfirm;

  public PasswordEditBinding(@NonNull LinearLayout rootView, @NonNull EditText etNewPwd,
      @NonNull EditText etPwdConfirm) {
    this.etNewPwd = etNewPwd;
    this.etPwdConfirm = etPwdConfirm;
  }

  @NonNull
  public static PasswordEditBinding bind(@NonNull View rootView) {
    // The block is left with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.et_new_pwd;
      // The new-password field is looked up first, so if both fields are absent the error names
      // et_new_pwd.
      EditText etNewPwd = rootView.findViewById(id);
      if (etNewPwd == null) {
        break missingId;
      }

      id = R.id.et_pwd_confirm;
      EditText etPwdConfirm = rootView.findViewById(id);
      if (etPwdConfirm == null) {
        break missingId;
      }

      return new PasswordEditBinding((LinearLayout) rootView, etNewPwd, etPwdConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
