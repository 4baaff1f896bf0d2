package com.dalvedor.soft.android.Utility;

import com.dalvedor.module.sdk.utils.AvatarUtils;

public class HouseImageUtil {

    /**
     * 根据 gallery 和 name 获取图片绝对路径
     *
     * @param gallery   文件夹
     * @param name      文件名
     * @param multiPart 是否为分块路径
     */
    public static String getHouseImageAbsolutePath(String gallery, String name, boolean multiPart) {
        // All path building happens in AvatarUtils.fileUrl; the three arguments are passed through
        // unchanged.
        return AvatarUtils.Companion.fileUrl(gallery, name, multiPart);
    }

}
