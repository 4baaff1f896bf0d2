/*
 * Queries one house's non-deleted videos from the local database on an io thread, converts each
 * row into an ExportMaterial, and shows them in a three-column grid through VideoExportAdapter.
 * The house key comes from the fragment arguments, and newInstance sets the
 * OnVideoMaterialListener on the instance. The converted list is kept in videoList, shown in the
 * grid and reported to the listener. refreshListFromTag then filters videoList by tag, and taps
 * forward the position together with the adapter's current list.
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

import com.dalvedor.module.sdk.db.SQLiteManager;
import com.dalvedor.module.sdk.domain.entity.HouseVideos;
import com.dalvedor.module.sdk.domain.entity.HouseVideosDao;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.base.app.BaseFragment;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.Utility.Rx.RxSchedulers;
import com.dalvedor.soft.android.video.entity.ExportMaterial;
import com.dalvedor.soft.android.video.view.adapter.VideoExportAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AddHouseVideoFragment extends BaseFragment implements VideoExportAdapter.OnItemClickListener{

    private OnVideoMaterialListener listener;

    private VideoExportAdapter mAdapter;
    private List<ExportMaterial> videoList = new ArrayList<>();  // 本地视频列表
    private TextView mTvEmpty;

    public static AddHouseVideoFragment newInstance(String pkHouse, OnVideoMaterialListener listener) {
        Bundle args = new Bundle();
        args.putString("pkHouse", pkHouse);
        AddHouseVideoFragment fragment = new AddHouseVideoFragment();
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
        String pkHouse = getArguments().getString("pkHouse");
        mTvEmpty = view.findViewById(R.id.tv_video_empty);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        // Three columns here against four in the picture fragment; the layout file is shared, so
        // both look up the same recyclerView and tv_video_empty ids.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),3));
        mAdapter = new VideoExportAdapter();
        mAdapter.setListener(this);
        recyclerView.setAdapter(mAdapter);

        getHouseVideoFromLocal(pkHouse);
    }

    private void getHouseVideoFromLocal(String pkHouse){
        Observable.create((ObservableOnSubscribe<List<HouseVideos>>) emitter -> {
            // Detaching every cached entity first makes the query build fresh objects from the
            // rows instead of handing back instances kept by the DAO from earlier reads.
            SQLiteManager.Companion.getDaoSession().getHouseVideosDao().detachAll();
            // Only rows whose PKHouse equals the given key and whose DeleteStatus is 0 are
            // returned, and they are emitted as one list, which may be empty.
            emitter.onNext(SQLiteManager.Companion.getDaoSession().getHouseVideosDao().queryBuilder().where(
                    HouseVideosDao.Properties.PKHouse.eq(pkHouse),
                    HouseVideosDao.Properties.DeleteStatus.eq(0)
            ).list());
        })
                .subscribeOn(Schedulers.io())
                .compose(RxSchedulers.observableIO2Main(this))
                .map(houseVideos -> {
                    // Each row is built from its video path, index image path, tag and duration,
                    // with 0 as the first argument; HouseVideoTag goes where the picture fragment
                    // passes its tag name, which is what refreshListFromTag compares against.
                    List<ExportMaterial> materials = new ArrayList<>();
                    for (HouseVideos videos : houseVideos) {
                        String path = videos.VideoPath;
                        String thumb = videos.IndexImgPath;
                        String title = videos.HouseVideoTag;
                        int time = videos.Duration;
                        materials.add(new ExportMaterial(0, path, thumb, title, time));
                    }
                    return materials;
                })
                .doOnNext(materials -> {
                    // videoList is replaced with this load's videos for filtering. The adapter is shown only
                    // this emission's items, and there is only one emission.
                    videoList.clear();
                    videoList.addAll(materials);
                    mAdapter.setList(materials);
                    if (listener != null) {
                        // The listener receives the full unfiltered result of this load.
                        listener.onVideoMaterialComplete(materials);
                    }
                })
                .doOnError(throwable -> ToastUtils.showShortMsg(getActivity(), "网络异常，请退出重试"))
                .subscribe(RxKtSchedulers.getObservable());
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes mAdapter.getList(), which may be a filtered list, not videoList.
        if (listener != null) {
            listener.onVideoClick(position,mAdapter.getList());
        }
    }

    public interface OnVideoMaterialListener {
        void onVideoMaterialComplete(List<ExportMaterial> list);       // 本地视频更新完成
        void onVideoClick(int position, List<ExportMaterial> list);    // 视频条目点击
    }

    public void setListener(OnVideoMaterialListener listener) {
        this.listener = listener;
    }

    /**
     * Must be called after onCreateView, because mAdapter and mTvEmpty are assigned in init; if it
     * runs before the query has emitted, videoList is still empty and the empty text shows. "全部"
     * keeps every video and any other title keeps exact tag matches only, so with tags [A, B, A]
     * the title "A" shows two items and hides the empty text.
     */
    public void refreshListFromTag(String title){
        List<ExportMaterial> list = new ArrayList<>();
        for (ExportMaterial material : videoList) {
            if (material.getTag().equals(title) || title.equals("全部")) {
                list.add(material);
            }
        }

        mAdapter.setList(list);
        mTvEmpty.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
    }
}
