/*
 * A RelativeLayout title bar that builds all of its child views in code. initAttrs first reads the
 * custom XML attributes into fields, then initView creates a back image and back text on the start
 * side, a bold centered title, and a menu image and menu text on the end side, plus an optional
 * second menu image to the left of the first. On each side, the setters show either the image or
 * the text by switching visibility. Every text color and the background color go through a
 * Session.isDalvedor check. Clicks reach user listeners through private OnClickListener fields;
 * the back button otherwise closes the hosting Activity.
 */
package com.dalvedor.module.sdk.ui.titlebar

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.os.Build
import android.text.Spannable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.dalvedor.android.ui.dimens.DimenUtils
import com.dalvedor.module.sdk.R
import com.dalvedor.module.sdk.click.OnLimitClickHelper
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.KeyBoardUtils

/**
 * 自定义标题栏
 * 依赖 DimenUtils
 * 使用样例，在 activity 的 onCreate 中加入代码
 * 具体 api 请参看 TitleBar
 *
titleBar.setOnBackClickListener {

}
titleBar.setOnMenuClickListener {

};
 *
 */
class TitleBar @JvmOverloads constructor(
    private val mContext: Context,
    attrs: AttributeSet? = null,
) : RelativeLayout(mContext, attrs) {

    /**
     * 返回按钮图标
     */
    private var backImageRes: Drawable? = null

    /**
     * 返回按钮文字
     */
    private var backText: String? = null

    /**
     * 返回按钮文字颜色
     */
    private var backTextColor = 0

    /**
     * 标题文字
     */
    private var titleText: String? = null

    /**
     * 标题左侧图标
     */
    private var titleDrawableLeft: Drawable? = null

    /**
     * 标题文字颜色
     */
    private var titleTextColor = 0


    /**
     * 菜单按钮图标
     */
    private var menuImageRes: Drawable? = null

    /**
     * 菜单按钮图标2
     */
    private var menuImageRes2: Drawable? = null

    /**
     * 菜单按钮文字
     */
    private var menuText: String? = null

    /**
     * 菜单按钮文字颜色
     */
    private var menuTextColor = 0

    /**
     * 标题栏背景颜色
     */
    private var mBackgroundColor = 0

    /**
     * 标题栏底部分割线
     */
    private var dividerVisibility = 1

    /**
     * Ripple backgrounds are created in initView only on API 21 and above; below that they stay
     * null, and assigning them as a background clears it. backDrawable is used only by mIvBack and
     * rightDrawable only by mTvMenu.
     */
    private var backDrawable: RippleDrawable? = null
    private var rightDrawable: RippleDrawable? = null

    /**
     * 标题栏底部阴影
     */
    private var tbElevation = 1f

    /**
     * The lateinit views are assigned during init by initBackView, initTitleView and initMenuView,
     * so the public setters can use them right after construction.
     */
    private lateinit var mIvBack: ImageView

    private lateinit var mTvBack: TextView

    private lateinit var mIvMenu: ImageView

    /**
     * Assigned only when addMenu2View gets past its guard, which needs both menu images;
     * setMenu2ImageDrawable checks isInitialized before touching it.
     */
    private lateinit var mIvMenu2: ImageView

    private lateinit var mTvTitle: TextView

    private lateinit var mTvMenu: TextView

    /**
     * These stay null until a setter runs. The click handlers read them on every click, so they
     * can be set or replaced at any time after construction.
     */
    private var mOnBackClickListener: OnBackClickListener? = null
    private var mOnMenuClickListener: OnMenuClickListener? = null
    private var mOnMenu2ClickListener: OnMenuClickListener? = null
    private var mOnTitleClickListener: OnTitleClickListener? = null

    /**
     * Each listener interface has a single onClick; the lambda setters below wrap a Kotlin lambda
     * in one of these.
     */
    interface OnMenuClickListener {
        fun onClick()
    }

    interface OnBackClickListener {
        fun onClick()
    }

    interface OnTitleClickListener {
        fun onClick()
    }

    /**
     * A user back listener replaces the default entirely. Without one, the default hides the soft
     * keyboard when it is showing and then finishes the Activity found from the context.
     */
    private val mBackClickListener = OnClickListener {
        if (mOnBackClickListener != null) {
            mOnBackClickListener!!.onClick()
        } else {
            // If no Activity is found behind the context, the getter throws. The exception is caught and
            // printed, so a back click then does nothing.
            try {
                val decorView = activity.window.peekDecorView()
                if (KeyBoardUtils.isShowKeyboard(activity, decorView)) {
                    KeyBoardUtils.hideSoftKeyboard(activity, decorView)
                }
                activity.finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    /**
     * Shared by mIvMenu and mTvMenu, so the image and the text fire the same callback.
     */
    private val mMenuClickListener = OnClickListener {
        mOnMenuClickListener?.onClick()
    }
    /**
     * Attached only to mIvMenu2, so the second menu image has its own callback.
     */
    private val mMenu2ClickListener = OnClickListener {
        mOnMenu2ClickListener?.onClick()
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so the click
     * listener properties above already hold values when initView attaches them. initAttrs must
     * run before initView because the views read the fields it fills.
     */
    init {
        initAttrs(attrs)
        initView()
    }

    /**
     * Computed on each read and holds no reference. It throws unless the constructor context is, or
     * wraps, an Activity.
     */
    private val activity: Activity
        get() {
            var ctx: Context? = mContext
            // Unwraps the ContextWrapper chain until it reaches an Activity or a context that is
            // not a wrapper; for example, a ContextThemeWrapper around an Activity yields the
            // Activity after one step.
            while (ctx is ContextWrapper && ctx !is Activity) {
                ctx = ctx.baseContext
            }
            return ctx as? Activity ?: throw Exception("Unable to get Activity")
        }

    private fun initAttrs(attrs: AttributeSet?) {
        // With null attrs, every read below falls back to its default. recycle at the end must
        // come after the last read from the array.
        val array = mContext.obtainStyledAttributes(attrs, R.styleable.TitleBar)
        // 返回按钮相关属性
        this.backImageRes = array.getDrawable(R.styleable.TitleBar_tbBackImage)
        this.backText = array.getString(R.styleable.TitleBar_tbBackText)
        // The back, title and menu text colors share the same default, color_base_text_223, when
        // their attribute is absent.
        this.backTextColor = array.getColor(
            R.styleable.TitleBar_tbBackTextColor,
            ContextCompat.getColor(mContext, R.color.color_base_text_223)
        )

        // 标题相关属性
        this.titleText = array.getString(R.styleable.TitleBar_tbTitleText)
        this.titleTextColor = array.getColor(
            R.styleable.TitleBar_tbTitleTextColor,
            ContextCompat.getColor(mContext, R.color.color_base_text_223)
        )

        // 菜单按钮相关属性
        this.menuImageRes = array.getDrawable(R.styleable.TitleBar_tbMenuImage)
        this.menuImageRes2 = array.getDrawable(R.styleable.TitleBar_tbMenuImage2)
        this.menuText = array.getString(R.styleable.TitleBar_tbMenuText)
        this.menuTextColor = array.getColor(
            R.styleable.TitleBar_tbMenuTextColor,
            ContextCompat.getColor(mContext, R.color.color_base_text_223)
        )

        // 标题栏背景颜色相关属性
        this.mBackgroundColor = array.getColor(
            R.styleable.TitleBar_tbBackgroundColor,
            ContextCompat.getColor(mContext, R.color.color_base_bg_fff)
        )

        // 标题栏底部分割线属性
        this.dividerVisibility = array.getInt(R.styleable.TitleBar_tbDividerVisibility, 1)
        // Both default to 1. initView applies the elevation only when dividerVisibility is exactly
        // 1, converting tbElevation from dp with DimenUtils.dp2px.
        this.tbElevation = array.getFloat(R.styleable.TitleBar_tbElevation, 1f)

        array.recycle()
    }

    private fun initView() {
        // Each ripple uses a gray ripple color, the circle shape resource as its content and the
        // shape from getShape as its mask; the two instances are separate so each view has its own
        // ripple state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            backDrawable = RippleDrawable(
                ColorStateList.valueOf(Color.GRAY),
                ContextCompat.getDrawable(context, R.drawable.shape_cricle_solid_whote_stoke_gray), getShape())
            rightDrawable = RippleDrawable(
                ColorStateList.valueOf(Color.GRAY),
                ContextCompat.getDrawable(context, R.drawable.shape_cricle_solid_whote_stoke_gray), getShape())
        }
        initBackView()
        initTitleView()
        initMenuView()

        // This call goes through the overridden setBackgroundColor, so the Session.isDalvedor rule
        // applies to the attribute color as well.
        setBackgroundColor(mBackgroundColor)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Any dividerVisibility other than 1 leaves the view's elevation unchanged.
            if (dividerVisibility == 1) {
                elevation = DimenUtils.dp2px(mContext, tbElevation).toFloat()
            }
        }
    }

    /**
     * Inside the anonymous RectShape, width and height resolve to the shape's own size, not the
     * TitleBar's. The default Paint fills the whole rect opaquely, so the ripple mask covers the
     * entire bounds.
     */
    private fun getShape() =  ShapeDrawable(object : RectShape() {
        override fun draw(canvas: Canvas, paint: Paint) {
            val backPaint = Paint()
            backPaint.style = Paint.Style.FILL

            canvas.drawRect(Rect(0, 0, width.toInt(), height.toInt()), backPaint)
        }
    })

    /**
     * The back image and the back text share one slot: start-aligned, vertically centered and
     * DEFAULT_HEIGHT tall. Only one of them is meant to be visible at a time.
     */
    private fun initBackView() {
        val backParams = LayoutParams(
            LayoutParams.WRAP_CONTENT, DimenUtils.dp2px(mContext, DEFAULT_HEIGHT)
        )
        backParams.addRule(ALIGN_PARENT_START)
        backParams.addRule(CENTER_VERTICAL)

        mIvBack = ImageView(mContext)
        // With no tbBackImage, the default left arrow is shown and mIvBack stays visible unless
        // setBackText later hides it.
        if (this.backImageRes == null) {
            mIvBack.setImageDrawable(ContextCompat.getDrawable(this.mContext, R.drawable.ic_left_arrow))
        }
        val sidePadding = DimenUtils.dp2px(mContext, 16f)
        mIvBack.setPadding(sidePadding, 0, sidePadding, 0)
        mIvBack.layoutParams = backParams
        mIvBack.setOnClickListener(mBackClickListener)
        addView(mIvBack)
        // backDrawable is null below API 21, so the image then has no background.
        mIvBack.background = backDrawable

        // 左侧文字
        val backTextParams = LayoutParams(
            LayoutParams.WRAP_CONTENT, DimenUtils.dp2px(mContext, DEFAULT_HEIGHT)
        )
        backTextParams.addRule(ALIGN_PARENT_START)
        backTextParams.addRule(CENTER_VERTICAL)

        mTvBack = TextView(mContext)
        mTvBack.gravity = Gravity.CENTER
        mTvBack.maxWidth = DimenUtils.dp2px(mContext, 100f)
        mTvBack.minWidth = DimenUtils.dp2px(mContext, 64f)
        mTvBack.textSize = 17f
        mTvBack.maxLines = 1
        mTvBack.ellipsize = TextUtils.TruncateAt.END
        mTvBack.visibility = View.GONE
        mTvBack.layoutParams = backTextParams
        mTvBack.setPadding(sidePadding, 0, sidePadding, 0)
        mTvBack.setOnClickListener(mBackClickListener)
        addView(mTvBack)

        // Passing the attribute color through the setter applies the Session.isDalvedor rule to
        // it.
        setBackTextColor(backTextColor)

        // When both a back image and a back text are given, the image wins and the text view stays
        // GONE.
        if (this.backImageRes != null) {
            setBackImageDrawable(this.backImageRes)
        } else if (this.backText != null && backText!!.isNotEmpty()) {
            setBackText(this.backText!!)
        }
    }

    /**
     * 设置返回按钮的图片
     */
    fun setBackImageDrawable(backImageRes: Drawable?) {
        // A null drawable hides both back views, so no back button shows at all. The stored
        // backImageRes keeps its previous value.
        if (backImageRes == null) {
            mIvBack.visibility = View.GONE
            mTvBack.visibility = View.GONE
            return
        }
        this.backImageRes = backImageRes
        mTvBack.visibility = View.GONE
        mIvBack.setImageDrawable(backImageRes)
        mIvBack.visibility = View.VISIBLE
    }

    /**
     * 设置返回按钮的图片
     */
    fun setBackImageResource(resId: Int) {
        this.setBackImageDrawable(ContextCompat.getDrawable(mContext, resId))
    }

    /**
     * 设置返回按钮的文字
     */
    fun setBackText(text: String) {
        // An empty string hides both the text and the image, like a null drawable does in
        // setBackImageDrawable.
        if (text.isEmpty()){
            mTvBack.visibility = View.GONE
            mIvBack.visibility = View.GONE
            return
        }
        this.backText = text
        // Text over 3 characters, for example 4, is drawn at 13sp instead of 17sp.
        if (this.backText!!.length > 3) {
            mTvBack.textSize = 13f
        } else {
            mTvBack.textSize = 17f
        }
        mIvBack.visibility = View.GONE
        mTvBack.text = this.backText
        mTvBack.visibility = View.VISIBLE


    }

    /**
     * 设置返回按钮的文字
     */
    fun setBackText(resId: Int) {
        val text = mContext.resources.getString(resId)
        this.setBackText(text)
    }

    /**
     * 设置返回按钮的文字颜色
     */
    fun setBackTextColor(resId: Int) {
        // The argument is used as a color int, not a resource id. When Session.isDalvedor is false,
        // the argument is ignored and white is used.
        if (!Session.isDalvedor) {
            this.backTextColor = ContextCompat.getColor(mContext, R.color.color_fff_white)
        } else {
            this.backTextColor = resId
        }
        mTvBack.setTextColor(this.backTextColor)
    }

    /**
     * 设置返回按钮的是否能点击
     */
    fun setBackEnabled(bool: Boolean) {
        // Disables both back views; a disabled view does not call its click listener, so neither
        // the user listener nor the default finish runs.
        mTvBack.isEnabled = bool
        mIvBack.isEnabled = bool
    }

    /**
     * The title is centered in the whole bar, not between the side buttons. It is one line, at
     * most 200dp wide, and ellipsized at the end.
     */
    private fun initTitleView() {
        val titleParams = LayoutParams(
            LayoutParams.WRAP_CONTENT, DimenUtils.dp2px(mContext, DEFAULT_HEIGHT)
        )
        titleParams.addRule(CENTER_IN_PARENT)

        mTvTitle = TextView(mContext)
        mTvTitle.gravity = Gravity.CENTER
        mTvTitle.textSize = 18f
        mTvTitle.maxWidth = DimenUtils.dp2px(mContext, 200f)
        mTvTitle.maxLines = 1
        mTvTitle.ellipsize = TextUtils.TruncateAt.END
        mTvTitle.layoutParams = titleParams
        mTvTitle.setOnClickListener {
            mOnTitleClickListener?.onClick()
        }
        addView(mTvTitle)

        // A null titleText from the attributes becomes an empty string.
        this.setTitleText(titleText ?: "")
        this.setTitleTextColor(titleTextColor)

        mTvTitle.typeface = Typeface.DEFAULT_BOLD

        // No attribute fills titleDrawableLeft, so during init this call returns early; it has
        // effect only after the public setter stores a drawable.
        setTitleDrawableLeft()
    }

    /**
     * 设置标题左图标
     */
    fun setTitleDrawableLeft(drawableLeft: Drawable?) {
        this.titleDrawableLeft = drawableLeft
        setTitleDrawableLeft()
    }

    /**
     * setCompoundDrawables does not size drawables, so the bounds are set here from the minimum
     * width and height first. A null drawable returns early and does not remove a drawable already
     * shown.
     */
    private fun setTitleDrawableLeft() {
        if (this.titleDrawableLeft == null) return
        mTvTitle.compoundDrawablePadding = DimenUtils.dp2px(mContext, 6f)
        this.titleDrawableLeft?.setBounds(
            0, 0, this.titleDrawableLeft!!.minimumWidth, this.titleDrawableLeft!!.minimumHeight
        )
        mTvTitle.setCompoundDrawables(this.titleDrawableLeft, null, null, null)
    }

    /**
     * 设置标题的文字
     */
    fun setTitleText(text: String?) {
        // Null becomes an empty string, so titleText is never null after this call.
        this.titleText = text ?: ""
        mTvTitle.text = this.titleText
    }

    /**
     * 设置标题的文字
     */
    fun setTitleText(resId: Int) {
        val text = mContext.resources.getString(resId)
        this.setTitleText(text)
    }

    fun setTitleText(spannable: Spannable) {
        // titleText receives the text shown before the call, not the spannable's text; the
        // spannable goes only to the view.
        this.titleText = mTvTitle.text.toString()
        mTvTitle.text = spannable
    }

    /**
     * Reads the view rather than titleText, so after the Spannable overload it returns the
     * spannable's characters as a plain string.
     */
    fun getTitleText(): String {
        return mTvTitle.text.toString()
    }

    /**
     * 设置标题的文字颜色
     */
    fun setTitleTextColor(resId: Int) {
        // Same rule as the back text color: white unless Session.isDalvedor, and the argument is a
        // color int.
        if (!Session.isDalvedor) {
            this.titleTextColor = ContextCompat.getColor(mContext, R.color.color_fff_white)
        } else {
            this.titleTextColor = resId
        }
        mTvTitle.setTextColor(this.titleTextColor)
    }

    /**
     * 隐藏标题
     */
    fun setTitleVisibility(visibility: Int) {
        // Affects only the title; the back and menu views keep their own visibility.
        mTvTitle.visibility = visibility
    }

    /**
     * Unlike the back image, mIvMenu starts GONE and is shown only by setMenuImageDrawable. It
     * gets a fixed id so the second menu image can be placed LEFT_OF it.
     */
    private fun initMenuView() {
        val menuParams = LayoutParams(
            LayoutParams.WRAP_CONTENT, DimenUtils.dp2px(mContext, DEFAULT_HEIGHT)
        )
        menuParams.addRule(CENTER_VERTICAL)
        menuParams.addRule(ALIGN_PARENT_END)
        mIvMenu = ImageView(mContext)
        mIvMenu.id = R.id.ivTitleBarMenuImage
        if (this.menuImageRes != null) {
            mIvMenu.setImageDrawable(this.menuImageRes)
        }
        val sidePadding = DimenUtils.dp2px(mContext, 16f)
        mIvMenu.setPadding(sidePadding, 0, sidePadding, 0)
        mIvMenu.setOnClickListener(mMenuClickListener)
        mIvMenu.layoutParams = menuParams
        mIvMenu.visibility = GONE
        addView(mIvMenu)

        // Must run after mIvMenu has its id. It creates the second image only when both menu image
        // attributes were given.
        addMenu2View()


        // 右侧文字
        val menuTextParams = LayoutParams(
            LayoutParams.WRAP_CONTENT, DimenUtils.dp2px(mContext, DEFAULT_HEIGHT)
        )
        menuTextParams.addRule(CENTER_VERTICAL)
        menuTextParams.addRule(ALIGN_PARENT_END)

        mTvMenu = TextView(mContext)
        mTvMenu.gravity = Gravity.CENTER
        mTvMenu.maxWidth = DimenUtils.dp2px(mContext, 120f)
        mTvMenu.minWidth = DimenUtils.dp2px(mContext, 64f)
        mTvMenu.textSize = 17f
        mTvMenu.maxLines = 1
        mTvMenu.ellipsize = TextUtils.TruncateAt.END
        mTvMenu.visibility = View.GONE
        mTvMenu.layoutParams = menuTextParams
        mTvMenu.setPadding(sidePadding, 0, sidePadding, 0)
        mTvMenu.setOnClickListener(mMenuClickListener)
        addView(mTvMenu)
        // rightDrawable is set only on the menu text; the menu image gets no ripple background.
        mTvMenu.background = rightDrawable

        setMenuTextColor(menuTextColor)

        // The image takes priority over the text, as on the back side.
        if (this.menuImageRes != null) {
            setMenuImageDrawable(this.menuImageRes)
        } else if (this.menuText != null && menuText!!.isNotEmpty()) {
            setMenuText(this.menuText!!)
        }

    }

    private fun addMenu2View() {
        // If either image is missing, the method returns without creating mIvMenu2, and it stays
        // uninitialized. Its height is 20dp instead of DEFAULT_HEIGHT.
        if (menuImageRes == null || menuImageRes2 == null) {
            return
        }
        val menuParams2 = LayoutParams(
            LayoutParams.WRAP_CONTENT, DimenUtils.dp2px(mContext, 20f)
        )
        menuParams2.addRule(CENTER_VERTICAL)
        menuParams2.addRule(LEFT_OF, R.id.ivTitleBarMenuImage)
        mIvMenu2 = ImageView(mContext)
        mIvMenu2.setImageDrawable(menuImageRes2)
        val sidePadding = DimenUtils.dp2px(mContext, 16f)
        val innerPadding = DimenUtils.dp2px(mContext, 12f)
        // 16dp of padding on the left and 12dp on the right, toward the first menu image.
        mIvMenu2.setPadding(sidePadding, 0, innerPadding, 0)
        mIvMenu2.setOnClickListener(mMenu2ClickListener)
        mIvMenu2.layoutParams = menuParams2
        addView(mIvMenu2)
    }

    /**
     * 设置菜单按钮的图片
     */
    fun setMenuImageDrawable(menuImageRes: Drawable?) {
        // A null drawable hides both menu views and keeps the stored menuImageRes.
        if (menuImageRes == null) {
            mIvMenu.visibility = View.GONE
            mTvMenu.visibility = View.GONE
            return
        }
        this.menuImageRes = menuImageRes
        mTvMenu.visibility = View.GONE
        mIvMenu.setImageDrawable(menuImageRes)
        mIvMenu.visibility = View.VISIBLE
    }


    /**
     * 设置菜单按钮的图片
     */
    fun setMenuImageResource(resId: Int) {
        this.setMenuImageDrawable(ContextCompat.getDrawable(mContext, resId))
    }

    /**
     * 设置菜单按钮2的图片
     */
    fun setMenu2ImageDrawable(menuImageRes2: Drawable?) {
        // If the view exists, only its image and visibility change. Otherwise addMenu2View is
        // tried, and it creates the view only if menuImageRes is already set, for example by an
        // earlier setMenuImageDrawable call.
        this.menuImageRes2 = menuImageRes2
        if (::mIvMenu2.isInitialized) {
            mIvMenu2.setImageDrawable(menuImageRes2)
            mIvMenu2.visibility = if (menuImageRes2 == null) View.GONE else View.VISIBLE
            return
        }
        addMenu2View()
    }

    /**
     * 设置菜单按钮2的图片
     */
    fun setMenu2ImageResource(resId: Int) {
        this.setMenu2ImageDrawable(ContextCompat.getDrawable(mContext, resId))
    }

    /**
     * 设置菜单按钮的文字
     */
    fun setMenuText(text: String) {
        // An empty string hides both menu views.
        if (text.isEmpty()) {
            mTvMenu.visibility = View.GONE
            mIvMenu.visibility = View.GONE
            return
        }
        this.menuText = text
        mIvMenu.visibility = View.GONE
        mTvMenu.text = this.menuText
        mTvMenu.visibility = View.VISIBLE


    }


    /**
     * 设置菜单按钮的文字
     */
    fun setMenuText(resId: Int) {
        val text = mContext.resources.getString(resId)
        this.setMenuText(text)
    }

    /**
     * 设置菜单按钮的文字颜色
     */
    fun setMenuTextColor(resId: Int) {
        // Same rule as the other text colors: white unless Session.isDalvedor.
        if (!Session.isDalvedor) {
            this.menuTextColor = ContextCompat.getColor(mContext, R.color.color_fff_white)
        } else {
            this.menuTextColor = resId
        }
        mTvMenu.setTextColor(this.menuTextColor)
    }

    /**
     * 设置菜单按钮的是否能点击
     */
    fun setMenuEnabled(bool: Boolean) {
        // Affects the menu image and text only; mIvMenu2 keeps its enabled state.
        mTvMenu.isEnabled = bool
        mIvMenu.isEnabled = bool
    }

    /**
     * 隐藏菜单按钮
     */
    fun setMenuVisibility(visibility: Int) {
        // The same value goes to both views, so passing VISIBLE shows the image and the text
        // together in the same end slot.
        mTvMenu.visibility = visibility
        mIvMenu.visibility = visibility

    }

    /**
     * Returns the first menu image typed as View, for callers such as anchoring a popup.
     */
    fun getMenuImageView() = mIvMenu as View?

    /**
     * 设置返回按钮的点击监听
     */
    fun setOnBackClickListener(listener: OnBackClickListener) {
        // Setting any back listener turns off the default keyboard-hiding and finish behavior.
        this.mOnBackClickListener = listener
    }

    /**
     * 设置返回按钮的点击监听
     */
    fun setOnBackClickListener(listener:()->Unit) {
        this.mOnBackClickListener = object:OnBackClickListener{
            override fun onClick() {
                listener.invoke()
            }
        }
    }



    /**
     * 设置标题的点击监听
     */
    fun setOnTitleClickListener(listener:()->Unit) {
        this.mOnTitleClickListener = object:OnTitleClickListener{
            override fun onClick() {
                listener.invoke()
            }
        }
    }

    /**
     * The assignment compiles only because OnLimitClickHelper is an OnMenuClickListener; the
     * helper is stored and called like any other menu listener.
     */
    fun setOnMenuClickListener(onLimitClickHelper: OnLimitClickHelper) {
        mOnMenuClickListener =  onLimitClickHelper
    }
    /**
     * 设置菜单按钮的点击监听
     */
    fun setOnMenuClickListener(listener: OnMenuClickListener) {
        mOnMenuClickListener = listener
    }

    /**
     * 设置菜单按钮的点击监听
     */
    fun setOnMenuClickListener(listener: ()->Unit) {
        mOnMenuClickListener = object:OnMenuClickListener{
            override fun onClick() {
                listener.invoke()
            }
        }
    }
    /**
     * 设置菜单按钮2的点击监听
     */
    fun setOnMenu2ClickListener(listener: ()->Unit) {
        mOnMenu2ClickListener = object:OnMenuClickListener{
            override fun onClick() {
                listener.invoke()
            }
        }
    }

    /**
     * Overridden so every caller, initView included, gets theme_color whenever Session.isDalvedor is
     * false. In that case the passed color is dropped.
     */
    override fun setBackgroundColor(color: Int) {
        // mBackgroundColor always holds the color actually applied, not necessarily the argument.
        if (!Session.isDalvedor) {
            this.mBackgroundColor = ContextCompat.getColor(mContext, R.color.theme_color)
        } else {
            this.mBackgroundColor = color
        }
        super.setBackgroundColor(this.mBackgroundColor)
    }

    companion object {
        /**
         * Height in dp for the back, title and menu views; the second menu image uses 20dp
         * instead.
         */
        private const val DEFAULT_HEIGHT = 44f
    }

}
