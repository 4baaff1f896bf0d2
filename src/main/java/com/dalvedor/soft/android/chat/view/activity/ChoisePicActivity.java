/*
 * Photo chooser with two tabs: the first offers ten remote background images, the second local
 * photos, and getTitles returns their titles in the same order as the fragments.
 */
package com.dalvedor.soft.android.chat.view.activity;

import android.os.Bundle;

import com.dalvedor.soft.android.poster.choosePhoto.AbstractChoosePhotoActivity;
import com.dalvedor.soft.android.poster.choosePhoto.ChoosePhotoFragment;

import java.util.ArrayList;
import java.util.Locale;

public class ChoisePicActivity extends AbstractChoosePhotoActivity {

    public static final String BG_PATH = "http://www.app.example/download/mobile/weizhanshare/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected ChoosePhotoFragment[] getPhotoFragments() {

        // Only the first fragment receives the remote path list.
        return new ChoosePhotoFragment[]{
                ChoosePhotoFragment.newInstance(4,getPicPath(),false),
                ChoosePhotoFragment.newInstance(false)
        };
    }

    //获取背景图路径
    private ArrayList<String> getPicPath(){
        // Builds BG_PATH plus 1.jpg through 10.jpg, ten entries in order; i = 3 gives BG_PATH
        // followed by 3.jpg.
        ArrayList<String> paths = new ArrayList<>();
        for(int i=1;i<=10;i++){
            paths.add(String.format(Locale.CHINA,"%s%d.jpg",BG_PATH,i));
        }
        return paths;
    }

    @Override
    protected String[] getTitles() {
        return new String[]{"系统图片", "本地图片"};
    }
}
