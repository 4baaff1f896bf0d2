/*
 * Fills its two text views from fields that the caller sets through the setters before showing the
 * dialog. The fields are also written to the saved state and read back in onCreateView, so a
 * recreated dialog keeps its text. An empty tip2 hides its view. onStart sizes the window to 80%
 * of the screen width on a transparent background.
 */
package com.dalvedor.soft.android.housedetail;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dalvedor.soft.android.presentation.databinding.FragmentDoorNumberTipDialogBinding;

/**
 * 门牌号不符合小区门牌规则时的提示：tip1 为规则，tip2 为例外规则（没有时不显示），点“知道了”关闭。
 */
public class DoorNumberTipFragment extends DialogFragment {

    private String tip1 = "";
    private String tip2 = "";

    public void setTip1(String tip1) {
        this.tip1 = tip1;
    }

    public void setTip2(String tip2) {
        this.tip2 = tip2;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Setter values live only in fields, which a recreated fragment would lose; saving them
        // here keeps them.
        outState.putString("tip1", tip1);
        outState.putString("tip2", tip2);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Missing keys fall back to the empty string, which also hides tip2.
            tip1 = savedInstanceState.getString("tip1", "");
            tip2 = savedInstanceState.getString("tip2", "");
        }
        FragmentDoorNumberTipDialogBinding binding = FragmentDoorNumberTipDialogBinding.inflate(inflater, container, false);
        binding.tip1.setText(tip1);
        binding.tip2.setText(tip2);
        binding.tip2.setVisibility(TextUtils.isEmpty(tip2) ? View.GONE : View.VISIBLE);
        binding.mTvDetail.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // For example, a 1080 px wide screen gives an 864 px wide dialog; the height fits the
            // content.
            window.setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
