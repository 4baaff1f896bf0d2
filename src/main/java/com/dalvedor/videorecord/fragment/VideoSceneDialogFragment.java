/*
 * Shows the given scene names as a tappable list in an alert dialog and hands the chosen name to
 * the listener only when the positive button is pressed. Taps reach the dialog through the
 * adapter's listener, which only moves checkPosition, so the caller hears nothing until
 * confirmation. The negative button just closes the dialog.
 */
package com.dalvedor.videorecord.fragment;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.videorecord.adapter.VideoSceneAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks which scene (room) the video shows; the first scene is picked unless another is tapped.
 */
public class VideoSceneDialogFragment extends DialogFragment {
    /**
     * Stays an empty list when newInstance gets null, so the dialog then shows no rows and
     * confirming reports nothing.
     */
    private List<String> sceneNames = new ArrayList<>();
    /**
     * Index into sceneNames of the highlighted row; it is also given to the adapter as its first
     * checked row.
     */
    private int checkPosition = 0;
    private OnSceneSelectedListener listener;

    /**
     * Both values are held in fields, not in the fragment's arguments bundle.
     */
    public static VideoSceneDialogFragment newInstance(List<String> sceneNames, OnSceneSelectedListener listener) {
        VideoSceneDialogFragment fragment = new VideoSceneDialogFragment();
        if (sceneNames != null) {
            fragment.sceneNames = sceneNames;
        }
        fragment.listener = listener;
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        VideoSceneAdapter adapter = new VideoSceneAdapter(sceneNames, checkPosition);
        adapter.setListener(position -> checkPosition = position);
        recyclerView.setAdapter(adapter);
        return new AlertDialog.Builder(requireContext())
                .setTitle("选择视频场景")
                .setView(recyclerView)
                .setPositiveButton("确定", (dialog, which) -> {
                    // The size check keeps an empty list (checkPosition 0, size 0) from reaching
                    // get.
                    if (listener != null && checkPosition < sceneNames.size()) {
                        listener.onSceneSelected(sceneNames.get(checkPosition));
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }

    public interface OnSceneSelectedListener {
        void onSceneSelected(String sceneName);
    }
}
