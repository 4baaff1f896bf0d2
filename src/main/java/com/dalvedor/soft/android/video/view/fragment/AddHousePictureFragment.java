/*
 * Loads a house's locally stored images, labels each with its tag name, and shows them in a
 * four-column grid through VideoExportAdapter. The house key travels in the fragment arguments,
 * while newInstance sets the OnPictureMaterialListener straight on the instance. init runs from
 * onCreateView, builds a tag-key-to-name map and starts the asynchronous load, whose results are
 * appended to pictureList, pushed to the adapter and reported to the listener. refreshListFromTag
 * later filters pictureList by tag name, and item taps are forwarded with whichever list the
 * adapter currently shows.
 */
package com.dalvedor.soft.android.video.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.sdk.domain.entity.HouseImageTags;
import com.dalvedor.module.sdk.domain.entity.HouseImagesEntity;
import com.dalvedor.module.sdk.utils.HouseImageTagHelper;
import com.dalvedor.base.app.BaseFragment;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.house.helper.HouseImageHelper;
import com.dalvedor.soft.android.video.entity.ExportMaterial;
import com.dalvedor.soft.android.video.view.adapter.VideoExportAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddHousePictureFragment extends BaseFragment implements VideoExportAdapter.OnItemClickListener{

    private OnPictureMaterialListener listener;
    private VideoExportAdapter mAdapter;
    /**
     * Holds every loaded picture; filtering never shrinks it and only builds a new list for the
     * adapter.
     */
    private List<ExportMaterial> pictureList = new ArrayList<>();
    private TextView mTvEmpty;

    public static AddHousePictureFragment newInstance(String pkHouse, OnPictureMaterialListener listener) {
        Bundle args = new Bundle();
        args.putString("pkHouse", pkHouse);
        AddHousePictureFragment fragment = new AddHousePictureFragment();
        fragment.setArguments(args);
        fragment.setListener(listener);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_house_matrial, container, false);
        init(view);
        return view;
    }

    private void init(View view) {
        // Relies on the arguments set by newInstance, reading the key back from the same "pkHouse"
        // entry.
        String pkHouse = getArguments().getString("pkHouse");
        mTvEmpty = view.findViewById(R.id.tv_video_empty);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),4));
        mAdapter = new VideoExportAdapter();
        mAdapter.setListener(this);
        recyclerView.setAdapter(mAdapter);

        // Emptied before loading so that when the view is created again on the same instance, the
        // grid starts from no pictures instead of keeping the earlier ones.
        pictureList.clear();
        getHousePictureFromLocal(pkHouse);
    }

    private void getHousePictureFromLocal(String pkHouse){

        List<HouseImageTags> houseImageTags = HouseImageTagHelper.getInstance().getHouseImageTags();
        Map<String, String> tagMap = new HashMap<>();
        for (HouseImageTags tag : houseImageTags) {
            // Tags without a key are filed under the fixed "无标签" key rather than a null key; when
            // several tags share a key, the last one's name wins.
            if (tag.pkHouseImageTag == null) {
                tagMap.put("无标签", tag.name);
            } else {
                tagMap.put(tag.pkHouseImageTag, tag.name);
            }

        }

        HouseImageHelper.getHouseImagesFromLocal(false, pkHouse, new HouseImageHelper.OnDataLoadCallback<HouseImagesEntity>() {
            @Override
            public void onNext(List<HouseImagesEntity> list) {
                // Each entity's tag key is looked up in tagMap, and any key not found there,
                // including null, falls back to the "无标签" label.
                for (HouseImagesEntity entity : list) {
                    String path = entity.ImgPath;
                    String tag = tagMap.containsKey(entity.PKHouseImageTag) ? tagMap.get(entity.PKHouseImageTag) : "无标签";
                    // The image path fills both of the slots that the video fragment fills with
                    // the video path and its index image, and the first argument is 1 here against
                    // 0 for videos.
                    pictureList.add(new ExportMaterial(1, path, path, tag));
                }
                // The whole accumulated list is handed over each time, so the adapter and the
                // listener both see every picture loaded so far, not only this batch.
                mAdapter.setList(pictureList);
                if (listener != null) {
                    listener.onPictureMaterialComplete(pictureList);
                }
            }


            @Override
            public void onNext(List<HouseImagesEntity> list, boolean currentLastPage) {
                // The paged variant does the same work and ignores currentLastPage, so each page
                // is appended and the listener is notified once per page.
                for (HouseImagesEntity entity : list) {
                    String path = entity.ImgPath;
                    String tag = tagMap.containsKey(entity.PKHouseImageTag) ? tagMap.get(entity.PKHouseImageTag) : "无标签";
                    pictureList.add(new ExportMaterial(1, path, path, tag));
                }
                mAdapter.setList(pictureList);
                if (listener != null) {
                    listener.onPictureMaterialComplete(pictureList);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            public void onError(Throwable throwable, boolean isNetError) {

            }
        });
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes the adapter's current list, which after refreshListFromTag is the
        // filtered one rather than pictureList.
        if (listener != null) {
            listener.onPictureClick(position,mAdapter.getList());
        }
    }

    public interface OnPictureMaterialListener {
        void onPictureMaterialComplete(List<ExportMaterial> list);           // 本地图片加载完成
        void onPictureClick(int position, List<ExportMaterial> list);        // 图片条目点击
    }

    public void setListener(OnPictureMaterialListener listener) {
        this.listener = listener;
    }

    /**
     * Must run after onCreateView, since it uses the adapter and empty-text view made in init. The
     * title "全部" keeps every picture and any other title keeps only exact tag matches; with tags
     * [A, B, A], "A" shows two items and hides the empty text, while "C" shows none and shows it.
     */
    public void refreshListFromTag(String title){
        List<ExportMaterial> list = new ArrayList<>();
        for (ExportMaterial material : pictureList) {
            if (material.getTag().equals(title) || title.equals("全部")) {
                list.add(material);
            }
        }

        mAdapter.setList(list);
        mTvEmpty.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
    }
}
