/*
 * The two edit states, EDITING and COMPLETE, passed to IVideoCutAct.initViewWithState.
 */
package com.dalvedor.soft.android.video.view.widget

enum class ViewState {
    EDITING,
    COMPLETE
}
