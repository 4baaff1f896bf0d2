/*
 * Previews attachments full-screen in a ViewPager. createIntent packs the list, a start position,
 * save and delete flags and an owner key. initData unpacks them, clamps the position and shows
 * "n/total" in the title bar. The title bar menu opens a popup with the allowed actions. Save
 * copies or downloads the current image into the app's external files folder and adds it to the
 * gallery. Delete removes the current entry, refreshes the pager and posts an
 * AttachmentDeleteEvent carrying the removed index. The inner adapter reads imagePathList
 * directly, so replacing or shrinking that list plus notifyDataSetChanged is all that refreshes
 * the pages.
 */
package com.dalvedor.soft.android.keymanagement.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalvedor.module.sdk.domain.entity.AttachmentsEntity;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.DalvedorPermission;
import com.dalvedor.module.sdk.setting.PermissionType;
import com.dalvedor.module.sdk.ui.popupwindow.PopupWindowHelper;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.module_common.utils.FileUtils;
import com.dalvedor.optimize.R;
import com.dalvedor.soft.android.Application.BaseLazyActivity;
import com.dalvedor.soft.android.Utility.HouseImageUtil;
import com.dalvedor.soft.android.Utility.SnackBarUtil;
import com.dalvedor.soft.android.Utility.Utility;
import com.dalvedor.soft.android.keymanagement.event.AttachmentDeleteEvent;
import com.tortalor.android.imageloadercore.ImageLoader;
import com.zyq.easypermission.EasyPermissionHelper;

import io.reactivex.Single;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * Full-screen pager over attachments passed in the intent, with optional save and delete
 * entries in the title bar menu.
 */
public class AttachmentPreviewActivity extends BaseLazyActivity {

    private static final String IMAGE_PATH_LIST = "imagePathList";
    private static final String POSITION = "position";
    private static final String IS_DELETE = "isDelete";
    private static final String IS_SAVE_IMAGE = "isSaveImage";
    public static final String PK_USER_OWNER = "pkUserOwner";
    private TitleBar mTitleBar;
    private ViewPager mViewPager;
    private PopupWindowHelper mPopupWindowHelper;
    private List<AttachmentsEntity> imagePathList = new ArrayList<>();
    private AttachmentPreviewAdapter mAdAttachmentPreview;
    private boolean isDelete;
    private String pkUserOwner;
    /**
     * Created on the first save; set back to null when the folder cannot be made, so the next save
     * tries again.
     */
    private File mSaveFileRoot;
    private boolean isSaveImage;

    public static Intent createIntent(Context mContext, List<AttachmentsEntity> imagePathList, int position, boolean isDelete, boolean isSaveImage, String pkUserOwner) {
        Intent intent = new Intent(mContext, AttachmentPreviewActivity.class);
        // The list must be Serializable at runtime, otherwise this cast throws ClassCastException.
        intent.putExtra(IMAGE_PATH_LIST, (Serializable) imagePathList);
        intent.putExtra(POSITION, position);
        intent.putExtra(IS_DELETE, isDelete);
        intent.putExtra(IS_SAVE_IMAGE, isSaveImage);
        intent.putExtra(PK_USER_OWNER, pkUserOwner);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return com.dalvedor.soft.android.Presentation.R.layout.activity_attachment_preview;
    }

    @Override
    protected void initView() {
        mTitleBar = findViewById(R.id.title_bar);
        mViewPager = findViewById(com.dalvedor.soft.android.Presentation.R.id.view_pager);
        mAdAttachmentPreview = new AttachmentPreviewAdapter();
        mViewPager.setAdapter(mAdAttachmentPreview);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The list extra is required, because its size is read on the next line.
        imagePathList = (List<AttachmentsEntity>) getIntent().getSerializableExtra(IMAGE_PATH_LIST);
        int position = getIntent().getIntExtra(POSITION, 0);
        // An index past the end falls back to the first page, e.g. position 5 with 3 attachments
        // becomes 0.
        if (position >= imagePathList.size()) {
            position = 0;
        }
        isDelete = getIntent().getBooleanExtra(IS_DELETE, false);
        isSaveImage = getIntent().getBooleanExtra(IS_SAVE_IMAGE, false);
        if(!isDelete && !isSaveImage){
            // With neither action allowed, the menu icon is hidden so the popup cannot be opened.
            mTitleBar.setMenuImageDrawable(null);
        }
        pkUserOwner = getIntent().getStringExtra(PK_USER_OWNER);
        setTitleText(position);
        mViewPager.setCurrentItem(position, false);
        // The adapter reads the field that was just replaced, so this call makes the pager pick up
        // the intent's list instead of the empty initial one.
        mAdAttachmentPreview.notifyDataSetChanged();
    }

    @Override
    protected void initEvent() {
        mTitleBar.setOnMenuClickListener(this::showMenu);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // During a drag this position is the page at the left edge, so the title counter
                // changes while the user scrolls.
                setTitleText(position);

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setTitleText(int position) {
        // Shows a 1-based counter, e.g. position 0 of 3 attachments gives "1/3".
        mTitleBar.setTitleText(String.format(Locale.US, "%d/%d", position + 1, imagePathList.size()));
    }

    private void showMenu() {
        // The save entry, when allowed, comes before the delete entry.
        List<Map<String, Object>> listData = new ArrayList<>();
        if(isSaveImage){
            Map<String, Object> nav2 = new HashMap<>();
            nav2.put("Content", "保存图片");
            listData.add(nav2);
        }
        if(isDelete){
            Map<String, Object> nav1 = new HashMap<>();
            nav1.put("Content", "删除");
            listData.add(nav1);
        }
        // The popup and its listener are built once from the first listData; this holds because
        // the flags are fixed in initData.
        if (mPopupWindowHelper == null) {
            mPopupWindowHelper = new PopupWindowHelper(this, PopupWindowHelper.Attached.BottomPop, listData);
            mPopupWindowHelper.setOnItemClickListener1((parent, item, index, o) -> {
                Map<String, Object> data = listData.get(index);
                // Entries are matched by their Content text rather than by index, since the list
                // holds one or two entries depending on the flags.
                if ("保存图片".equals(data.get("Content"))) {
                    // Uses the page shown when the entry is tapped, not when the popup was built.
                    AttachmentsEntity attachmentsEntity = imagePathList.get(mViewPager.getCurrentItem());
                    saveImage(getImagePath(attachmentsEntity));
                } else if ("删除".equals(data.get("Content"))) {
                    deleteAttachment();
                }
            });
        }
        mPopupWindowHelper.show();
    }

    private void deleteAttachment() {
        AttachmentsEntity attachmentsEntity = imagePathList.get(mViewPager.getCurrentItem());
        String imagePath = getImagePath(attachmentsEntity);
        // Only remote paths starting with "http" need the ModifyKey permission on the owner; local
        // files can always be removed. UUID.fromString throws IllegalArgumentException on a
        // malformed owner key.
        if (imagePath.startsWith("http")) {
            if (pkUserOwner == null || !DalvedorPermission.hasPermission(PermissionType.ModifyKey, UUID.fromString(pkUserOwner))) {
                ToastUtils.showShortMsg(this, "无权限操作");
                return;
            }
        }
        // The index is taken before removal and is also the value sent in the event, so listeners
        // can drop the same position from their own lists.
        int index = mViewPager.getCurrentItem();
        imagePathList.remove(index);
        mAdAttachmentPreview.notifyDataSetChanged();
        // After the last entry is removed, the pager clamps this index to the new last page.
        mViewPager.setCurrentItem(index);
        EventBus.getDefault().post(new AttachmentDeleteEvent(index));
        // Closes the screen once nothing is left to show.
        if (imagePathList.size() == 0) {
            finish();
        } else {
            setTitleText(mViewPager.getCurrentItem());
        }
    }

    private String getImagePath(AttachmentsEntity attachmentsEntity) {
        String path;
        // The server path wins; the local path is used only when the server path is null or empty.
        if (TextUtils.isEmpty(attachmentsEntity.getFileServerPath())) {
            path = attachmentsEntity.getFileLocalPath();
        } else {
            // Resolves the server path with no image key, unlike the house image pager, which
            // passes the entity's own key.
            path = HouseImageUtil.getHouseImageAbsolutePath(null, attachmentsEntity.getFileServerPath(), false);
        }
        return path;
    }

    /**
     * Has no data of its own and counts and loads straight from the activity's imagePathList.
     */
    class AttachmentPreviewAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imagePathList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Reuses the page layout and image view of the house image pager, but loads through
            // ImageLoader with the same default house icon.
            View view = View.inflate(mViewPager.getContext(), com.dalvedor.dynamic.R.layout.fragment_image_browse, null);
            container.addView(view);
            ImageView imageView = view.findViewById(com.dalvedor.dynamic.R.id.iv_image);
            ImageLoader.getInstance()
                    .with(mViewPager.getContext())
                    .placeholder(com.dalvedor.dynamic.R.drawable.icon_house_default)
                    .error(com.dalvedor.dynamic.R.drawable.icon_house_default)
                    .load(getImagePath(imagePathList.get(position))).into(imageView);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Every page is destroyed and rebuilt on notifyDataSetChanged, so after a deletion
            // each position shows its new attachment without any tracking.
            return POSITION_NONE;
        }
    }

    private void saveImage(String imagePath) {
        if (mSaveFileRoot == null) {
            mSaveFileRoot = new File(getExternalFilesDir(null), "AndroidSoft");
            if (!mSaveFileRoot.exists()) {
                // mkdir creates only the last folder level and returns false when it cannot.
                boolean success = mSaveFileRoot.mkdir();
                if (!success) {
                    // The storage permission is checked only to pick the error message.
                    if (!EasyPermissionHelper.getInstance().hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        SnackBarUtil.show(this, "创建路径失败, 请打开应用读取存储权限！");
                    } else {
                        SnackBarUtil.show(this, "创建路径失败！");
                    }
                    mSaveFileRoot = null;
                    return;
                }
            }
        }
        // A random UUID name keeps each save from overwriting an earlier file.
        File file = new File(mSaveFileRoot, String.format("IMG_%s.jpg", UUID.randomUUID().toString()));

        if (imagePath.startsWith("http")) {
            // The download runs inside a Single whose scheduling is set by
            // RxKtSchedulers.singleTransform bound to this activity; the gallery step runs only
            // when the download reports success.
            Single.fromCallable(() -> FileUtils.INSTANCE.downloadAndCorrectImage(imagePath, file.getAbsolutePath()))
                    .compose(RxKtSchedulers.singleTransform(this))
                    .doOnSuccess(success -> {
                        if (success) {
                            FileUtils.INSTANCE.saveImageOrVideoToGallery(this, file.getAbsolutePath(), true, true);
                        } else {
                            SnackBarUtil.show(this, "图片下载失败！");
                        }
                    }).subscribe(RxKtSchedulers.getSingleObservable());
        } else {
            // Local files are copied right away on the calling thread, then added to the gallery
            // the same way as downloads.
            if (Utility.copyFile(imagePath, file.getAbsolutePath())) {
                FileUtils.INSTANCE.saveImageOrVideoToGallery(this, file.getAbsolutePath(), true, true);
            } else {
                SnackBarUtil.show(this, "图片下载失败！");
            }
        }
    }
}
