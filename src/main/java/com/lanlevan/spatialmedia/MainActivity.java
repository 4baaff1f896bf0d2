/*
 * On creation the activity sets its content and starts a background thread that asks
 * ConvertMedia.getFmtAndInf to fill two byte buffers for a media file on external storage, then
 * logs both. The call runs off the main thread so it does not block the UI thread.
 */
package com.lanlevan.spatialmedia;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBarActivity;

import com.lanlevan.novatek.R;

public class MainActivity extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.array.camerasetting_videoRecordsize_array_twinsN);

        new Thread(new Runnable() {
            @Override
            public void run() {
                byte []fmt = new byte[1024];
                byte []inf = new byte[512];
                ConvertMedia.getFmtAndInf("/sdcard/1234.MP4",fmt,inf);
                // Unfilled buffer bytes are zero and decode to NUL characters, which trim() strips
                // because they are below the space character.
                Log.e("MainActivity","fmt:"+new String(fmt).trim()+",inf:"+new String(inf).trim());
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(com.dalvedor.base.R.interpolator.btn_checkbox_checked_mtrl_animation_interpolator_0, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Returning true marks the settings item as handled, and other items go to the
            // superclass.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
