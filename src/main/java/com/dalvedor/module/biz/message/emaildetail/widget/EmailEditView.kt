/*
 * A custom layout that wraps a rich-text HTML editor used for writing email bodies, with a
 * formatting toolbar for text size, text color, bold, bullets and centering. The toolbar only
 * appears while the editor has been touched and the soft keyboard is open; keyboard state comes
 * from comparing the window's visible frame with the root view height on each global layout pass.
 * Toolbar selections are remembered in a few local fields that only drive which option looks
 * selected, and these are reset whenever the editor is touched or the keyboard opens. Callers fill
 * the editor with a quoted original mail or a report template, append images, and read the final
 * HTML with a device signature added.
 */
package com.dalvedor.module.biz.message.emaildetail.widget

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dalvedor.module.biz.message.R
import com.dalvedor.module.biz.message.emaildetail.utils.NavigationBarUtils
import jp.wasabeef.richeditor.RichEditor

class EmailEditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Bottom edge of the visible window frame from the last layout pass that was handled;
     * onGlobalLayout skips passes where it has not changed.
     */
    private var usableHeightPrevious = 0

    /**
     * Set by the editor's touch listener; when the keyboard opens, the toolbar is shown only if
     * this is true.
     */
    var isRichEditorFocus: Boolean = false

    /**
     * Last size and color picked from the menus, used only to highlight the current option when a
     * menu is reopened.
     */
    private var nowCharSize = EDIT_MENU_CHAR_DEFAULT
    private var nowCharColor = EDIT_MENU_COLOR_BLACK

    /**
     * Local toggles that are not read back from the editor: isBold only picks the bold icon, and
     * isCenter decides whether the next tap centers or left-aligns.
     */
    private var isBold = false
    private var isCenter = false

    init {
        // Inflates with this view as parent, so every findViewById below resolves against the
        // inflated layout.
        LayoutInflater.from(context).inflate(R.layout.module_message_view_email_edit, this)

        findViewById<RichEditor>(R.id.mRichEditor).apply {
            scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
            isVerticalScrollBarEnabled = true
            setEditorFontSize(17)
            setEditorFontColor(ContextCompat.getColor(context, R.color.color_223_black))
            setPlaceholder("请输入邮件正文")
            setPadding(15, 10, 15, 10)
            html = ""
        }

        initEvent()

    }

    private fun initEvent() {

        // Lets onGlobalLayout watch for the keyboard opening and closing.
        viewTreeObserver.addOnGlobalLayoutListener(this)

        findViewById<ImageButton>(R.id.mIbMenuA).setOnClickListener(this)

        findViewById<TextView>(R.id.mTvCharSmall).setOnClickListener(this)
        findViewById<TextView>(R.id.mTvCharDefault).setOnClickListener(this)
        findViewById<TextView>(R.id.mTvCharLarge).setOnClickListener(this)
        findViewById<ImageView>(R.id.imageViewChar).setOnClickListener(this)
        // The menu panel gets a listener although onClick has no branch for it; being clickable,
        // it takes taps on its background so they do not fall through to views behind it.
        findViewById<ConstraintLayout>(R.id.mRlCharMenu).setOnClickListener(this)

        findViewById<ImageButton>(R.id.mIbMenuColor).setOnClickListener(this)

        findViewById<RelativeLayout>(R.id.mRlColorBlack).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.mRlColorRed).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.mRlColorBlue).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.mRlColorGray).setOnClickListener(this)
        findViewById<ImageView>(R.id.imageViewColor).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.mRlColorMenu).setOnClickListener(this)

        findViewById<ImageButton>(R.id.mIbMenuB).setOnClickListener(this)

        findViewById<ImageButton>(R.id.mIbMenuSerial).setOnClickListener(this)

        findViewById<ImageButton>(R.id.mIbMenuCenter).setOnClickListener(this)

        // Returns false so the editor still handles the touch itself; every touch also resets the
        // toolbar state through initRichEdit.
        findViewById<RichEditor>(R.id.mRichEditor).setOnTouchListener { _, _ ->
            isRichEditorFocus = true
            findViewById<RelativeLayout>(R.id.mRlEditMenu).visibility = View.VISIBLE
            initRichEdit()
            false
        }

    }

    /**
     * Dispatches all toolbar taps by view id; each option tap applies a command to the editor,
     * remembers the choice and hides the menu it came from.
     */
    override fun onClick(v: View?) {

        when (v?.id) {

            R.id.mIbMenuA -> {
                findViewById<ConstraintLayout>(R.id.mRlCharMenu).visibility = View.VISIBLE

                // Highlights the remembered size, so after initRichEdit it shows the default
                // option as selected.
                initCharSize(nowCharSize)

            }
            R.id.mTvCharSmall -> {
                nowCharSize = EDIT_MENU_CHAR_SMALL
                // The small, default and large options pass editor size levels 2, 3 and 4.
                findViewById<RichEditor>(R.id.mRichEditor).setFontSize(2)

                findViewById<ConstraintLayout>(R.id.mRlCharMenu).visibility = View.GONE
            }
            R.id.mTvCharDefault -> {
                nowCharSize = EDIT_MENU_CHAR_DEFAULT
                findViewById<RichEditor>(R.id.mRichEditor).setFontSize(3)

                findViewById<ConstraintLayout>(R.id.mRlCharMenu).visibility = View.GONE
            }
            R.id.mTvCharLarge -> {
                nowCharSize = EDIT_MENU_CHAR_LARGE
                findViewById<RichEditor>(R.id.mRichEditor).setFontSize(4)

                findViewById<ConstraintLayout>(R.id.mRlCharMenu).visibility = View.GONE
            }
            R.id.imageViewChar -> {
                findViewById<ConstraintLayout>(R.id.mRlCharMenu).visibility = View.GONE
            }

            R.id.mIbMenuColor -> {
                findViewById<ConstraintLayout>(R.id.mRlColorMenu).visibility = View.VISIBLE

                initCharColor(nowCharColor)
            }
            R.id.mRlColorBlack -> {
                nowCharColor = EDIT_MENU_COLOR_BLACK
                findViewById<RichEditor>(R.id.mRichEditor).setTextColor(ContextCompat.getColor(context, R.color.color_223_black))

                findViewById<ConstraintLayout>(R.id.mRlColorMenu).visibility = View.GONE
            }
            R.id.mRlColorRed -> {
                nowCharColor = EDIT_MENU_COLOR_RED
                findViewById<RichEditor>(R.id.mRichEditor).setTextColor(ContextCompat.getColor(context, R.color.color_f43_red))

                findViewById<ConstraintLayout>(R.id.mRlColorMenu).visibility = View.GONE
            }
            R.id.mRlColorBlue -> {
                nowCharColor = EDIT_MENU_COLOR_BLUE
                findViewById<RichEditor>(R.id.mRichEditor).setTextColor(ContextCompat.getColor(context, R.color.color_08f_blue))

                findViewById<ConstraintLayout>(R.id.mRlColorMenu).visibility = View.GONE
            }
            R.id.mRlColorGray -> {
                nowCharColor = EDIT_MENU_COLOR_GRAY
                findViewById<RichEditor>(R.id.mRichEditor).setTextColor(ContextCompat.getColor(context, R.color.color_99a_gray))

                findViewById<ConstraintLayout>(R.id.mRlColorMenu).visibility = View.GONE
            }
            R.id.imageViewColor -> {
                findViewById<ConstraintLayout>(R.id.mRlColorMenu).visibility = View.GONE
            }

            R.id.mIbMenuB -> {

                // The flag flips before the editor command, so initBold shows the new state; the
                // editor's own bold state is never checked.
                isBold = !isBold

                findViewById<RichEditor>(R.id.mRichEditor).setBold()
                initBold()

            }

            R.id.mIbMenuSerial -> {

                findViewById<RichEditor>(R.id.mRichEditor).setBullets()

            }

            R.id.mIbMenuCenter -> {

                // The first tap centers, the next one left-aligns, and so on; initRichEdit puts it
                // back to centering next.
                if (!isCenter) {
                    findViewById<RichEditor>(R.id.mRichEditor).setAlignCenter()
                } else {
                    findViewById<RichEditor>(R.id.mRichEditor).setAlignLeft()
                }

                isCenter = !isCenter

            }
        }


    }

    /**
     * Appends the image tag to the end of the whole document, not at the cursor, by rewriting the
     * editor's full HTML.
     */
    fun insertPicture(path: String) {
        val mRichEditor = findViewById<RichEditor>(R.id.mRichEditor)
        mRichEditor.html = mRichEditor.html + "<img style='width:95%;height:auto;padding-left:10px' src='" + path + "'/>" + "<br/>"
    }

    /**
     * Colors the selected size option blue and the other two black; for example, size 1 turns only
     * the default option blue.
     */
    private fun initCharSize(size: Int) {
        findViewById<TextView>(R.id.mTvCharSmall).setTextColor(
            if (size == EDIT_MENU_CHAR_SMALL) ContextCompat.getColor(
                context,
                R.color.color_08f_blue
            ) else ContextCompat.getColor(context, R.color.color_223_black)
        )
        findViewById<TextView>(R.id.mTvCharDefault).setTextColor(
            if (size == EDIT_MENU_CHAR_DEFAULT) ContextCompat.getColor(
                context,
                R.color.color_08f_blue
            ) else ContextCompat.getColor(context, R.color.color_223_black)
        )
        findViewById<TextView>(R.id.mTvCharLarge).setTextColor(
            if (size == EDIT_MENU_CHAR_LARGE) ContextCompat.getColor(
                context,
                R.color.color_08f_blue
            ) else ContextCompat.getColor(context, R.color.color_223_black)
        )
    }

    /**
     * Shows the indicator image for the chosen color only; INVISIBLE instead of GONE keeps the row
     * layout fixed.
     */
    private fun initCharColor(color: Int) {

        findViewById<ImageView>(R.id.mIvColorBlack).visibility =
            if (color == EDIT_MENU_COLOR_BLACK) View.VISIBLE else View.INVISIBLE
        findViewById<ImageView>(R.id.mIvColorRed).visibility =
            if (color == EDIT_MENU_COLOR_RED) View.VISIBLE else View.INVISIBLE
        findViewById<ImageView>(R.id.mIvColorBlue).visibility =
            if (color == EDIT_MENU_COLOR_BLUE) View.VISIBLE else View.INVISIBLE
        findViewById<ImageView>(R.id.mIvColorGray).visibility =
            if (color == EDIT_MENU_COLOR_GRAY) View.VISIBLE else View.INVISIBLE

    }

    /**
     * Keeps the bold button icon in step with isBold.
     */
    private fun initBold() {
        findViewById<ImageButton>(R.id.mIbMenuB).setImageResource(if (isBold) R.drawable.module_message_ic_email_write_b_b else R.drawable.module_message_ic_email_write_b)
    }

    /**
     * Returns the editor HTML followed by two line breaks and a small gray line naming the device
     * brand and model; the editor content itself is not changed.
     */
    fun getContent(): String {
        val mRichEditor = findViewById<RichEditor>(R.id.mRichEditor)

        return mRichEditor.html + "<br/>" + "<br/>" + "<div style='color:#979DA1;font-size:12px'>邮件来自" + Build.BRAND.toString()+
                " "+Build.MODEL+"</div>"
    }

    /**
     * Replaces the whole editor content with a blank line, a quoted-mail header block and then the
     * original mail body; the four header values are HTML-escaped, while html is appended as
     * markup.
     */
    fun insertSource(push: String, date: String, receive: String, theme: String, html: String) {

        val s = "<br/>" +
                "<div style='color:#282B32;font-size:12px'><hr style='width:50px;vertical-align:middle; display:inline-block'>" +
                "原始邮件<hr style='width:50px;vertical-align:middle; display:inline-block'></div>" +
                "<div style='text-align:left;font-size:14px;color:#F5F5F5;width:device-width;background:rgba(248,248,248,1);margin:10px 0'> " +
                "<div style='color:#282B32;font-size:12px;padding:10px 5px 0'>主&#12288;题：" + TextUtils.htmlEncode(theme) + "</div> " +
                "<div style='color:#282B32;font-size:12px;padding:10px 5px 0'>时&#12288;间：" + TextUtils.htmlEncode(date) + "</div> " +
                "<div style='color:#282B32;font-size:12px;padding:10px 5px 0'>发件人：" + TextUtils.htmlEncode(push) + "</div> " +
                "<div style='color:#282B32;font-size:12px;padding:10px 5px 10px'>" + TextUtils.htmlEncode(receive) + "</div> " +
                "</div>" +
                "</div><br/>" + html

        findViewById<RichEditor>(R.id.mRichEditor).html = s

    }

    fun insertWorkSummary() {
        // Replaces any existing content with a fixed report outline of headed sections, each with
        // three numbered blank lines.
        findViewById<RichEditor>(R.id.mRichEditor).html = "<p>以下是我的工作总结报告</p>" +
                "<p>时间：</p>" +
                "<p></p>" +
                "<p>业务数据统计</p>" +
                "<p>1、</p>" +
                "<p>2、</p>" +
                "<p>3、</p>" +
                "<p></p>" +
                "<p>心得体会</p>" +
                "<p>1、</p>" +
                "<p>2、</p>" +
                "<p>3、</p>" +
                "<p></p>" +
                "<p>问题建议</p>" +
                "<p>1、</p>" +
                "<p>2、</p>" +
                "<p>3、</p>"

    }

    /**
     * Uses the visible frame's bottom edge to decide whether the keyboard is open; for example, a
     * root height of 2000, a frame bottom of 1200 and a 100 navigation bar give 700, which is
     * above 400, so it counts as open.
     */
    override fun onGlobalLayout() {
        val r = Rect()
        //获取当前界面可视部分
        getWindowVisibleDisplayFrame(r)
        //获取屏幕的高度
        val screenHeight = rootView.height
        // Many layout passes happen without a keyboard change, so these are ignored.
        if (r.bottom == usableHeightPrevious) {
            // 可视区域没有变化.
            return
        }

        //此处就是用来获取键盘的高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
        val heightDifference = screenHeight - r.bottom - NavigationBarUtils.getNavigationBarHeightIfRoom(context)

        // Anything covering more than a fifth of the screen height is taken as the keyboard.
        if (heightDifference > screenHeight / 5) {
            // 键盘开启
            findViewById<RelativeLayout>(R.id.mRlEditMenu).visibility = if (isRichEditorFocus) View.VISIBLE else View.GONE
            // Opening the keyboard starts the toolbar state again from its defaults.
            initRichEdit()
        } else {
            // 键盘关闭
            findViewById<RelativeLayout>(R.id.mRlEditMenu).visibility = View.GONE
        }

        // Stored only after handling a change, so the next pass with the same frame returns early.
        usableHeightPrevious = r.bottom

    }

    /**
     * Resets only the local toolbar tracking and sends no command to the editor; only the bold
     * icon is refreshed here, while the size and color highlights update when their menus next
     * open.
     */
    private fun initRichEdit() {
        nowCharSize = EDIT_MENU_CHAR_DEFAULT
        nowCharColor = EDIT_MENU_COLOR_BLACK

        isBold = false
        initBold()

        isCenter = false
    }

    /**
     * Size codes and color codes are separate ranges that both start at 0, and each is compared
     * only with its own field.
     */
    companion object {

        const val EDIT_MENU_CHAR_SMALL = 0
        const val EDIT_MENU_CHAR_DEFAULT = 1
        const val EDIT_MENU_CHAR_LARGE = 2

        const val EDIT_MENU_COLOR_BLACK = 0
        const val EDIT_MENU_COLOR_RED = 1
        const val EDIT_MENU_COLOR_BLUE = 2
        const val EDIT_MENU_COLOR_GRAY = 3

    }

}
