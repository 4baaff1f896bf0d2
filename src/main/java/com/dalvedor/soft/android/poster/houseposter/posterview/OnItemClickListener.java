/*
 * Callback that receives the view that was clicked.
 */
package com.dalvedor.soft.android.poster.houseposter.posterview;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view);
}
