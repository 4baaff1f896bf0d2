/*
 * Base observable model for posters: it keeps the selected template position, which notifies bound
 * views when set, and a QR code URL string.
 */
package com.dalvedor.soft.android.poster.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public abstract class PosterModel extends BaseObservable {
    protected int current;//position
    protected String QRCodeUrl;

    @Bindable
    public int getCurrent() {
        return current;
    }

    /**
     * Subclasses override this and must call super so that the position is stored and its
     * notification fires.
     */
    public void setCurrent(int current) {
        this.current = current;
        notifyPropertyChanged(9);
    }

    @Bindable
    public String getQRCodeUrl() {
        return QRCodeUrl;
    }

    public void setQRCodeUrl(String QRCodeUrl) {
        this.QRCodeUrl = QRCodeUrl;
    }
}
