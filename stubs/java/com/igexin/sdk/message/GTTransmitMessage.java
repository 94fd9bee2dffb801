// Stand-in for the Getui push SDK (com.igexin.sdk.message.GTTransmitMessage), which no reachable
// registry serves. Written from the app's callers (DemoIntentService).
package com.igexin.sdk.message;

/**
 * A pass-through message: its payload bytes go to the app unread.
 */
public class GTTransmitMessage extends GTPushMessage {
    private final byte[] payload;

    public GTTransmitMessage(String appid, String taskId, String messageId, String pkgName, String clientId,
                             byte[] payload) {
        super(appid, taskId, messageId, pkgName, clientId);
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}
