/*
 * Builds the house-text poster view, a PosterLayout subclass that inflates the house-text binding
 * layout and passes a HousePosterModel to it, along with fixed colour and drawable tables and
 * static text helpers. The tables are parallel arrays grouped by module number, and one scheme
 * index from 0 to 7 picks the matching entry from each table of a module. Color.parseColor fills
 * the colour tables once, when the class loads, and no table is read inside this class. The static
 * helpers work on a view or a string passed in and need no layout instance.
 */
package com.dalvedor.soft.android.poster.layout;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.databinding.LayoutPosterHouseTextBinding;
import com.dalvedor.soft.android.poster.model.HousePosterModel;

/**
 * Picks the house-text binding and forwards the model to it; the base class inflates, attaches and
 * scales the content, so this class adds no layout logic of its own.
 */
public class HouseTextPosterLayout extends PosterLayout<LayoutPosterHouseTextBinding, HousePosterModel> {
    /**
     * Holds the top background of module 0, one entry per scheme index; this table,
     * MODULE_3_BG_COLOR and MODULE_2_BG_COLOR hold the same eight values in the same order, so an
     * index gives the same background across those three modules.
     */
    public static final int[] MODULE_0_TOP_BG = {
            Color.parseColor("#FFE6E6E6"),
            Color.parseColor("#FFE84444"),
            Color.parseColor("#FFFF7E00"),
            Color.parseColor("#FFFFC600"),
            Color.parseColor("#FF00AE66"),
            Color.parseColor("#FF3492E9"),
            Color.parseColor("#FF44474E"),
            Color.parseColor("#FF915FEF")
    };
    /**
     * Every index holds opaque white, so the bottom background of module 0 is the same whichever
     * scheme is chosen; the table still has eight entries so it can be indexed like the others.
     */
    public static final int[] MODULE_0_BOTTOM_BG = {
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FFFFFFFF")
    };
    /**
     * Holds the same eight values as MODULE_2_TAG_COLOR and MODULE_2_PRICE_COLOR; it differs from
     * MODULE_0_TOP_BG only at indexes 0, 3 and 6, where a darker value replaces the background
     * one.
     */
    public static final int[] MODULE_0_TAG_COLOR = {
            Color.parseColor("#FF282B32"),
            Color.parseColor("#FFE84444"),
            Color.parseColor("#FFFF7E00"),
            Color.parseColor("#FF5C3909"),
            Color.parseColor("#FF00AE66"),
            Color.parseColor("#FF3492E9"),
            Color.parseColor("#FF282B32"),
            Color.parseColor("#FF915FEF")
    };
    /**
     * Title text is white except at indexes 0 and 3, which take the values MODULE_0_TAG_COLOR has
     * there; MODULE_0_TABLE_COLOR, MODULE_3_NAME_COLOR, MODULE_3_TITLE_COLOR and
     * MODULE_2_TITLE_COLOR repeat these eight values.
     */
    public static final int[] MODULE_0_TITLE_COLOR = {
            Color.parseColor("#FF282B32"),
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FF5C3909"),
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FFFFFFFF")
    };
    /**
     * Matches MODULE_0_TITLE_COLOR except at index 0, where the price uses a lighter grey than the
     * title.
     */
    public static final int[] MODULE_0_PRICE_COLOR = {
            Color.parseColor("#FF7D8082"),
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FF5C3909"),
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FFFFFFFF")
    };
    public static final int[] MODULE_0_TABLE_COLOR = {
            Color.parseColor("#FF282B32"),
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FF5C3909"),
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FFFFFFFF")
    };
    /**
     * All eight entries are the same dark colour, so the module 0 bottom text looks the same for
     * every scheme index.
     */
    public static final int[] MODULE_0_BOTTOM_COLOR = {
            Color.parseColor("#FF282B32"),
            Color.parseColor("#FF282B32"),
            Color.parseColor("#FF282B32"),
            Color.parseColor("#FF282B32"),
            Color.parseColor("#FF282B32"),
            Color.parseColor("#FF282B32"),
            Color.parseColor("#FF282B32"),
            Color.parseColor("#FF282B32")
    };

    public static final int[] MODULE_3_BG_COLOR = {
            Color.parseColor("#FFE6E6E6"),
            Color.parseColor("#FFE84444"),
            Color.parseColor("#FFFF7E00"),
            Color.parseColor("#FFFFC600"),
            Color.parseColor("#FF00AE66"),
            Color.parseColor("#FF3492E9"),
            Color.parseColor("#FF44474E"),
            Color.parseColor("#FF915FEF")
    };
    public static final int[] MODULE_3_NAME_COLOR = {
            Color.parseColor("#FF282B32"),
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FF5C3909"),
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FFFFFFFF")
    };
    public static final int[] MODULE_3_TITLE_COLOR = {
            Color.parseColor("#FF282B32"),
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FF5C3909"),
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FFFFFFFF")
    };
    /**
     * Differs from MODULE_3_BG_COLOR only at index 0, which takes the dark text colour, and index
     * 3, which takes the darker value also used in MODULE_3_NAME_COLOR.
     */
    public static final int[] MODULE_3_TAG_COLOR = {
            Color.parseColor("#FF282B32"),
            Color.parseColor("#FFE84444"),
            Color.parseColor("#FFFF7E00"),
            Color.parseColor("#FF5C3909"),
            Color.parseColor("#FF00AE66"),
            Color.parseColor("#FF3492E9"),
            Color.parseColor("#FF44474E"),
            Color.parseColor("#FF915FEF")
    };
    /**
     * Holds drawable resource ids, not colours: index 0 picks one price background and indexes 1
     * to 7 share another. This pairs with MODULE_3_PRICE_COLOR, where index 0 is white and indexes
     * 1 to 7 repeat MODULE_3_TAG_COLOR.
     */
    public static final int[] MODULE_3_TAG_BG = {
            R.drawable.bg_house_poster_price_000,
            R.drawable.bg_house_poster_price_fff,
            R.drawable.bg_house_poster_price_fff,
            R.drawable.bg_house_poster_price_fff,
            R.drawable.bg_house_poster_price_fff,
            R.drawable.bg_house_poster_price_fff,
            R.drawable.bg_house_poster_price_fff,
            R.drawable.bg_house_poster_price_fff
    };
    /**
     * Splits the same way as MODULE_3_TAG_BG: index 0 takes one stroke drawable and every other
     * index takes the second.
     */
    public static final int[] MODULE_3_CONTENT_STROKE = {
            R.drawable.drawable_shape_stroke_radius_282b32_5,
            R.drawable.drawable_shape_stroke_radius_fff_5,
            R.drawable.drawable_shape_stroke_radius_fff_5,
            R.drawable.drawable_shape_stroke_radius_fff_5,
            R.drawable.drawable_shape_stroke_radius_fff_5,
            R.drawable.drawable_shape_stroke_radius_fff_5,
            R.drawable.drawable_shape_stroke_radius_fff_5,
            R.drawable.drawable_shape_stroke_radius_fff_5
    };
    public static final int[] MODULE_3_PRICE_COLOR = {
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FFE84444"),
            Color.parseColor("#FFFF7E00"),
            Color.parseColor("#FF5C3909"),
            Color.parseColor("#FF00AE66"),
            Color.parseColor("#FF3492E9"),
            Color.parseColor("#FF44474E"),
            Color.parseColor("#FF915FEF")
    };
    /**
     * Content text uses the dark grey at indexes 0 and 3 and white at every other index.
     */
    public static final int[] MODULE_3_CONTENT_COLOR = {
            Color.parseColor("#FF333333"),
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FF333333"),
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FFFFFFFF")
    };


    /******************************************************/
    // 模板1 数据
    /******************************************************/
    public static final int[] MODULE_1_BG_FILTER = {
            Color.parseColor("#FFE6E6E6"),
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FF591E0E"),
            Color.parseColor("#FFFCF5E0"),
            Color.parseColor("#FF005445"),
            Color.parseColor("#FF14205E"),
            Color.parseColor("#FF44474E"),
            Color.parseColor("#FFDDCFF8")
    };
    public static final int[] MODULE_1_BOTTOM_BG = {
            R.drawable.bg_poster_house_module_2_bottom_1,
            R.drawable.bg_poster_house_module_2_bottom_2,
            R.drawable.bg_poster_house_module_2_bottom_3,
            R.drawable.bg_poster_house_module_2_bottom_4,
            R.drawable.bg_poster_house_module_2_bottom_5,
            R.drawable.bg_poster_house_module_2_bottom_6,
            R.drawable.bg_poster_house_module_2_bottom_1,
            R.drawable.bg_poster_house_module_2_bottom_8
    };
    /**
     * Tag text is white for every index except 0, which is the index where MODULE_1_TAG_BG selects
     * bg_bottom_radius_white_8.
     */
    public static final int[] MODULE_1_TAG_COLOR = {
            Color.parseColor("#FF282B32"),
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FFFFFFFF")
    };
    public static final int[] MODULE_1_TAG_BG = {
            R.drawable.bg_bottom_radius_white_8,
            R.drawable.bg_bottom_radius_red_8,
            R.drawable.bg_bottom_radius_orange_8,
            R.drawable.bg_bottom_radius_yellow_8,
            R.drawable.bg_bottom_radius_green_8,
            R.drawable.bg_bottom_radius_blue_8,
            R.drawable.bg_bottom_radius_blue_8,
            R.drawable.bg_bottom_radius_purple_8
    };
    public static final int[] MODULE_1_TITLE_COLOR = {
            Color.parseColor("#FF282B32"),
            Color.parseColor("#FFE84444"),
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FF5F3C04"),
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FF915FEF")
    };
    public static final int[] MODULE_1_PRICE_COLOR = {
            Color.parseColor("#FF282B32"),
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FF282B32"),
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FFFFF000"),
            Color.parseColor("#FF282B32"),
            Color.parseColor("#FF282B32"),
            Color.parseColor("#FFFFF000")
    };
    /**
     * Pairs with MODULE_1_PRICE_COLOR by index; entries 0, 2, 5 and 6 share one drawable, and
     * indexes 1, 3, 4 and 7 each have their own.
     */
    public static final int[] MODULE_1_PRICE_BG = {
            R.drawable.bg_poster_house_module_1_price_1_3_6,
            R.drawable.bg_poster_house_module_2_price_2,
            R.drawable.bg_poster_house_module_1_price_1_3_6,
            R.drawable.bg_poster_house_module_2_price_4,
            R.drawable.bg_poster_house_module_2_price_5,
            R.drawable.bg_poster_house_module_1_price_1_3_6,
            R.drawable.bg_poster_house_module_1_price_1_3_6,
            R.drawable.bg_poster_house_module_2_price_8
    };
    public static final int[] MODULE_1_CONTENT_COLOR = {
            Color.parseColor("#FF282B32"),
            Color.parseColor("#FF282B32"),
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FF282B32"),
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FF282B32")
    };
    /**
     * Name text is white only at indexes 1 and 7 and dark at the other six.
     */
    public static final int[] MODULE_1_NAME_COLOR = {
            Color.parseColor("#FF282B32"),
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FF282B32"),
            Color.parseColor("#FF282B32"),
            Color.parseColor("#FF282B32"),
            Color.parseColor("#FF282B32"),
            Color.parseColor("#FF282B32"),
            Color.parseColor("#FFFFFFFF")
    };

    /******************************************************/
    // 模板2 数据
    /******************************************************/
    public static final int[] MODULE_2_BG_COLOR = {
            Color.parseColor("#FFE6E6E6"),
            Color.parseColor("#FFE84444"),
            Color.parseColor("#FFFF7E00"),
            Color.parseColor("#FFFFC600"),
            Color.parseColor("#FF00AE66"),
            Color.parseColor("#FF3492E9"),
            Color.parseColor("#FF44474E"),
            Color.parseColor("#FF915FEF")
    };
    /**
     * Holds one drawable per index for the module 2 bottom area, and each of the eight ids is
     * distinct.
     */
    public static final int[] MODULE_2_BOTTOM_BG = {
            R.drawable.bg_poster_house_module_3_bottom_1,
            R.drawable.bg_poster_house_module_3_bottom_2,
            R.drawable.bg_poster_house_module_3_bottom_3,
            R.drawable.bg_poster_house_module_3_bottom_4,
            R.drawable.bg_poster_house_module_3_bottom_5,
            R.drawable.bg_poster_house_module_3_bottom_6,
            R.drawable.bg_poster_house_module_3_bottom_7,
            R.drawable.bg_poster_house_module_3_bottom_8
    };
    public static final int[] MODULE_2_NAME_COLOR = {
            Color.parseColor("#FF282B32"),
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FF5C3909"),
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FFFFFFFF")
    };

    public static final int[] MODULE_2_TITLE_COLOR = {
            Color.parseColor("#FF282B32"),
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FF5C3909"),
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FFFFFFFF")
    };
    /**
     * Holds rounded title backgrounds chosen by the same index as MODULE_2_TITLE_COLOR, which sets
     * the text drawn over them.
     */
    public static final int[] MODULE_2_TITLE_BG = {
            R.drawable.drawable_shape_solid_stroke_radius_f8f8f8_979da1_28,
            R.drawable.drawable_shape_solid_stroke_radius_e84444_282b32_28,
            R.drawable.drawable_shape_solid_stroke_radius_ff7e00_282b32_28,
            R.drawable.drawable_shape_solid_stroke_radius_ffc600_282b32_28,
            R.drawable.drawable_shape_solid_stroke_radius_00ae66_282b32_28,
            R.drawable.drawable_shape_solid_stroke_radius_3492e9_282b32_28,
            R.drawable.drawable_shape_solid_stroke_radius_e84444_282b32_28,
            R.drawable.drawable_shape_solid_stroke_radius_915fef_282b32_28
    };
    /**
     * Holds the same values as MODULE_2_TAG_COLOR, so module 2 price and tag text share a colour
     * for any given index.
     */
    public static final int[] MODULE_2_PRICE_COLOR = {
            Color.parseColor("#FF282B32"),
            Color.parseColor("#FFE84444"),
            Color.parseColor("#FFFF7E00"),
            Color.parseColor("#FF5C3909"),
            Color.parseColor("#FF00AE66"),
            Color.parseColor("#FF3492E9"),
            Color.parseColor("#FF282B32"),
            Color.parseColor("#FF915FEF")
    };
    public static final int[] MODULE_2_TAG_COLOR = {
            Color.parseColor("#FF282B32"),
            Color.parseColor("#FFE84444"),
            Color.parseColor("#FFFF7E00"),
            Color.parseColor("#FF5C3909"),
            Color.parseColor("#FF00AE66"),
            Color.parseColor("#FF3492E9"),
            Color.parseColor("#FF282B32"),
            Color.parseColor("#FF915FEF")
    };

    /**
     * Returns true for null or empty text (TextUtils.isEmpty treats both as empty) and for any
     * text containing the two-character marker "#$". For example, "#$120" gives true and "120"
     * gives false.
     */
    public static boolean isHide(String val){
        return TextUtils.isEmpty(val) || val.contains("#$");
    }

    public HouseTextPosterLayout(Context context) {
        super(context);
    }

    public HouseTextPosterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HouseTextPosterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected LayoutPosterHouseTextBinding getBinding() {
        // Inflates without attaching (false), because the PosterLayout constructor adds the root
        // itself with addView; a root that already had a parent would make that addView throw. The
        // superclass constructor calls this method before subclass fields exist, so it must use
        // only the context.
        return LayoutPosterHouseTextBinding.inflate(LayoutInflater.from(getContext()), this, false);
    }

    /**
     * Reads the size as dp rather than the sp that setTextSize(float) assumes, so the text ignores
     * the user's font-scale setting and keeps a fixed size on the poster.
     */
    public static void setTextSize(TextView tv,float textSize){
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
    }


    /**
     * Sets the whole text in textColor and, when textColorAt is non-zero, draws the first three
     * characters in textColorAt instead. For example, "ABCDE" with a non-zero textColorAt shows
     * "ABC" in that colour and "DE" in textColor.
     */
    public static void setTitleColor(TextView tv,int textColorAt,String textAt,int textColor){
        // Text shorter than three characters leaves the view untouched, with no text and no colour
        // set; this guard also keeps the span end of 3 within bounds. A null textAt throws here.
        if(textAt.length() <3) {
            return ;
        }
        // A textColor of 0 (fully transparent) is treated as "no colour" and leaves the view
        // unchanged, so a caller cannot use this helper to set transparent text.
        if(textColor == 0) {
            return;
        }
        tv.setTextColor(textColor);
        // A textColorAt of 0 likewise means "no highlight": the plain string is shown in textColor
        // alone.
        if(textColorAt == 0){
            tv.setText(textAt);
        } else {
            // colour only the first three characters
            SpannableString spannable = new SpannableString(textAt);
            // Span indexes 0 to 3 cover characters 0, 1 and 2, and the span colour overrides the
            // view's text colour only for that range.
            spannable.setSpan(new ForegroundColorSpan(textColorAt),0,3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(spannable);
        }
    }

    @Override
    public void bindModel(HousePosterModel model) {
        // Uses the binding that the base constructor created, so the model can be bound any time
        // after construction.
        binding.setModel(model);
    }
}
