// Stand-in for the Getui push SDK (com.igexin.sdk.IUserLoggerInterface), which no reachable
// registry serves. Written from the app's callers (HomeActivity's debug logger lambda).
package com.igexin.sdk;

public interface IUserLoggerInterface {
    void log(String message);
}
