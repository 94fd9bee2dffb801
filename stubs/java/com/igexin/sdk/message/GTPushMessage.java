// Stand-in for the Getui push SDK (com.igexin.sdk.message.GTPushMessage), which no reachable
// registry serves. Written from the app's callers (DemoIntentService).
package com.igexin.sdk.message;

import java.io.Serializable;

/**
 * What every push message carries: the app id, the task and message ids, the package and the
 * client id it was sent to. Messages travel to the intent service inside an Intent.
 */
public class GTPushMessage implements Serializable {
    private final String appid;
    private final String taskId;
    private final String messageId;
    private final String pkgName;
    private final String clientId;

    public GTPushMessage(String appid, String taskId, String messageId, String pkgName, String clientId) {
        this.appid = appid;
        this.taskId = taskId;
        this.messageId = messageId;
        this.pkgName = pkgName;
        this.clientId = clientId;
    }

    public String getAppid() {
        return appid;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getClientId() {
        return clientId;
    }
}
