/*
 * Builds a non-cancelable alert dialog from the alert_dialog layout, with an optional title, a
 * content text, an input field, a radio pair and several buttons. The four-argument constructor
 * looks up every view, sets the title and content padding, and wires each button to dismiss and
 * then forward to a stored DialogInterface.OnClickListener. The setters called afterwards only
 * change text, visibility or which listener is stored. The OK button and the negative button both
 * read the negative field, so setOKBtn and setNegative overwrite each other. Only the
 * four-argument constructor fills the view fields, so the setters need it.
 */
package com.dalvedor.soft.android.userdefinedControls;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvedor.module.sdk.ui.DisplayUtil;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.Utility.Utility;

public class DalvedorAlertDialog extends Dialog {
    private TextView tvTitle;
    private RelativeLayout rlTitle;
    private TextView tvContent;
    private ImageView ivDelete;
    private EditText editText;
    /**
     * Layout containers that the visibility setters show or hide as groups, rather than touching
     * each child view.
     */
    private LinearLayout input, midLL, anotherLL, bottomLL, llSelect;
    private Button btnOk;
    private RadioGroup radioGroup;
    private RadioButton rbLeft, rbRight;
    /**
     * Listeners forwarded by the button handlers, each null until its setter runs; negative serves
     * both btnOk and btnNegative.
     */
    private android.content.DialogInterface.OnClickListener positive, negative, middle;
    private Button btnPositive, btnNegative, btnMid;
    /**
     * Kept so show() can refuse to display once the activity is finishing.
     */
    private Activity activity;

    public DalvedorAlertDialog(Activity activity, int theme, String title,
            String content) {
        super(activity, theme);
        this.setContentView(R.layout.alert_dialog);
        this.activity = activity;

        tvTitle = (TextView) findViewById(R.id.alert_tv_title);
        rlTitle = (RelativeLayout) findViewById(R.id.alert_rl_title);
        tvContent = (TextView) findViewById(R.id.alert_tv_content);
        ivDelete = (ImageView) findViewById(R.id.alert_iv_delete);
        editText = (EditText) findViewById(R.id.alert_et_input);
        input = (LinearLayout) findViewById(R.id.alert_ll_input);
        midLL = (LinearLayout) findViewById(R.id.alert_mid_ll);
        anotherLL = (LinearLayout) findViewById(R.id.alert_another_ll);
        bottomLL = (LinearLayout) findViewById(R.id.alert_ll_bottom);
        llSelect = (LinearLayout) findViewById(R.id.ll_select);
        btnOk = (Button) findViewById(R.id.alert_btn_ok);
        radioGroup = (RadioGroup) findViewById(R.id.radio_group);
        rbLeft = (RadioButton) findViewById(R.id.rb_left);
        rbRight = (RadioButton) findViewById(R.id.rb_right);

        // Horizontal content padding in pixels, read from a dimension resource; y is the vertical
        // padding used only when there is no title.
        int iconWidth = activity.getResources()
                .getDimensionPixelSize(com.dalvedor.dynamic.R.dimen.space_with_icon);
        int y = activity.getResources()
                .getDimensionPixelSize(com.dalvedor.dynamic.R.dimen.space_with_padding_bottom_top);
        // Without a title the content gets y above and below. With a title the top padding is 0
        // and the bottom is the DisplayUtil.dip2px result for 5f, so the content sits close under
        // the title.
        if (title == null) {
            rlTitle.setVisibility(View.GONE);
            tvContent.setPadding(iconWidth, y, iconWidth, y);
        } else {
            rlTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
            int pixe = DisplayUtil.dip2px(activity, 5f);
            tvContent.setPadding(iconWidth, 0, iconWidth, pixe);
        }
        tvContent.setText(content);

        btnPositive = (Button) findViewById(R.id.alert_btn_positive);
        btnNegative = (Button) this.findViewById(R.id.alert_btn_negative);
        btnMid = (Button) this.findViewById(R.id.alert_btn_mid);

        // Each handler dismisses first and then calls its listener. The listener field starts
        // null, and a click before its setter runs only dismisses; the setters turn a null
        // argument into a no-op.
        btnOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                if (negative != null) {
                    // btnOk reports BUTTON_NEGATIVE through the negative listener, so the which
                    // argument cannot tell it apart from btnNegative.
                    negative.onClick(DalvedorAlertDialog.this, DialogInterface.BUTTON_NEGATIVE);
                }
            }
        });

        btnNegative.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                if (negative != null) {
                    negative.onClick(DalvedorAlertDialog.this, DialogInterface.BUTTON_NEGATIVE);
                }
            }
        });
        btnPositive.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                if (positive != null) {
                    positive.onClick(DalvedorAlertDialog.this, DialogInterface.BUTTON_POSITIVE);
                }
            }
        });
        btnMid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // BUTTON_NEUTRAL lets a shared listener tell the middle button from the other two.
                middle.onClick(DalvedorAlertDialog.this, DialogInterface.BUTTON_NEUTRAL);
            }
        });
        // Back presses and outside touches do not cancel the dialog; it closes only through a
        // button, the delete icon or dismiss().
        setCancelable(false);
    }

    /**
     * vis is a View visibility constant such as View.VISIBLE or View.GONE, and it applies to the
     * input container rather than to the EditText itself.
     */
    public void setEditTextVisibility(int vis) {
        input.setVisibility(vis);
    }

    public void setEditTextInputType(int type) {
        editText.setInputType(type);
    }

    public void setEditTextContent(String eidTextContext) {
        editText.setText(eidTextContext);
    }

    public void setEditTextHint(String eidTextHint) {
        editText.setHint(eidTextHint);
        // Utility.setHint runs after setHint, so it sees the hint text just set.
        Utility.setHint(editText);
    }

    /**
     * Returns the current text, which is an empty string when nothing was typed.
     */
    public String getInputContent() {
        return editText.getText().toString();
    }

    /**
     * A null listener is replaced by an empty one, so the button still dismisses and does nothing
     * else; the button label keeps its layout text.
     */
    public void setPositive(
            android.content.DialogInterface.OnClickListener positiveListener) {
        if (positiveListener == null) {
            positiveListener = new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            };

        }
        positive = positiveListener;
    }

    /**
     * Like setPositive(listener), but it also relabels the button; the text is set before the null
     * check, and a null name shows an empty label.
     */
    public void setPositive(
            android.content.DialogInterface.OnClickListener positiveListener,
            String positiveName) {
        btnPositive.setText(positiveName);
        if (positiveListener == null) {
            positiveListener = new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            };
        }

        this.positive = positiveListener;
    }

    /**
     * Same null rule as setPositive; the stored listener is also the one btnOk calls.
     */
    public void setNegative(
            android.content.DialogInterface.OnClickListener negativeListenter) {
        if (negativeListenter == null) {
            negativeListenter = new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            };
        }
        this.negative = negativeListenter;
    }

    /**
     * Relabels the negative button only; btnOk keeps its own text but calls the same listener.
     */
    public void setNegative(
            android.content.DialogInterface.OnClickListener negativeListener,
            String negativeName) {
        btnNegative.setText(negativeName);
        if (negativeListener == null) {
            negativeListener = new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            };
        }

        this.negative = negativeListener;
    }

    /**
     * Makes the middle button visible and labels it; its listener is reported with BUTTON_NEUTRAL.
     */
    public void setMiddle(android.content.DialogInterface.OnClickListener midListener, String midName) {
        btnMid.setVisibility(View.VISIBLE);
        btnMid.setText(midName);
        if (midListener == null) {
            midListener = new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            };
        }
        middle = midListener;
    }

    /**
     * Despite the name, this stores into negative, the field setNegative also uses. btnOk and
     * btnNegative then both call this listener, and whichever setter ran last wins.
     */
    public void setOKBtn(
            android.content.DialogInterface.OnClickListener negativeListenter) {
        if (negativeListenter == null) {
            negativeListenter = new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            };
        }
        this.negative = negativeListenter;
    }

    /**
     * vis applies to the negative button and midLL, while anotherLL is hidden whatever vis is, so
     * even View.VISIBLE leaves it gone.
     */
    public void setNegativeVisibility(int vis) {
        btnNegative.setVisibility(vis);
        midLL.setVisibility(vis);
        anotherLL.setVisibility(View.GONE);
    }

    /**
     * Uses the default theme and sets no content view. The view fields stay null, and every setter
     * dereferences them.
     */
    public DalvedorAlertDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * Hides the two side buttons, the containers beside them, the input area and the bottom row;
     * btnMid and btnOk are not hidden here directly.
     */
    public void setAllBtnGone() {
        btnPositive.setVisibility(View.GONE);
        btnNegative.setVisibility(View.GONE);
        midLL.setVisibility(View.GONE);
        anotherLL.setVisibility(View.GONE);
        input.setVisibility(View.GONE);
        bottomLL.setVisibility(View.GONE);
    }

    @Override
    public void show() {
        // Showing a dialog for a finishing activity can fail to attach its window, so the call
        // returns without showing; a null activity is also skipped.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        super.show();
    }

    public void setTitleColor(int color) {
        tvTitle.setTextColor(color);
    }

    public void setTitleName(String title) {
        tvTitle.setText(title);
    }
    /**
     * The delete icon only dismisses the dialog and calls no stored listener.
     */
    public void setDelFunction() {
        ivDelete.setVisibility(View.VISIBLE);
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Single and multi select are exclusive: this shows btnOk with the given label and hides
     * llSelect, and setMultiSelect does the reverse.
     */
    public void setSingleSelect(String text) {
        llSelect.setVisibility(View.GONE);
        btnOk.setVisibility(View.VISIBLE);
        btnOk.setText(text);
    }

    public void setMultiSelect() {
        llSelect.setVisibility(View.VISIBLE);
        btnOk.setVisibility(View.GONE);
    }

    public void setContentGravity(int gravity) {
        tvContent.setGravity(gravity);
    }

    /**
     * Overrides the padding the constructor chose from the title; the values are in pixels.
     */
    public void setContentPadding(int left, int top, int right, int bottom) {
        tvContent.setPadding(left, top, right, bottom);
    }

    public void setContentColor(int color) {
        tvContent.setTextColor(color);
    }

    public void setContent(String text) {
        tvContent.setText(text);
    }

    public void setRadioGroupVisible(int visible) {
        radioGroup.setVisibility(visible);
    }

    /**
     * Both getters return false while neither button is checked, so the pair can report no choice
     * at all.
     */
    public boolean getRadioLeftChecked() {
        return rbLeft.isChecked();
    }

    public boolean getRadioRightChecked() {
        return rbRight.isChecked();
    }
}
