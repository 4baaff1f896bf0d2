package com.dalvedor.soft.android.presentation;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dalvedor.soft.android.Presentation";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "dalvedor";
  public static final int VERSION_CODE = 224;
  public static final String VERSION_NAME = "7.1.3";
  public static final String KWAI_APP_ID = "YOUR_KWAI_APP_ID";
  public static final String APP_ID = "5";
  public static final String APP_NAME = "手机梵讯";
  public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
  public static final String CITY_PINYIN = "";
  public static final String DOUYIN_CLIENT_KEY = "YOUR_DOUYIN_CLIENT_KEY";
  public static final String ICP = "沪ICP备10037666号-36A";
  public static final String UMENG_CHANNEL = "Dalvedor";
  public static final String WX_APP_ID = "YOUR_WX_APP_ID";
  public static final int TARGET_SDK_VERSION = 28;
}
