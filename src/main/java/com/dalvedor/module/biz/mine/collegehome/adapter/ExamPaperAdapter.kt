/*
 * Shows one exam question's answers as a list whose row layout depends on whether each answer has
 * an image, text or both, and tracks which answers the user picks. When questionType is 1, one row
 * position is held in selectIndex. For any other type, the labels of picked answers build up in
 * selectList. Each row tap updates that state, rebinds every row through notifyDataSetChanged so
 * the highlights redraw from it, then reports the answer to the selection listener; image taps go
 * to a second listener instead.
 */
package com.dalvedor.module.biz.mine.collegehome.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.sdk.net.apis.collegehome.Answer
import com.dalvedor.module.sdk.net.apis.collegehome.Question

/**
 * The question is read at bind time for questionType, so replacing q changes the selection mode on
 * the next rebind. The rows themselves come from q.answers once, in init.
 */
class ExamPaperAdapter(var q: Question) : BaseQuickAdapter<Answer, BaseViewHolder>(R.layout.module_mine_item_exam_list) {
    /**
     * Called on every selection tap, after the state change and rebind. While it is null, taps
     * still change the selection, just without notice.
     */
    private var mOnSelectedChangeListener: OnSelectedChangeListener? = null
    /**
     * Receives taps on an answer's image rather than selection changes, although it shares the
     * listener type.
     */
    private var mOnClickListener: OnSelectedChangeListener? = null
    /**
     * Position in data of the chosen answer for single-choice questions. -1 matches no row, so
     * nothing is highlighted until the first tap.
     */
    var selectIndex = -1
    /**
     * Labels, not positions, of the picked answers for other question types. A tap adds the label
     * when its row is not highlighted and removes it when it is.
     */
    var selectList = mutableListOf<String>()
    init {
        /**
         * 如果要实现不同的layout， 这个方法必须要添加
         */
        multiTypeDelegate = object : MultiTypeDelegate<Answer>() {
            // Both image and text give 2, image only gives 1, and text only gives 0. When both are
            // empty the type is -1, which uses the text-only layout and which convert leaves
            // unbound.
            override fun getItemType(t: Answer): Int {
                return if (t.image != "" && t.text != "")
                    2
                else if (t.image != "" && t.text == "")
                    1
                else if (t.image == "" && t.text != "")
                    0
                else
                    -1
            }
        }
        //添加三种item type
        multiTypeDelegate
                .registerItemType(0, R.layout.module_mine_item_exam_list)
                .registerItemType(1, R.layout.module_mine_item_image_exam_list)
                .registerItemType(2, R.layout.module_mine_item_image_text_exam_list)
                .registerItemType(-1, R.layout.module_mine_item_exam_list)
        // Set after the delegate and its layouts are registered, so the first bind can already
        // resolve item types.
        setNewData(q.answers)

    }

    /**
     * Dispatches on the view type computed by getItemType, so each helper only sees views from its
     * own layout.
     */
    override fun convert(helper: BaseViewHolder, item: Answer) {
        //在这里实现每个item multiItem的判断以及不同的convert方法。
        when (helper.itemViewType) {
            0 -> {
                convertViewWithText(helper, item)
            }
            1 -> {
                convertViewWithImage(helper, item)
            }
            2 -> {
                convertViewWithTextImage(helper, item)
            }
        }
    }

    /**
     * Binds a row with both text and image, using the same selection logic as the other two
     * helpers plus a cache check before loading the image.
     */
    private fun convertViewWithTextImage(helper: BaseViewHolder, item: Answer) {
        val tv_exam_image_text_lable = helper.getView<TextView>(R.id.tv_exam_image_text_lable)
        val iv_exam_text_questions_image = helper.getView<ImageView>(R.id.iv_exam_text_questions_image)
        val cl_container = helper.getView<ConstraintLayout>(R.id.cl_container)
        if (q.questionType != 1) {
            // Toggles this row's label in selectList. The full rebind that follows recomputes
            // every highlight from the list, so the isSelected change made here lasts only until
            // then.
            cl_container.setOnClickListener {
                if (tv_exam_image_text_lable.isSelected) {
                    tv_exam_image_text_lable.isSelected = false
                    selectList.remove(item.label)
                } else {
                    tv_exam_image_text_lable.isSelected = true
                    selectList.add(item.label)
                }
                notifyDataSetChanged()
                mOnSelectedChangeListener?.onChange(item)
            }
            // Recomputed on every bind because a recycled view keeps the previous row's selected
            // state. The loop is a membership test: selectList ["A", "C"] highlights rows labelled
            // A and C and leaves B unselected, and an empty list leaves the row unselected.
            tv_exam_image_text_lable.isSelected = false
            for (i in selectList.indices) {
                if (selectList[i] == item.label) {
                    tv_exam_image_text_lable.isSelected = true
                    break
                }
                tv_exam_image_text_lable.isSelected = false
            }
            // The text colour follows isSelected: white when highlighted, text_black otherwise.
            if (tv_exam_image_text_lable.isSelected) {
                tv_exam_image_text_lable.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            } else {
                tv_exam_image_text_lable.setTextColor(ContextCompat.getColor(mContext, R.color.text_black))
            }
        } else {
            // Single choice: the tap moves selectIndex to this answer's position, found by indexOf
            // as the first element equal to item. The rebind then clears the previous highlight.
            cl_container.setOnClickListener {
                selectIndex = data.indexOf(item)
                notifyDataSetChanged()
                mOnSelectedChangeListener?.onChange(item)
            }
            // A row is highlighted when its position equals selectIndex; with -1 no row is.
            tv_exam_image_text_lable.isSelected = data.indexOf(item) == selectIndex
            if (tv_exam_image_text_lable.isSelected) {
                tv_exam_image_text_lable.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            } else {
                tv_exam_image_text_lable.setTextColor(ContextCompat.getColor(mContext, R.color.text_black))
            }
        }
        tv_exam_image_text_lable.text = item.label
        helper.getView<TextView>(R.id.tv_exam_text_questions).text = item.text
        // The view stores the URL it last loaded as a tag under its own id, and Glide is called
        // again only when the bound answer's image differs. This skips reloading the same image on
        // the rebind after every tap.
        if (iv_exam_text_questions_image.getTag(R.id.iv_exam_text_questions_image) != null) {
            val tag = iv_exam_text_questions_image.getTag(R.id.iv_exam_text_questions_image) as String
            if (!TextUtils.equals(tag, item.image)) {
                iv_exam_text_questions_image.setTag(R.id.iv_exam_text_questions_image, item.image)
                Glide.with(iv_exam_text_questions_image.context).load(item.image).into(iv_exam_text_questions_image)
            }
        } else {
            // No tag yet on this view, so store the URL and load it.
            iv_exam_text_questions_image.setTag(R.id.iv_exam_text_questions_image, item.image)
            Glide.with(iv_exam_text_questions_image.context).load(item.image).into(iv_exam_text_questions_image)
        }
        // Image taps report the answer to mOnClickListener and leave the selection unchanged.
        iv_exam_text_questions_image.setOnClickListener {
            mOnClickListener?.onChange(item)
        }
    }

    /**
     * Binds an image-only row with the same selection rules as the text-and-image row, but Glide
     * loads the image on every bind with no tag check.
     */
    private fun convertViewWithImage(helper: BaseViewHolder, item: Answer) {
        val tv_lable = helper.getView<TextView>(R.id.tv_exam_image_lable)
        val iv_exam_questions_image = helper.getView<ImageView>(R.id.iv_exam_questions_image)
        val cl_container_image = helper.getView<ConstraintLayout>(R.id.cl_container_image)
        if (q.questionType != 1) {
            cl_container_image.setOnClickListener {
                if (tv_lable.isSelected) {
                    tv_lable.isSelected = false
                    selectList.remove(item.label)
                } else {
                    tv_lable.isSelected = true
                    selectList.add(item.label)
                }
                notifyDataSetChanged()
                mOnSelectedChangeListener?.onChange(item)
            }
            tv_lable.isSelected = false
            for (i in selectList.indices) {
                if (selectList[i] == item.label) {
                    tv_lable.isSelected = true
                    break
                }
                tv_lable.isSelected = false
            }
            if (tv_lable.isSelected) {
                tv_lable.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            } else {
                tv_lable.setTextColor(ContextCompat.getColor(mContext, R.color.text_black))
            }
        } else {
            cl_container_image.setOnClickListener {
                selectIndex = data.indexOf(item)
                notifyDataSetChanged()
                mOnSelectedChangeListener?.onChange(item)
            }
            tv_lable.isSelected = data.indexOf(item) == selectIndex
            if (tv_lable.isSelected) {
                tv_lable.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            } else {
                tv_lable.setTextColor(ContextCompat.getColor(mContext, R.color.text_black))
            }
        }
        tv_lable.text = item.label
        Glide.with(iv_exam_questions_image.context).load(item.image).into(iv_exam_questions_image)
        iv_exam_questions_image.setOnClickListener {
            mOnClickListener?.onChange(item)
        }
    }

    /**
     * Binds a text-only row with the same two selection modes and no image to load.
     */
    private fun convertViewWithText(helper: BaseViewHolder, item: Answer) {
        val tv_lable = helper.getView<TextView>(R.id.tv_exam_lable)
        val cl_container_text = helper.getView<ConstraintLayout>(R.id.cl_container_text)
        if (q.questionType != 1) {
            cl_container_text.setOnClickListener {
                if (tv_lable.isSelected) {
                    tv_lable.isSelected = false
                    selectList.remove(item.label)
                } else {
                    tv_lable.isSelected = true
                    selectList.add(item.label)
                }
                notifyDataSetChanged()
                mOnSelectedChangeListener?.onChange(item)
            }

            tv_lable.isSelected = false
            for (i in selectList.indices) {
                if (selectList[i] == item.label) {
                    tv_lable.isSelected = true
                    break
                }
                tv_lable.isSelected = false
            }

            if (tv_lable.isSelected) {
                tv_lable.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            } else {
                tv_lable.setTextColor(ContextCompat.getColor(mContext, R.color.text_black))
            }
        } else {
            cl_container_text.setOnClickListener {
                selectIndex = data.indexOf(item)
                notifyDataSetChanged()
                mOnSelectedChangeListener?.onChange(item)
            }
            tv_lable.isSelected = data.indexOf(item) == selectIndex
            if (tv_lable.isSelected) {
                tv_lable.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            } else {
                tv_lable.setTextColor(ContextCompat.getColor(mContext, R.color.text_black))
            }
        }
        tv_lable.text = item.label
        helper.getView<TextView>(R.id.tv_exam_questions).text = item.text
    }

    /**
     * Can be set at any time, because the click lambdas read the field when tapped, so rows bound
     * earlier use the new listener.
     */
    fun setOnSelectedChangeListener(listener: OnSelectedChangeListener) {
        mOnSelectedChangeListener = listener
    }

    /**
     * Sets the receiver for image taps, kept apart from selection changes.
     */
    fun setOnClickedListener(listener: OnSelectedChangeListener) {
        mOnClickListener = listener
    }
}
