/*
 * Shows the video and picture materials of one house, whose key arrives as the "pkHouse" extra, on
 * two ViewPager pages backed by AddHouseVideoFragment and AddHousePictureFragment. A horizontal
 * tag strip and a drop-down popup filter both pages by tag name. The fragments report their loaded
 * materials into the shared materialList and forward taps to setVideoIndex, which numbers
 * selections in tap order, uses -1 for unselected and keeps count in step. The count button then
 * calls finishAndFormatMaterial, which either opens PictureAdjustActivity for a single type-1
 * material or shows a progress dialog and hands the selection to AddMaterialPresenter, whose
 * answer in onDownLoadFinish is posted on EventBus before the screen closes.
 */
package com.dalvedor.soft.android.video.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalvedor.android.ui.widget.FileUploadDialog;
import com.dalvedor.module.sdk.domain.entity.HouseImageTags;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.utils.HouseImageTagHelper;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.soft.android.Application.BaseLazyActivity;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.video.contract.AddMaterialContract;
import com.dalvedor.soft.android.video.entity.ExportMaterial;
import com.dalvedor.soft.android.video.event.AddMaterialToEditEvent;
import com.dalvedor.soft.android.video.presenter.AddMaterialPresenter;
import com.dalvedor.soft.android.video.view.adapter.LabelPagerAdapter;
import com.dalvedor.soft.android.video.view.adapter.VideoTypeAdapter;
import com.dalvedor.soft.android.video.view.fragment.AddHousePictureFragment;
import com.dalvedor.soft.android.video.view.fragment.AddHouseVideoFragment;
import com.dalvedor.soft.android.video.view.widget.MaterialCounter;
import com.dalvedor.soft.android.video.view.widget.popup.VideoLabelPopupWindow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * function: 素材列表页
 */
public class AddMaterialActivity extends BaseLazyActivity implements VideoTypeAdapter.OnItemClickListener, ViewPager.OnPageChangeListener, AddHouseVideoFragment.OnVideoMaterialListener, AddHousePictureFragment.OnPictureMaterialListener, AddMaterialContract.IView {

    /**
     * Starts this screen; initData reads the key back under the same "pkHouse" name, so both
     * strings must match.
     */
    public static void enterActivity(Activity activity, String pkHouse) {
        Intent intent = new Intent(activity, AddMaterialActivity.class);
        intent.putExtra("pkHouse", pkHouse);
        activity.startActivity(intent);
    }

    TextView mTvMaterialTabVideo;
    View mViewMaterialTabVideo;
    TextView mTvMaterialTabPic;
    View mViewMaterialTabPic;
    ViewPager mViewPager;
    ConstraintLayout mParent;
    RecyclerView mRvMaterialType;
    Button mBtMaterialCount;
    /**
     * Tags shown in the strip; the same list instance is handed to VideoTypeAdapter and to each
     * popup, and tabChange refills it in place when the page changes.
     */
    private List<HouseImageTags> mTagList = new ArrayList<>();

    /**
     * Pages in ViewPager order, video at 0 and picture at 1, which the tab clicks and tabChange
     * rely on.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private AddHouseVideoFragment mHouseVideoFragment;
    private AddHousePictureFragment mHousePictureFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_material;
    }

    @Override
    protected void initView() {
        mTvMaterialTabVideo = findViewById(R.id.tv_material_tab_video);
        mViewMaterialTabVideo = findViewById(R.id.view_material_tab_video);
        mTvMaterialTabPic = findViewById(R.id.tv_material_tab_pic);
        mViewMaterialTabPic = findViewById(R.id.view_material_tab_pic);
        mBtMaterialCount = findViewById(R.id.bt_material_count);
        mRvMaterialType = findViewById(R.id.rv_material_type);
        mViewPager = findViewById(R.id.viewpager);
        mParent = findViewById(com.dalvedor.base.R.id.parent);

        findViewById(R.id.rl_material_video).setOnClickListener(v -> mViewPager.setCurrentItem(0));
        findViewById(R.id.rl_material_pic).setOnClickListener(v -> mViewPager.setCurrentItem(1));
        // The popup opens on the strip's current index, and its choice is set on the adapter and
        // then routed through onItemClick, so both fragments refilter exactly as for a strip tap.
        findViewById(R.id.ib_material_down).setOnClickListener(v -> {
            VideoLabelPopupWindow videoLabelPopupWindow = new VideoLabelPopupWindow(this, mTagList, mVideoTypeAdapter.getIndex());
            videoLabelPopupWindow.showAsDropDown(findViewById(com.dalvedor.optimize.R.id.title_bar));
            videoLabelPopupWindow.setListener(index -> {
                mVideoTypeAdapter.setIndex(index);
                onItemClick(index);
            });
        });
        // count is the number of selected materials kept by setVideoIndex; with none selected the
        // user only gets a toast and nothing is exported.
        mBtMaterialCount.setOnClickListener(v -> {
            if (count == 0)
                ToastUtils.showShortMsg(this, "未勾选需要编辑的视频");
            else{
                finishAndFormatMaterial();
            }

        });
        mRvMaterialType.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mVideoTypeAdapter = new VideoTypeAdapter(mTagList);
        mVideoTypeAdapter.setListener(this);
        mRvMaterialType.setAdapter(mVideoTypeAdapter);

        // When not Session.isDalvedor, the tab text and underlines are always white; tabChange keeps
        // this for later tab switches.
        if (!Session.isDalvedor) {
            int color = ContextCompat.getColor(this, com.dalvedor.dynamic.R.color.color_fff_white);
            mTvMaterialTabVideo.setTextColor(color);
            mTvMaterialTabPic.setTextColor(color);
            mViewMaterialTabVideo.setBackgroundColor(color);
            mViewMaterialTabPic.setBackgroundColor(color);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The starting tag set matches the video page, page 0: every tag except the "none" tag,
        // the same set tabChange builds for position 0.
        mTagList.addAll(HouseImageTagHelper.getInstance().getHouseImageTags());
        mTagList.remove(HouseImageTagHelper.getInstance().getHouseImageTagNone());
        String pkHouse = getIntent().getStringExtra("pkHouse");
        // Both fragments get this activity as their listener, so their material lists and taps
        // flow into materialList and setVideoIndex.
        mHouseVideoFragment = AddHouseVideoFragment.newInstance(pkHouse, this);
        mHousePictureFragment = AddHousePictureFragment.newInstance(pkHouse,this);
        mFragmentList.add(mHouseVideoFragment);
        mFragmentList.add(mHousePictureFragment);
        LabelPagerAdapter pagerAdapter = new LabelPagerAdapter(getSupportFragmentManager(), mFragmentList);
        mViewPager.setAdapter(pagerAdapter);
        mPresenter = new AddMaterialPresenter(this);
        // One progress dialog is created up front and reused by finishAndFormatMaterial and
        // onDownLoadFinish.
        dialog = FileUploadDialog.newInstance();
    }

    @Override
    protected void initEvent() {
        mViewPager.addOnPageChangeListener(this);
    }

    /**
     * Name of the active tag filter passed to the fragments; "全部" is the default that tabChange
     * restores on every page switch.
     */
    private String nowTag = "全部";

    /**
     * Both fragments are refiltered by tag name, so the hidden page stays in step with nowTag as
     * well.
     */
    @Override
    public void onItemClick(int index) {
        nowTag = mTagList.get(index).name;
        mHouseVideoFragment.refreshListFromTag(nowTag);
        mHousePictureFragment.refreshListFromTag(nowTag);
        mRvMaterialType.scrollToPosition(index);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // 没用的方法
    }

    @Override
    public void onPageSelected(int position) {
        tabChange(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // 没用的方法
    }

    /**
     * Materials from both fragments collect in one list, so the selection numbering spans videos
     * and pictures together.
     */
    @Override
    public void onVideoMaterialComplete(List<ExportMaterial> materialList) {
        this.materialList.addAll(materialList);
    }

    @Override
    public void onVideoClick(int index, List<ExportMaterial> materialList) {
        //需要重新给后面的所有素材重新编号
        setVideoIndex(index, materialList);
    }

    @Override
    public void onPictureMaterialComplete(List<ExportMaterial> materialList) {
        this.materialList.addAll(materialList);
    }

    @Override
    public void onPictureClick(int index, List<ExportMaterial> materialList) {
        setVideoIndex(index, materialList);
    }

    private FileUploadDialog dialog;                  //下载进展条
    private AddMaterialPresenter mPresenter;          //素材处理
    private VideoTypeAdapter mVideoTypeAdapter;       //标签适配器
    /**
     * Every material reported by the fragments; index -1 marks unselected, otherwise the index is
     * its place in selection order starting at 1.
     */
    private List<ExportMaterial> materialList = new ArrayList<>();
    /**
     * Raised on each selection and lowered on each deselection in setVideoIndex.
     */
    private int count = 0;

    /**
     * Toggles the tapped material: an unselected one gets the next number, ++count, while a
     * selected one is cleared and every higher number in materialList moves down by one to close
     * the gap. With selections 1, 2, 3, tapping number 2 leaves count at 2 and the former 3
     * becomes 2. The tapped item is read from the fragment's list, while renumbering walks the
     * activity's combined list.
     */
    private void setVideoIndex(int index, List<ExportMaterial> materialList) {
        int number = materialList.get(index).getIndex();
        if (number == -1) {
            materialList.get(index).setIndex(++count);
        } else {
            // Cleared before the loop, so the test skips this entry and only the other entries
            // numbered at or above it move.
            materialList.get(index).setIndex(-1);
            count--;
            for (ExportMaterial material : this.materialList) {
                int otherNumber = material.getIndex();
                if (otherNumber != -1 && otherNumber >= number) {
                    otherNumber--;
                    // A number that would drop to 0 is mapped to -1 so it counts as unselected
                    // rather than as a zero index.
                    if (otherNumber == 0)
                        otherNumber = -1;
                    material.setIndex(otherNumber);
                }
            }
        }
        // Both fragments refresh with the current tag so the numbers they display match the new
        // ones.
        mHouseVideoFragment.refreshListFromTag(nowTag);
        mHousePictureFragment.refreshListFromTag(nowTag);
        // With no selection the button shows the plain confirm label; otherwise count is formatted
        // into video_export_count.
        mBtMaterialCount.setText(getString(count == 0 ? com.dalvedor.weixinrecorded.R.string.label_sure : R.string.video_export_count, count));
    }

    /**
     * When Session.isDalvedor the selected tab text is blue and the other gray, otherwise both
     * stay white; only the selected tab's underline is visible. The tag set is rebuilt for the
     * page: the video page drops the "none" tag, the picture page keeps every tag.
     */
    private void tabChange(int position) {
        int second = ContextCompat.getColor(this, com.dalvedor.dynamic.R.color.color_49f_blue);
        int unselected = ContextCompat.getColor(this, com.dalvedor.dynamic.R.color.color_788_gray);
        int white = ContextCompat.getColor(this, com.dalvedor.dynamic.R.color.color_fff_white);
        mTvMaterialTabVideo.setTextColor(Session.isDalvedor ? (position == 0 ? second : unselected) : white);
        mTvMaterialTabPic.setTextColor(Session.isDalvedor ? (position == 1 ? second : unselected) : white);
        mViewMaterialTabVideo.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        mViewMaterialTabPic.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
        if (position == 0) {
            mTagList.clear();
            mTagList.addAll(HouseImageTagHelper.getInstance().getHouseImageTags());
            mTagList.remove(HouseImageTagHelper.getInstance().getHouseImageTagNone());
        } else if (position == 1) {
            mTagList.clear();
            mTagList.addAll(HouseImageTagHelper.getInstance().getHouseImageTags());
        }
        // The filter returns to the first strip position and "全部", and only the fragment of the
        // newly selected page is refreshed with it.
        nowTag = "全部";
        mVideoTypeAdapter.setIndex(0);
        mRvMaterialType.scrollToPosition(0);

        Fragment fragment = mFragmentList.get(position);
        if (fragment instanceof AddHousePictureFragment){
            ((AddHousePictureFragment) fragment).refreshListFromTag(nowTag);
        }else if (fragment instanceof AddHouseVideoFragment){
            ((AddHouseVideoFragment) fragment).refreshListFromTag(nowTag);
        }
    }

    /**
     * Collects the selected materials (index not -1), gives type-1 materials a duration of 10 and
     * each selected one a fresh id from MaterialCounter, then sorts them by selection number so
     * the export follows tap order.
     */
    private void finishAndFormatMaterial() {
        List<ExportMaterial> tempMaterialList = new ArrayList<>();
        for (ExportMaterial material : materialList) {
            if (material.getIndex() != -1) {
                if (material.getMaterialType() == 1) {
                    material.setDuration(10);
                }
                material.setMaterialId(MaterialCounter.getMaterialNumber());
                tempMaterialList.add(material);
            }
        }
        // Comparing by difference gives ascending order; the indexes are small positive counts, so
        // the difference cannot overflow.
        Collections.sort(tempMaterialList, (o1, o2) -> o1.getIndex() - o2.getIndex());

        // Reads the first entry, relying on the button's count check that at least one material is
        // selected.
        int materialType = tempMaterialList.get(0).getMaterialType();
        // A lone type-1 material goes straight to PictureAdjustActivity and this screen closes
        // without the presenter; any other selection waits for onDownLoadFinish.
        if (tempMaterialList.size() == 1 && materialType == 1) {
            PictureAdjustActivity.enterActivity(this, tempMaterialList.get(0), true);
            finish();
        } else {
            //多个素材或单个视频的情况
            dialog.setDescription("素材加载中...");
            dialog.show(getSupportFragmentManager(), "video_preview_dialog");
            mPresenter.setExport2Download(tempMaterialList);
        }
    }

    /**
     * Called by the presenter once its download step ends. Entries whose getLocal() is -1 are
     * dropped; if none remain the user gets a toast and the screen stays open, otherwise the rest
     * is posted as AddMaterialToEditEvent with true and 3 and the screen finishes.
     */
    @Override
    public void onDownLoadFinish(List<ExportMaterial> materialList) {
        dialog.dismiss();
        Iterator<ExportMaterial> iterator = materialList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getLocal() == -1) {
                iterator.remove();
            }
        }
        if (materialList.size() == 0) {
            ToastUtils.showShortMsg(this, "素材加载错误");
            return;
        }
        EventBus.getDefault().post(new AddMaterialToEditEvent(materialList, true, 3));
        finish();
    }

    /**
     * Returns the root ConstraintLayout looked up in initView; it is null until initView has run.
     */
    public ViewGroup getViewGroup() {
        return mParent;
    }
}
