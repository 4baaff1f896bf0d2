/*
 * Hosts a row of tabs over a set of photo-choosing fragments and returns the chosen image path to
 * the caller. Subclasses supply index-aligned arrays of titles and fragments. initData adds every
 * fragment to one container and shows only the one at current. initEvent, which reads the titles
 * set by initData, builds one equally weighted tab per title. Tapping a tab swaps the visible
 * fragment and the tab colours. The title bar menu asks for camera and storage permissions and,
 * once they are granted, starts the camera on a new MediaStore row; both a captured photo and a
 * fragment pick end in onConfirmPoster.
 */
package com.dalvedor.soft.android.poster.choosePhoto;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module_common.utils.toast.ToastUtils;
import com.dalvedor.soft.android.Application.BaseLazyActivity;
import com.dalvedor.soft.android.Presentation.R;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionResult;
import com.zyq.easypermission.bean.PermissionAlertInfo;

import java.util.List;

public abstract class AbstractChoosePhotoActivity extends BaseLazyActivity {

    /**
     * Tab labels; titles[i] labels photoFragments[i], so both arrays must have the same length.
     */
    protected String[] titles;
    protected ChoosePhotoFragment[] photoFragments;

    /**
     * Index of the visible tab and fragment. A subclass may change it before calling
     * super.initData to choose which tab opens first.
     */
    protected int current = 0;
    protected FragmentManager fragmentManager;

    private LinearLayout llChooseLayout;
    /**
     * Request code handed to EasyPermission; TAKE_PHOTO tags the camera activity result instead.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 100;
    private static final int TAKE_PHOTO = 101;
    /**
     * MediaStore row made for the camera to write into, read back in onActivityResult.
     */
    private Uri mPicUri;
    private EasyPermission easyPermission;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_poster;
    }

    @Override
    protected void initView() {
        // Fills the @Autowired fields of the concrete activity from its intent extras, such as
        // posterCategory in ChooseMinePosterPhotoActivity.
        ARouter.getInstance().inject(this);
        initPermission();
    }

    private void initPermission(){
        // Title and explanation shown to the user when the permissions are asked for.
        PermissionAlertInfo bean =
                new PermissionAlertInfo("手机梦语需要拍照、存储权限","手机梦语需要拍照权限，以便您能够正常拍照；通过进行拍照上传。拒绝或取消授权将影响以上功能，不影响使用其他服务");
        // This only builds the request; nothing is asked until the title bar menu calls
        // requestPermission.
        easyPermission = EasyPermission.build()
                .mRequestCode(REQUEST_CAMERA_PERMISSION)
                .mAlertInfo(bean)
                .setAutoOpenAppDetails(true)
                .mPerms(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .mResult(new EasyPermissionResult(){
                    @Override
                    public void onPermissionsAccess(int requestCode) {
                        super.onPermissionsAccess(requestCode);
                        // The camera opens only from here, after the camera and storage
                        // permissions have been granted.
                        openCamera();
                    }

                    // The remaining overrides only defer to the library's default behaviour.
                    @Override
                    public void onPermissionsDismiss(int requestCode, @NonNull List<String> perms) {
                        super.onPermissionsDismiss(requestCode, perms);
                    }

                    @Override
                    public boolean onDismissAsk(int requestCode, @NonNull List<String> perms) {
                        return super.onDismissAsk(requestCode, perms);
                    }

                    @Override
                    public void openAppDetails() {
                        super.openAppDetails();
                    }
                });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        titles = getTitles();
        photoFragments = getPhotoFragments();

        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Each fragment is added and hidden in the same transaction, so later tab switches only
        // toggle hide and show and never re-add.
        for(ChoosePhotoFragment fragment:photoFragments) {
            transaction.add(R.id.image_fragment,fragment).hide(fragment);
        }
        // Only photoFragments[current] is shown, and everything goes out in a single commit.
        transaction.show(photoFragments[current]).commit();
    }

    @Override
    protected void initEvent() {
        llChooseLayout = (LinearLayout) findViewById(R.id.ll_choose_layout);
        // The row is cleared so that child i is tab i, which the click handler relies on when it
        // calls getChildAt(current).
        llChooseLayout.removeAllViews();
        //打开相机
        TitleBar titleBar = findViewById(com.dalvedor.optimize.R.id.title_bar);
        titleBar.setOnMenuClickListener(() -> {
            if(easyPermission != null){
                easyPermission.requestPermission();
            }
        });

        for(int i = 0;i<titles.length;i++){
            addToTitleBar(i);
        }
    }

    private void addToTitleBar(int i) {
        RelativeLayout titleItem = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.item_choose_photo_title, null);
        // The tab index is kept in the tag and read back by the click listener.
        titleItem.setTag(i);
        TextView textView = (TextView) titleItem.findViewById(R.id.title_item_text);
        textView.setText(titles[i]);
        View bottom = titleItem.findViewById(com.dalvedor.dynamic.R.id.bottom_line);
        // Sets the starting style: the current tab is blue with its underline, and the others are
        // black with the underline gone.
        if(i == current){
            textView.setTextColor(getResources().getColor(com.dalvedor.android.ui.R.color.text_blue));
            bottom.setBackgroundColor(getResources().getColor(com.dalvedor.android.ui.R.color.text_blue));
        } else{
            textView.setTextColor(getResources().getColor(com.dalvedor.dynamic.R.color.text_black));
            bottom.setVisibility(View.GONE);
        }

        titleItem.setOnClickListener((View view) -> {
            int index = Integer.valueOf(String.valueOf(view.getTag()));
            // Tapping the tab that is already selected does nothing.
            if(index == current) return;
            RelativeLayout currentLayout = (RelativeLayout)llChooseLayout.getChildAt(current);
            setCurrentTitle(currentLayout,false);
            setCurrentTitle((RelativeLayout) view,true);
            // showFragment hides photoFragments[current], so it must run before current is
            // updated. For example, with current 0 and a tap on tab 2, fragment 0 is hidden,
            // fragment 2 is shown, and then current becomes 2.
            showFragment(index);
            current = index;
        });
        llChooseLayout.addView(titleItem);
        // Zero width with weight 1 makes the tabs share the row equally, so three titles each get
        // a third.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        titleItem.setLayoutParams(layoutParams);
    }

    protected abstract ChoosePhotoFragment[] getPhotoFragments();

    protected abstract String[] getTitles();

    protected void showFragment(int index){
        fragmentManager.beginTransaction().hide(photoFragments[current]).show(photoFragments[index]).commit();
    }

    /**
     * Depends on the item layout having the title TextView as child 0 and the underline as child
     * 1.
     */
    protected void setCurrentTitle(RelativeLayout currentLayout, boolean isCurrent){
        if(isCurrent) {
            currentLayout.getChildAt(1).setVisibility(View.VISIBLE);
            ((TextView)currentLayout.getChildAt(0)).setTextColor(getResources().getColor(com.dalvedor.android.ui.R.color.text_blue));
        } else{
            currentLayout.getChildAt(1).setVisibility(View.GONE);
            ((TextView)currentLayout.getChildAt(0)).setTextColor(getResources().getColor(com.dalvedor.dynamic.R.color.text_black));
        }
    }


    private void openCamera(){
        // Inserting empty ContentValues creates a new image row, and EXTRA_OUTPUT makes the camera
        // write the full picture into it.
        mPicUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        i.putExtra(MediaStore.EXTRA_OUTPUT, mPicUri);
        startActivityForResult(i, TAKE_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TAKE_PHOTO && resultCode == RESULT_OK) {
            if (mPicUri != null) {
                // The DATA column holds the file path of that row.
                String[] proj = {MediaStore.Images.Media.DATA};
                Cursor cursor = this.getContentResolver().query(mPicUri, proj, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int i = cursor.getColumnIndex(proj[0]);
                    String mPicPath = cursor.getString(i);
                    cursor.close();
                    // An empty path shows a toast and keeps the activity open.
                    if(TextUtils.isEmpty(mPicPath)){
                        ToastUtils.show("获取图片失败");
                        return;
                    }
                    onConfirmPoster(mPicPath);
                } else if (cursor != null) {
                    cursor.close();
                }
            }
        } else if (requestCode == TAKE_PHOTO && mPicUri != null) {
            // No photo was taken, so the empty row created in openCamera is removed.
            getContentResolver().delete(mPicUri, null, null);
        }
    }

    /**
     * 确定选择，返还海报路径，结束该活动
     */
    public void onConfirmPoster(String posterPath){
        // The path goes back under the "PosterPath" extra with result code 1, and then the chooser
        // closes.
        Intent intent = new Intent();
        intent.putExtra("PosterPath",posterPath);
        setResult(1,intent);
        finish();
    }
}
