package com.lanlevan.sp800;

public final class R {
    private R() {}

    public static final class array {
        private array() {}

        public static final int setting_800_ISO_array = 0x7f030023;

        public static final int setting_800_autooff_array = 0x7f030024;

        public static final int setting_800_balance_array = 0x7f030025;

        public static final int setting_800_cyclicRecord = 0x7f030026;

        public static final int setting_800_defmode_array = 0x7f030027;

        public static final int setting_800_delaycapture = 0x7f030028;

        public static final int setting_800_exposure_array = 0x7f030029;

        public static final int setting_800_frequency = 0x7f03002a;

        public static final int setting_800_gsensor = 0x7f03002b;

        public static final int setting_800_photoquality_array = 0x7f03002c;

        public static final int setting_800_photosize_array = 0x7f03002d;

        public static final int setting_800_videoRecordsize_array = 0x7f03002e;

        public static final int setting_800_videoliveViewsize_array = 0x7f03002f;

        public static final int setting_800_videotimelapse = 0x7f030030;
    }

    public static final class string {
        private string() {}

        public static final int CODE_CMD_UNKNOW = 0x7f130000;

        public static final int CODE_NETWORK_EXCEPTION = 0x7f130001;

        public static final int CODE_PARSE_EXCEPTION = 0x7f130002;

        public static final int WIFIAPP_RET_BATTERY_LOW = 0x7f130004;

        public static final int WIFIAPP_RET_CMD_NOTFOUND = 0x7f130005;

        public static final int WIFIAPP_RET_DELETE_FAILED = 0x7f130006;

        public static final int WIFIAPP_RET_DISCONNECT = 0x7f130007;

        public static final int WIFIAPP_RET_EXIF_ERR = 0x7f130008;

        public static final int WIFIAPP_RET_FAIL = 0x7f130009;

        public static final int WIFIAPP_RET_FILE_ERROR = 0x7f13000a;

        public static final int WIFIAPP_RET_FILE_LOCKED = 0x7f13000b;

        public static final int WIFIAPP_RET_FOLDER_FULL = 0x7f13000c;

        public static final int WIFIAPP_RET_FW_INVALID_STG = 0x7f13000d;

        public static final int WIFIAPP_RET_FW_OFFSET = 0x7f13000e;

        public static final int WIFIAPP_RET_FW_READ2_ERR = 0x7f13000f;

        public static final int WIFIAPP_RET_FW_READ_CHK_ERR = 0x7f130010;

        public static final int WIFIAPP_RET_FW_READ_ERR = 0x7f130011;

        public static final int WIFIAPP_RET_FW_WRITE_CHK_ERR = 0x7f130012;

        public static final int WIFIAPP_RET_FW_WRITE_ERR = 0x7f130013;

        public static final int WIFIAPP_RET_MIC_OFF = 0x7f130014;

        public static final int WIFIAPP_RET_MIC_ON = 0x7f130015;

        public static final int WIFIAPP_RET_MOVIE_FULL = 0x7f130016;

        public static final int WIFIAPP_RET_MOVIE_SLOW = 0x7f130017;

        public static final int WIFIAPP_RET_MOVIE_WR_ERROR = 0x7f130018;

        public static final int WIFIAPP_RET_NOBUF = 0x7f130019;

        public static final int WIFIAPP_RET_NOFILE = 0x7f13001a;

        public static final int WIFIAPP_RET_OK = 0x7f13001b;

        public static final int WIFIAPP_RET_PAR_ERR = 0x7f13001c;

        public static final int WIFIAPP_RET_POWER_OFF = 0x7f13001d;

        public static final int WIFIAPP_RET_RECORD_STARTED = 0x7f13001e;

        public static final int WIFIAPP_RET_RECORD_STOPPED = 0x7f13001f;

        public static final int WIFIAPP_RET_REMOVE_BY_USER = 0x7f130020;

        public static final int WIFIAPP_RET_STATE_ERR = 0x7f130021;

        public static final int WIFIAPP_RET_STORAGE_FULL = 0x7f130022;
    }
}
