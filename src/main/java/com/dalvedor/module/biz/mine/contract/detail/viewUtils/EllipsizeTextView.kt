/*
 * Shows a titled block of text that can be folded to a fixed number of lines and unfolded by
 * tapping a "more" label. Attributes read once in init set the title, the content, the line limit
 * and both label texts, and initView applies them. After the first layout pass, showOrHide decides
 * whether the label is needed by checking whether the last visible line was cut off. Each tap on
 * the label toggles between collapsed and expanded: it compares the label's current text with
 * moreTextHint, then swaps the label text, the line limit and an arrow icon that is rotated 180
 * degrees when expanded.
 */
package com.dalvedor.module.biz.mine.contract.detail.viewUtils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.dalvedor.module.biz.mine.R

class EllipsizeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var hint: String? = null
    /**
     * Defaults to true, and only when it is true is the END ellipsis applied to the content.
     */
    private var isElipsize: Boolean = false
    private var maxLines: Int = 0
    private var moreTextHint: String? = null
    private var content: String? = null
    private var theme: String? = null
    private var moreTextOpen: String? = null
    /**
     * Defaults to false, and in that case the label is always hidden, however long the text is.
     */
    private var showOrHide = false



    init {
        LayoutInflater.from(context).inflate(R.layout.module_mine_item_elipsize_text,this,true)
        val array = context.obtainStyledAttributes(attrs, R.styleable.ElipsizeTextView)
        hint = array.getString(R.styleable.ElipsizeTextView_item_elipsize_hint)
        isElipsize = array.getBoolean(R.styleable.ElipsizeTextView_item_elipsize_ellipsize, true)
        //恢复到初始状态时有几行文字
        maxLines = array.getInt(R.styleable.ElipsizeTextView_item_elipsize_maxline, 1)
        //初始状态时，展开按钮的文案
        moreTextHint = array.getString(R.styleable.ElipsizeTextView_item_more_hint)

        // A missing or empty value is shown as the placeholder "无" by initView.
        content = array.getString(R.styleable.ElipsizeTextView_item_elipsize_content)
        //标题
        theme = array.getString(R.styleable.ElipsizeTextView_item_elipsize_theme)
        //展开按钮处于点击之后的文案
        moreTextOpen = array.getString(R.styleable.ElipsizeTextView_item_more_open)
        //该文字是否需要显示展开还是收起按钮,如果为true,我们需要根据文字是否超出控制展开还是收起按钮
        showOrHide = array.getBoolean(R.styleable.ElipsizeTextView_item_show_or_hide,false)

        initView()
        array.recycle()
    }

    private fun initView() {
        findViewById<TextView>(R.id.TextTheme).text = theme
        if(TextUtils.isEmpty(content)){
            findViewById<TextView>(R.id.TextContent).text = "无"
        }else{
            findViewById<TextView>(R.id.TextContent).text = content
        }
        findViewById<TextView>(R.id.TextMore).text = moreTextHint
        // The view starts in the collapsed state with this line limit.
        findViewById<TextView>(R.id.TextContent).maxLines = maxLines
        if (isElipsize) {
            findViewById<TextView>(R.id.TextContent).ellipsize = TextUtils.TruncateAt.END
        }
        // Posted so it runs after the TextView has been laid out, because before that its layout
        // can be null and lineCount is not final.
        findViewById<TextView>(R.id.TextContent).post {
            showOrHide(showOrHide)
        }
        findViewById<TextView>(R.id.TextMore).setOnClickListener {
            changeShowMore()
        }
    }


    /**
     * 如果showOrHide属性为true,需要根据文字是否超出控制展开还是收起按钮
     */

    private fun showOrHide(showOrHide: Boolean) {
        if (showOrHide) {
            // This counts the characters cut from the last shown line. For example, with maxLines
            // 1 and text longer than one line, the count is above zero and the label is shown. If
            // isElipsize is false, no ellipsis is applied, the count stays 0 and the label stays
            // hidden.
            val ellipsisCount = findViewById<TextView>(R.id.TextContent).layout.getEllipsisCount(findViewById<TextView>(R.id.TextContent).lineCount - 1)
            findViewById<TextView>(R.id.TextContent).maxLines = maxLines
            if(ellipsisCount <= 0){
                findViewById<TextView>(R.id.TextMore).visibility = View.GONE
            }else {
                findViewById<TextView>(R.id.TextMore).visibility = View.VISIBLE
            }
        } else {
            findViewById<TextView>(R.id.TextContent).maxLines = maxLines
            findViewById<TextView>(R.id.TextMore).visibility = View.GONE
        }
    }

    /**
     * Sets the text directly, with no "无" placeholder for empty text, and label visibility is not
     * re-evaluated.
     */
    fun setTextContent(content: String) {
        findViewById<TextView>(R.id.TextContent).text = content
    }

    fun setThemeContent(content: String) {
        findViewById<TextView>(R.id.TextTheme).text = content
    }

    /**
     * changeShowMore reads the state from the label text. So any text other than moreTextHint
     * makes the next tap collapse rather than expand.
     */
    fun setTextMoreContent(content: String){
        findViewById<TextView>(R.id.TextMore).text = content
    }

    private fun changeShowMore() {
        // The label text is the only record of the state: moreTextHint means collapsed, and
        // anything else means expanded.
        if (findViewById<TextView>(R.id.TextMore).text == moreTextHint) {
            findViewById<TextView>(R.id.TextMore).text = moreTextOpen
            // 100 lines serves as the expanded limit, so text longer than that stays cut.
            findViewById<TextView>(R.id.TextContent).maxLines = 100
            findViewById<TextView>(R.id.TextMore)
                .setCompoundDrawablesWithIntrinsicBounds(null, null,BitmapDrawable( context!!.resources,rotateDrawable(getBitmap(),180f)), null)
        } else {
            findViewById<TextView>(R.id.TextMore).text = moreTextHint
            findViewById<TextView>(R.id.TextContent).maxLines = maxLines
            findViewById<TextView>(R.id.TextMore)
                .setCompoundDrawablesWithIntrinsicBounds(null, null,BitmapDrawable( context!!.resources,rotateDrawable(getBitmap(),0f)), null)
        }
    }

    /**
     * A 180-degree turn flips the arrow for the expanded state, and 0 degrees gives the collapsed
     * look.
     */
    private fun rotateDrawable(bitmap: Bitmap,rotate:Float): Bitmap {
        val matrix = Matrix()
        matrix.setRotate(rotate)
        return Bitmap.createBitmap(bitmap,0,0,bitmap.width,bitmap.height,matrix,true)
    }

    /**
     * Draws the arrow drawable into a new ARGB bitmap at its intrinsic size so it can be rotated.
     * This runs again on every tap.
     */
    private fun getBitmap():Bitmap{
        val drawable = ContextCompat.getDrawable(context!!, R.drawable.ic_house_house_detail_info_remark_more)!!
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    fun getTextView():TextView{
        return findViewById<TextView>(R.id.TextContent)
    }
}
