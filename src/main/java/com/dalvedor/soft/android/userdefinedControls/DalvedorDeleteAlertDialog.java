/*
 * Builds a non-cancelable two-button confirmation dialog from the alert_delete_dialog layout, with
 * an optional title and a content text. The four-argument constructor finds the views, hides the
 * title bar when title is null, and makes each button dismiss the dialog and then call the stored
 * positive or negative DialogInterface.OnClickListener. Those listeners are filled only through
 * the setters, which swap a null argument for an empty listener. setOKBtn writes the same negative
 * field as setNegative.
 */
package com.dalvedor.soft.android.userdefinedControls;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvedor.soft.android.Presentation.R;

public class DalvedorDeleteAlertDialog extends Dialog {
    private TextView tvTitle;
    private RelativeLayout rlTitle;
    private TextView tvContent;
    private ImageView ivDelete;
    /**
     * Both must be set through a setter before a button is pressed, because each button handler
     * calls its listener directly.
     */
    private android.content.DialogInterface.OnClickListener positive, negative;
    private Button btnPositive, btnNegative;
    private Activity activity;
    private RelativeLayout rlSelect;

    public DalvedorDeleteAlertDialog(Activity activity, int theme, String title,
                                  String content) {
        super(activity, theme);
        this.setContentView(R.layout.alert_delete_dialog);
        this.activity = activity;
        tvTitle = (TextView) findViewById(R.id.alert_tv_title);
        rlTitle = (RelativeLayout) findViewById(R.id.alert_rl_title);
        tvContent = (TextView) findViewById(R.id.alert_tv_content);
        ivDelete = (ImageView) findViewById(R.id.alert_iv_delete);

        // The content padding is left to the layout whether or not a title is given.
        if (title == null) {
            rlTitle.setVisibility(View.GONE);
        } else {
            rlTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
        tvContent.setText(content);

        btnPositive = (Button) findViewById(R.id.alert_btn_positive);
        btnNegative = (Button) this.findViewById(R.id.alert_btn_negative);

        btnNegative.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs; which is BUTTON_NEGATIVE here
                // and BUTTON_POSITIVE for the positive button.
                dismiss();
                negative.onClick(DalvedorDeleteAlertDialog.this, DialogInterface.BUTTON_NEGATIVE);
            }
        });
        btnPositive.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                positive.onClick(DalvedorDeleteAlertDialog.this, DialogInterface.BUTTON_POSITIVE);
            }
        });
        // Back presses and outside touches do not cancel; only the buttons, the delete icon or
        // dismiss() close the dialog.
        setCancelable(false);
    }

    /**
     * A null listener becomes an empty one, so the button then only dismisses.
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
     * Sets the label before the null check; a null name shows an empty label.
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
     * Behaves exactly like setNegative(listener): the stored listener is what the negative button
     * calls.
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
     * Sets no content view, so the view fields stay null and only show() and dismiss() are usable.
     */
    public DalvedorDeleteAlertDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * Returns without showing when the activity is null or finishing, because a finishing
     * activity's window can no longer host the dialog.
     */
    @Override
    public void show() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        super.show();
    }
    /**
     * The delete icon closes the dialog without calling either listener.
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

    public void setContent(String text) {
        tvContent.setText(text);
    }
}
