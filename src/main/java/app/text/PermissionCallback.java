package app.text;

/**
 * PermissionHelper.request 的结果回调
 */
public abstract class PermissionCallback {

    /**
     * 有权限被拒绝时调用（子类在这里提示用户去设置中开启）
     */
    public abstract void onAllowed();

    /**
     * 权限全部授予时调用
     */
    public abstract void checkParkAndOpen();
}
