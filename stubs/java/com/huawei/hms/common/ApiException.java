// Stand-in for the Huawei HMS ApiException (outside service, not served).
package com.huawei.hms.common;

public class ApiException extends Exception {
    public ApiException(String message) { super(message); }
}
