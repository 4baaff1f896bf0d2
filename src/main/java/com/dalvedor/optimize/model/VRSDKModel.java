/*
 * Describes the native VR SDK library package, chosen by CPU word size. bit is computed once when
 * the class loads, so init, getMD5Code and isCorrectFile all agree on the same 32- or 64-bit
 * choice for the process. Unlike the other packages, path names the library file itself, and
 * isCorrectFile checks it by exact byte length rather than by digest.
 */
package com.dalvedor.optimize.model;

import android.os.Build;

import com.dalvedor.base.app.BaseApplication;
import com.dalvedor.module.sdk.app.Constants;
import com.dalvedor.optimize.FileLoader;

import java.io.File;

public class VRSDKModel extends AbstractBaseOptimizeModel{

    private  String zip;    // zip名称以及地址
    private  String path;
    private  String url;
    /**
     * Evaluated during static initialisation, before any constructor runs.
     */
    public  static final int  bit = checkCPUBit();  //  CPU 位数：32 或 64
    public static final int size32 = 19744984;
    public static final int size64 = 19272312;


    public VRSDKModel(){
        init();
    }




    private  void  init(){

         String save_path = BaseApplication.app.getFilesDir().getPath();
         path = FileLoader.rootPath() + "/libicatch_wificam_sdk.so";

        // 32 selects the ARM 3.2.5 package; every other value takes the v8a package.
        if(bit == 32){
            zip = save_path+"/dalvedor/zip/vr_sdk_3.2.5.zip";
            url = Constants.UPGRADE_SERVER + "/download/mobile/libicatch_wificam_sdk_arm_3.2.5.zip";

        }else{
            zip = save_path+"/dalvedor/zip/vr_sdk_v8a.zip";
            url = Constants.UPGRADE_SERVER + "/download/mobile/libicatch_wificam_sdk_v8a.zip";
        }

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
        String md5 = "";
        if (bit == 32){
             md5 = "6b6e56ee35cfa0fd392f60f75381fd71";
        }else if (bit == 64){
             md5 = "8669f55dfa9289ebfd4c0cc25102f8b2";
        }
        return md5;
    }


    public  boolean isCorrectFile(){

        boolean b  = false;
        if(bit ==32){
            // File.length() returns 0 for a missing file, so an absent library fails this size
            // check.
            if (new File(getPath()).length() == size32){
                b =true;
            }
        }else if (bit == 64){
            if (new File(getPath()).length() == size64){
                b =true;
            }
        }else{
            b = true;
        }


        return b;
    }



    /**
     * 判断该手机支持的是32位还是64位
     */
    public static int checkCPUBit()
    {
        int cpuMode = 32;

        // Any listed 64-bit ABI selects 64; an empty array leaves the default of 32.
        if (Build.SUPPORTED_64_BIT_ABIS.length!=0)
        {
            System.out.println("===64位架构===");
            cpuMode = 64;
        }
        else
        {
            System.out.println("===32位架构===");
        }

        return cpuMode;
    }

}
