/*
 * Shows currency tasks as rows from a private copy of the list; setCurrencyTasks replaces the copy
 * and redraws every row. Each task's finished flag sets both the button text and whether the
 * button can be pressed.
 */
package com.dalvedor.soft.android.coins.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.soft.android.DataModel.Entity.CurrencyTasksEntity;
import com.dalvedor.soft.android.presentation.databinding.ItemMyTaskBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的任务：标题、说明、可得金币（+Score），按钮显示是否已完成；最后一行不画分割线
 */
public class MyTaskAdapter extends RecyclerView.Adapter<MyTaskAdapter.TaskHolder> {

    /**
     * This is an owned copy: the caller's list is copied in, so later changes to that list do not
     * show until setCurrencyTasks is called again.
     */
    private final List<CurrencyTasksEntity> currencyTasks = new ArrayList<>();

    public void setCurrencyTasks(List<CurrencyTasksEntity> tasks) {
        currencyTasks.clear();
        // A null list simply empties the rows.
        if (tasks != null) currencyTasks.addAll(tasks);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TaskHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TaskHolder(ItemMyTaskBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TaskHolder holder, int position) {
        CurrencyTasksEntity task = currencyTasks.get(position);
        holder.binding.myTaskTitle.setText(task.Title);
        holder.binding.myTaskDescribtion.setText(task.Description);
        // The score is shown after a plus sign; for example, 10 shows as +10.
        holder.binding.plusScore.setText("+" + task.Score);
        holder.binding.myTaskButton.setText(task.isFinished() ? "已完成" : "未完成");
        // Finished tasks get a disabled button; no click listener is attached here.
        holder.binding.myTaskButton.setEnabled(!task.isFinished());
        // Only the last row hides its divider line.
        holder.binding.divideLine.setVisibility(position == currencyTasks.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return currencyTasks.size();
    }

    static class TaskHolder extends RecyclerView.ViewHolder {
        final ItemMyTaskBinding binding;

        TaskHolder(ItemMyTaskBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
