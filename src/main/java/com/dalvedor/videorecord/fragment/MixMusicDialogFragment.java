/*
 * A bottom-anchored dialog lets the user pick a background track, plays it on loop as a preview,
 * can strip the video's own audio, and builds a new video through FFmpeg commands. The arguments
 * pick one of two modes: with a source video path it mixes here, and with a supplied music list it
 * only reports the choice back. On confirm, toMixMusic either returns a path at once or compares
 * durations, joins repeated copies of a short track in concatMusic, and passes the audio to
 * mixMusic. Selection state (position, isCheckNoVoice, noVoicePath) can be preset through
 * initMixCache, and every result or failure goes to the OnBtSureClickListener.
 */
package com.dalvedor.videorecord.fragment;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.android.ui.widget.FileUploadDialog;
import com.dalvedor.module_common.utils.MediaUtils;
import com.dalvedor.optimize.model.VideoRecordModel;
import com.dalvedor.videorecord.adapter.BGMAdapter;
import com.dalvedor.videorecord.bean.BGMBean;
import com.dalvedor.videorecord.util.FFmpegUtil;
import com.dalvedor.videorecord.util.FileUtil;
import com.dalvedor.weixinrecorded.R;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Implements the adapter's click interface so that row taps in the list reach onItemClick.
 */
public class MixMusicDialogFragment extends DialogFragment implements BGMAdapter.OnItemClickListener {

    public static final String TAG = "mix_music_dialog";
    private RelativeLayout mRlMixVoice;
    private TextView mTvMixVoice;

    /**
     * 音乐列表
     */
    private List<BGMBean> mBGMList = new ArrayList<>();

    /**
     * Created in initView and released in onDestroy; it plays only the currently selected track.
     */
    private MediaPlayer mediaPlayer;

    /**
     * 保存当前选中的音乐位置
     */
    private int position = 0;

    /**
     * 是否选中去除视频原声
     */
    private boolean isCheckNoVoice = false;

    private BGMAdapter mAdapter;

    /**
     * One progress dialog shared by toMixMusic, concatMusic and mixMusic; it stays open across the
     * concat-then-mix chain and is dismissed on the final finish or on any error.
     */
    private FileUploadDialog mDialog;

    /**
     * 本地视频原声路径
     */
    private String originalPath = "";

    /**
     * Output file of clearOriginalVoice, kept so the audio is stripped only once per dialog;
     * initMixCache can also preset it.
     */
    private String noVoicePath = "";

    private OnBtSureClickListener listener;

    /**
     * 当前视频合成音乐的路径/去除原声的路径
     */
    private String nowVideoPath = "";

    /**
     * 标记 用于区分视频编辑界面 与 音乐选择列表界面
     */
    private boolean mixInThisPage = true;

    /**
     * The list is wrapped in an ArrayList because putParcelableArrayList needs one; originalPath
     * is left unset, so initView reads it as an empty string.
     */
    public static MixMusicDialogFragment newInstance(List<BGMBean> musicBeans, OnBtSureClickListener listener ) {

        Bundle args = new Bundle();
        args.putParcelableArrayList("bgm", new ArrayList<BGMBean>(musicBeans));
        args.putBoolean("mixInThisPage", false);

        MixMusicDialogFragment fragment = new MixMusicDialogFragment();
        fragment.setListener(listener);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * No music list is stored, so getParcelableArrayList returns null and initData builds the
     * default list.
     */
    public static MixMusicDialogFragment newInstance(String originalPath, OnBtSureClickListener listener ) {

        Bundle args = new Bundle();
        args.putString("originalPath", originalPath);
        args.putBoolean("mixInThisPage", true);

        MixMusicDialogFragment fragment = new MixMusicDialogFragment();
        fragment.setListener(listener);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_mix_music_fragment, container, false);
        initView(view);
        return view;
    }

    /**
     * Makes the window transparent, full-width and bottom-aligned, and turns off back-key and
     * outside-touch cancelling, so the dialog closes only through the down arrow or a confirm
     * path.
     */
    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity= Gravity.BOTTOM;
            params.width= WindowManager.LayoutParams.MATCH_PARENT;
            params.windowAnimations= R.style.dialogAnim;
            window.setAttributes(params);
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            getDialog().setCancelable(false);
            getDialog().setCanceledOnTouchOutside(false);
        }
    }

    /**
     * The order matters: arguments are read first, the adapter must exist before initData calls
     * setList, and changeVoice and onItemClick run last so that a state preset through
     * initMixCache is shown and its track starts playing.
     */
    private void initView(View view) {
        Bundle bundle = getArguments();
        if(bundle != null){
            originalPath = bundle.getString("originalPath","");
            mBGMList = bundle.getParcelableArrayList("bgm");
            mixInThisPage = bundle.getBoolean("mixInThisPage");
        }

        mediaPlayer = new MediaPlayer();
        mDialog = FileUploadDialog.newInstance();

        RecyclerView rvMix = view.findViewById(R.id.rv_mix);
        rvMix.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Built with the current position so that a preset selection is highlighted.
        mAdapter = new BGMAdapter(position);

        mAdapter.setListener(this);
        rvMix.setAdapter(mAdapter);


        ImageView ivDown = view.findViewById(R.id.iv_mix_down);
        ivDown.setOnClickListener(v -> {
            dismiss();
            listener.onDismiss();
        });

        Button btSure = view.findViewById(R.id.bt_mix_sure);
        // Uses the most recently tapped index; the default first entry has an empty path, which
        // sends toMixMusic down its early-return branch.
        btSure.setOnClickListener(v -> toMixMusic(mBGMList.get(position).getPath()));

        mTvMixVoice = view.findViewById(R.id.tv_mix_voice);
        mRlMixVoice = view.findViewById(R.id.rl_mix_voice);
        mRlMixVoice.setOnClickListener(v -> {
            isCheckNoVoice = !isCheckNoVoice;
            changeVoice();
        });

        initData();

        changeVoice();
        onItemClick(position);
    }

    /**
     * Builds six default entries only when no list was supplied; the first entry means no music,
     * and the other five take their paths from VideoRecordModel.
     */
    private void initData() {
        if(mBGMList == null || mBGMList.isEmpty()) {
            mBGMList = new ArrayList<>();
            BGMBean musicBean = new BGMBean();
            VideoRecordModel model = new VideoRecordModel();

            musicBean.setName(getString(R.string.video_preview_music_no_sound));
            // An empty path makes onItemClick skip playback and makes toMixMusic skip mixing.
            musicBean.setPath("");
            mBGMList.add(musicBean);

            musicBean = new BGMBean();
            musicBean.setName(getString(R.string.video_preview_music_easy));
            musicBean.setPath(model.getMusic1());
            mBGMList.add(musicBean);

            musicBean = new BGMBean();
            musicBean.setName(getString(R.string.video_preview_music_romantic));
            musicBean.setPath(model.getMusic2());
            mBGMList.add(musicBean);

            musicBean = new BGMBean();
            musicBean.setName(getString(R.string.video_preview_music_warm));
            musicBean.setPath(model.getMusic3());
            mBGMList.add(musicBean);

            musicBean = new BGMBean();
            musicBean.setName(getString(R.string.video_preview_music_serenity));
            musicBean.setPath(model.getMusic4());
            mBGMList.add(musicBean);

            musicBean = new BGMBean();
            musicBean.setName(getString(R.string.video_preview_music_joy));
            musicBean.setPath(model.getMusic5());
            mBGMList.add(musicBean);
        }

        mAdapter.setList(mBGMList);
    }

    /**
     * Stops and resets the player before setting the new source, because setDataSource needs the
     * idle state that reset gives. prepare blocks until the file can play, and an IOException is
     * only printed.
     */
    @Override
    public void onItemClick(int position) {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }

                mediaPlayer.reset();

                if (!TextUtils.isEmpty(mBGMList.get(position).getPath())) {
                    try {
                        mediaPlayer.setDataSource(mBGMList.get(position).getPath());
                        mediaPlayer.prepare();
                        mediaPlayer.start();
                        mediaPlayer.setLooping(true);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
        }

        // Stored even when playback failed or the entry has no path, so confirm always acts on the
        // tapped row.
        this.position = position;
    }

    /**
     * 改变是否选中去除视频原声，然后做出对应的改变
     */
    private void changeVoice() {
        Drawable drawable;
        if(!isCheckNoVoice) {
            mRlMixVoice.setBackgroundResource(R.drawable.shape_solid_fff_gray_corner_4);
            drawable = getResources().getDrawable(R.drawable.ic_video_mix_no_selected);
            mTvMixVoice.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_BBC_gray));

            nowVideoPath = originalPath;
        }else{
            mRlMixVoice.setBackgroundResource(R.drawable.shape_solid_eff_blue_corner_4);
            drawable = getResources().getDrawable(R.drawable.ic_video_mix_selected);
            mTvMixVoice.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_49F_blue));

            if(mixInThisPage) {
                if (TextUtils.isEmpty(noVoicePath)) {
                    clearOriginalVoice();
                } else {
                    nowVideoPath = noVoicePath;
                }
            }
        }

        // setCompoundDrawables draws using the drawable's own bounds, so they must be set first or
        // the icon would not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvMixVoice.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * 去除视频原声
     */
    private void clearOriginalVoice() {

        FileUploadDialog mClearDialog = FileUploadDialog.newInstance();
        mClearDialog.setDescription("正在去除原声");
        mClearDialog.show(getChildFragmentManager(), "video_preview_dialog");

        String outputPath = FileUtil.getLocalVideoEditPath(requireContext(), "edit", System.currentTimeMillis() + ".mp4");

        RxFFmpegInvoke.getInstance().runCommandRxJava(FFmpegUtil.executeClearAudio(originalPath, outputPath))
                .safeSubscribe(new RxFFmpegSubscriber() {
                    @Override
                    public void onFinish() {
                        mClearDialog.dismiss();

                        noVoicePath = outputPath;
                        nowVideoPath = noVoicePath;

                        listener.onVideoMusicClear(noVoicePath);
                    }

                    @Override
                    public void onProgress(int progress, long progressTime) {
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onError(String message) {
                        mClearDialog.dismiss();
                        listener.onMixFailure("去除原声错误");
                    }
                });
    }

    /**
     * 视频+音频合成
     */
    private void toMixMusic(String musicPath) {
        // Covers the no-music and list-mode cases. In mix mode with the toggle checked but
        // stripping not yet finished, it returns without dismissing, so confirm does nothing until
        // noVoicePath is set.
        if (TextUtils.isEmpty(musicPath) || !mixInThisPage) {
            if (isCheckNoVoice) {
                if (mixInThisPage && TextUtils.isEmpty(noVoicePath)) {
                    return;
                }
                if (listener != null) {
                    listener.onMixSuccess(noVoicePath, position, true);
                }
            } else {
                if (listener != null) {
                    listener.onMixSuccess(originalPath, position, false);
                }
            }

            dismiss();

            return;
        }

        mDialog.setDescription("正在解析音频");
        mDialog.show(getChildFragmentManager(), "video_preview_dialog");

        // Weight 0 drops the video's own audio in the FFmpeg mix and 1 keeps it.
        int voiceWeight = isCheckNoVoice ? 0 : 1;

        long timeVideo = MediaUtils.INSTANCE.getVideoDuration(nowVideoPath);//获取本地视频时间
        long timeMusic = MediaUtils.INSTANCE.getVideoDuration(musicPath);//获取音乐时间

        // For example, with a video of 30000 and music of 12000, the loop adds copies at totals
        // 12000 and 24000 and stops at 36000, giving three "|"-joined paths for concatMusic.
        if (timeMusic >= timeVideo) {
            mixMusic(musicPath, voiceWeight);
        } else {//添加音频长度不足  需要循环添加

            StringBuilder str = new StringBuilder();
            str.append(musicPath);
            long totalMusic = timeMusic;
            while(totalMusic < timeVideo){
                str.append("|").append(musicPath);
                totalMusic += timeMusic;
            }

            concatMusic(str.toString(), voiceWeight);
        }
    }

    /**
     * 音频拼接
     *
     * @param musicsPath 所有的合成音频路径
     */
    private void concatMusic(String musicsPath, int weight) {
        mDialog.updateDescription("开始音频拼接");
        String outputPath = FileUtil.getLocalVideoEditPath(requireContext(), "edit", System.currentTimeMillis() + ".mp3");

        io.microshow.rxffmpeg.RxFFmpegInvoke.getInstance().runCommandRxJava(FFmpegUtil.executeToConcat(musicsPath, outputPath))
                .subscribe(new RxFFmpegSubscriber() {
                    @Override
                    public void onFinish() {
                        mixMusic(outputPath, weight);
                    }

                    @Override
                    public void onProgress(int progress, long progressTime) {

                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError(String message) {
                        mDialog.dismiss();
                        listener.onMixFailure("添加音频错误.");
                    }
                });
    }

    /**
     * 添加音频
     *
     * @param weight 视频原生音频权重 1 则保留原声,0 则去除原声
     */
    private void mixMusic(final String audio, int weight) {
        String outputPath = FileUtil.getLocalVideoEditPath(requireContext(), "edit", System.currentTimeMillis() + ".mp4");
        RxFFmpegInvoke.getInstance().runCommandRxJava(FFmpegUtil.executeToMix(originalPath, audio, outputPath, weight, 1.0f))
                .subscribe(new RxFFmpegSubscriber() {

                    @Override
                    public void onFinish() {
                        listener.onMixSuccess(outputPath, position, isCheckNoVoice);
                        mDialog.dismiss();
                        dismiss();
                    }

                    @Override
                    public void onProgress(int progress, long progressTime) {
                        if (progress >= 0) {
                            // %% prints a literal percent sign, so progress 42 shows the text
                            // followed by "42%".
                            mDialog.updateDescription(String.format(Locale.CHINA, "合成音视频%d%%", progress));
                        }
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError(String message) {
                        mDialog.dismiss();
                        listener.onMixFailure("添加音频错误..");
                    }
                });
    }

    /**
     * Must be called before the view is created, because initView reads these fields into the
     * adapter, the toggle and the initial preview; a later call changes no visible state.
     */
    public void initMixCache(int mPosition, boolean isCheckNoVoice, String noVoicePath1) {
        position = mPosition;
        this.isCheckNoVoice = isCheckNoVoice;
        noVoicePath = noVoicePath1;
    }

    /**
     * Releases the native player; setting the field to null makes the null check in onItemClick
     * skip any later call.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void setListener(OnBtSureClickListener listener) {
        this.listener = listener;
    }

    /**
     * onMixSuccess gets either a newly mixed file or, from the early return, originalPath or
     * noVoicePath unchanged, along with the chosen index and toggle state.
     */
    public interface OnBtSureClickListener {

        /**
         * @param mixPath    合成后的视频路径
         * @param position   所选音乐的位置
         * @param isCheckNoVoice 去除原声是否选中
         */
        void onMixSuccess(String mixPath, int position,boolean isCheckNoVoice);

        /**
         * 视频添加音乐或去除原声失败时的回调.
         *
         * @param msg error message
         */
        void onMixFailure(String msg);

        /**
         * 视频添加音乐对话框消失时的回调.
         */
        void onDismiss();

        /**
         * Called once stripping finishes, with the silent video's path; a host can pass it back
         * through initMixCache.
         */
        void onVideoMusicClear(String path);
    }
}
