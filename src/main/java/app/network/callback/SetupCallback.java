/*
 * SsidSetupSubscriber calls onSuccess or onFailure to report how SSID setup ended.
 */
package app.network.callback;

public interface SetupCallback {
    void onSuccess();
    void onFailure();
}
