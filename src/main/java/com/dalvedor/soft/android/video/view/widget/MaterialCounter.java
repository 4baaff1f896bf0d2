/*
 * Static counter: init resets it to zero, and each getMaterialNumber call returns the current
 * value, then increments it.
 */
package com.dalvedor.soft.android.video.view.widget;

/**
 * 功能：添加素材数量计数器
 */

public class MaterialCounter {
    public static int number;


    public static void init(){
        number=0;
    }

    public static int getMaterialNumber(){
        return number++;
    }

}
