/*
 * Holds one video or picture for editing and export: paths, first-frame image, tag, position,
 * duration, rotation and a download state. Presenters in this package download its files and write
 * local 1 or -1, the duration in seconds and local paths back into the same object; export keeps
 * only items whose index is not -1 and orders them by it.
 */
package com.dalvedor.soft.android.video.entity;

import java.io.Serializable;

/**
 * 导出的素材
 * <p>
 */
public class ExportMaterial implements Serializable, Cloneable {


    /**
     * 素材类型 视频
     */
    public static final int MATERIAL_TYPE_VIDEO = 0;
    /**
     * 素材类型 图片
     */
    public static final int MATERIAL_TYPE_PICTURE = 1;

    /**
     * Compared against the two constants above; the add presenter downloads nothing for any other
     * value.
     */
    private int materialType;
    /**
     * 这里暂时使用素材的地址
     */
    private String path;
    /**
     * 这里暂时使用素材的首帧地址
     */

    private String firstFrameImage;

    /**
     * 原始视频的path
     */
    private String originalPath;
    /**
     * 视频的标记
     */
    private String tag;
    /**
     * -1 means no position; ExportVideoPresenter drops such items and sorts the rest ascending by
     * this value.
     */
    private int index = -1;
    /**
     * Length in whole seconds, as the presenters write it after reading the downloaded video's
     * metadata.
     */
    private int duration = 0;
    /**
     * 是否已经成功加载到本地 1代表成功，0代表未加载到，-1代表网络失败
     */
    private int local = 0;

    /**
     * Stays -1 unless set by one of the two longest constructors or the setter.
     */
    private int materialId = -1;

    /**
     * 记录返回视频增加的角度
     */
    private int rotate;

    /**
     * 记录当前视频属于哪次拍摄
     */
    private String pkUser;

    /**
     * Leaves originalPath and pkUser null, local 0, index and materialId -1, duration and rotate
     * 0.
     */
    public ExportMaterial(int materialType, String path, String firstFrameImage, String tag) {
        this.materialType = materialType;
        this.path = path;
        this.firstFrameImage = firstFrameImage;
        this.tag = tag;
    }

    public ExportMaterial(int materialType, String path, String firstFrameImage, String tag, int duration) {
        this.materialType = materialType;
        this.path = path;
        this.firstFrameImage = firstFrameImage;
        this.tag = tag;
        this.duration = duration;
    }

    /**
     * Sets everything but index and pkUser, so a rebuilt item can keep its download state and
     * rotation.
     */
    public ExportMaterial(int materialType, String path, String firstFrameImage, String originalPath, String tag, int materialId, int duration, int local, int rotate) {
        this.materialType = materialType;
        this.path = path;
        this.firstFrameImage = firstFrameImage;
        this.originalPath = originalPath;
        this.tag = tag;
        this.materialId = materialId;
        this.duration = duration;
        this.local = local;
        this.rotate = rotate;
    }

    /**
     * Sets pkUser but not local, rotate or index, so local starts at 0, which the pollers count as
     * pending.
     */
    public ExportMaterial(int materialType, String path, String firstFrameImage, String originalPath, String tag,
                          int materialId, int duration, String pkUser) {
        this.materialType = materialType;
        this.path = path;
        this.firstFrameImage = firstFrameImage;
        this.tag = tag;
        this.originalPath = originalPath;
        this.materialId = materialId;
        this.duration = duration;
        this.pkUser = pkUser;
    }

    public int getMaterialType() {
        return materialType;
    }

    public void setMaterialType(int materialType) {
        this.materialType = materialType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFirstFrameImage() {
        return firstFrameImage;
    }

    public void setFirstFrameImage(String firstFrameImage) {
        this.firstFrameImage = firstFrameImage;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }


    public int getLocal() {
        return local;
    }

    public void setLocal(int local) {
        this.local = local;
    }

    public int getMaterialId() {
        return materialId;
    }

    public void setMaterialId(int materialId) {
        this.materialId = materialId;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public int getRotate() {
        return rotate;
    }

    public void setRotate(int rotate) {
        this.rotate = rotate;
    }

    public String getPkUser() {
        return pkUser;
    }

    public void setPkUser(String pkUser) {
        this.pkUser = pkUser;
    }

    /**
     * Object.clone copies each field; all are primitives or immutable Strings, so the copy can
     * change without touching the original. If cloning throws, the same instance is returned.
     */
    @Override
    public ExportMaterial clone() {
        try {
            return (ExportMaterial) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }
}
