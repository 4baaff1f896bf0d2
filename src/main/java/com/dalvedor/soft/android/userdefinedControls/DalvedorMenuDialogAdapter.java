/*
 * Supplies list rows for a menu dialog, each a freshly inflated TextView whose styling depends on
 * its text and position. getView applies at most one span rule. Text containing a run of seven or
 * more digits is drawn at 12 dp in blue; otherwise, text equal to specialStr is drawn red. After
 * that, the row at specialItem gets a red text color, and setCheckedPosition moves that index and
 * triggers a redraw.
 */
package com.dalvedor.soft.android.userdefinedControls;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvedor.soft.android.Presentation.R;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DalvedorMenuDialogAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> lstString;
    private String specialStr;
    /**
     * -1 matches no position, so no row is marked until setCheckedPosition or the four-argument
     * constructor sets an index.
     */
    private int specialItem = -1;

    public DalvedorMenuDialogAdapter(Context context, String specialstr, int sepcialitem, List<String> strings) {
        this.lstString = strings;
        this.mContext = context;
        this.specialStr = specialstr;
        this.specialItem = sepcialitem;
    }

    public DalvedorMenuDialogAdapter(Context context, List<String> strings) {
        this.lstString = strings;
        this.mContext = context;
        // The empty special string turns off the red-text rule through the TextUtils.isEmpty check
        // in getView.
        this.specialStr = "";
    }

    @Override
    public int getCount() {
        return lstString.size();
    }

    @Override
    public Object getItem(int position) {
        return lstString.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored and a new row is inflated on each call, so no styling carries
        // over from a recycled row.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.menu_dialog_item_just_text, parent, false);
        TextView textView = (TextView) convertView.findViewById(R.id.tv_menu_dialog);
        String strMenu = lstString.get(position);
        // find() matches anywhere in the text: "Item 12345678" matches, while "Item 123456", with
        // only six digits, does not.
        Pattern pattern = Pattern.compile("\\d{7,}");
        Matcher m = pattern.matcher(strMenu);
        if (m.find()) {
            SpannableString spannableString = new SpannableString(strMenu);
            // 绝对的大小
            AbsoluteSizeSpan textSize = new AbsoluteSizeSpan(12, true);
            // Spans cover the whole text from 0 to length; the true flag on the size span makes 12
            // a dp value.
            spannableString.setSpan(textSize, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.rgb(48, 115, 252)),
                    0, spannableString.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        } else {
            if (!TextUtils.isEmpty(specialStr) && strMenu.equals(specialStr)) {
                SpannableString spannableString = new SpannableString(strMenu);
                spannableString.setSpan(new ForegroundColorSpan(Color.RED), 0, spannableString.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                textView.setText(spannableString);
            } else {
                textView.setText(strMenu);
            }
        }
        // A ForegroundColorSpan takes priority over setTextColor, so a digit row stays blue and a
        // specialStr row stays red here; only plain rows visibly turn red.
        if (specialItem == position) {
            textView.setTextColor(Color.RED);

        }
        return convertView;
    }

    /**
     * 设置选中项
     *
     * @param position
     */
    public void setCheckedPosition(int position) {
        specialItem = position;
        notifyDataSetChanged();
    }
}
