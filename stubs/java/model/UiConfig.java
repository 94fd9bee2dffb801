// Stand-in for UpdateAppUtils' model.UiConfig, which no reachable registry serves. Only the members
// the app's code calls (SplashActivity).
package model;

/**
 * The look of the update dialog: uiType "CUSTOM" with the app's own layout (customLayoutId).
 */
public class UiConfig {
    private String uiType = "CUSTOM";
    private Integer customLayoutId;

    public void setUiType(String uiType) {
        this.uiType = uiType;
    }

    public Integer getCustomLayoutId() {
        return customLayoutId;
    }

    public void setCustomLayoutId(Integer customLayoutId) {
        this.customLayoutId = customLayoutId;
    }
}
