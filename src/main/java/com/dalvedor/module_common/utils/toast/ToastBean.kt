package com.dalvedor.module_common.utils.toast

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

/**
 * Extends the base style configuration with image and text settings. Builder collects values
 * through chained setters, and build hands itself to the secondary constructor, which forwards
 * every value positionally to the primary one. The width, height and layoutParams parameters keep
 * their defaults on that path. toClone returns a copy typed as ToastBean.
 */
class ToastBean(
    var img: Int = 0,
    var imgDirection: Int = 4,
    var imgHeight: Int = 10,
    var imgWidth: Int = 10,
    var textColor: Int = -1,
    var textSize: Float = 15F,
    gravity: Int = Gravity.CENTER,
    isShowLong: Boolean = false,
    xOffset: Int = 0,
    yOffset: Int = 0,
    horizontalMargin: Float = 0F,
    verticalMargin: Float = 0.4f,
    background: Int = 0,
    isEmphasis: Boolean = false,//是否强调
    view: View? = null,

    msg: String = "",
    width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,

    layoutParams: LinearLayout.LayoutParams? = null
) : ToastStyleConfigurationBean(
    gravity,
    isShowLong,
    xOffset,
    yOffset,
    horizontalMargin,
    verticalMargin,
    background,
    isEmphasis,
    view,
    msg
), Cloneable {

    /**
     * Object.clone makes a shallow field-by-field copy, so the copy shares the same View instance.
     */
    public override fun clone(): Any {
        return super.clone()
    }

    /**
     * Overrides the base version, which would build a plain ToastStyleConfigurationBean and drop
     * the image and text fields.
     */
    override fun toClone(): ToastBean {
        return clone() as ToastBean
    }

    /**
     * Properties have private setters, so values change only through the chained set methods, each
     * of which returns this.
     */
    class Builder {

        var gravity = Gravity.CENTER
            private set

        var isShowLong = false
            private set

        var xOffset = 0
            private set

        var yOffset = 0
            private set

        var horizontalMargin = 0f
            private set

        var verticalMargin = 0.4f
            private set

        var background = 0
            private set
        var isEmphasis = false
            private set

        var img: Int = 0
            private set

        /**
         * CurrToast.setImg treats any value other than 1, 2 or 3 as left, so the default 4 places
         * the image on the left.
         */
        var imgDirection: Int = 4
            private set
        var imgHeight: Int = 10
            private set
        var imgWidth: Int = 10
            private set

        /**
         * -1 is opaque white as an ARGB int.
         */
        var textColor: Int = -1
            private set
        /**
         * This starts at 14F, while the primary constructor's default is 15F, so the two ways of
         * building give different sizes unless it is set.
         */
        var textSize = 14F
            private set

        var msg = ""

            private set

        var view: View? = null
            private set


        fun setGravity(gravity: Int): Builder {
            this.gravity = gravity
            return this
        }

        fun setIsShowLong(isShowLong: Boolean): Builder {
            this.isShowLong = isShowLong
            return this
        }

        fun setXoffset(xOffset: Int): Builder {
            this.xOffset = xOffset
            return this
        }

        fun setYoffset(yOffset: Int): Builder {
            this.yOffset = yOffset
            return this
        }

        fun setHorizontalMargin(horizontalMargin: Float): Builder {
            this.horizontalMargin = horizontalMargin
            return this
        }

        fun setVerticalMargin(verticalMargin: Float): Builder {
            this.verticalMargin = verticalMargin
            return this
        }

        fun setBackGround(background: Int): Builder {
            this.background = background
            return this
        }

        fun setImg(img: Int): Builder {
            this.img = img
            return this
        }

        fun setImgDirection(imgDirection: Int): Builder {
            this.imgDirection = imgDirection
            return this
        }

        fun setImgHeight(imgHeight: Int): Builder {
            this.imgHeight = imgHeight
            return this
        }

        fun setImgWidth(imgWidth: Int): Builder {
            this.imgWidth = imgWidth
            return this
        }

        fun setTextColor(textColor: Int): Builder {
            this.textColor = textColor
            return this
        }

        fun setTextSize(textSize: Float): Builder {
            this.textSize = textSize
            return this
        }

        fun setIsEmphasis(isEmphasis: Boolean): Builder {
            this.isEmphasis = isEmphasis
            return this
        }

        fun setMsg(msg: String): Builder {
            this.msg = msg
            return this
        }

        /**
         * Unlike the constructor, this accepts only a non-null view. Leaving it unset keeps null,
         * which selects CurrToast's default layout.
         */
        fun setView(view: View): Builder {
            this.view = view
            return this
        }

        fun build(): ToastBean {
            return ToastBean(this)
        }
    }

    /**
     * Arguments must follow the primary constructor's order exactly. Many are same-typed Ints, so
     * a swap would still compile.
     */
    constructor(builder: Builder) : this(
        builder.img,
        builder.imgDirection,
        builder.imgHeight,
        builder.imgWidth,

        builder.textColor,
        builder.textSize,

        builder.gravity,
        builder.isShowLong,
        builder.xOffset,
        builder.yOffset,
        builder.horizontalMargin,
        builder.verticalMargin,
        builder.background,
        builder.isEmphasis,
        builder.view,
        builder.msg
    )
}
