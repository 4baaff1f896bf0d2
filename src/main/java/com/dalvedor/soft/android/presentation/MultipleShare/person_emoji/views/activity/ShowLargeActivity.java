/*
 * Shows the same emoji collection as a full-screen horizontal pager, one image per page, with an
 * "n/total" title. It loads every emoji through the presenter and, in setEmoji, scrolls to the
 * item whose ID arrived in the "index" extra. A PagerSnapHelper subclass keeps selectIndex and the
 * title in step with the page the user settles on. The bottom sheet's delete action removes the
 * item at selectIndex, and deleteEmojiSuccess adjusts the index and title. Any deletion sets
 * needQuery, which is returned on back, and deleting the last image closes the screen.
 */
package com.dalvedor.soft.android.presentation.MultipleShare.person_emoji.views.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog;
import com.dalvedor.soft.android.presentation.MultipleShare.entities.PersonalShareEmojiEntity;
import com.dalvedor.soft.android.presentation.MultipleShare.person_emoji.contracts.EmojiContract;
import com.dalvedor.soft.android.presentation.MultipleShare.person_emoji.presenters.EmojiPresenter;
import com.dalvedor.soft.android.presentation.MultipleShare.person_emoji.views.adapter.LargeImgAdapter;
import com.dalvedor.soft.android.presentation.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ShowLargeActivity extends AppCompatActivity implements EmojiContract.ILargeEmojiView {

    /**
     * Position of the page on screen. It is written by setEmoji, both snap overrides and
     * deleteEmojiSuccess, and read when deleting.
     */
    private int selectIndex;
    /**
     * Emoji ID to open first, or -1 when the intent carried none.
     */
    private Long showEmojiId;
    private EmojiContract.IEmojiPresenter presenter;
    private List<PersonalShareEmojiEntity> emojiEntities;
    private LargeImgAdapter largeImgAdapter;
    private DalvedorLoadingDialog loadingDialog;

    private PopupWindow popupWindow;

    /**
     * Becomes true after a delete and is returned to PersonEmojiActivity so it reloads.
     */
    private boolean needQuery;

    ImageView ivBack;
    TextView tvTitle;
    ImageView ivMenu;
    RecyclerView rvList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emoji_large);
        ivBack = findViewById(com.dalvedor.module.biz.house.R.id.iv_back);
        tvTitle = findViewById(com.dalvedor.dynamic.R.id.tv_title);
        ivMenu = findViewById(R.id.iv_menu);
        rvList = findViewById(R.id.rv_list);

        emojiEntities = new ArrayList<>();
        needQuery = false;
        loadingDialog = DalvedorLoadingDialog.Companion.create(this,"");

        largeImgAdapter = new LargeImgAdapter();
        rvList.setAdapter(largeImgAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Pages run side by side horizontally.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvList.setLayoutManager(linearLayoutManager);
        initSnap();
        Intent intent = getIntent();
        // The primitive default -1 is boxed to a Long, so setEmoji compares it with equals.
        showEmojiId = intent.getLongExtra("index", -1);
        presenter = new EmojiPresenter(this);
        // The first load shows no loading dialog; setEmoji positions the pager when data arrives.
        presenter.getEmoji();
        initEvent();
    }

    private void initEvent() {
        ivBack.setOnClickListener(v -> onBackPressed());
        ivMenu.setOnClickListener(v -> {

            showBottom();
        });
    }

    private void initSnap() {
        PagerSnapHelper snapHelper = new PagerSnapHelper(){
            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                // A target at or past the end is clamped to the last index without changing the
                // title. For example, with 5 items a target of 5 becomes 4.
                selectIndex = super.findTargetSnapPosition(layoutManager,velocityX,velocityY);
                if(selectIndex<emojiEntities.size()) {
                    tvTitle.setText(String.format(Locale.CHINA, "%d/%d", selectIndex + 1, emojiEntities.size()));
                }else{
                    selectIndex = emojiEntities.size()-1;
                }
                return selectIndex;
            }

            @Override
            public View findSnapView(RecyclerView.LayoutManager layoutManager) {
                // Called when scrolling settles. A valid position updates the index and title; for
                // example, position 2 of 5 shows "3/5".
                View snapView = super.findSnapView(layoutManager);
                if (snapView != null) {
                    int position = layoutManager.getPosition(snapView);
                    if (position >= 0 && position < emojiEntities.size()) {
                        selectIndex = position;
                        tvTitle.setText(String.format(Locale.CHINA, "%d/%d", selectIndex + 1, emojiEntities.size()));
                    }
                }
                return snapView;
            }
        };
        snapHelper.attachToRecyclerView(rvList);
    }

    @Override
    public void onBackPressed() {
        // The first back press only closes the delete sheet.
        if(popupWindow!=null && popupWindow.isShowing()){
            popupWindow.dismiss();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("needQuery",needQuery);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Dismisses any open popup or dialog before the activity is destroyed, so none stays
        // attached to its window.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void setEmoji(List<PersonalShareEmojiEntity> emojiEntities) {
        this.emojiEntities.clear();
        this.emojiEntities.addAll(emojiEntities);
        largeImgAdapter.setNewData(this.emojiEntities);
        // Finds the item with the requested ID and scrolls there. For example, a match at index 2
        // of 7 shows "3/7". If no item matches, the index and title are left unchanged.
        if (showEmojiId != -1) {
            for (int i = 0; i < this.emojiEntities.size(); i++) {
                if (showEmojiId.equals(this.emojiEntities.get(i).getEmojiID())) {
                    rvList.scrollToPosition(i);
                    selectIndex = i;
                    tvTitle.setText(String.format(Locale.CHINA, "%d/%d", selectIndex + 1, this.emojiEntities.size()));
                    return;
                }
            }
        } else {
            selectIndex = 0;
            tvTitle.setText(String.format(Locale.CHINA, "%d/%d", selectIndex + 1, this.emojiEntities.size()));
        }
    }

    /**
     * Builds a full-screen sheet once (-1 is MATCH_PARENT for both sizes). Tapping the background
     * or cancel closes it, and delete removes the item at selectIndex.
     */
    private void showBottom(){
        if(popupWindow==null){
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_bottom,null);
            popupWindow = new PopupWindow(view,-1,-1);
            popupWindow.setContentView(view);
            popupWindow.setAnimationStyle(R.style.style_bottom_anim);
            view.findViewById(R.id.cv_delete).setOnClickListener(v->{
                popupWindow.dismiss();
                // Stops get(selectIndex) from running on an empty list.
                if (emojiEntities.isEmpty()) {
                    return;
                }
                loadingDialog.show();
                PersonalShareEmojiEntity emojiEntity = emojiEntities.get(selectIndex);
                presenter.deleteEmoji(emojiEntity);
            });
            view.setOnClickListener(v->{
                if(popupWindow!=null&&popupWindow.isShowing()){
                    popupWindow.dismiss();
                }
            });
            popupWindow.setOutsideTouchable(true);
            view.findViewById(R.id.cv_cancel).setOnClickListener(v->popupWindow.dismiss());
        }
        popupWindow.showAtLocation(rvList, Gravity.BOTTOM,0,0);

    }

    @Override
    public void deleteEmojiSuccess(PersonalShareEmojiEntity emojiEntity) {
        // When the last page is deleted, the index steps back first. For example, with 5 items and
        // index 4 it becomes 3, and after removal the title reads "4/4".
        if(selectIndex == emojiEntities.size()-1){
            selectIndex--;
        }
        needQuery = true;
        emojiEntities.remove(emojiEntity);
        // Deleting the only image closes the screen through onBackPressed, returning needQuery as
        // true.
        if(emojiEntities.size()==0){
            loadingDialog.dismiss();
            onBackPressed();
            return;
        }
        largeImgAdapter.setNewData(emojiEntities);
        rvList.scrollToPosition(selectIndex);
        tvTitle.setText(String.format(Locale.CHINA, "%d/%d", selectIndex + 1, emojiEntities.size()));
        loadingDialog.dismiss();

    }

    @Override
    public void onError(String msg) {
        // Only hides the dialog and shows the message; the list and position stay as they are.
        loadingDialog.dismiss();
        ToastUtils.showWarnMsg(this,msg);
    }

    @Override
    public Context getViewContext() {
        return this;
    }
}
