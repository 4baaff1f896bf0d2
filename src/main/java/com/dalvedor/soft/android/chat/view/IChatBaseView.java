/*
 * Gives presenters the view's Context, which ChatPresenter casts to an activity.
 */
package com.dalvedor.soft.android.chat.view;

import android.content.Context;

public interface IChatBaseView {
    Context getViewContext();
}
