/*
 * Binds a list of plain strings to a quick adapter, inflating one approval row per string.
 */
package com.dalvedor.soft.android.chat.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 审批消息里的内容行，一行一个字符串
 */
public class MsgApprovalAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MsgApprovalAdapter() {
        super(com.dalvedor.soft.android.Presentation.R.layout.item_msg_approval_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Each string goes unchanged into the row's only bound text view.
        helper.setText(com.dalvedor.soft.android.Presentation.R.id.item_msg_approval, item);
    }
}
