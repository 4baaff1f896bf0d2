/*
 * Header view that shows a received split amount, with a tip icon that opens a titled dialog
 * holding a fixed explanation string. Only the amount constructor inflates the layout; the
 * standard view constructors leave the view empty until initView is called.
 */
package com.dalvedor.module.biz.mine.contract.detail.achievement.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog

class ContractSplitDescHead : RelativeLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
    constructor(context: Context, amount: String) : this(context) {
        initView(amount)
    }

    /**
     * Inflates the layout and attaches it to this view, so each further call adds another copy of
     * the header contents.
     */
    fun initView(amount: String) {
        LayoutInflater.from(context).inflate(R.layout.module_mine_contract_split_desc_list_head, this)
        findViewById<TextView>(R.id.tvReceivedSplitAmount).text = amount
        findViewById<ImageView>(R.id.ivReceivedSplitDetailTip).setOnClickListener {
            DalvedorMaterialDialog.Builder(context)
                .title("提示").content(R.string.module_mine_contract_split_detail_dialog).show()
        }
    }
}
