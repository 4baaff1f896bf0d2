/*
 * Maps a request failure to a Chinese message for display: known network exceptions get fixed
 * texts, HTTP errors are grouped by status class, and RetrofitException supplies its own message.
 */
package com.dalvedor.soft.android.Utility.Rx;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public class RxExceptionUtil {

    public static String exceptionHandler(Throwable e) {
        String errorMsg;
        if (e instanceof UnknownHostException) {
            errorMsg = "网络不可用";
        } else if (e instanceof SocketTimeoutException) {
            errorMsg = "请求网络超时";
        } else if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            errorMsg = convertStatusCode(httpException);
        } else if (e instanceof RetrofitException) {
            errorMsg = ((RetrofitException) e).getErrorMsg();
        } else {
            errorMsg = "网络异常，请检查网络，退出重试";
        }
        // Every branch, including the fallback, prints the stack trace before returning.
        e.printStackTrace();
        return errorMsg;
    }

    /**
     * 转换错误数据
     */
    private static String convertStatusCode(HttpException httpException) {
        String msg;
        // For example, a 404 falls in the 400–499 branch and a 503 in the 500–599 branch; codes
        // outside 300–599 fall through to the HTTP reason phrase.
        if (httpException.code() >= 500 && httpException.code() < 600) {
            msg = "服务器处理请求出错";
        } else if (httpException.code() >= 400 && httpException.code() < 500) {
            msg = "服务器无法处理请求";
        } else if (httpException.code() >= 300 && httpException.code() < 400) {
            msg = "请求被重定向到其他页面";
        } else {
            msg = httpException.message();
        }
        return msg;
    }
}
