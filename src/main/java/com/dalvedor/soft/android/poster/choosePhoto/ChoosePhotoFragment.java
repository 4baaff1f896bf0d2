/*
 * Shows one source of image paths in a four-column grid and hands a tapped path back to the host
 * activity. initData reads the "ImageType" argument and fills the shared ImagePathList in one of
 * three ways: directly from arguments, through a SystemImageUtil callback, or from a background
 * MediaStore query. Every path ends by sending message 0 to handler, which switches between grid
 * and empty view and refreshes the adapter. The adapter is built on the same list object, so the
 * list is cleared or appended to but never replaced. Item clicks either confirm through the host
 * or open ImageViewerActivity on the whole list.
 */
package com.dalvedor.soft.android.poster.choosePhoto;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.sdk.ui.DisplayUtil;
import com.dalvedor.base.app.BaseFragment;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.Utility.ImageUtil;
import com.dalvedor.soft.android.housedetail.ImageViewerActivity;
import com.dalvedor.soft.android.poster.util.SystemImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of image paths from one source, chosen by the "ImageType" argument. The host must be an
 * AbstractChoosePhotoActivity, because confirming casts getActivity() to it.
 */
public class ChoosePhotoFragment extends BaseFragment{

    /**
     * Number of grid columns; the item decoration uses a literal 4 for the same column count.
     */
    private static final int GRID_WIDTH = 4;

    private RecyclerView recyclerView;
    private RelativeLayout rlEmpty;
    private ChoosePosterRecyclerAdapter choosePosterAdapter;
    /**
     * The backing list held by the adapter; it must stay the same instance for
     * notifyDataSetChanged to show changes.
     */
    private ArrayList<String> ImagePathList = new ArrayList<>();

    /**
     * Values of the "ImageType" argument. initData picks the loading path for each, and an
     * unlisted value loads nothing.
     */
    public static final int HOUSE = 0;
    public static final int SYSTEM = 1;
    public static final int LOCAL = 2;
    public static final int POSTER_CENTER_SYSTEM = 3;
    public static final int ASSISTANT_SYSTEM = 4;

    /**
     * Local images with no preset list; needShowBigger falls back to true in initData.
     */
    public static ChoosePhotoFragment newInstance() {
        ChoosePhotoFragment instance = new ChoosePhotoFragment();
        Bundle args = new Bundle();
        args.putInt("ImageType", LOCAL);
        instance.setArguments(args);
        return instance;
    }

    public static ChoosePhotoFragment newInstance(boolean needShowBigger) {
        ChoosePhotoFragment instance = new ChoosePhotoFragment();
        Bundle args = new Bundle();
        args.putInt("ImageType", LOCAL);
        args.putBoolean("needShowBigger",needShowBigger);
        instance.setArguments(args);
        return instance;
    }

    /**
     * The empty list makes the system types load their images through SystemImageUtil rather than
     * use a preset list.
     */
    public static ChoosePhotoFragment newInstance(int type) {
        ChoosePhotoFragment instance = new ChoosePhotoFragment();
        Bundle args = new Bundle();
        args.putInt("ImageType", type);
        args.putStringArrayList("ImagePathList", new ArrayList<>());
        instance.setArguments(args);
        return instance;
    }

    public static ChoosePhotoFragment newInstance(int type, int posterCategory) {
        ChoosePhotoFragment instance = new ChoosePhotoFragment();
        Bundle args = new Bundle();
        args.putInt("ImageType", type);
        args.putStringArrayList("ImagePathList", new ArrayList<>());
        args.putInt("posterCategory", posterCategory);
        instance.setArguments(args);
        return instance;
    }

    /**
     * A non-empty list passed here is shown as-is for the system types instead of being loaded.
     */
    public static ChoosePhotoFragment newInstance(int type, ArrayList<String> ImagePathList) {
        ChoosePhotoFragment instance = new ChoosePhotoFragment();
        Bundle args = new Bundle();
        args.putInt("ImageType", type);
        args.putStringArrayList("ImagePathList", ImagePathList);
        instance.setArguments(args);
        return instance;
    }

    public static ChoosePhotoFragment newInstance(int type, ArrayList<String> ImagePathList,boolean needShowBigger) {
        ChoosePhotoFragment instance = new ChoosePhotoFragment();
        Bundle args = new Bundle();
        args.putInt("ImageType", type);
        args.putStringArrayList("ImagePathList", ImagePathList);
        args.putBoolean("needShowBigger", needShowBigger);
        instance.setArguments(args);
        return instance;
    }

    /**
     * 房源图片
     */
    public static ChoosePhotoFragment newInstance(ArrayList<String> ImagePathList,ArrayList<Integer> ImagePathListIndex) {
        ChoosePhotoFragment instance = new ChoosePhotoFragment();
        Bundle args = new Bundle();
        args.putInt("ImageType", HOUSE);
        args.putStringArrayList("ImagePathList", ImagePathList);
        args.putIntegerArrayList("ImagePathListIndex", ImagePathListIndex);
        instance.setArguments(args);
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_choose_poster, container, false);

        // Overwritten in initData by the "needShowBigger" argument.
        needShowBigger = true;

        initView(inflate);
        initData();
        initEvent();
        return inflate;
    }

    /**
     * The complete house path list from the arguments; ImagePathList holds only the slice for the
     * current section.
     */
    private ArrayList<String> HouseImagePathList = new ArrayList<>();
    private ArrayList<Integer> ImagePathListIndex = new ArrayList<>();
    private LinearLayout llCutNewEstateImage;


    private boolean needShowBigger;

    private void initView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerImage);
        llCutNewEstateImage = (LinearLayout) view.findViewById(R.id.ll_images_layout_cut);
        rlEmpty = view.findViewById(com.dalvedor.dynamic.R.id.rl_empty_container);
        // A 4dp gap between cells, converted to pixels.
        int blank = DisplayUtil.dip2px(getActivity(),4);

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), GRID_WIDTH));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view
                    , @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.left = blank;
                outRect.bottom = blank;

                int position = parent.getChildLayoutPosition(view);
                // Cells in the first column get no left gap; for example, positions 0, 4 and 8 sit
                // flush while the others are inset by blank.
                if(position %4 == 0){
                    outRect.left = 0;
                }
            }
        });

        // Hidden until the first handler message decides between grid and empty view.
        rlEmpty.setVisibility(View.GONE);
    }

    private void initData() {
        Bundle bundle = getArguments();

        needShowBigger = bundle.getBoolean("needShowBigger", true);
        choosePosterAdapter = new ChoosePosterRecyclerAdapter(getActivity(), R.layout.item_layout_choose_poster ,ImagePathList,needShowBigger);
        recyclerView.setAdapter(choosePosterAdapter);
        int type = bundle.getInt("ImageType");
        switch (type){
            case HOUSE: //房源
                ImagePathListIndex = bundle.getIntegerArrayList("ImagePathListIndex");
                HouseImagePathList = bundle.getStringArrayList("ImagePathList");
                //无楼盘信息
                if(ImagePathListIndex == null){
                    if (HouseImagePathList != null) {
                        ImagePathList.addAll(HouseImagePathList);
                    }
                    // Sent even when nothing was added, so the empty view appears.
                    handler.sendEmptyMessage(0);
                } else{ //有楼盘信息
                    // Shows section 0 and reveals the section switcher row.
                    refreshEewEstateImageList(0);
                    llCutNewEstateImage.setVisibility(View.VISIBLE);
                }
                break;
            case SYSTEM: //系统图片
                ArrayList<String> systemPath = bundle.getStringArrayList("ImagePathList");
                if(systemPath == null || systemPath.size() == 0){
                    // Loads under key "1" with the activity as context; the callback appends the
                    // paths.
                    SystemImageUtil.loadSystemPoster(getActivity(), "1", (path) -> initSystemPoster(path));
                } else{
                    initSystemPoster(systemPath);
                }
                break;
            case POSTER_CENTER_SYSTEM:  //海报系统图片
                ArrayList<String> posterPath = bundle.getStringArrayList("ImagePathList");
                int posterCategory = bundle.getInt("posterCategory", -1);
                if(posterPath == null || posterPath.size() == 0){
                    // Loads under key "3" with the poster category, which is -1 when the argument
                    // is absent.
                    SystemImageUtil.loadSystemPoster("3", posterCategory, (path) -> initSystemPoster(path));
                } else{
                    initSystemPoster(posterPath);
                }
                break;
            case LOCAL:  //本地
                // Fills the list asynchronously; see loadLocalImage.
                loadLocalImage();
                break;
            case ASSISTANT_SYSTEM:
                ArrayList<String> spath = bundle.getStringArrayList("ImagePathList");
                if(spath == null || spath.size() == 0){
                    SystemImageUtil.loadSystemPoster(getActivity(), "2", (path -> initSystemPoster(path)));
                } else{
                    initSystemPoster(spath);
                }
                break;
        }
    }
    
    /**
     * Appends rather than replaces, because the adapter keeps a reference to this list.
     */
    private void initSystemPoster(List<String> posterPath){
        ImagePathList.addAll(posterPath);
        handler.sendEmptyMessage(0);
    }

    private void initEvent(){
        // Each child of the switcher row selects a section. Its tag must equal its position,
        // because the tag picks the section and currentNewEstateType is used as a child index.
        int size = llCutNewEstateImage.getChildCount() ;
        for (int i = 0; i < size; i++) {
            View childAt = llCutNewEstateImage.getChildAt(i);
            childAt.setOnClickListener(view -> {
                int index = Integer.valueOf(String.valueOf(view.getTag()));
                // Greys the previously selected label and turns the tapped one blue.
                TextView textView = (TextView) llCutNewEstateImage.getChildAt(currentNewEstateType);
                textView.setTextColor(getResources().getColor(com.dalvedor.dynamic.R.color.text_gray));
                ((TextView) view).setTextColor(getResources().getColor(com.dalvedor.android.ui.R.color.text_blue));
                refreshEewEstateImageList(index);
                // Updated after the refresh so that the next tap greys the right label.
                currentNewEstateType = index;
            });
        }

        choosePosterAdapter.setOnItemClickListener(new ChoosePosterRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClickConfirm(int confirmPosition, String path) {
                // Items with an empty path cannot be confirmed.
                if(TextUtils.isEmpty(path)) return;
                //发送海报
                ((AbstractChoosePhotoActivity)getActivity()).onConfirmPoster(path);
            }

            @Override
            public void onItemExtraClick(ImageView selectConfirmImage, int position, String path) {
                // Negative positions are ignored. The viewer receives the visible list and the
                // tapped index under request code 1.
                if(position < 0) return;
                Intent intent = new Intent(getActivity(),ImageViewerActivity.class);
                intent.putExtra("Enter", 11);
                intent.putExtra("CurrentIndex", position);
                intent.putStringArrayListExtra("ImagePathList", ImagePathList);
                startActivityForResult(intent,1);
            }
        });
    }

    private int currentNewEstateType = 0;

    /**
     * ImagePathListIndex holds exclusive end offsets, so section t spans from index[t-1] (or 0
     * when t is 0) up to index[t]. For example, with [3, 5], section 0 shows paths 0 to 2 and
     * section 1 shows paths 3 and 4; type must be below the size of the index list.
     */
    private void refreshEewEstateImageList(int type){
        ImagePathList.clear();
        int begin;
        if(type == 0){
           begin = 0;
        } else{
            //获得开始start的位置
            begin = ImagePathListIndex.get(type - 1);
        }
        //获取到end的位置
        int last = ImagePathListIndex.get(type);
        for (int n = begin; n < last; n++) {
            ImagePathList.add(HouseImagePathList.get(n));
        }
        handler.sendEmptyMessage(0);
    }

    /**
     * 读取本地图片
     */
    private void loadLocalImage(){
        // The query runs off the main thread, and the results are appended only inside the
        // runnable posted to handler.
        new Thread(() -> {
            final ArrayList<String> localPaths = new ArrayList<>();
            Cursor cursor = null;
            try {
                // Keeps only images larger than zero bytes, with the newest added first.
                cursor = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA},
                        MediaStore.Images.Media.SIZE + "> ?", new String[]{String.valueOf(0)}, MediaStore.Images.Media.DATE_ADDED + " DESC");
                String path;
                if (cursor != null && cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        //判断图片是否损坏
                        if(!ImageUtil.checkIfDamaged(path)) {
                            //保存路径
                            localPaths.add(path);
                        }
                    }
                }
            } catch (Exception e) {
                // On an error, whatever paths were collected so far are still posted from the
                // finally block.
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                // Posted even after a failure, so the empty view can appear and ImagePathList is
                // changed on the handler's thread only.
                handler.post(() -> {
                    ImagePathList.addAll(localPaths);
                    handler.sendEmptyMessage(0);
                });
            }
        }).start();
    }

    /**
     * Created with no Looper argument, so it runs on the looper of the thread that creates the
     * fragment. Each message, whatever its content, re-evaluates the visibility and refreshes the
     * grid.
     */
    private Handler handler = new Handler(){
      @Override
      public void handleMessage(@NonNull Message msg) {
          if (ImagePathList.size() > 0) {  //有图片可显示
              rlEmpty.setVisibility(View.GONE);
              recyclerView.setVisibility(View.VISIBLE);
          } else {
              rlEmpty.setVisibility(View.VISIBLE);
              recyclerView.setVisibility(View.GONE);
          }
          //通知数据已经改变，刷新小组件
          choosePosterAdapter.notifyDataSetChanged();
      }
    };

    @Override
    public void onDestroy() {
        // Drops pending refreshes so that none reaches the views after destruction.
        handler.removeMessages(0);
        super.onDestroy();
    }
}
