/*
 * Describes the VR-and-college asset package. init derives the local zip, unpacked directory and
 * download URL from FileLoader.getDensity(context, true, false), and getMD5Code chooses between
 * two digests by whether that density contains xxhdpi. The two asset getters join the directory
 * with their relative paths.
 */
package com.dalvedor.optimize.model;

import android.content.Context;

import com.dalvedor.module.sdk.app.Constants;
import com.dalvedor.optimize.FileLoader;

import java.io.File;

public class VRAndCollegeModel extends AbstractBaseOptimizeModel {

    private Context context;


    private  String zip;    // zip名称以及地址
    private  String path;
    private  String url;


    private final String ic_music_placeholder;
    private final String bg_vr_introduce;
    private final String MD5Code = "c676741b8714066ced4603bf46f6fd32";
    private final String MD5Code_2x = "864a7db12ec37179c0fd9bf869ab0d90";
    private boolean isX2 =false;


    public VRAndCollegeModel(Context context){
        this.context = context;
        ic_music_placeholder = "pic/gif/ic_music_placeholder.gif";
        bg_vr_introduce =  "pic/webp/bg_vr_introduce.webp";

        init();
    }



    private  void  init(){

        // Substring check: any density string containing xxhdpi selects MD5Code_2x.
        if(FileLoader.getDensity(context,true,false).contains("xxhdpi")){
            isX2 = true;
        }else {
            isX2 = false;
        }

         zip =   context.getFilesDir().getPath()+ File.separator + "dalvedor/zip/vr_college.zip";
         // path ends with a slash and the asset fields start without one, so getBg_vr_introduce
         // gives rootPath() + "/vr_college-" + density + "/pic/webp/bg_vr_introduce.webp"; keep
         // that convention when adding assets.
         path = FileLoader.rootPath() + "/vr_college-" +FileLoader.getDensity(context,true,false)+"/";
        url = Constants.WEB_SERVER + "/download/mobile/vr_college-" + FileLoader.getDensity(context,true,false) + ".zip";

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
        if (isX2){
            return MD5Code_2x;
        }
        return MD5Code;
    }


    public String getIc_music_placeholder() {
        return path + ic_music_placeholder;
    }

    public String getBg_vr_introduce() {
        return path + bg_vr_introduce;
    }
}
