/*
 * Holds integer codes for camera settings and status items, such as resolutions, switches,
 * storage, file operations and version queries. Their int type matches the key parameter of
 * CameraInfoSharePrefrence. There are 49 codes, and each value from 0x01 to 0x31 appears exactly
 * once. The order they are declared in does not follow their numbers.
 */
package com.lanlevan.dispatch.dispatcher;

public class CameraInfoType {
    /**
     * Battery (0x0A), BatteryValue (0x16) and Battery_Entity (0x2D) are three separate codes, so
     * values stored under one cannot be read under another.
     */
    public static final int Battery = 0x0A;
    public static final int VideoResolution = 0x0F;
    public static final int PhotoResolution = 0x10;
    public static final int VfResolution = 0x11;
    public static final int MicSwitch = 0x12;
    public static final int BeepSwitch = 0x13;
    public static final int LoopSwitch = 0x14;
    public static final int Frequency = 0x15;
    public static final int BatteryValue = 0x16;
    public static final int HdrSwitch = 0x17;
    public static final int WdrSwitch = 0x18;
    public static final int Exposure = 0x19;//EV参数
    public static final int WB = 0x1A;//白平衡
    public static final int ISO = 0x1B;
    public static final int POWEROFF = 0x1C; //自动关机
    /**
     * This and CyclicRecSWITCH (0x2A) share the same comment but are different codes and different
     * keys.
     */
    public static final int CyclicRec = 0x1D;  //循环录像
    public static final int Gsensor = 0x1E;  //G-sensor
    public static final int Timelapse = 0x1F;  //Lapse Time

    public static final int Motion = 0x20;  //移动检测
    public static final int VideoQuality = 0x21;  //video质量
    public static final int PhotoQuality = 0x22;  //photo质量
    public static final int SplitTime = 0x23;  //分割时间
    public static final int AntisShakeSwitch = 0x24;
    public static final int SSID = 0x25; //ssid
    public static final int Password = 0x26;  //密码
    /**
     * VideoBitrate 0x28 is declared before LiveBitrate 0x27. Only the values matter, not their
     * order.
     */
    public static final int VideoBitrate = 0x28;  //视频码率
    public static final int LiveBitrate = 0x27;  //直播码率
    public static final int LEDSWITCH = 0x29;//灯光模式
    public static final int CyclicRecSWITCH = 0x2A;  //循环录像

    public static final int WifiChannel = 0x2B;  //wifi channel
    public static final int TouchShutter = 0x2C;//触屏拍照
    public static final int Battery_Entity = 0x2D;  //battery 实体
    public static final int TenMin_Record= 0x2E;  //10min 录像
    public static final int CountryChannel = 0x2F; //Country channel

    public static final int FirmwareBuildVersion = 0x30;
    public static final int DeleteFile = 0x31;  //删除文件

    /**
     * Codes 0x01–0x09 and 0x0B–0x0E fill the range below Battery, even though they are declared
     * last.
     */
    public static final int  CurrentMode = 0x01; //current mode
    public static final int  CurrentTFSpace = 0x02; //剩余存储卡空间
    public static final int Calibration = 0x03; //复位校准

    public static final int  FreePicNum = 0x04; //剩余存储拍照空间

    public static final int PhotoPath = 0x05;
    public static final int PhotoName = 0x06;
    public static final int PhotoThumb = 0x07;
    public static final int FileList = 0x08;
    public static final int FirmwareVersion = 0x09;  //查询版本
    public static final int FirewareUploadPath = 0x0C;  //升级
    public static final int RecordTime = 0x0B;  //录像时间
    public static final int SdcardState = 0x0D;  // SD卡状态

    /**
     * Used as a preferences key, this code becomes the string "14".
     */
    public static final int MachineId = 0x0E;  //SN 号
}
