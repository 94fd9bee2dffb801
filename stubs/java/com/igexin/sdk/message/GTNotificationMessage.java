// Stand-in for the Getui push SDK (com.igexin.sdk.message.GTNotificationMessage), which no
// reachable registry serves. Written from the app's callers (DemoIntentService).
package com.igexin.sdk.message;

/**
 * A notification message: the title and text shown in the status bar.
 */
public class GTNotificationMessage extends GTPushMessage {
    private final String title;
    private final String content;

    public GTNotificationMessage(String appid, String taskId, String messageId, String pkgName, String clientId,
                                 String title, String content) {
        super(appid, taskId, messageId, pkgName, clientId);
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
