/*
 * Turns a list of export materials into one preview video by running a chain of FFmpeg jobs, one
 * material at a time, and reports progress, success or failure to the view. A video material whose
 * width is at least its height is padded first. It is then compressed directly if it already has
 * an audio track, or mixed with a music track first. A picture material is rendered to a
 * screen-sized PNG, turned into a clip of its stated duration, mixed with music and compressed.
 * Each step starts the next only from its onFinish callback, and after the last material a single
 * clip is returned as is while several are merged into a new file.
 */
package com.dalvedor.soft.android.video.presenter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvedor.module.sdk.ui.DisplayUtil;
import com.dalvedor.module.sdk.utils.ImageUtil;
import com.dalvedor.optimize.model.VideoRecordModel;
import com.dalvedor.soft.android.Utility.FileUtil;
import com.dalvedor.soft.android.video.contract.PreviewContract;
import com.dalvedor.soft.android.video.entity.ExportMaterial;
import com.dalvedor.soft.android.video.utils.VideoUploadUtils;
import com.dalvedor.videorecord.edit.EpVideo;
import com.dalvedor.videorecord.util.DeviceUtils;
import com.dalvedor.videorecord.util.FFmpegUtil;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PreviewPresenter extends AbstractHouseVideoPresenter<PreviewContract.IView> implements PreviewContract.IPresenter {
    /**
     * Host layout where formatPicture attaches its temporary ImageView while rendering a picture.
     */
    ViewGroup viewGroup;
    private Activity activity;
    private List<ExportMaterial> materialList;
    /**
     * Finished per-material clips, in the same order as materialList, because only compassVideo
     * appends and it then moves on to the next index.
     */
    private List<EpVideo> previewPathList = new ArrayList<>();
    /**
     * Sum of the materials' declared getDuration values, not durations measured from the files;
     * for two materials of 5 and 3 it ends at 8.
     */
    private int totalDuration = 0;

    public PreviewPresenter(PreviewContract.IView view, ViewGroup viewGroup, Activity activity) {
        super(view);
        this.viewGroup = viewGroup;
        this.activity = activity;
    }

    @Override
    public void setStartVideoStitching(List<ExportMaterial> materialList) {
        this.materialList = materialList;
        // Only starts the chain; results arrive later through the view callbacks, one FFmpeg job
        // at a time.
        addPreviewList(0);
    }

    /**
     * Processes the material at index, or delivers the result once index is past the end;
     * compassVideo's onFinish calls it again with index + 1, so the try/catch covers only the
     * synchronous part of each step.
     */
    private void addPreviewList(final int index) {
        try {
            if (index >= materialList.size()) {
                // Exactly one clip is handed back without a merge; zero or several clips take the
                // merge branch.
                if (previewPathList.size() == 1) {
                    view.onSuccess(previewPathList.get(0).getVideoPath(), totalDuration);
                } else {
                    List<String> commands = new ArrayList<>();
                    for (EpVideo video : previewPathList) {
                        String path = video.getVideoPath();
                        commands.add(path);
                    }
                    String videoPath = FileUtil.getLocalVideoEditPath("edit", System.currentTimeMillis() + ".mp4");

                    RxFFmpegInvoke.getInstance()
                            .runCommandRxJava(FFmpegUtil.executeFastMergeVideo(activity, commands, videoPath))
                            .subscribe(new RxFFmpegSubscriber() {
                                @Override
                                public void onFinish() {
                                    view.onSuccess(videoPath, totalDuration);
                                }

                                @Override
                                public void onProgress(int progress, long progressTime) {
                                    // -1, -1 marks the merge stage; per-material stages pass index
                                    // + 1 and a stage code: 1 pad, 2 picture-to-video, 3 music
                                    // mix, -2 compression.
                                    view.onPreviewDialogProgress(-1, -1, progress);
                                }

                                @Override
                                public void onError(String message) {
                                    // A failure at any stage ends the chain, since no later step
                                    // is started from here.
                                    view.onFailure();
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                }
                return;
            }
            int type = materialList.get(index).getMaterialType();
            // Type 0 is handled as a video file and type 1 as a picture; any other value matches
            // neither branch, so nothing further is started for it.
            if (type == 0) {
                MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                int videoWidth;
                int videoHeight;
                try {
                    // returnPath resolves the stored name to a local file when one exists,
                    // otherwise to a server URL.
                    mmr.setDataSource(VideoUploadUtils.returnPath(materialList.get(index).getPath(), true));
                    // parseInt throws if the metadata is missing; the finally still releases the
                    // retriever and the outer catch rethrows.
                    videoWidth = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                    videoHeight = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                } finally {
                    mmr.release();
                }
                if (videoHeight <= videoWidth) {//如果宽不小于高，在上下分别补充相应的黑色宽度给视频
                    String videoPath = VideoUploadUtils.returnPath(materialList.get(index).getPath(), true);
                    String endVideoPath = FileUtil.getLocalVideoEditPath("edit", System.currentTimeMillis() + ".mp4");
                    int screenWidth = DisplayUtil.getScreenWidth(activity);
                    int screenHeight = DisplayUtil.getScreenHeight(activity);
                    // Height of a 16:9 band at full screen width, and the margin that centres it
                    // vertically: for a 1080 x 2340 screen padHeight is 1080 * 9 / 16 = 607
                    // (integer division) and paddingHeight is (2340 - 607) / 2 = 866.
                    int padHeight = (screenWidth * 9 / 16);
                    int paddingHeight = (screenHeight - padHeight) / 2;
                    RxFFmpegInvoke.getInstance()
                            .runCommandRxJava(FFmpegUtil.executeToAddPad(videoPath, endVideoPath, videoWidth, padHeight, screenHeight, paddingHeight))
                            .subscribe(new RxFFmpegSubscriber() {
                                @Override
                                public void onFinish() {
                                    checkAudioTrack(endVideoPath, index);
                                }

                                @Override
                                public void onProgress(int progress, long progressTime) {
                                    view.onPreviewDialogProgress(index + 1, 1, progress);
                                }

                                @Override
                                public void onError(String message) {
                                    view.onFailure();
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                } else {
                    // Portrait clips skip padding and go straight to the audio check.
                    checkAudioTrack(VideoUploadUtils.returnPath(materialList.get(index).getPath(), true), index);
                }
            } else if (type == 1) {
                String picPath = VideoUploadUtils.returnPath(materialList.get(index).getFirstFrameImage(), false);
                // A picture material's source is its first-frame image, and its declared duration
                // becomes the length of the generated clip.
                Bitmap bitmap = ImageUtil.Companion.pathToBitmap(picPath);
                int duration = materialList.get(index).getDuration();
                // Target path for the rendered PNG, received by formatPicture as picPath.
                String endPath = FileUtil.getLocalVideoEditPath("edit", System.currentTimeMillis() + ".png");
                formatPicture(bitmap, endPath, duration, index);
            }
        } catch (Throwable throwable) {
            // Rethrows the original throwable unchanged, checked or not, from a method that
            // declares none.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Renders the bitmap through an invisible full-screen ImageView so the saved PNG has the
     * screen's size, then starts mixPicToVideo on that file.
     */
    private void formatPicture(final Bitmap bitmap, final String picPath, final int duration, final int index) {
        // View creation and layout must run on the UI thread, whichever thread the chain is
        // currently on.
        activity.runOnUiThread(() -> {
            ImageView imageView = new ImageView(viewGroup.getContext());
            imageView.setLayoutParams(new ConstraintLayout.LayoutParams(DeviceUtils.getScreenWidth(viewGroup.getContext()), DeviceUtils.getScreenHeight(viewGroup.getContext())));
            // INVISIBLE still takes part in layout, so the view gets a measured size for the
            // snapshot.
            imageView.setVisibility(View.INVISIBLE);
            imageView.setImageBitmap(bitmap);
            viewGroup.addView(imageView);
            imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed first so the snapshot and conversion happen once, even though later
                    // layouts would fire the listener again.
                    imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Taken only after layout, so the view already has its final size.
                    Bitmap bitmap1 = ImageUtil.Companion.viewToBitmap(imageView);

                    ImageUtil.Companion.saveBitmapToLocal(bitmap1, picPath, Bitmap.CompressFormat.PNG);

                    mixPicToVideo(picPath, duration, index);
                    // Drops the bitmap reference and detaches the temporary view after the PNG is
                    // written and conversion has been started.
                    imageView.setImageBitmap(null);
                    viewGroup.removeView(imageView);
                }
            });
        });
    }

    /**
     * 将图片转视频
     *
     * @param picPath  图片地址
     * @param duration 时间
     */

    final void mixPicToVideo(String picPath, int duration, final int index) {
        // Output for the generated clip; on success it always goes to music mixing and never
        // through checkAudioTrack.
        String videoPath = FileUtil.getLocalVideoEditPath("edit", System.currentTimeMillis() + ".mp4");
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(FFmpegUtil.executePicToVideo(picPath, duration, videoPath))
                .subscribe(new RxFFmpegSubscriber() {
                    @Override
                    public void onFinish() {
                        addAudioTrack(videoPath, index);
                    }

                    @Override
                    public void onProgress(int progress, long progressTime) {
                        view.onPreviewDialogProgress(index + 1, 2, progress);
                    }

                    @Override
                    public void onError(String message) {
                        view.onFailure();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    //检查音频轨道
    private void checkAudioTrack(String inPath, final int index) {
        MediaExtractor mediaExtractor = new MediaExtractor();
        try {
            // An IOException here is only logged; the track lookup below still runs on the
            // extractor.
            mediaExtractor.setDataSource(inPath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        int index1 = FFmpegUtil.selectAudioTrack(mediaExtractor);
        mediaExtractor.release();
        // -1 from selectAudioTrack sends the clip to music mixing; any other value goes straight
        // to compression and keeps the clip's own audio.
        if (index1 == -1) {
            addAudioTrack(inPath, index);
        } else {
            compassVideo(inPath, index);
        }
    }

    //给视频加音频轨道
    private void addAudioTrack(String videoPath, final int index) {
        VideoRecordModel model = new VideoRecordModel();
        // The music path comes from a fresh VideoRecordModel on each call; the two 0.1f values are
        // passed to executeToMix unchanged.
        String musicPath = model.getMusic1();
        String endPath = FileUtil.getLocalVideoEditPath("edit", System.currentTimeMillis() + ".mp4");
        RxFFmpegInvoke.getInstance().runCommandRxJava(FFmpegUtil.executeToMix(videoPath, musicPath, endPath, 0.1f, 0.1f))
                .subscribe(new RxFFmpegSubscriber() {
                    @Override
                    public void onFinish() {
                        // The mixed output, not the input clip, is what gets compressed.
                        compassVideo(endPath, index);
                    }

                    @Override
                    public void onProgress(int progress, long progressTime) {
                        view.onPreviewDialogProgress(index + 1, 3, progress);
                    }

                    @Override
                    public void onError(String message) {
                        view.onFailure();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    //压缩视频
    private void compassVideo(String inpath, final int index) {
        // Last per-material step: only here does a clip join previewPathList and the chain move
        // on.
        final String outPath = FileUtil.getLocalVideoEditPath("edit", System.currentTimeMillis() + ".mp4");
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(FFmpegUtil.executeCompressVideo(inpath, outPath))
                .subscribe(new RxFFmpegSubscriber() {
                    @Override
                    public void onFinish() {
                        // Appended before recursing, so the end-of-list check in addPreviewList
                        // already counts this clip.
                        previewPathList.add(new EpVideo(outPath));
                        totalDuration += materialList.get(index).getDuration();
                        addPreviewList(index + 1);
                    }

                    @Override
                    public void onProgress(int progress, long progressTime) {
                        view.onPreviewDialogProgress(index + 1, -2, progress);
                    }

                    @Override
                    public void onError(String message) {
                        view.onFailure();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    // 不声明地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it checks nothing and the original throwable
        // propagates; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }

}
