/*
 * Lets presenters get a Context and pass errors to the view.
 */
package com.dalvedor.soft.android.presentation.VirtualPhone.view;

import android.content.Context;

public interface IBaseView {
    Context getViewContext();
    void onError(String msg);
}
