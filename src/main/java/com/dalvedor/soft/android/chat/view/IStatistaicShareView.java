/*
 * Callbacks through which StatisticSharePresenter forwards a QR code URL and error messages.
 */
package com.dalvedor.soft.android.chat.view;

public interface IStatistaicShareView extends IChatBaseView{

    void setStatisticQrCodeUrl(String shareQrCodeUrl);
    void onError(String message);
}
