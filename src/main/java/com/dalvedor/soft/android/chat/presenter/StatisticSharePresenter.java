/*
 * Relays a share QR code URL and error messages to its view and exposes the view's context. It
 * makes no request of its own.
 */
package com.dalvedor.soft.android.chat.presenter;

import android.content.Context;

import com.dalvedor.soft.android.chat.view.IStatistaicShareView;

public class StatisticSharePresenter {

    private IStatistaicShareView view;

    public StatisticSharePresenter(IStatistaicShareView view){
        this.view = view;
    }

    public void setStatisticQrCodeUrl(String url) {
        view.setStatisticQrCodeUrl(url);
    }

    public void onError(String message) {
        view.onError(message);
    }

    public Context getContext() {
        return view.getViewContext();
    }
}
