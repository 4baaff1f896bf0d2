/*
 * Shows the answer options of a reviewed exam question, each in one of three row layouts picked by
 * whether the option has an image, text, or both. The delegate set up in init gives each item a
 * type, and convert sends the row to the binder for that type. Every binder marks the option label
 * selected with white text when isUserSelect is 1, and unselected with black text otherwise. Rows
 * that carry an image pass taps on the picture to the listener given through setOnClickedListener.
 */
package com.dalvedor.module.biz.mine.collegehome.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.sdk.net.apis.collegehome.ReviewAnswer

class ReviewExamAdapter : BaseQuickAdapter<ReviewAnswer, BaseViewHolder>(R.layout.module_mine_item_exam_list) {

    /**
     * Stays null until setOnClickedListener is called, and the safe call in the tap handlers then
     * drops the tap.
     */
    private var mOnClickListener: OnSelectedChangeListeners? = null

    init {
        setMultiTypeDelegate(object : MultiTypeDelegate<ReviewAnswer>() {
            override fun getItemType(t: ReviewAnswer): Int {
                // Type 2 means image and text, 1 means image only, 0 means text only. An option
                // with neither gets -1, which uses the text-only layout but has no branch in
                // convert, so nothing is bound for it.
                return if (t.image != "" && t.text != "") 2 //有图和文
                else if (t.image != "" && t.text == "") 1 //有图无字
                else if (t.image == "" && t.text != "") 0 //有字无图
                else -1
            }
        })

        // Every value getItemType can return has a layout registered here, so a new type in the
        // delegate needs its own entry as well.
        multiTypeDelegate?.registerItemType(0, R.layout.module_mine_item_exam_list)
                ?.registerItemType(1, R.layout.module_mine_item_image_exam_list)
                ?.registerItemType(2, R.layout.module_mine_item_image_text_exam_list)
                ?.registerItemType(-1, R.layout.module_mine_item_exam_list)
    }

    override fun convert(helper: BaseViewHolder, item: ReviewAnswer) {

        // These numbers must match the ones getItemType returns; changing one side without the
        // other leaves rows unbound.
        when (helper.itemViewType) {
            0 -> convertViewWithText(helper, item)
            1 -> convertViewWithImage(helper, item)
            2 -> convertViewWithTextImage(helper, item)
        }

    }

    private fun convertViewWithTextImage(helper: BaseViewHolder, item: ReviewAnswer) {

        val tvLable = helper.getView<TextView>(R.id.tv_exam_image_text_lable)
        val ivQuestion = helper.getView<ImageView>(R.id.iv_exam_text_questions_image)

        tvLable.text = item.label

        // Both branches set the selection state and the colour because rows are recycled, and a
        // row would otherwise keep the look of the option it showed before.
        if(item.isUserSelect == 1){
            tvLable.isSelected = true
            tvLable?.setTextColor(ContextCompat.getColor(mContext, R.color.white))
        } else {
            tvLable.isSelected = false
            tvLable?.setTextColor(ContextCompat.getColor(mContext, R.color.text_black))
        }


        // Loading into a recycled ImageView through Glide replaces any request still pending for
        // that view.
        Glide.with(ivQuestion.context).load(item.image).into(ivQuestion);

        helper.getView<TextView>(R.id.tv_exam_text_questions).text = item.text


        // Only the picture reports the option; the label and text in this row get no click handler
        // here.
        ivQuestion.setOnClickListener {
            mOnClickListener?.onChange(item)
        }

    }

    private fun convertViewWithImage(helper: BaseViewHolder, item: ReviewAnswer) {

        val tvLable = helper.getView<TextView>(R.id.tv_exam_image_lable)
        val ivQuestion = helper.getView<ImageView>(R.id.iv_exam_questions_image)

        tvLable.text = item.label

        if(item.isUserSelect == 1){
            tvLable.isSelected = true
            tvLable?.setTextColor(ContextCompat.getColor(mContext, R.color.white))
        } else {
            tvLable.isSelected = false
            tvLable?.setTextColor(ContextCompat.getColor(mContext, R.color.text_black))
        }


        Glide.with(ivQuestion.context).load(item.image).into(ivQuestion);

        ivQuestion.setOnClickListener {
            mOnClickListener?.onChange(item)
        }

    }

    /**
     * Text-only rows set no click listener, so these options never reach mOnClickListener from
     * this adapter.
     */
    private fun convertViewWithText(helper: BaseViewHolder, item: ReviewAnswer) {

        val textView = helper.getView<TextView>(R.id.tv_exam_lable)

        textView.text = item.label

        if(item.isUserSelect == 1){
            textView.isSelected = true
            textView?.setTextColor(ContextCompat.getColor(mContext, R.color.white))
        } else {
            textView.isSelected = false
            textView?.setTextColor(ContextCompat.getColor(mContext, R.color.text_black))
        }

        helper.getView<TextView>(R.id.tv_exam_questions).text = item.text

    }


    /**
     * Replaces any earlier listener, since only one is held.
     */
    fun setOnClickedListener(listener: OnSelectedChangeListeners) {
        this.mOnClickListener = listener
    }


}
