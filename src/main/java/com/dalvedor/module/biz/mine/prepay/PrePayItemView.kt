/*
 * A FrameLayout row that inflates its own layout and sets it up from XML attributes: title text
 * and color, an optional question icon, and a type that chooses between a select icon (0) and a
 * count text (1). After construction, the count text can be read or replaced with getText and
 * setText. Taps on the question icon go to listener, which can be assigned directly or built from
 * a lambda.
 */
package com.dalvedor.module.biz.mine.prepay

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dalvedor.module.biz.mine.R

class PrePayItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr) {

    var listener: OnQuestionClickListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.module_mine_item_prepay, this, true)

        // With null attrs every value falls back to its default: no title, color_223_black, a
        // hidden question icon and type 0.
        val array: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.PrePayItemView)
        val title = array.getString(R.styleable.PrePayItemView_item_prepay_title)
        val titleColor = array.getColor(R.styleable.PrePayItemView_item_prepay_title_color,
                ContextCompat.getColor(context, R.color.color_223_black))
        val question = array.getBoolean(R.styleable.PrePayItemView_item_prepay_question, false)
        val type = array.getInt(R.styleable.PrePayItemView_item_prepay_type, 0)
        val count = array.getString(R.styleable.PrePayItemView_item_prepay_number)

        initView(title,titleColor,question,type,count)

        // The array is recycled only after every value has been read out, and it must not be used
        // after this.
        array.recycle()
    }


    private fun initView(title: String?, titleColor:Int,question: Boolean, type: Int, count: String?) {
        findViewById<TextView>(R.id.mTvTitle).text = title
        findViewById<TextView>(R.id.mTvTitle).setTextColor(titleColor)
        findViewById<ImageView>(R.id.mIvQuestion).visibility = if (question) View.VISIBLE else View.GONE
        // Any type other than 0 or 1 hides both the select icon and the count text.
        findViewById<ImageView>(R.id.mIvSelect).visibility = if (type == 0) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.mTvCount).visibility = if (type == 1) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.mTvCount).text = count

        // listener is read when the click happens, so a listener set after construction still
        // receives it.
        findViewById<ImageView>(R.id.mIvQuestion).setOnClickListener {
            listener?.onQuestionClick()
        }
    }

    fun setText(text:String){
        findViewById<TextView>(R.id.mTvCount).text = text
    }

    fun getText():String{
        return findViewById<TextView>(R.id.mTvCount).text.toString()
    }

    interface OnQuestionClickListener {
        fun onQuestionClick()
    }

    /**
     * Replaces any earlier listener with one that simply runs onClick.
     */
    fun setOnQuestionClickListener(onClick: () -> Unit) {
        listener = object : OnQuestionClickListener {
            override fun onQuestionClick() {
                onClick()
            }
        }
    }
}
