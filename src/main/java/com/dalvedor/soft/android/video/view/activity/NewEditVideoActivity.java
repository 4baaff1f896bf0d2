/*
 * Edits an ordered list of video and picture materials passed in through the intent, showing the
 * selected item (showPosition) in a VideoView for type 0 or an ImageView for type 1. The
 * horizontal time-shaft list picks the current item, and the bottom tools copy, delete, sort, add,
 * caption or adjust it. Each tool that changes the list first pushes a Step holding the list and
 * position onto the BackSpaceQueue singleton, and the cancel tool pops the latest Step back into
 * materialList. Results from other screens arrive through EventBus events and onActivityResult.
 * After each change, getTotalDuration recomputes the total-time label and the limit checks.
 */
package com.dalvedor.soft.android.video.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.dalvedor.android.ui.toast.SnackBarUtils;
import com.dalvedor.module.sdk.ui.AlertDialogFragment;
import com.dalvedor.module.sdk.ui.statusbar.StatusBarUtil;
import com.dalvedor.module.sdk.utils.ImageUtil;
import com.dalvedor.soft.android.DataModel.Model.HouseModel;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.Utility.FileUtil;
import com.dalvedor.soft.android.Utility.HouseInfoMonitor;
import com.dalvedor.soft.android.Utility.SharedPrefManager;
import com.dalvedor.soft.android.video.contract.EditVideoContract;
import com.dalvedor.soft.android.video.entity.ExportMaterial;
import com.dalvedor.soft.android.video.entity.Step;
import com.dalvedor.soft.android.video.event.AddMaterialToEditEvent;
import com.dalvedor.soft.android.video.event.PreviewFinishEvent;
import com.dalvedor.soft.android.video.presenter.EditVideoPresenter;
import com.dalvedor.soft.android.video.utils.VideoUploadUtils;
import com.dalvedor.soft.android.video.view.adapter.VideoEditSortAdapter;
import com.dalvedor.soft.android.video.view.adapter.VideoEditTimeShaftAdapter;
import com.dalvedor.soft.android.video.view.widget.BackSpaceQueue;
import com.dalvedor.soft.android.video.view.widget.MaterialCounter;
import com.tortalor.android.imageeditor.helper.DrawableManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

/**
 * 视频剪辑(调整)页面
 */
public class NewEditVideoActivity extends AppCompatActivity implements
        EditVideoContract.IView, MediaPlayer.OnPreparedListener, View.OnClickListener, VideoEditTimeShaftAdapter.OnItemClickListener, VideoEditSortAdapter.OnSortItemClickListener {

    /**
     * Debounce window in milliseconds for onClick: a click less than 500 ms after the last
     * accepted click is dropped whatever view it came from.
     */
    public static final int MIN_CLICK_DELAY_TIME = 500;

    RelativeLayout mRlEditBar;
    ConstraintLayout mClEditTools;
    ConstraintLayout mClEditSortBar;
    TextView mTvTimeTotal;
    VideoView mVideoView;
    ImageView mPictureView;
    ImageButton mIbVideoLight;
    LinearLayout mLlToolAdjust;
    ImageView mIvToolAdjust;
    TextView mTvToolAdjust;
    LinearLayout mLlToolWord;
    LinearLayout mLlToolSort;
    ImageView mIvToolSort;
    TextView mTvToolSort;
    LinearLayout mLlToolDelete;
    ImageView mIvToolDelete;
    TextView mTvToolDelete;
    LinearLayout mLlToolCancel;
    ImageView mIvToolCancel;
    TextView mTvToolCancel;
    RecyclerView mRvTimeShaft;
    RecyclerView mRvSort;
    TextView mTvSortTip;

    /**
     * The time-shaft adapter is built on this same list reference, so in-place add, set and addAll
     * show up after onNotifyDateSetChanged; toolsCancel swaps in another reference and must hand
     * it to the adapter.
     */
    private List<ExportMaterial> materialList = new ArrayList();
    //当前视频时间轴索引
    private int showPosition = 0;
    //最大时长
    private int MAX_DURATION = 198;
    //插入位置
    private int insertPosition;
    //时间轴适配器
    private VideoEditTimeShaftAdapter mTimeShaftAdapter;
    //排序适配器
    private VideoEditSortAdapter mSortAdapter;

    //业务逻辑Presenter
    private EditVideoPresenter mPresenter;

    //点击时间锁
    private long lastClickTime = 0;

    /**
     * The list is cast to Serializable for the extra, so the caller must pass a serializable List
     * implementation; "pkHouse" is later forwarded to AddMaterialActivity and "houseModel" is read
     * by the text tool.
     */
    public static void enterActivity(Activity activity, List<ExportMaterial> dataList, String pkHouse, HouseModel model) {
        Intent intent = new Intent(activity, NewEditVideoActivity.class);
        intent.putExtra("materialList", (Serializable) dataList);
        intent.putExtra("pkHouse", pkHouse);
        intent.putExtra("houseModel", model);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.setStatusBarLightMode(this, true);
        StatusBarUtil.setStatusBarColor(this, com.dalvedor.dynamic.R.color.color_111_black);
        setContentView(R.layout.activity_new_edit_video);

        // initData must run before initView, because the time-shaft adapter and getTotalDuration
        // both read materialList.
        initData();
        initView();
        initEvent();
    }

    private void initData() {
        // Registration is paired with the unregister in onDestroy; without it the two @Subscribe
        // handlers below never fire.
        EventBus.getDefault().register(this);
        // Unchecked cast of the extra written by enterActivity; the screen relies on that extra
        // being present.
        materialList = (List<ExportMaterial>) getIntent().getSerializableExtra("materialList");

        mPresenter = new EditVideoPresenter(this, this);
        // Prepares the process-wide undo queue before any Step is pushed, so the cancel tool works
        // on this screen's history.
        BackSpaceQueue.getInstance().init();
    }

    private void initView() {
        mRlEditBar = findViewById(R.id.rl_edit_bar);
        mClEditTools = findViewById(R.id.include_edit_tools);
        mClEditSortBar = findViewById(R.id.include_edit_sort_bar);
        mTvTimeTotal = findViewById(R.id.tv_edit_time_total);
        mVideoView = findViewById(R.id.videoView);
        mPictureView = findViewById(R.id.pictureView);
        mIbVideoLight = findViewById(R.id.ib_edit_light);
        mLlToolAdjust = findViewById(R.id.ll_edit_tools_adjust);
        mIvToolAdjust = findViewById(R.id.iv_edit_tools_adjust);
        mTvToolAdjust = findViewById(R.id.tv_edit_tools_adjust);
        mLlToolWord = findViewById(R.id.ll_edit_tools_word);
        mLlToolSort = findViewById(R.id.ll_edit_tools_sort);
        mIvToolSort = findViewById(R.id.iv_edit_tools_sort);
        mTvToolSort = findViewById(R.id.tv_edit_tools_sort);
        mLlToolDelete = findViewById(R.id.ll_edit_tools_delete);
        mIvToolDelete = findViewById(R.id.iv_edit_tools_delete);
        mTvToolDelete = findViewById(R.id.tv_edit_tools_delete);
        mLlToolCancel = findViewById(R.id.ll_edit_tools_cancel);
        mIvToolCancel = findViewById(R.id.iv_edit_tools_cancel);
        mTvToolCancel = findViewById(R.id.tv_edit_tools_cancel);
        mRvTimeShaft = findViewById(R.id.rv_edit_time_shaft);
        mRvSort = findViewById(R.id.rv_sort);
        mTvSortTip = findViewById(R.id.tv_sort_tip);

        findViewById(R.id.iv_edit_back).setOnClickListener(this);
        findViewById(R.id.tv_edit_preview).setOnClickListener(this);
        findViewById(R.id.ll_edit_tools_add).setOnClickListener(this);
        findViewById(R.id.ll_edit_tools_copy).setOnClickListener(this);
        findViewById(R.id.iv_sort_back).setOnClickListener(this);
        findViewById(R.id.iv_sort_confirm).setOnClickListener(this);
        mVideoView.setOnClickListener(this);
        mIbVideoLight.setOnClickListener(this);
        mLlToolAdjust.setOnClickListener(this);
        mLlToolWord.setOnClickListener(this);
        mLlToolDelete.setOnClickListener(this);
        mLlToolSort.setOnClickListener(this);
        mLlToolCancel.setOnClickListener(this);

        // Both lists scroll horizontally; the time shaft shows the working list while the sort
        // list is filled only when sort mode opens.
        mRvTimeShaft.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mTimeShaftAdapter = new VideoEditTimeShaftAdapter(materialList);
        mTimeShaftAdapter.setListener(this);
        mRvTimeShaft.setAdapter(mTimeShaftAdapter);

        mRvSort.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mSortAdapter = new VideoEditSortAdapter();
        mSortAdapter.setListener(this);
        mRvSort.setAdapter(mSortAdapter);
        // Drag-to-reorder is attached only to the sort list; the time shaft has no touch helper.
        helper.attachToRecyclerView(mRvSort);

        // Called here only for its side effect of filling the total-time label.
        getTotalDuration();
        // Starts with the tool state for a video item (type 0), so adjust begins disabled; sort,
        // delete and cancel still follow list size and queue size.
        initToolsEnable(0);
    }

    private void initEvent() {
        mVideoView.setOnPreparedListener(this);
    }

    @Override
    public void onItemClick(int position) {
        // Switching items stops the old playback first, so a previous video does not keep playing
        // behind a picture; types other than 0 and 1 only stop playback and move the selection.
        ExportMaterial material = materialList.get(position);

        int type = material.getMaterialType();

        mVideoView.stopPlayback();
        mIbVideoLight.setVisibility(GONE);
        if (type == 0) {
            mVideoView.setVisibility(VISIBLE);
            mPictureView.setVisibility(GONE);
            // For video, only the path is set; playback begins in onPrepared once the player is
            // ready.
            runOnUiThread(() -> mVideoView.setVideoPath(VideoUploadUtils.returnPath(materialList.get(position).getPath(), true)));
        } else if (type == 1) {
            mVideoView.setVisibility(GONE);
            mPictureView.setVisibility(VISIBLE);
            // For a picture, the first-frame image path is what gets displayed.
            Glide.with(this).load(VideoUploadUtils.returnPath(materialList.get(position).getFirstFrameImage(), false)).into(mPictureView);
        }
        // Updated last, so every tool handler below reads the item that is now on screen.
        showPosition = position;
    }

    @Override
    public void onItemAddClick(int position) {
        // Uses MAX_DURATION (198) with a strict comparison, e.g. a total of 198 still opens the
        // add screen and 199 shows the limit bar.
        if (getTotalDuration() > MAX_DURATION) {
            SnackBarUtils.showTopBar(mRlEditBar.getRootView(), getString(R.string.video_edit_tip_max_duration));
            return;
        }

        //添加按钮
        AddMaterialActivity.enterActivity(this, getIntent().getStringExtra("pkHouse"));
        // Stored for onMaterialToEditEvent, which inserts the picked materials at this index when
        // the add screen reports back.
        insertPosition = position;
    }

    @Override
    public void onRefreshAdapter(int position) {
        // Adapter callback; recomputes tool enablement from the type of the item at position, e.g.
        // a picture (type 1) enables adjust.
        initToolsEnable(materialList.get(position).getMaterialType());
    }

    @Override
    public void onSortItemClick(int position) {
        // Mirrors the sort-list selection onto the time shaft, then shows that item as a normal
        // selection would.
        mTimeShaftAdapter.setIndex(position);
        mTimeShaftAdapter.onNotifyDateSetChanged();
        onItemClick(position);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Runs after setVideoPath finishes preparing; looping keeps a short clip replaying while
        // the user edits.
        mVideoView.start();
        mp.setLooping(true);
        mIbVideoLight.setVisibility(GONE);
    }

    /**
     * Pauses only a playing video and reveals ib_edit_light, whose click resumes playback; a
     * paused or picture item is left as is.
     */
    private void onVideoPush() {
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
            mIbVideoLight.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // Wall-clock time compared with lastClickTime for the 500 ms debounce.
        long currentTime = Calendar.getInstance().getTimeInMillis();
        if (currentTime - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return;
        }
        lastClickTime = currentTime;

        switch (view.getId()) {
            case R.id.iv_edit_back://左上角返回
                onBackPressed();
                break;
            case R.id.tv_edit_preview://预览
                // Preview uses a cap of 200, not MAX_DURATION: a total of 200 passes, 201 is
                // refused.
                if (getTotalDuration() > 200) {
                    SnackBarUtils.showTopBar(mRlEditBar.getRootView(), getString(R.string.video_edit_tip_max_duration));
                    return;
                }
                // Video is paused before leaving so it does not keep playing under the preview
                // screen.
                onVideoPush();
                PreviewActivity.enterActivity(this, materialList);
                break;
            case R.id.videoView:
                onVideoPush();
                break;
            case R.id.ib_edit_light:
                mVideoView.start();
                mIbVideoLight.setVisibility(GONE);
                break;
            case R.id.ll_edit_tools_adjust://图片素材的调整页面
                // Opens picture adjustment for the current item; the requestCode 2 branch of
                // onActivityResult replaces the item with a clone pointing at the returned path.
                PictureAdjustActivity.enterActivity(this, materialList.get(showPosition), false);
                break;
            case R.id.ll_edit_tools_word://文字
                onVideoPush();//视频暂停

                int type = materialList.get(showPosition).getMaterialType();
                HouseModel houseModel = (HouseModel) getIntent().getSerializableExtra("houseModel");
                // Builds the caption hint from community, item tag, room and hall counts and
                // price, with a line break after the tag; Locale.CHINA fixes the digit format of
                // the %d counts.
                String hint = String.format(Locale.CHINA, "%s %s \n %d室%d厅 %s", houseModel.Community, materialList.get(showPosition).getTag(), houseModel.RoomCount, houseModel.HallCount, HouseInfoMonitor.getHouseModelPrice(houseModel));

                if (type == 0) {//视频
                    // Video captions are handled entirely by the presenter.
                    mPresenter.setStartAddWord(materialList.get(showPosition), hint);
                } else if (type == 1) {//图片
                    // Picture captions start from the unedited original file, rotated by the
                    // item's stored rotation, and the result is placed in the DrawableManager
                    // singleton for the editor screen to read.
                    Bitmap bitmap = ImageUtil.Companion.pathToBitmap(materialList.get(showPosition).getOriginalPath());
                    int rotate = materialList.get(showPosition).getRotate();
                    DrawableManager.getInstance().init(TransformationUtils.rotateImage(bitmap, rotate));
                    // Request code 1 pairs with the first branch of onActivityResult, which reads
                    // the edited bitmap back from DrawableManager.
                    startActivityForResult(new Intent("android.intent.action.VIEW", Uri.parse("scheme://com.tortalor.image-editor/characters")).putExtra("isNewEdit", true).putExtra("hint", hint), 1);
                }
                break;
            case R.id.ll_edit_tools_add://添加
                onVideoPush();
                // Adding always inserts right after the current item.
                onItemAddClick(showPosition + 1);
                break;
            case R.id.ll_edit_tools_copy://复制
                // Same 200 cap as preview, checked before the copy, so one copy can still take the
                // total past 200.
                if (getTotalDuration() > 200) {
                    SnackBarUtils.showTopBar(mRlEditBar.getRootView(), getString(R.string.video_edit_tip_max_duration));
                    return;
                }
                //添加数据到时间轴
                ExportMaterial exportMaterial = materialList.get(showPosition);
                // The copy's original path is the video path for type 0 and the first-frame image
                // otherwise; it gets a fresh number from MaterialCounter but keeps the tag,
                // duration, local flag and rotation.
                String originalPath = exportMaterial.getMaterialType() == 0 ? exportMaterial.getPath() : exportMaterial.getFirstFrameImage();
                ExportMaterial data = new ExportMaterial(exportMaterial.getMaterialType(), exportMaterial.getPath(),
                        exportMaterial.getFirstFrameImage(), originalPath, exportMaterial.getTag(),
                        MaterialCounter.getMaterialNumber(), exportMaterial.getDuration(), exportMaterial.getLocal(), exportMaterial.getRotate());

                // The Step is recorded before the insert, so the cancel tool can return to the
                // list without the copy.
                BackSpaceQueue.getInstance().push(new Step(materialList, BackSpaceQueue.COPY, showPosition));
                // E.g. list [A,B,C] with showPosition 1 becomes [A,B,B',C], and the selection
                // moves to index 2, the copy.
                materialList.add(showPosition + 1, data);

                showPosition += 1;
                mTimeShaftAdapter.setIndex(showPosition);
                mTimeShaftAdapter.onNotifyDateSetChanged();
                getTotalDuration();
                break;
            case R.id.ll_edit_tools_delete://删除
                // The Step is recorded before the presenter removes the item; any new selection
                // index comes back through refreshIndex.
                BackSpaceQueue.getInstance().push(new Step(materialList, BackSpaceQueue.DELETE, showPosition));
                mPresenter.deleteMaterial(materialList, showPosition);

                getTotalDuration();
                break;
            case R.id.ll_edit_tools_sort://排序处理
                // Enters sort mode: the edit bars and time shaft are hidden and the sort bar is
                // shown.
                initSortTools(0);

                // The sort adapter is given the working list and current index; the drag swaps in
                // onMove act on the list this adapter returns.
                mSortAdapter.setList(materialList);
                mSortAdapter.setIndex(showPosition);

                // Recorded on entry so that the sort back button can restore the order through
                // toolsCancel.
                BackSpaceQueue.getInstance().push(new Step(materialList, BackSpaceQueue.SORT, showPosition));
                break;
            case R.id.ll_edit_tools_cancel://返回上一步
                toolsCancel();
                break;
            case R.id.iv_sort_back://排序取消
                // Leaving sort mode without confirming pops the Step pushed on entry, undoing any
                // drags.
                initSortTools(1);
                toolsCancel();
                break;
            case R.id.iv_sort_confirm://排序确定
                initSortTools(1);

                // Confirming keeps the reordered list and takes the sort adapter's index as the
                // new selection, scrolling the time shaft to it.
                showPosition = mSortAdapter.getIndex();
                mRvTimeShaft.scrollToPosition(showPosition);
                mTimeShaftAdapter.setIndex(showPosition);
                mTimeShaftAdapter.onNotifyDateSetChanged();
                break;
            default:
                break;
        }
    }

    //底部-取消（回退）
    private void toolsCancel() {
        // pop returns null on an empty queue, in which case nothing changes.
        Step step = BackSpaceQueue.getInstance().pop();
        if (step != null) {
            // The list reference itself is replaced, so the adapter receives it through setList
            // before notifying.
            materialList = step.getList();
            showPosition = step.getPosition();

            mTimeShaftAdapter.setList(materialList);
            mTimeShaftAdapter.setIndex(showPosition);
            mTimeShaftAdapter.onNotifyDateSetChanged();

            getTotalDuration();
        }
    }

    //设置底部按钮状态
    private void initToolsEnable(int materialType) {
        // Adjust is for non-video items only; sort and delete need at least two items; cancel
        // needs a non-empty undo queue. E.g. a single picture with no history enables only adjust.
        mLlToolAdjust.setEnabled(materialType != 0);
        mIvToolAdjust.setImageResource(materialType == 0 ? R.drawable.ic_video_edit_adjust_no : R.drawable.ic_video_edit_adjust);
        mTvToolAdjust.setTextColor(ContextCompat.getColor(this, materialType == 0 ? com.dalvedor.dynamic.R.color.color_788_gray : com.dalvedor.dynamic.R.color.white));

        mLlToolSort.setEnabled(materialList.size() > 1);
        mIvToolSort.setImageResource(materialList.size() > 1 ? R.drawable.ic_video_edit_sort : R.drawable.ic_video_edit_sort_no);
        mTvToolSort.setTextColor(ContextCompat.getColor(this, materialList.size() > 1 ? com.dalvedor.dynamic.R.color.white : com.dalvedor.dynamic.R.color.color_788_gray));

        mLlToolDelete.setEnabled(materialList.size() > 1);
        mIvToolDelete.setImageResource(materialList.size() > 1 ? R.drawable.ic_video_edit_delete : R.drawable.ic_video_edit_delete_no);
        mTvToolDelete.setTextColor(ContextCompat.getColor(this, materialList.size() > 1 ? com.dalvedor.dynamic.R.color.white : com.dalvedor.dynamic.R.color.color_788_gray));

        int size = BackSpaceQueue.getInstance().getQueueSize();
        mLlToolCancel.setEnabled(size > 0);
        mIvToolCancel.setImageResource(size > 0 ? R.drawable.ic_video_edit_cancel : R.drawable.ic_video_edit_cancel_no);
        mTvToolCancel.setTextColor(ContextCompat.getColor(this, size > 0 ? com.dalvedor.dynamic.R.color.white : com.dalvedor.dynamic.R.color.color_788_gray));
    }

    //排序处理
    private void initSortTools(int type) {
        // Type 0 enters sort mode and any other value leaves it; the edit views and the sort bar
        // are always shown in opposite states.
        mRlEditBar.setVisibility(type == 0 ? GONE : VISIBLE);
        mClEditTools.setVisibility(type == 0 ? GONE : VISIBLE);
        mRvTimeShaft.setVisibility(type == 0 ? GONE : VISIBLE);
        mClEditSortBar.setVisibility(type == 0 ? VISIBLE : GONE);

        if (type == 0) {
            initVideoSortTip();
        }
    }

    //首次进入排序时显示提示，3秒后隐藏
    private void initVideoSortTip() {
        // The tip shows only while the first-entry flag is set; the flag is cleared when the timer
        // completes.
        if (SharedPrefManager.getFirstInVideoSortPart()) {
            mTvSortTip.setVisibility(VISIBLE);
            // interval(0, 1 s) with take(3) emits at 0, 1 and 2 seconds and completes right after
            // the third tick, so the tip hides after about two seconds on the main thread.
            Observable.interval(0, 1, TimeUnit.SECONDS).take(3)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(Long aLong) {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                            mTvSortTip.setVisibility(GONE);
                            SharedPrefManager.setFirstInVideoSort(false);
                        }
                    });
        }
    }

    /**
     * 返回视频的总时长
     */
    private int getTotalDuration() {
        // Sums getDuration over every item, writes the label, and returns the sum. E.g. 60 + 90 +
        // 50 = 200, which passes the preview check but blocks add.
        int total = 0;
        for (ExportMaterial material : materialList) {
            total += material.getDuration();
        }

        mTvTimeTotal.setText(getString(R.string.label_video_edit_time, total));
        return total;
    }

    @Override
    public void refreshIndex(int showPosition) {
        // Presenter callback that moves the selection and redraws the time shaft highlight.
        this.showPosition = showPosition;
        mTimeShaftAdapter.setIndex(showPosition);
        mTimeShaftAdapter.onNotifyDateSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMaterialToEditEvent(AddMaterialToEditEvent event) {
        // Delivered on the main thread; the Step uses the event's own status so undo is tagged by
        // where the change came from.
        List<ExportMaterial> list = event.getList();
        BackSpaceQueue.getInstance().push(new Step(materialList, event.getStatus(), showPosition));

        if (event.isAdd()) {
            // Add inserts the whole list at insertPosition and selects its first item. E.g. [X,Y]
            // into [A,B,C] at 2 gives [A,B,X,Y,C] with showPosition 2.
            materialList.addAll(insertPosition, list);
            showPosition = insertPosition;
            mTimeShaftAdapter.setIndex(insertPosition);
            mTimeShaftAdapter.onNotifyDateSetChanged();
        } else {
            // Otherwise the event replaces the current item with the first material of the list,
            // keeping the selection.
            materialList.set(showPosition, list.get(0));
            mTimeShaftAdapter.onNotifyDateSetChanged();
        }
        getTotalDuration();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPreviewFinishEvent(PreviewFinishEvent event) {
        // Closes this editor once the preview screen reports it has finished.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the bus and stops playback to release the video player.
        EventBus.getDefault().unregister(this);
        if (mVideoView != null) {
            mVideoView.stopPlayback();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result of the image editor launched by the text tool. The Step is pushed first, so it
        // stays on the queue even if saving throws.
        if (requestCode == 1 && resultCode == 1) {
            //文字加图
            try {
                BackSpaceQueue.getInstance().push(new Step(materialList, BackSpaceQueue.WORD, showPosition));
                ExportMaterial material = materialList.get(showPosition);
                ExportMaterial data1;

                // Each edit writes a new jpg named by the current time in milliseconds, so earlier
                // edit files are not overwritten.
                String path = FileUtil.getLocalVideoEditPath("edit", System.currentTimeMillis() + ".jpg");
                Bitmap bitmap = DrawableManager.getInstance().getDrawableBitmap();

                if (null != bitmap) {
                    FileUtil.saveBitmap(bitmap, path);
                    // Path and first frame both point at the edited file, while originalPath is
                    // kept, so a later caption edit starts again from the unedited picture.
                    data1 = new ExportMaterial(material.getMaterialType(), path,
                            path, material.getOriginalPath(), material.getTag(),
                            MaterialCounter.getMaterialNumber(), material.getDuration(), material.getLocal(), material.getRotate());
                } else {
                    // With no bitmap from the editor, the item falls back to its original file for
                    // path, first frame and original path.
                    data1 = new ExportMaterial(material.getMaterialType(), material.getOriginalPath(),
                            material.getOriginalPath(), material.getOriginalPath(), material.getTag(),
                            MaterialCounter.getMaterialNumber(), material.getDuration(), material.getLocal(), material.getRotate());
                }
                materialList.set(showPosition, data1);
                mTimeShaftAdapter.onNotifyDateSetChanged();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (requestCode == 2 && data != null) {
            //图片调整
            String path = data.getStringExtra("path");

            // The clone keeps every field of the current item except the path returned by the
            // adjust screen; it goes through onMaterialToEditEvent so this replacement also
            // records an undo Step.
            ExportMaterial newMaterial = materialList.get(showPosition).clone();
            newMaterial.setPath(path);

            List<ExportMaterial> list = new ArrayList<>();
            list.add(newMaterial);
            onMaterialToEditEvent(new AddMaterialToEditEvent(list, false, 2));
        } else if (requestCode == 2 && resultCode == 10) {
            //视频调整
            if (!mVideoView.isPlaying()) {
                // Reached only when data is null, because the branch above takes any non-null data
                // with requestCode 2; it resumes a paused video and hides the resume button.
                mIbVideoLight.setVisibility(GONE);
                mVideoView.start();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving always asks for confirmation; only the positive button finishes, and the edits
        // are dropped.
        AlertDialogFragment.Companion.newInstance(null, "您的视频合成编辑内容还未保存，确定要退出吗?", new AlertDialogFragment.OnButtonClickListener() {
            @Override
            public void onPositiveClick(AlertDialogFragment dialog) {
                dialog.dismiss();
                finish();
            }

            @Override
            public void onNegativeClick(AlertDialogFragment dialog) {
                dialog.dismiss();
            }
        }).show(getSupportFragmentManager(), "simple_alert_dialog");
    }

    /**
     * Created in a field initializer, so it already exists when initView attaches it to the sort
     * list.
     */
    ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // Dragging is allowed in all four directions; swipe directions are 0, so no item can
            // be swiped away.
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return makeMovementFlags(dragFlags, 0);
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return true;
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            // Called once per step as an item passes a neighbour, so dragging from 0 to 2 swaps
            // 0↔1 and then 1↔2, keeping the view and data order aligned.
            mSortAdapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
            Collections.swap(mSortAdapter.getList(), viewHolder.getAdapterPosition(), target.getAdapterPosition());
            return true;
        }

        // Left empty because getMovementFlags requests no swipe directions.
        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        }
    });
}
