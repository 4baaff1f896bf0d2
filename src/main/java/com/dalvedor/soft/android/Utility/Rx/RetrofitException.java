/*
 * Carries a failure message and a numeric code; when RxExceptionUtil meets this type, it returns
 * the message unchanged.
 */
package com.dalvedor.soft.android.Utility.Rx;

public class RetrofitException extends Throwable {
    /**
     * 错误信息
     */
    private String errorMsg;
    /**
     * 错误码
     */
    private int code;


    public RetrofitException(String errorMsg, int code) {
        this.errorMsg = errorMsg;
        this.code = code;
    }

    /**
     * Leaves code at 0. The message is kept only in this field, so Throwable's own getMessage()
     * stays null.
     */
    public RetrofitException(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public int getErrorCode() {
        return code;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
