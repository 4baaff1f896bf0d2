/*
 * Describes the poster image package for the device's screen density and resolves individual
 * poster images inside it. The constructor fills the fixed relative image paths, then init asks
 * FileLoader.getDensity for a density string for the 2x1 check, the unpacked directory and the
 * download URL, and builds the local zip path. getMD5Code picks the expected digest by whether
 * that string marked the device as 2000x1000. Every image getter appends its relative path to the
 * unpacked directory, so it relies on init having run, which the constructor ensures.
 */
package com.dalvedor.optimize.model;

import android.content.Context;

import com.dalvedor.base.app.BaseApplication;
import com.dalvedor.module.sdk.app.Constants;
import com.dalvedor.optimize.FileLoader;

import java.io.File;

public class PosterModel extends AbstractBaseOptimizeModel{

    private Context context;
    private final String bg_poster_m_module_0;
    private final String bg_poster_m_module_1;
    private final String bg_poster_m_module_2;
    private final String bg_poster_m_module_3;
    private final String bg_poster_m_module_4;
    private final String bg_poster_m_module_5;
    private final String bg_poster_m_module_6;
    private final String bg_poster_m_module_6_floor;
    private final String bg_poster_m_module_7;
    private final String bg_poster_m_module_8;
    private final String bg_poster_m_module_9;
    private final String bg_poster_m_module_9_title;
    private final String bg_poster_ne_module_0;

    private  String zip;
    private  String url;
    private  String path;
    /**
     * Expected digest when the density string contains xxhdpi-2000x1000; MD5Code is returned for
     * every other density.
     */
    private  final String MD5Code_2x1 = "e8e5d6dcc48632d40d875b6024e210e2";
    private  final String MD5Code  =    "e93d71c3852c3828d5ba11cd106ca25e";
    private boolean is2x1 = false;




    public PosterModel(Context context){
        this.context = context;


        // 各图片相对于 path 的路径
        bg_poster_m_module_0  = "/pic/webp/bg_poster_m_module_0.webp";
        bg_poster_m_module_1 = "/pic/webp/bg_poster_m_module_1.webp";
        bg_poster_m_module_2 = "/pic/webp/bg_poster_m_module_2.webp";
        bg_poster_m_module_3  = "/pic/webp/bg_poster_m_module_3.webp";
        bg_poster_m_module_4 = "/pic/webp/bg_poster_m_module_4.webp";
        bg_poster_m_module_5 = "/pic/webp/bg_poster_m_module_5.webp";
        bg_poster_m_module_6  = "/pic/webp/bg_poster_m_module_6.webp";
        bg_poster_m_module_6_floor = "/pic/webp/bg_poster_m_module_6_floor.webp";
        bg_poster_m_module_7  = "/pic/webp/bg_poster_m_module_7.webp";
        bg_poster_m_module_8 = "/pic/webp/bg_poster_m_module_8.webp";
        bg_poster_m_module_9 = "/pic/webp/bg_poster_m_module_9.webp";
        bg_poster_m_module_9_title = "/pic/webp/bg_poster_m_module_9_title.webp";
        bg_poster_ne_module_0 =  "/pic/webp/bg_poster_ne_module_0.webp";

        // init must come after context is assigned, since every density lookup passes it.
        init();
    }


    private void init(){
        // A substring test, so any density string containing xxhdpi-2000x1000, with or without
        // further text, sets is2x1; any other string resets it to false.
        if(FileLoader.getDensity(context,false,true).contains("xxhdpi-2000x1000")){
            is2x1 = true;
        }else{
            is2x1 = false;
        }

        zip = BaseApplication.app.getFilesDir().getPath() + File.separator + "dalvedor/zip/poster.zip";
        // No trailing separator here: each image field starts with a slash, so
        // getBg_poster_m_module_0 yields rootPath() + "/poster-" + density +
        // "/pic/webp/bg_poster_m_module_0.webp".
        path = FileLoader.rootPath() + "/poster-" +FileLoader.getDensity(context,false,true);

        // The server file name is built from the same density string as path,
        // poster-<density>.zip, so download and directory refer to the same variant.
        url = Constants.WEB_SERVER + "/download/mobile/poster-" +FileLoader.getDensity(context,false,true) +".zip";
    }

    @Override
    public String getZip() {
        return zip;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public String getMD5Code() {

        if (is2x1){
            return MD5Code_2x1;
        }
        return MD5Code;
    }

    /**
     * The image getters below return locations under path by concatenation only; they do not check
     * that the file exists.
     */
    public  String getBg_poster_m_module_0() {
        return path + bg_poster_m_module_0;
    }

    public  String getBg_poster_m_module_1() {
        return path + bg_poster_m_module_1;
    }

    public String getBg_poster_m_module_2() {
        return path + bg_poster_m_module_2;
    }

    public String getBg_poster_m_module_3() {
        return path + bg_poster_m_module_3;
    }

    public String getBg_poster_m_module_4() {
        return path + bg_poster_m_module_4;
    }

    public String getBg_poster_m_module_5() {
        return path + bg_poster_m_module_5;
    }

    public  String getBg_poster_m_module_6() {
        return path + bg_poster_m_module_6;
    }

    public  String getBg_poster_m_module_7() {
        return path + bg_poster_m_module_7;
    }

    public String getBg_poster_m_module_8() {
        return path + bg_poster_m_module_8;
    }

    public  String getBg_poster_m_module_9() {
        return path + bg_poster_m_module_9;
    }

    public  String getBg_poster_m_module_6_floor() {
        return path + bg_poster_m_module_6_floor;
    }

    public  String getBg_poster_m_module_9_title() {
        return path + bg_poster_m_module_9_title;
    }

    public  String getBg_poster_ne_module_0() {
        return path + bg_poster_ne_module_0;
    }
}
