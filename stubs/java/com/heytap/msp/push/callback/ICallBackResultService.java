// Stand-in for the Heytap (OPPO) push SDK's result callback (outside service, not served).
package com.heytap.msp.push.callback;

public interface ICallBackResultService {
    void onRegister(int responseCode, String registerId, String packageName, String miniPackageName);
    void onUnRegister(int responseCode, String packageName, String miniPackageName);
    void onSetPushTime(int responseCode, String pushTime);
    void onError(int errorCode, String message, String packageName, String miniPackageName);
    void onGetPushStatus(int responseCode, int status);
    void onGetNotificationStatus(int responseCode, int status);
}
