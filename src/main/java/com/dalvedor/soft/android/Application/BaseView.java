/*
 * View contract that only supplies a Context.
 */
package com.dalvedor.soft.android.Application;

import android.content.Context;

@Deprecated
public interface BaseView <T extends BasePresenter>{

    Context getContext();

}
