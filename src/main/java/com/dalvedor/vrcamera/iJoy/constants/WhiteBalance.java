package com.dalvedor.vrcamera.iJoy.constants;

/**
 * 白平衡设置
 */
public class WhiteBalance {

    /** 未定义 */
    public final static int WB_UNDEFINED = 0xFFbf;
    /** 自动 */
    public final static int WB_AUTO = 1;
    /** 晴天 */
    public final static int WB_DAYLIGHT = 2;
    /** 阴天 */
    public final static int WB_CLOUDY = 3;
    /** 荧光灯 */
    public final static int WB_FLUORESCENT = 4;
    /** 白炽灯 */
    public final static int WB_TUNGSTEN = 5;
}
