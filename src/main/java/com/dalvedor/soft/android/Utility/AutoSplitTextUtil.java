/*
 * Rewraps a TextView's text by inserting line breaks wherever the measured width of the characters
 * would exceed the view's content width, and optionally indents lines with spaces as wide as a
 * reference string. The work is posted to the view so that it runs after layout, when getWidth
 * returns the real width.
 */
package com.dalvedor.soft.android.Utility;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.TextView;

public class AutoSplitTextUtil {

    /**
     * 拆分字符串
     *
     * @param sentence    需要拆分的字符串
     * @param indents     缩进宽度参照的字符串
     * @param indentFirst 是否首行缩进
     */
    public static void formatSplitText(final TextView sentence, final String indents, final boolean indentFirst) {
        //得到TextView并且传入准备要拆分的文字，宽度是 TextView 在xml里面的宽
        sentence.post(() -> formatSplit(sentence, indents, indentFirst));
    }


    private static void formatSplit(TextView sentence, String indents, boolean indentFirst) {
        StringBuilder sb = new StringBuilder();
        final String text = sentence.getText().toString();
        final Paint tvPaint = sentence.getPaint();
        // The available width is the view width minus the left and right padding.
        final float tvWidth = sentence.getWidth() - sentence.getPaddingLeft() - sentence.getPaddingRight();

        //将拆分后的新字符串按照\n重组
        final String[] array = text.replaceAll("\r", "").split("\n");
        final String blank = getIndentText(tvPaint, indents);
        final float blankWidth = tvPaint.measureText(blank);
        for (final String str : array) {
            final float strWidth = tvPaint.measureText(str);
            // A paragraph that already fits is copied unchanged and gets no indent.
            if (strWidth <= tvWidth) {
                sb.append(str);
            } else {
                float mTextWidth = 0;//字符串长度
                boolean lineEmpty = true;
                for (int i = 0; i < str.length(); i++) {
                    //首行缩进时只在首行开头添加空格，否则从第二行开始每行开头添加空格
                    if (!indentFirst && i != 0 || indentFirst && i == 0) {
                        if (mTextWidth == 0) {
                            mTextWidth += blankWidth;
                            sb.append(blank);
                        }
                    }
                    char charText = str.charAt(i);
                    mTextWidth += tvPaint.measureText(String.valueOf(charText));
                    // 一行字符串的宽度小于TextView的宽度时,添加
                    if (mTextWidth <= tvWidth || lineEmpty) {
                        sb.append(charText);
                        lineEmpty = false;
                    } else {
                        sb.append("\n");
                        mTextWidth = 0;
                        lineEmpty = true;
                        // Decrementing i processes the same character again at the start of the
                        // new line.
                        i--;
                    }
                }
            }
            sb.append("\n");
        }
        // The value 10 is '\n', the separator appended after the last paragraph.
        if (sb.length() > 0 && sb.charAt(sb.length() - 1) == 10) {
            sb.deleteCharAt(sb.length() - 1);
        }

        sentence.setText(sb.toString());
    }

    /**
     * Adds spaces while the blank still fits within the width of indents. For example, with an
     * indent width of 30 and a space width of 8, the result is 3 spaces (24), because 4 spaces
     * would measure 32. An empty or null indents string gives "".
     */
    private static String getIndentText(final Paint tvPaint, final String indents) {
        String blank = "";
        if (!TextUtils.isEmpty(indents)) {
            //根据 字符串 计算空文本的个数
            final float indentWidth = tvPaint.measureText(indents);

            while (true) {
                final String temp = blank + " ";
                if (tvPaint.measureText(temp) > indentWidth) {
                    break;
                } else {
                    blank = temp;
                }
            }
        }
        return blank;
    }

}
