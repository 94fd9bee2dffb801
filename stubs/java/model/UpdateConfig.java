// Stand-in for UpdateAppUtils' model.UpdateConfig, which no reachable registry serves. Only the
// members the app's code calls (SplashActivity).
package model;

/**
 * How the update is offered: force = the user cannot skip it.
 */
public class UpdateConfig {
    private boolean debug;
    private boolean force;
    private boolean showNotification = true;

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public boolean getForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public void setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
    }
}
