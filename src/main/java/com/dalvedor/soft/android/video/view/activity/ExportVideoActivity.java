/*
 * Lists a house's videos in a three-column grid, filters them by tag, and lets the user pick
 * videos in order, either to save to the device or to download and open in NewEditVideoActivity.
 * initData asks the presenter for the house videos, and setHouseVideo fills mVideoMaterialList,
 * which is the single list that selection state lives on. Tapping a tile numbers it 1..count, and
 * the tab strip and drop-down popup only swap which subset of those same objects the grid shows.
 * The activity closes itself when a PreviewFinishEvent arrives, and onDestroy clears the local
 * edit folder.
 */
package com.dalvedor.soft.android.video.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.android.ui.widget.FileUploadDialog;
import com.dalvedor.module.sdk.domain.entity.HouseImageTags;
import com.dalvedor.module.sdk.domain.entity.HouseVideos;
import com.dalvedor.module.sdk.setting.DalvedorPermission;
import com.dalvedor.module.sdk.setting.PermissionType;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.track.TrackUtil;
import com.dalvedor.module.sdk.utils.HouseImageTagHelper;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.soft.android.Application.BaseLazyActivity;
import com.dalvedor.soft.android.DataModel.Model.HouseModel;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.Utility.FileUtil;
import com.dalvedor.soft.android.house.HouseVideoFragment;
import com.dalvedor.soft.android.video.contract.ExportVideoContract;
import com.dalvedor.soft.android.video.entity.ExportMaterial;
import com.dalvedor.soft.android.video.event.PreviewFinishEvent;
import com.dalvedor.soft.android.video.presenter.ExportVideoPresenter;
import com.dalvedor.soft.android.video.utils.VideoUtils;
import com.dalvedor.soft.android.video.view.adapter.VideoExportAdapter;
import com.dalvedor.soft.android.video.view.adapter.VideoTypeAdapter;
import com.dalvedor.soft.android.video.view.widget.MaterialCounter;
import com.dalvedor.soft.android.video.view.widget.popup.VideoLabelPopupWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExportVideoActivity extends BaseLazyActivity implements ExportVideoContract.IView {
    private List<HouseImageTags> mTagList = new ArrayList<>();
    private VideoTypeAdapter mVideoTypeAdapter;
    private VideoExportAdapter mVideoExportAdapter;
    private List<ExportMaterial> mVideoMaterialList = new ArrayList<>();
    private ExportVideoPresenter mPresenter;
    private String pkHouse;
    private FileUploadDialog dialog;
    /**
     * Number of currently selected videos; it equals the highest selection index in use and gates
     * both buttons below.
     */
    private int count = 0;
    private String community;
    private HouseModel houseModel;
    RecyclerView mRvType;
    RecyclerView mRvList;
    Button mBtCount;
    TextView mTvEmpty;


    public static void enterActivity(Activity from, String pkHouse, HouseModel houseModel) {
        Intent intent = new Intent(from, ExportVideoActivity.class);
        intent.putExtra("pkHouse", pkHouse);
        intent.putExtra("houseModel", houseModel);
        from.startActivity(intent);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView() {
        pkHouse = getIntent().getStringExtra("pkHouse");
        houseModel = (HouseModel) getIntent().getSerializableExtra("houseModel");
        mRvType = findViewById(R.id.rv_video_type);
        mRvList = findViewById(R.id.rv_video_list);
        mBtCount = findViewById(R.id.bt_video_count);
        mTvEmpty = findViewById(R.id.tv_video_empty);

        //筛选弹窗
        findViewById(R.id.ib_video_arrow_down).setOnClickListener(view -> {
            // The popup opens on the currently selected tab, and choosing an item keeps the tab
            // strip, the grid filter and the strip's scroll position in step.
            VideoLabelPopupWindow popupWindow = new VideoLabelPopupWindow(this, mTagList, mVideoTypeAdapter.getIndex());
            popupWindow.showAsDropDown(findViewById(com.dalvedor.optimize.R.id.title_bar));
            popupWindow.setListener(position -> {
                mVideoTypeAdapter.setIndex(position);
                changeTab(position);
                mRvType.scrollToPosition(position);
            });
        });
        //进行下一步
        findViewById(R.id.bt_video_count).setOnClickListener(view -> {
            TrackUtil.INSTANCE.add(245, "", null);
            if (count == 0)
                ToastUtils.showShortMsg(this, "未勾选需要编辑的视频");
            else {
                // The dialog shown here is dismissed in onDownLoadFinish.
                dialog.setDescription("视频素材加载中...");
                dialog.show(getSupportFragmentManager(), "video_preview_dialog");
                // Passes the full material list, selected and unselected alike, to the presenter.
                mPresenter.setExport2Download(mVideoMaterialList);
            }
        });

        //保存
        findViewById(R.id.bt_save).setOnClickListener(view -> {
            TrackUtil.INSTANCE.add(686, "", null);
            if (count == 0) {
                ToastUtils.showShortMsg(this, "未选择需要保存的视频");
            } else {
                List<String> savePathList = new ArrayList<>();
                for (ExportMaterial material : mVideoMaterialList) {
                    // An index of -1 means not selected, so only picked videos are saved, in list
                    // order rather than pick order.
                    if (material.getIndex() != -1)
                        savePathList.add(material.getPath());
                }
                VideoUtils videoUtils = new VideoUtils();
                // The callback returns null because it is typed as a value-returning function; it
                // logs how many videos were saved.
                videoUtils.saveVideos(this, savePathList, () -> {
                    addVideoLog(savePathList.size());
                    return null;
                });
            }
        });

        mRvType.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mVideoTypeAdapter = new VideoTypeAdapter(mTagList);
        // Tab taps and popup picks both go through changeTab, so filtering behaves the same either
        // way.
        mVideoTypeAdapter.setListener(this::changeTab);
        mRvType.setAdapter(mVideoTypeAdapter);

        mRvList.setLayoutManager(new GridLayoutManager(this, 3));
        mVideoExportAdapter = new VideoExportAdapter();
        // Tile taps report a position in the adapter's current filtered list, which setVideoIndex
        // resolves through the adapter.
        mVideoExportAdapter.setListener(this::setVideoIndex);
        mRvList.setAdapter(mVideoExportAdapter);
    }

    @Override
    protected boolean useEventBus() {
        // Opting into the event bus is what lets onPreviewFinishEvent receive events.
        return true;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Initialises the counter that setHouseVideo draws a material number from for each video,
        // before the presenter is asked for videos.
        MaterialCounter.init();
        mTagList.addAll(HouseImageTagHelper.getInstance().getHouseImageTags());
        // The "none" tag is dropped so it never appears as a filter tab.
        mTagList.remove(HouseImageTagHelper.getInstance().getHouseImageTagNone());
        mPresenter = new ExportVideoPresenter(this);
        mPresenter.getHouseVideo(pkHouse);
        dialog = FileUploadDialog.newInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_export;
    }

    @Override
    public void setHouseVideo(List<HouseVideos> list) {
        for (HouseVideos video : list) {
            // Videos whose cover path starts with "/storage" point at device storage and are left
            // out of the list.
            if (!video.IndexImgPath.startsWith("/storage"))
                mVideoMaterialList.add(new ExportMaterial(0, video.VideoPath, video.IndexImgPath, video.VideoPath, video.HouseVideoTag, MaterialCounter.getMaterialNumber(), video.Duration, video.PKUser));
        }
        mVideoExportAdapter.setList(mVideoMaterialList);
    }

    @Override
    public void onDownLoadFinish(List<ExportMaterial> exportMaterials) {
        dialog.dismiss();
        // Materials whose local flag is -1 are removed, and only the rest are opened in the
        // editor.
        Iterator<ExportMaterial> iterator = exportMaterials.iterator();
        while (iterator.hasNext())
            if (iterator.next().getLocal() == -1)
                iterator.remove();
        if (exportMaterials.size() == 0)
            ToastUtils.showShortMsg(this, "素材加载错误");
        else
            NewEditVideoActivity.enterActivity(this, exportMaterials, pkHouse, houseModel);
    }

    private void changeTab(int position) {
        String type = mTagList.get(position).name;
        List<ExportMaterial> list = new ArrayList<>();
        for (ExportMaterial material : mVideoMaterialList)
            if (material.getTag().equals(type) || type.equals("全部"))
                list.add(material);
        mVideoExportAdapter.setList(list);
        // When the filtered list is empty, the empty-state text takes the grid's place.
        mTvEmpty.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
    }

    private void setVideoIndex(int position) {
        ExportMaterial material = mVideoExportAdapter.getList().get(position);
        // The toggle is allowed if the user has the import-video permission for the house owner,
        // or uploaded this video.
        if (DalvedorPermission.hasPermission(PermissionType.ImportHouseVideo, houseModel.PKUserOwner) || Session.getPKUser().equals(material.getPkUser())) {
            int index = material.getIndex();
            if (index == -1) {
                // A newly picked video gets the next number, so the first pick is 1, the second 2,
                // and so on.
                material.setIndex(++count);
            } else {
                material.setIndex(-1);
                count--;
                // shift the selection order of the videos picked after the removed one
                for (ExportMaterial temp : mVideoMaterialList) {
                    int option = temp.getIndex();
                    if (option != -1 && option >= index) {
                        // A count that would drop to 0 is stored as -1 (unselected) instead.
                        temp.setIndex(--option == 0 ? -1 : option);
                    }
                }
            }
            // A full refresh is needed because renumbering can change tiles other than the tapped
            // one.
            mVideoExportAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showShortMsg(this, "对不起，您没有当前操作的权限！");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPreviewFinishEvent(PreviewFinishEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // A null file name yields the edit folder itself, where edited files such as
        // PictureAdjustActivity's saved images are written.
        FileUtil.deleteFile(new File(FileUtil.getLocalVideoEditPath("edit", null)));
        super.onDestroy();
    }

    private void addVideoLog(int count) {
        HouseVideoFragment.Companion.addVideoLog(pkHouse, houseModel.houseType.getValue(), count);
    }
}
