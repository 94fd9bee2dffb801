// Stand-in for the Getui push SDK (com.igexin.sdk.message.GTCmdMessage), which no reachable
// registry serves. Written from the app's callers (DemoIntentService reads nothing of it).
package com.igexin.sdk.message;

/**
 * The result of a command the app sent to the push service.
 */
public class GTCmdMessage extends GTPushMessage {

    public GTCmdMessage(String appid, String pkgName, String clientId) {
        super(appid, null, null, pkgName, clientId);
    }
}
