/*
 * Describes the video-recording background-music package, which has a single download for all
 * devices and one fixed digest. init builds the zip, unpacked directory and URL. The music getters
 * append the public relative paths to that directory, and getMusicByIndex maps a zero-based index
 * onto them.
 */
package com.dalvedor.optimize.model;

import com.dalvedor.base.app.BaseApplication;
import com.dalvedor.module.sdk.app.Constants;
import com.dalvedor.optimize.FileLoader;

import java.io.File;

public class VideoRecordModel extends  AbstractBaseOptimizeModel {

    /**
     * Public so callers can refer to a track relative to the package root without an instance.
     */
    public static final String music1 = "mp3/bgm/music1.mp3";
    public static final String music2 = "mp3/bgm/music2.mp3";
    public static final String music3 = "mp3/bgm/music3.mp3";
    public static final String music4 = "mp3/bgm/music4.mp3";
    public static final String music5 = "mp3/bgm/music5.mp3";



    private  String zip;    // zip名称以及地址
    private  String path;
    private  String url;



    public VideoRecordModel(){
       init();
    }



    private  void  init(){

        zip =   BaseApplication.app.getFilesDir().getPath()+ File.separator + "dalvedor/zip/video_record_3.zip";
        // The trailing slash pairs with the slash-free music paths, giving for example rootPath()
        // + "/video_record_3/mp3/bgm/music1.mp3".
        path = FileLoader.rootPath() + "/video_record_3/";
        url = Constants.UPGRADE_SERVER + "/download/mobile/video_record_3.zip";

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
        return "8dfad4a5a100674f5cdd74d303ad9934";
    }


    public String getMusic1(){
        return path+music1;
    }

        public String getMusic2(){
            return path+music2;
        }

        public String getMusic3(){
            return path+music3;
        }

        public String getMusic4(){
            return path+music4;
        }

        public String getMusic5(){
            return path+music5;
        }

    /**
     * Zero-based: index 2 returns getMusic3(); any index outside 0 to 4, negatives included, falls
     * back to the first track rather than failing.
     */
    public   String  getMusicByIndex(int index){

        if (index ==0){
            return getMusic1();
        }else if (index ==1){
            return getMusic2();
        }else if (index ==2){
            return getMusic3();
        }else if (index ==3){
            return getMusic4();
        }else if (index ==4){
            return getMusic5();
        }
        return getMusic1();
    }


}
