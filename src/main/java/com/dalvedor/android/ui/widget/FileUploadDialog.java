/*
 * Modal DialogFragment that shows a status text beside an icon spinning once per second. Text
 * given through setDescription before showing is applied when the view is built, and
 * updateDescription changes it later by posting to the text view. show and dismiss share the
 * isShowing flag, which covers the time between committing the add transaction and the fragment
 * becoming added.
 */
package com.dalvedor.android.ui.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalvedor.android.ui.R;

/**
 * 视频合成提示Dialog
 */
public class FileUploadDialog extends DialogFragment {
    private String description = "视频合成中~";
    private TextView mTvVideoPreview;
    public static final String TAG = "video_preview_dialog";

    private SpannableStringBuilder spannableStringBuilder;
    private ObjectAnimator animator;
    private View root;
    /**
     * True from show until dismiss; isAdded alone is still false while the add transaction waits
     * to run.
     */
    private boolean isShowing = false;

    public static FileUploadDialog newInstance() {
        return new FileUploadDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.dialog_video_preview_fragment, container, false);
        init(root);
        return root;
    }

    private void init(View view) {
        mTvVideoPreview = view.findViewById(R.id.tv_video_preview);
        // Styled text set through setDescription takes precedence over the plain description.
        if (spannableStringBuilder != null) {
            mTvVideoPreview.setText(spannableStringBuilder);
        } else {
            mTvVideoPreview.setText(description);
        }
        ImageView iv = view.findViewById(R.id.iv_video_preview);
        // Rotates 0 to 360 degrees every 1000 ms with a linear interpolator and no end, so the
        // icon turns at a steady speed until the view is destroyed.
        animator = ObjectAnimator.ofFloat(iv, "rotation", 0f, 360f);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(1000);
        animator.start();
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescription(SpannableStringBuilder spannableStringBuilder) {
        this.spannableStringBuilder = spannableStringBuilder;
    }

    /**
     * Only the shown text changes; the styled text kept for the next view build stays as it was.
     */
    public void updateDescription(SpannableStringBuilder spannableStringBuilder) {
        if (mTvVideoPreview != null) {
            // post runs the change from the view's main-thread queue, and requestLayout on the
            // root lets the dialog resize to fit the new text.
            mTvVideoPreview.post(()->{
                mTvVideoPreview.setText(spannableStringBuilder);
                root.requestLayout();
            });
        }
    }

    public void updateDescription(String description) {
        this.description = description;
        if (mTvVideoPreview != null) {
            mTvVideoPreview.post(()->{
                mTvVideoPreview.setText(description);
                root.requestLayout();
            });
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Without the flag, two quick calls could both add this fragment before the first
        // transaction runs. commitAllowingStateLoss lets the dialog show after the host state was
        // saved.
        if (!isAdded() && !isShowing) {
            isShowing = true;
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void dismiss() {
        // The flag is reset even when no dialog is showing, so a later show() can add the fragment
        // again. A pending add is removed as well, so it never shows.
        boolean pending = isShowing && !isAdded() && getFragmentManager() != null;
        isShowing = false;
        if (pending || (getDialog() != null && getDialog().isShowing())) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window settings go here because the dialog window exists by onStart.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
            // A transparent window background leaves only the layout's own drawing visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().setCanceledOnTouchOutside(false);
            // Neither back nor a tap outside closes the dialog; only dismiss does.
            getDialog().setCancelable(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (animator != null) {
            // The animator repeats without end, so it is stopped together with the view.
            animator.cancel();
        }
    }
}
