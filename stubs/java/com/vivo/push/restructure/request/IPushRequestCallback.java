// Stand-in for the vivo push SDK's internal request callback (outside service, not served); only used by the
// vendor classes com/vivo/push/d/Profile*Task.java in the tree.
package com.vivo.push.restructure.request;

public interface IPushRequestCallback {
    void onSuccess(Object result);
    void onError(int errorCode);
}
