/*
 * Full-screen player for a list of house videos passed in by intent, with a horizontal thumbnail
 * strip that switches or toggles playback and hides itself after three seconds. onCreate reads the
 * extras and builds the adapter, then starts the item at index through checkVideoExist(INIT). List
 * clicks go through checkVideoExist(CLICK_LIST), and deletions run delVideos, then deleteSuccess,
 * then checkVideoExist(DEL). Shared state is index, the current item, plus the playing and
 * selected flags on each VideoItem, which the adapter draws. The activity registers with EventBus
 * in onCreate and unregisters in onDestroy.
 */
package com.dalvedor.soft.android.video.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.biz.house.list.DeleteVideoEvent;
import com.dalvedor.module.sdk.app.Constants;
import com.dalvedor.module.sdk.db.SQLiteManager;
import com.dalvedor.module.sdk.domain.model.HouseType;
import com.dalvedor.module.sdk.net.retrofit.ApiManager;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.DalvedorPermission;
import com.dalvedor.module.sdk.setting.PermissionType;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.track.TrackUtil;
import com.dalvedor.module.sdk.ui.AlertDialogFragment;
import com.dalvedor.module.sdk.ui.bottomdialog.DataBean;
import com.dalvedor.module.sdk.ui.bottomdialog.ListBottomDialog;
import com.dalvedor.module.sdk.ui.exoplayer.simple.DalvedorSimpleExoPlayer;
import com.dalvedor.module.sdk.utils.DateUtils;
import com.dalvedor.module.sdk.utils.PhoneUtils;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.module.sdk.utils.shareUtil.DalvedorShareUtil;
import com.dalvedor.module.sdk.utils.shareUtil.KtShareMessage;
import com.dalvedor.module.sdk.utils.shareUtil.ShareEntity;
import com.dalvedor.module.sdk.utils.shareUtil.ToShare;
import com.dalvedor.module_common.utils.SaveUtils;
import com.dalvedor.soft.android.DataModel.Model.HouseModel;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.Utility.HouseInfoMonitor;
import com.dalvedor.soft.android.video.entity.VideoItem;
import com.dalvedor.soft.android.video.utils.SensorUtil;
import com.dalvedor.soft.android.video.utils.VideoUploadUtils;
import com.dalvedor.soft.android.video.utils.VideoUtils;
import com.dalvedor.soft.android.video.view.adapter.VideoPlayerListAdapter;
import com.dalvedor.soft.android.video.view.widget.VideoDownloadDialog;
import com.dalvedor.videorecord.bean.VideoModel;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VideoPlayActivity extends AppCompatActivity {

    /**
     * Branch selectors for checkVideoExist, deciding how the player is loaded and which rows have
     * their flags changed.
     */
    private static final int INIT = 1;
    private static final int CLICK_LIST = 2;
    private static final int CLICK_VIDEO = 3;
    private static final int DEL = 4;

    /**
     * Timeout in milliseconds for the player's own controller; the list hide timer uses a separate
     * literal 3000.
     */
    private static final int SHOW_TIME = 3000;
    /**
     * Position of the current video in videoItemList, or -1 when the extra is absent. Menu, delete
     * and share code call videoItemList.get(index) directly, so it must point at an existing item
     * when they run.
     */
    private int index;
    /**
     * When false, the menu icon is hidden and none of the share, save, export or delete actions
     * can be reached.
     */
    private boolean showMore;
    private DalvedorSimpleExoPlayer mFPlayer;//播放器
    private ArrayList<VideoItem> videoItemList;//视频列表
    private VideoPlayerListAdapter adapter;
    RecyclerView rvVideos;
    private HouseModel houseModel;
    private String community;
    RelativeLayout rlClose;
    ImageView ivMenu;
    /**
     * The handler and runnable together form the auto-hide timer; the ready, end and tap callbacks
     * post or remove this same runnable.
     */
    private Handler handler;
    private Runnable runnable;
    RelativeLayout rlHeader;
    /**
     * Chooses the delete path in delVideos: true deletes only from the local database, false asks
     * the server first.
     */
    private boolean isCreate;
    private VideoDownloadDialog downloadDialog;
    /**
     * Path handed back by VideoUtils.saveVideo when the menu opens; the "local" share channel
     * saves this path rather than the server URL.
     */
    private String localVideoPath;

    /**
     * houseModel goes in through the Serializable putExtra overload and is read back with
     * getSerializableExtra, while the video list travels as Parcelables.
     */
    public static void enterActivity(Fragment fragment, HouseModel houseModel, int index, ArrayList<VideoItem> videoItemList, String community, boolean showMore, boolean isCreate) {
        Intent intent = new Intent(fragment.getContext(), VideoPlayActivity.class);
        intent.putExtra("index", index);
        intent.putExtra("houseModel", houseModel);
        intent.putExtra("community", community);
        intent.putParcelableArrayListExtra("videoItems", videoItemList);
        intent.putExtra("showMore", showMore);
        intent.putExtra("isCreate", isCreate);
        fragment.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_play);
        // Registration is what lets addVideoLog receive posted AddVideoLog events; it is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
        mFPlayer = findViewById(R.id.mFPlayer);
        mFPlayer.hideControllerView();
        mFPlayer.setControllerShowTimeoutMs(SHOW_TIME);
        mFPlayer.initConfiguration(this,true);
        rlClose = findViewById(R.id.rl_close);
        ivMenu = findViewById(R.id.iv_menu);
        rvVideos = findViewById(R.id.rv_videos);
        rlHeader = findViewById(R.id.rl_header);
        community = getIntent().getStringExtra("community");
        // Defaults: index is -1 when missing, and showMore and isCreate both default to true.
        index = getIntent().getIntExtra("index", -1);
        houseModel = (HouseModel) getIntent().getSerializableExtra("houseModel");
        videoItemList = getIntent().getParcelableArrayListExtra("videoItems");
        showMore = getIntent().getBooleanExtra("showMore", true);
        isCreate = getIntent().getBooleanExtra("isCreate", true);

        // A missing list is replaced by an empty one so the adapter and the size checks below
        // never see null.
        if (videoItemList == null) {
            videoItemList = new ArrayList<>();
        }
        downloadDialog = new VideoDownloadDialog(this,"视频下载中");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvVideos.setLayoutManager(linearLayoutManager);
        rvVideos.setHasFixedSize(true);
        adapter = new VideoPlayerListAdapter(videoItemList);
        rvVideos.setAdapter(adapter);
        // Playback starts only with a non-empty list and an explicit index; the scroll brings that
        // thumbnail into view.
        if (videoItemList.size() > 0 && index != -1) {
            rvVideos.smoothScrollToPosition(index);
            checkVideoExist(INIT, index);
        }
        // initTimer creates the handler and runnable that the ready, end and tap listeners
        // registered in initEvent rely on.
        initEvent();
        initTimer();
    }

    private void initTimer() {
        handler = new Handler();
        // Hides the list and header together, and only when the list is currently visible.
        runnable = () -> {
            if (rvVideos != null) {
                if (rvVideos.getVisibility() == View.VISIBLE) {
                    setListState(View.GONE);
                }
            }
        };
        // First hide is scheduled three seconds after creation.
        handler.postDelayed(runnable, 3000);
    }

    private void initEvent() {
        ivMenu.setOnClickListener(v -> {
            // A video whose path still exists as a file on the device is refused with a warning.
            // Only videos not found locally pause the player and go on to saveVideo, whose
            // callback opens the menu with the returned path.
            if (new File(videoItemList.get(index).getVideoPath()).exists()) {
                ToastUtils.showWarnMsg(this, getString(R.string.label_warn_no_upload));
                return;
            }
            mFPlayer.pause();
            new VideoUtils().saveVideo(this,videoItemList.get(index).getVideoPath(),(videoUrl)->{
                showMenu(videoUrl);
                return null;
            });
        });
        if (!showMore) {
            ivMenu.setVisibility(View.GONE);
        }
        // Tapping the current row toggles play and pause in place; tapping another row loads that
        // video through CLICK_LIST.
        adapter.setOnVideoSelectedListener(position -> {
            if (videoItemList != null && videoItemList.size() > 0 && position != -1) {
                if (position == index) {//点击同一个视频时，切换播放或暂停
                    if (mFPlayer.isPlaying()) {
                        mFPlayer.pause();
                        showStates(index, false, true);
                    } else {
                        mFPlayer.play();
                        showStates(index, true, true);
                    }
                } else {//点击不同视频时
                    checkVideoExist(CLICK_LIST, position);
                }
            }
        });
        // Each time the player becomes ready, the hide timer is rearmed and the current row is
        // marked playing and selected.
        mFPlayer.setOnPlayerReadyListener(() -> {
            handler.postDelayed(runnable, 3000);
            showStates(index, true, true);
            return null;
        });
        // At the end of playback the list is shown and the pending hide is cancelled, so the strip
        // stays up; the row is marked stopped but still selected.
        mFPlayer.setOnPlayerEndedListener(() -> {
            setListState(View.VISIBLE);
            handler.removeCallbacks(runnable);
            showStates(index, false, true);
            return null;
        });
        rlClose.setOnClickListener(v -> finish());
        // A tap on the video surface toggles the list through controllView.
        mFPlayer.setOnPlayerViewClickListener(() -> {
            controllView();
            return null;
        });
        initSensor();
    }

    /**
     * beforeOrientationChange returns true when the system auto-rotate setting is off;
     * onOrientationChanged does nothing here.
     */
    public void initSensor() {
        new SensorUtil(this, new SensorUtil.OnOrientationChangedListener() {
            @Override
            public void onOrientationChanged(int orientation) {
            }

            @Override
            public boolean beforeOrientationChange(int orientation) {
                return !PhoneUtils.Companion.isOpenScreenAutoRotate(VideoPlayActivity.this);
            }
        }).enable();
    }

    /**
     * Showing the list arms a three-second hide, and hiding it by tap removes any pending hide so
     * it cannot fire later.
     */
    private void controllView() {
        if(rvVideos!=null){
            if(rvVideos.getVisibility()==View.GONE){
                setListState(View.VISIBLE);
                handler.postDelayed(runnable, 3000);
            }else{
                setListState(View.GONE);
                handler.removeCallbacks(runnable);
            }
        }
    }

    /**
     * The thumbnail strip and the header are always shown or hidden together.
     */
    private void setListState(int visible) {
            rvVideos.setVisibility(visible);
            rlHeader.setVisibility(visible);
    }

    /**
     * 更新视频状态
     */
    private void showStates(int position, boolean isPlay, boolean isSelected) {
        // Writes both flags onto the item at position and refreshes only that row. position must
        // be a valid index into videoItemList.
        if (isPlay) {
            videoItemList.get(position).setPlaying(true);
        } else {
            videoItemList.get(position).setPlaying(false);
        }
        if (isSelected) {
            videoItemList.get(position).setSelected(true);
        } else {
            videoItemList.get(position).setSelected(false);
        }
        adapter.notifyItemChanged(position);
    }

    /**
     * Menu keys "1" to "5" map to social share, watermark share, save, export and delete. The
     * share tag is built from the room counts, skipping zeros. For example, 3 rooms, 2 halls and 1
     * toilet with video tag "客厅" gives "3室2厅1卫-客厅预览". When all three counts are 0 there is no
     * dash, giving "客厅预览".
     */
    final void showMenu(String videoPath) {
        localVideoPath = videoPath;
        List<DataBean> dataBeans = new ArrayList<>();
        dataBeans.add(new DataBean("1", "社交分享", -1, -1, -1));
        dataBeans.add(new DataBean("2", "加水印分享", -1, -1, -1));
        dataBeans.add(new DataBean("3", "保存视频", -1, -1, -1));
        dataBeans.add(new DataBean("4", "合成导出", -1, -1, -1));
        dataBeans.add(new DataBean("5", "删除", -1, -1, -1));
        ListBottomDialog dialog = new ListBottomDialog(this);
        dialog.createDialog(dataBeans, true).setOnItemSelectListener(item -> {
            dialog.dismiss();
            StringBuilder tag = new StringBuilder();
            if(houseModel.RoomCount != 0){
                tag.append(String.format(Locale.CHINA,"%d室",houseModel.RoomCount));
            }
            if(houseModel.HallCount != 0){
                tag.append(String.format(Locale.CHINA,"%d厅",houseModel.HallCount));
            }
            if(houseModel.ToiletCount != 0){
                tag.append(String.format(Locale.CHINA,"%d卫",houseModel.ToiletCount));
            }
            if(tag.length()>0){
                tag.append('-');
            }
            tag.append(String.format(Locale.CHINA,"%s预览",videoItemList.get(index).getVideoTag()));
            switch (item.getKey()) {
                case "1"://社交分享
                    TrackUtil.INSTANCE.add(250, "", null);
                    // When this returns true the in-app channel dialog from share is used;
                    // otherwise a KtShareMessage carrying the saved path goes to the system share.
                    if (Constants.isShareSameWithDalvedor()) {
                        share(tag.toString());
                    } else {
                        KtShareMessage message = new KtShareMessage(3);
                        message.videoUrl = videoPath;
                        ToShare.Companion.system(this, message);
                    }
                    break;
                case "2"://加水印分享
                    TrackUtil.INSTANCE.add(251, "", null);
                    // Opens the editor through the implicit action "dalvedor_video_edit" and
                    // passes the thumbnail, video, a two-line hint (community, tag, room and hall
                    // counts, price), the title and the tag. Playback is paused and the row is
                    // marked stopped.
                    if (videoItemList != null && videoItemList.size() > 0 && index != -1) {
                        Intent captionAudio = new Intent();
                        captionAudio.setAction("dalvedor_video_edit");
                        VideoModel videoModel = new VideoModel(videoPath);
                        captionAudio.putExtra("thumb", videoModel.getThumbPath());
                        captionAudio.putExtra("video", videoPath);
                        String hint = String.format(Locale.CHINA,"%s %s \n %d室%d厅 %s",houseModel.Community,videoItemList.get(index).getVideoTag(),houseModel.RoomCount,houseModel.HallCount, HouseInfoMonitor.getHouseModelPrice(houseModel));
                        captionAudio.putExtra("hint", hint);
                        captionAudio.putExtra("title", houseModel.Community);
                        captionAudio.putExtra("desc", tag.toString());
                        startActivity(captionAudio);
                        if (mFPlayer.isPlaying()) {
                            mFPlayer.pause();
                        }
                        showStates(index, false, true);
                    }
                    break;
                case "3": {
                    TrackUtil.INSTANCE.add(686, "", null);
                    // Permission is checked against the house owner. Returning null from the
                    // lambda leaves the handler exactly as the break would.
                    if (!DalvedorPermission.hasPermission(PermissionType.ImportHouseVideo, houseModel.PKUserOwner)) {
                        ToastUtils.showNoPermissionMsg(this);
                        return null;
                    }
                    if (SaveUtils.saveVideoToAlbum(this, videoPath)) {
                        ToastUtils.showWarnMsg(this, "保存成功");
                        // addVideoLog is called directly here, not posted through EventBus, so one
                        // log request is sent from this call.
                        addVideoLog(new AddVideoLog());
                    } else {
                        ToastUtils.showWarnMsg(this, "保存失败");
                    }
                    break;
                }
                case "4": {
                    TrackUtil.INSTANCE.add(242, "", null);
                    if (!DalvedorPermission.hasPermission(PermissionType.ImportHouseVideo, houseModel.PKUserOwner)) {
                        ToastUtils.showNoPermissionMsg(this);
                        return null;
                    }
                    // Export also needs ImportHouseVideo permission and receives the house key as
                    // a string plus the whole model.
                    ExportVideoActivity.enterActivity(VideoPlayActivity.this, houseModel.PKHouse.toString(), houseModel);
                    break;
                }
                case "5": {
                    TrackUtil.INSTANCE.add(247, "", null);
                    if (!DalvedorPermission.hasPermission(PermissionType.DeleteHouseVideo, houseModel.PKUserOwner)) {
                        ToastUtils.showNoPermissionMsg(this);
                        return null;
                    }
                    // Deletion runs only from the positive button; both buttons dismiss the
                    // dialog.
                    AlertDialogFragment.Companion.newInstance(null,"确认删除该房源视频吗？",new AlertDialogFragment.OnButtonClickListener(){
                        @Override
                        public void onPositiveClick(@NonNull AlertDialogFragment dialog) {
                            delVideos();
                            dialog.dismiss();
                        }

                        @Override
                        public void onNegativeClick(@NonNull AlertDialogFragment dialog) {
                            dialog.dismiss();
                        }
                    }).show(getSupportFragmentManager(),"simple_alert_dialog");
                    break;
                }
            }
            return null;
        }).show();
    }

    /**
     * A path that is neither an existing local file nor starts with "http" is prefixed with
     * FILE_SERVER. For example, a missing "video/a.mp4" becomes FILE_SERVER + "video/a.mp4". The
     * state argument then chooses how the player and row flags are updated.
     */
    private void checkVideoExist(int state, int position) {
        String videoPath = videoItemList.get(position).getVideoPath();
        if (!new File(videoPath).exists() && !videoPath.startsWith("http")) {
            videoPath = Constants.FILE_SERVER + videoPath;
        }
        // On first load every row is redrawn, since the flags were set directly rather than
        // through showStates.
        if (state == INIT) {
            mFPlayer.setVideoPath(videoPath, false);
            videoItemList.get(position).setSelected(true);
            videoItemList.get(position).setPlaying(true);
            adapter.notifyDataSetChanged();
        } else if (state == CLICK_LIST) {
            mFPlayer.setVideoPath(videoPath, false);
            showStates(index, false, false);
            showStates(position, true, true);
            index = position;
        } else if (state == CLICK_VIDEO) {
            long currentPosition = mFPlayer.getCurrentPosition();
            long duration = mFPlayer.getDuration();
            if (currentPosition > 0&&currentPosition < duration) {
                mFPlayer.play();
            }else{
                mFPlayer.setVideoPath(videoPath, false);
            }
            showStates(position, true, true);
        }else if(state == DEL){
            mFPlayer.setVideoPath(videoPath, false);
            showStates(position, false, true);
        }
    }

    /**
     * Pauses and passes the thumbnail and video paths to VideoUploadUtils.delVideos before the
     * record is removed. With isCreate true the local row goes at once. Otherwise the server call
     * runs on the io scheduler, and the local row is deleted only when the response is ok. Any
     * other response leaves the list and the local database unchanged.
     */
    final void delVideos() {
        mFPlayer.pause();
        VideoItem videoItem = videoItemList.get(index);
        VideoUploadUtils.delVideos(videoItem.getThumbPath(),videoItem.getVideoPath());
        String pkVideo = videoItem.getPkVideo();
        if(this.isCreate){
            SQLiteManager.Companion.getDaoSession().getHouseVideosDao().deleteByKey(pkVideo);
            deleteSuccess();
        }else{
            ApiManager.Companion.getInstance().getHouseFileService().deleteHouseVideo(pkVideo, Session.getPKUser(), houseModel.houseType.getValue())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(responseBody -> {
                        if(responseBody.isOk()) {
                            SQLiteManager.Companion.getDaoSession().getHouseVideosDao().deleteByKey(pkVideo);
                            deleteSuccess();
                        }
                    })
                    .subscribe(RxKtSchedulers.getObservable());
        }
    }

    /**
     * Posts DeleteVideoEvent, then removes the current item. With 3 items and index 2, the last
     * item, index wraps to 0. With index 1, index stays 1 and now points at the former third item.
     * Deleting the only item finishes the activity with RESULT_OK.
     */
    private void deleteSuccess() {
        EventBus.getDefault().post(new DeleteVideoEvent());
        if (videoItemList.size() > 1) {
            if(index == videoItemList.size()-1){
                videoItemList.remove(index);
                index = 0;
            }else{
                videoItemList.remove(index);
            }
            checkVideoExist(DEL,index);
            adapter.notifyDataSetChanged();
        }else{
            this.finish();
            setResult(Activity.RESULT_OK,new Intent());
        }
    }

    /**
     * Pauses and marks the row stopped before the channel dialog opens.
     */
    private void share(String tag) {
        mFPlayer.pause();
        showStates(index, false, true);
        // Share and thumbnail paths are prefixed with the file server unless already http URLs. This is reached only
        // from the menu, which rejects videos that still exist as local files.
        String videoPath = videoItemList.get(index).getVideoPath();
        if (!videoPath.startsWith("http")) {
            videoPath = Constants.FILE_SERVER + videoPath;
        }
        String thumbPath = videoItemList.get(index).getThumbPath();
        if (!thumbPath.startsWith("http")) {
            thumbPath = Constants.FILE_SERVER + thumbPath;
        }
        // The title is the community name followed by "视频展示", and the tag built in showMenu
        // becomes the description.
        String title = houseModel.Community + " 视频展示";
        ShareEntity entity = new ShareEntity(this, videoPath, thumbPath, title, tag);
        new DalvedorShareUtil.Channel(this)
                .addWeChat(()->{
                    ToShare.Companion.video(0,entity);
                    return null;
                })
                .addWeChatCircle(()->{
                    ToShare.Companion.video(1,entity);
                    return null;
                })
                .addLocal(()->{
                    // The local channel saves localVideoPath from saveVideo, not the server URL
                    // built above, and logs the export on success.
                    if (SaveUtils.saveVideoToAlbum(this, localVideoPath)){
                        ToastUtils.showWarnMsg(this, "保存成功");
                        addVideoLog(new AddVideoLog());
                    } else {
                        ToastUtils.showWarnMsg(this, "保存失败");
                    }
                    return null;
                })
                .build(false);
    }

    /**
     * Pausing here keeps audio from continuing while the activity is in the background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mFPlayer.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mFPlayer.release();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Empty event type used only to trigger addVideoLog.
     */
    public static class AddVideoLog {
    }

    /**
     * Builds an application-log record for one exported video, serializes it with Gson as JSON and
     * posts it on the io scheduler. The response is handed to RxKtSchedulers.getObservable() and
     * not read here. Each call uses a fresh random UUID as the log key.
     */
    @Subscribe
    public void addVideoLog(AddVideoLog event) {
        String pkHouse = houseModel.PKHouse.toString();
        int type = houseModel.houseType.getValue();
        Map<String, Object> map = new HashMap<>();
        map.put("PKApplicationLog",UUID.randomUUID());
        map.put("PKBusiness",pkHouse);
        map.put("PKOperator",Session.getPKUser());
        // Rent maps to 38, Second maps to 39, and any other house type maps to 40.
        map.put("BusinessType",type==HouseType.Rent.getValue()?38:(type==HouseType.Second.getValue()?39:40));
        map.put("OperateType",0);
        map.put("Description",String.format(Locale.getDefault(),"手机上【导出视频】%d个",1));
        map.put("OperateTime", DateUtils.Companion.getTimeNowByDevice());
        map.put("PKCompany", Session.getPKCompany());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        ApiManager.getInstance().getApplicationLogService().addApplicationLog(requestBody).subscribeOn(Schedulers.io()).subscribe(RxKtSchedulers.getObservable());
    }
}
