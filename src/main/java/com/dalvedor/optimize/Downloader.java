/*
 * Downloads a model's archive from its URL and streams it to the model's zip path, either
 * asynchronously with a listener or synchronously on the calling thread. The asynchronous path
 * runs the request and the file write on the io scheduler and reports on the main thread. It
 * passes the zip path on success and an empty string on failure. writeFile creates missing parent
 * directories through createFile before copying the stream in 1024-byte chunks.
 */
package com.dalvedor.optimize;

import com.dalvedor.optimize.model.AbstractBaseOptimizeModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class Downloader {
    public static final String BASE_URL = "http://www.download-host.example/download/mobile/";

    /**
     * Receives the saved zip path, or an empty string when the download or the write failed.
     */
    public interface OnDownLoadListener {
        void OnResult(String zipPath);
    }

    public static void download(AbstractBaseOptimizeModel model,
                                OnDownLoadListener onLoadingListener) {
        // The subscribing DefaultObserver does nothing with items, so the listener is called only
        // from the doOnNext and doOnError hooks; an error that reaches the observer has its stack
        // trace printed.
        DownLoadHttp.getInstance()
                .getOptimizeService()
                .downloadAsync(model.getUrl())
                .map(body -> writeFile(body.byteStream(), model.getZip()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(value -> {
                    // writeFile returns true when it completes and throws otherwise, so an IO
                    // error goes to doOnError rather than to this branch.
                    if (value) {
                        onLoadingListener.OnResult(model.getZip());
                    } else {
                        onLoadingListener.OnResult("");
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onLoadingListener.OnResult("");
                    }
                })
                .subscribe(new DefaultObserver<>());
    }

    /**
     * Blocks the calling thread; a failed network call or write comes back as an exception rather
     * than as a result.
     */
    public static void downloadSync(AbstractBaseOptimizeModel model) throws Exception {
        Call<ResponseBody> call = DownLoadHttp.getInstance()
                .getOptimizeService()
                .downloadSync(model.getUrl());
        InputStream inputStream = call.execute().body().byteStream();
        writeFile(inputStream, model.getZip());
    }

    /**
     * Copies the whole stream into path, replacing any existing content, and in the finally blocks
     * closes the input stream and then the output stream even if copying throws.
     */
    public static boolean writeFile(InputStream inputStream, String path) throws IOException {
        File file = new File(path);
        if (!file.exists()) {
            createFile(file);
        }
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, len);
                fileOutputStream.flush();
            }
        } finally {
            try {
                inputStream.close();
            } finally {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            }
        }
        return true;
    }

    // Creates missing parent directories; paths ending in ".zip" become files, others directories
    private static boolean createFile(File file) throws IOException {
        // Recurses up the tree until it reaches an existing ancestor, then creates each level on
        // the way back down; for example, a/b/c.zip under an existing a makes directory b and then
        // file c.zip.
        File parentFile = file.getParentFile();
        if (!parentFile.exists()) {
            createFile(parentFile);
        }
        if (!file.getAbsolutePath().endsWith(".zip")) {
            file.mkdir();
        } else {
            file.createNewFile();
        }
        return true;
    }
}
