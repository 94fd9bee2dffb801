// Stand-in for UpdateAppUtils' listener.OnBtnClickListener, which no reachable registry serves.
// Written from the app's caller (SplashActivity's cancel-button lambda).
package listener;

public interface OnBtnClickListener {
    /**
     * true: the click is handled here and the dialog stays; false: the dialog closes as usual.
     */
    boolean onClick();
}
