/*
 * Contract for a screen that can be told a load failed, with a numeric code and a message.
 */
package com.dalvedor.soft.android.dalvedorCollege.view;

public interface IBaseView {

    /**查询错误*/
    void onError(int code, String message);

}
