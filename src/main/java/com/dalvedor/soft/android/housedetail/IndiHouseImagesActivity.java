/*
 * Shows a house's images in a four-column grid, built from the semicolon-separated
 * "HouseImagePaths" extra with each entry normalised into a loadable URL. Tapping a cell opens
 * ImageViewerActivity with the full list converted to large-image paths. After the first display,
 * if a house key is present and any raw entry is an HTTP URL, the URLs are probed on an IO thread.
 * If any probe fails, a proxy endpoint is asked for replacement paths. displayImagePaths backs the
 * adapter and is changed only through refreshImagePaths, which replaces its contents in place.
 */
package com.dalvedor.soft.android.housedetail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalvedor.module.sdk.net.retrofit.ApiManager;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.soft.android.Application.BaseAppcompatActivity;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.Utility.FileUtil;
import com.dalvedor.soft.android.Utility.Rx.ApiService.ServerApiServiceKt;
import com.dalvedor.soft.android.userdefinedControls.CommonRecyclerViewAdapter;
import com.dalvedor.soft.android.userdefinedControls.RecyclerViewHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class IndiHouseImagesActivity extends BaseAppcompatActivity {
    /**
     * Milliseconds, applied separately to connecting and to reading, so one probe can wait up to
     * about 20 seconds.
     */
    private static final int IMAGE_PROBE_TIMEOUT = 10000;

    /**
     * Trimmed entries from the intent, kept unformatted so the HTTP checks see the original URLs.
     */
    private final ArrayList<String> rawImagePaths = new ArrayList<>();
    private final ArrayList<String> displayImagePaths = new ArrayList<>();
    private RecyclerView recyclerView;
    private CommonRecyclerViewAdapter<String> imageAdapter;
    /**
     * getStringExtra may overwrite this with null; TextUtils.isEmpty treats that like an empty key
     * and skips probing.
     */
    private String pkHouse = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.houseimages);
        initData();
        initRecyclerView();
        // Must run after initRecyclerView, because refreshImagePaths notifies the adapter created
        // there.
        refreshImagePaths(buildDefaultImagePaths());
        checkHttpImageAvailability();
    }

    private void initData() {
        pkHouse = getIntent().getStringExtra("PKHouse");
        String imagePathsText = getIntent().getStringExtra("HouseImagePaths");
        if (TextUtils.isEmpty(imagePathsText)) {
            return;
        }

        String[] imagePaths = imagePathsText.split(";");
        for (String imagePath : imagePaths) {
            if (!TextUtils.isEmpty(imagePath)) {
                rawImagePaths.add(imagePath.trim());
            }
        }
    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recyclerImage);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        imageAdapter = new CommonRecyclerViewAdapter<String>(this, displayImagePaths, R.layout.item_house_image) {
            @Override
            public void convert(RecyclerViewHolder holder, String imagePath, final int position) {
                // Each cell loads its path through Glide, with the default house drawable as
                // placeholder and error image.
                Glide.with(IndiHouseImagesActivity.this)
                        .load(imagePath)
                        .error(com.dalvedor.dynamic.R.drawable.icon_house_default)
                        .placeholder(com.dalvedor.dynamic.R.drawable.icon_house_default)
                        .into((ImageView) holder.getView(com.dalvedor.module.biz.mine.R.id.imageView));
                // Neither list builder keeps empty entries, so a grid position is also the right
                // index into the list built for the viewer.
                holder.itemView.setOnClickListener(view -> openImageViewer(position));
            }
        };
        recyclerView.setAdapter(imageAdapter);
    }

    private void openImageViewer(int position) {
        Intent intent = new Intent(this, ImageViewerActivity.class);
        // Entry code 3 matches none of the viewer's special cases, and no "hasWaterMark" extra is
        // sent, so the viewer treats it as false.
        intent.putExtra("Enter", 3);
        intent.putExtra("CurrentIndex", position);
        intent.putStringArrayListExtra("ImagePathList", buildBigImagePathList());
        startActivity(intent);
    }

    private ArrayList<String> buildBigImagePathList() {
        ArrayList<String> imagePaths = new ArrayList<>();
        for (String imagePath : displayImagePaths) {
            if (TextUtils.isEmpty(imagePath)) {
                continue;
            }
            // For example, "…/group1/M00/x_400x400.jpg" becomes "…/group1/M00/x"; paths without
            // that suffix pass through unchanged.
            if (imagePath.contains("group")) {
                // FastDFS 小图转大图：去掉预览尺寸后缀。
                imagePaths.add(imagePath.replace("_400x400.jpg", ""));
            } else {
                // 其余路径保持原样供全屏预览。
                imagePaths.add(imagePath);
            }
        }
        return imagePaths;
    }

    private ArrayList<String> buildDefaultImagePaths() {
        // 先按“有什么显示什么”的原则生成展示列表，异步探测阶段只在 HTTP 图异常时覆盖它。
        ArrayList<String> imagePaths = new ArrayList<>();
        for (String rawImagePath : rawImagePaths) {
            // Entries that format to "" are left out of the displayed list.
            String imagePath = formatImagePath(rawImagePath);
            if (!TextUtils.isEmpty(imagePath)) {
                imagePaths.add(imagePath);
            }
        }
        return imagePaths;
    }

    private String formatImagePath(String imagePath) {
        if (TextUtils.isEmpty(imagePath)) {
            return "";
        }
        String realImagePath = imagePath.trim();
        // For example, "/data/group1/M00/a.jpg" is cut to "group1/M00/a.jpg" before FileUtil
        // builds the full address.
        if (realImagePath.contains("group") && !realImagePath.startsWith("http")) {
            // FastDFS 路径交给工具类拼接完整地址。
            return FileUtil.getUrlByFastDFSPath(extractGroupPath(realImagePath), true);
        }
        if (realImagePath.startsWith("http")) {
            // 完整 URL 直接使用。
            return realImagePath;
        }
        // Entries that neither contain "group" nor start with "http" are treated as relative to
        // the server's House folder.
        return formatRelativeImagePath(realImagePath);
    }

    private String formatRelativeImagePath(String relativeImagePath) {
        if (TextUtils.isEmpty(relativeImagePath)) {
            return "";
        }
        String path = relativeImagePath.trim();
        // Strips every leading slash: "//img/a.jpg" becomes "img/a.jpg", giving SyncServer +
        // "/House/img/a.jpg".
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        return Session.SyncServer + "/House/" + path;
    }

    private String extractGroupPath(String imagePath) {
        int groupIndex = imagePath.indexOf("group");
        // Callers pass only paths that contain "group", so in practice the substring branch always
        // applies.
        return groupIndex >= 0 ? imagePath.substring(groupIndex) : imagePath;
    }

    private void refreshImagePaths(List<String> imagePaths) {
        displayImagePaths.clear();
        displayImagePaths.addAll(imagePaths);
        Log.i("json",displayImagePaths.toString());
        imageAdapter.notifyDataSetChanged(displayImagePaths);
    }

    private void checkHttpImageAvailability() {
        // No house key or no HTTP entry means no probe and no proxy request, so the default list
        // stays in place.
        if (TextUtils.isEmpty(pkHouse) || !hasHttpImage()) {
            return;
        }
        // The probes block on the network, so they run on an IO thread; the result is handled on
        // the main thread, and bindToLifecycle ties the stream to this activity's lifecycle.
        Observable.fromCallable(this::hasUnavailableHttpImage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnNext(hasUnavailableImage -> {
                    if (hasUnavailableImage) {
                        requestProxyImagePaths();
                    }
                })
                .subscribe(RxKtSchedulers.getObservable());
    }

    private boolean hasHttpImage() {
        for (String imagePath : rawImagePaths) {
            if (!TextUtils.isEmpty(imagePath) && imagePath.startsWith("http")) {
                return true;
            }
        }
        return false;
    }

    private boolean hasUnavailableHttpImage() {
        for (String imagePath : rawImagePaths) {
            // Checks the URLs one after another and stops at the first that fails, so one bad
            // image is enough to request the proxy paths.
            if (!TextUtils.isEmpty(imagePath) && imagePath.startsWith("http") && !canDownloadImage(imagePath)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Counts an image as available only if the final response, after redirects, is below 400 and
     * the body yields at least one byte; any exception counts as unavailable.
     */
    private boolean canDownloadImage(String imageUrl) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(imageUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(IMAGE_PROBE_TIMEOUT);
            connection.setReadTimeout(IMAGE_PROBE_TIMEOUT);
            connection.setInstanceFollowRedirects(true);
            connection.setUseCaches(false);
            connection.setRequestMethod("GET");
            connection.connect();

            if (connection.getResponseCode() >= HttpURLConnection.HTTP_BAD_REQUEST) {
                return false;
            }

            try (InputStream inputStream = connection.getInputStream()) {
                int firstByte = inputStream.read();
                return firstByte != -1;
            }
        } catch (Exception ignored) {
            // 下载出错时视为图片不可用。
            return false;
        } finally {
            // Disconnects on every path, including the early return for error codes and the
            // exception branch.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Runs on the main thread after a failed probe; the proxy call's threading comes from
     * RxKtSchedulers.transform.
     */
    private void requestProxyImagePaths() {
        ApiManager.getInstance().getApiMenu(Session.SyncServer, ServerApiServiceKt.class)
                .getVIPHouseHttpImagesByProxy(pkHouse)
                .compose(RxKtSchedulers.transform(this))
                .doOnNext(bean -> {
                    // A response that is not OK is ignored, leaving the default list on screen.
                    if (bean.isOk()) {
                        handleProxyImageResponse(bean.getData());
                    }
                })
                .subscribe(RxKtSchedulers.getObservable());
    }

    private void handleProxyImageResponse(String imagePathsText) {
        if (TextUtils.isEmpty(imagePathsText)) {
            return;
        }
        ArrayList<String> proxyImagePaths = parseProxyImagePaths(imagePathsText);
        // An empty or blank proxy result also keeps the current list instead of clearing the grid.
        if (!proxyImagePaths.isEmpty()) {
            refreshImagePaths(proxyImagePaths);
        }
    }

    private ArrayList<String> parseProxyImagePaths(String imagePathsText) {
        // 代理接口的 data 是分号分隔的图片地址。
        ArrayList<String> imagePaths = new ArrayList<>();
        // Proxy entries are used as given, without going through formatImagePath.
        String[] values = imagePathsText.split(";");
        for (String value : values) {
            String imagePath = value.trim();
            if (!TextUtils.isEmpty(imagePath)) {
                imagePaths.add(imagePath);
            }
        }
        return imagePaths;
    }

}
