/*
 * Binds the six controls of the person registration section to typed fields. It has no inflate
 * method and keeps the root as a plain View, so it can bind a section inside a screen that is
 * already inflated. bind checks the ids in order and throws with the name of the first one
 * missing.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalmeto.ztd.R;

/**
 * Typed view references for the person section (ll_r_person) of activity_register: phone,
 * password with its show toggle, SMS code with its send button, and the register button.
 */
public final class PersonViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final EditText passwordEdit;

  /**
   * bind assigns the view found under p_pwd_show to this field, so the layout must declare a
   * CheckBox there or the assignment fails.
   */
  @NonNull
  public final CheckBox passwordToggle;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final TextView sendCodeView;

  @NonNull
  public final TextView registerView;

  public PersonViewBinding(@NonNull View rootView, @NonNull EditText phoneEdit,
      @NonNull EditText passwordEdit, @NonNull CheckBox passwordToggle,
      @NonNull EditText codeEdit, @NonNull TextView sendCodeView, @NonNull TextView registerView) {
    this.rootView = rootView;
    this.phoneEdit = phoneEdit;
    this.passwordEdit = passwordEdit;
    this.passwordToggle = passwordToggle;
    this.codeEdit = codeEdit;
    this.sendCodeView = sendCodeView;
    this.registerView = registerView;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonViewBinding bind(@NonNull View rootView) {
    // Tracks the current id so that the failure path can name it.
    int id;
    // Six lookups in field order. The first null breaks out and skips the rest.
    missingId: {
      id = R.id.p_et_tel;
      EditText phoneEdit = rootView.findViewById(id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.p_et_pwd;
      EditText passwordEdit = rootView.findViewById(id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.p_pwd_show;
      CheckBox passwordToggle = rootView.findViewById(id);
      if (passwordToggle == null) {
        break missingId;
      }

      id = R.id.p_et_code;
      EditText codeEdit = rootView.findViewById(id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.p_getVCode;
      TextView sendCodeView = rootView.findViewById(id);
      if (sendCodeView == null) {
        break missingId;
      }

      id = R.id.p_registe;
      TextView registerView = rootView.findViewById(id);
      if (registerView == null) {
        break missingId;
      }

      // The root is not cast here, so only the six child lookups can fail.
      return new PersonViewBinding(rootView, phoneEdit, passwordEdit, passwordToggle, codeEdit,
          sendCodeView, registerView);
    }
    // Reached only after a break. For example, if p_et_code is missing, the message ends with that
    // name and the send-code and register views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
