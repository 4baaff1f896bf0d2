package com.belnofen.libimage;

/**
 * In XCam the void methods only start a request and return at once; results reach callers later
 * through the registered XCamStatusInterface listeners, not as return values.
 */
public interface Methods {


    /**
     * Client-side codes -101 to -104 lie outside the camera's return range of -1 to -21 and -256,
     * so they never collide with a device answer.
     */
    int WIFIAPP_NOT_CONNECTION_ERROR = -101;
    int WIFIAPP_DATA_ERROR = -102;
    int WIFIAPP_SSID_ERROR = -103;
    int WIFIAPP_NO_DATA_ERROR = -104;

    /**
     * Request progress states. XCam.changeMode broadcasts XCAM_STATE_ING before its request is
     * sent.
     */
    int XCAM_STATE_SUCCESSFUL = 200;
    int XCAM_STATE_ING = 201;
    int XCAM_STATE_UNPACK = 202;
    /**
     * -100 is also client-side and outside the camera's return codes.
     */
    int XCAM_STATE_FAILED = -100;


    /** Command completed with OK code*/
    int WIFIAPP_RET_OK = 0;
    /** No SD-CARD file found*/
    int WIFIAPP_RET_NOFILE = -1;
    /** error in exif file*/
    int WIFIAPP_RET_EXIF_ERR = -2;
    /** no buffer*/
    int WIFIAPP_RET_NOBUF = -3;
    /**file is locked, can't delete*/
    int WIFIAPP_RET_FILE_LOCKED = -4;
    /**file error, can't deleted*/
    int WIFIAPP_RET_FILE_ERROR = -5;
    /**file can\t be deleted*/
    int WIFIAPP_RET_DELETE_FAILED = -6;
    /*error: movie record full*/
    int WIFIAPP_RET_MOVIE_FULL = -7;
    /*error: movie storage write data error*/
    int WIFIAPP_RET_MOVIE_WR_ERROR = -8;
    /*error: movie storage write data too slow*/
    int WIFIAPP_RET_MOVIE_SLOW = -9;
    /*error: battery low*/
    int WIFIAPP_RET_BATTERY_LOW = -10;
    /*error: storage full*/
    int WIFIAPP_RET_STORAGE_FULL = -11;
    /*folder is full*/
    int WIFIAPP_RET_FOLDER_FULL = -12;
    /*function fail*/
    int WIFIAPP_RET_FAIL = -13;
    /*firmware write error*/
    int WIFIAPP_RET_FW_WRITE_CHK_ERR = -14;
    /*firmware read check error*/
    int WIFIAPP_RET_FW_READ2_ERR = -15;

    /**
     * Firmware failures span -14 to -20, so a range check can group them.
     */
    int WIFIAPP_RET_FW_WRITE_ERR = -16;
    /*firmware read check error*/
    int WIFIAPP_RET_FW_READ_CHK_ERR = -17;
    /*firmware read error*/
    int WIFIAPP_RET_FW_READ_ERR = -18;
    /*firmware invalid storage*/
    int WIFIAPP_RET_FW_INVALID_STG = -19;
    /*firmware offset error*/
    int WIFIAPP_RET_FW_OFFSET = -20;
    /*parameter error*/
    int WIFIAPP_RET_PAR_ERR = -21;


    /*movie has started*/
    int WIFIAPP_RET_RECORD_STARTED = 1;
    /*movie has stopped*/
    int WIFIAPP_RET_RECORD_STOPPED = 2;
    /*User take out SD-card*/
    int WIFIAPP_RET_DISCONNECT = 3;
    /*Mute Microphone*/
    int WIFIAPP_RET_MIC_ON = 4;
    /*UnMute Microphone*/
    int WIFIAPP_RET_MIC_OFF = 5;
    /*power off*/
    int WIFIAPP_RET_POWER_OFF = 6;
    /*User take out SD-card ,it is not as same as ret=3. it will not remind update fireware*/
    int WIFIAPP_RET_REMOVE_BY_USER = 7;

    /*command not found*/
    int WIFIAPP_RET_CMD_NOTFOUND = -256;



    /**
     * 设置ISO
     *
     * @param iso 000:auto,001:100, 002:200, 003:400, 004:800, 005:1600
     */
    void setISO(int iso);

    /**
     * 设置ev
     *
     * @param ev 1-62:-2.OEV,-1.7EV,.....,1.7EV,2EV)
     */
    void setEV(int ev);


    /**
     * 设置SHDR
     *
     * @param shdr 0 :Disable
     *             1 :Enable
     */
    void setSHDR(int shdr);


    /**
     * 设置WDR
     *
     * @param wdr 0:Disable,1:Enable
     */
    void setWDR(int wdr);


    /**
     * 设置锐度  Sharpness
     *
     * @param sharpness 参数：MIP_SHARPNESS:   1-2048:sharpness
     */
    void setSharpness(int sharpness);

    /**
     * 设置饱和度
     *
     * @param saturation 参数：  MIP_SATURATION:  0-255:Saturation
     */
    void setSaturation(int saturation);


    /**
     * 依次拍摄1，2，4，8，16张照片
     *
     * @param hdr 参数：11-HDR1 12-HDR2 14-HDR4 18-HDR8 116-HDR16
     */
    void setHDR(int hdr);

    /**
     * 设置相机自动关机时间
     *
     * @param minute Command.POWER_ON ~ Command.POWER_10MIN
     */
    void setPowerOff(int minute);


    //******************************
    //
    //      cmd
    //
    //******************************

    /**
     * 切换模式
     *
     * @param mode 0:拍照 1:录像 2:回放
     */
    void changeMode(int mode);

    /**
     * Format photo storage
     */
    void formattingPhoto();

    /**
     * 请求固件版本
     */
    void getFirmwareVersion();

    /**
     * 文件列表
     */
    void getFileList();

    /**
     * 心跳保活
     */
    void heartbeat();

    /**
     * 获取剩余空间
     */
    void getDiskFreeSpace();

    /**
     * 获取剩余电量
     */
    void getBatteryLevel();

    /**
     * 查询相机相关能力
     */
    void getHardwareCapacity();

    /**
     * 获取 SSID密码
     */
    void getSSID();

    /**
     * 当前拍照状态
     */
    void queryCurrentStatus();

    /**
     * 获取已拍摄时间
     */
    void getDiskSpace();

    /***
     * 查询相机相关屬性
     */
    void getIOinfo();

    /**
     * 生成screennail和thumb
     *
     * @param filePath where the merged photo is saved
     * @param quality  JPEG quality of the saved photo, 0-100
     */
    void snapshot(String filePath, int quality);

    /**
     * 缩略图   id
     *
     * @param id 缩略图 or screennail e.g. 137_0014
     */
    void savePhoto(String id, String filePath, String fileName);


    /**
     * 删除单张图片
     *
     * @param path 图片路径
     */
    void deleteFile(String path);

    /**
     * 删除所有图片
     */
    void deleteAllFile();

    /**
     * 获取图片绝对路径
     *
     * @param url url
     */
    String getImageUrl(String url);


    /**
     * 下载地图信息
     */
    void downloadMaps();
}
