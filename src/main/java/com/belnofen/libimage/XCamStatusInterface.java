package com.belnofen.libimage;

import com.belnofen.libimage.base.BaseFunction;
import com.belnofen.libimage.base.MFile;

import java.util.List;

/**
 * Listener registered through XCam.setXCamStatusCallBack. changeMode calls statusCallback(3001,
 * 201, 0, null) directly, so data may be null.
 */
public interface XCamStatusInterface {

    /**
     * 主要的UI更新回调
     *
     * @param commandId
     * @param status
     * @param params
     */
    void statusCallback(int commandId, int status, int params, String data);

    /**
     * 下载大文件回调
     *
     * @param commandId
     * @param status
     * @param params
     */
    void downloadData(int commandId, int status, int params);

    /**
     * 电池电量情况
     *
     * @param status
     * @param params
     */
    void batteryLevelCallback(int status, int params);

    /**
     * 文件列表回调
     *
     * @param status
     * @param fileList
     */
    void fileListCallback(int status, List<MFile> fileList);

    /**
     * 返回IQinfo回调
     *
     * @param status
     * @param currentStatusList
     */
    void currentStatusCallback(int status, List<BaseFunction> currentStatusList);
}
