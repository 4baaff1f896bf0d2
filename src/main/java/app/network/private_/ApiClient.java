/*
 * Wraps one shared OkHttp client, and a Retrofit service built on it, for talking to the camera
 * over HTTP. getInstance creates the pair lazily. request and requestData both issue a GET through
 * the service and emit the reply body as text through an RxJava Observable. downloadFile streams a
 * file to disk asynchronously with percent progress, and uploadImage posts a JPEG form part and
 * blocks for the reply. Every call, whether through Retrofit or direct, passes through the
 * host-rewriting interceptor.
 */
package app.network.private_;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.network.callback.PlainTextConverterFactory;
import app.network.callback.UrlService;
import io.reactivex.Observable;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * HTTP client of the xCam Wi-Fi camera. Requests go to the camera's fixed address; the setting
 * "xcam.host" (a system property, host[:port]) sends them to another host, e.g. a stand-in camera
 * on this machine.
 */
public class ApiClient {
    /**
     * This is the base address of the Retrofit service. The interceptor rewrites only URLs whose
     * host equals it.
     */
    public static final String CAMERA_HOST = "192.168.1.254";
    private static ApiClient instance;

    public final OkHttpClient client;
    public final UrlService service;

    /**
     * Download events of downloadFile, delivered on OkHttp's thread.
     */
    public interface DownloadListener {
        void onSuccess(File file);

        void onProgress(int progress);

        void onError(Call call, String message);
    }

    private ApiClient() {
        client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            // The property is read on each request, so changing it takes effect without rebuilding
            // the client.
            String host = System.getProperty("xcam.host");
            // Requests to any other host, such as an absolute URL given to downloadFile, pass
            // through unchanged.
            if (host == null || !request.url().host().equals(CAMERA_HOST)) {
                return chain.proceed(request);
            }
            HttpUrl target = HttpUrl.get("http://" + host + "/");
            // Only the host and port change; the scheme, path and query of the original request
            // are kept.
            HttpUrl url = request.url().newBuilder().host(target.host()).port(target.port()).build();
            return chain.proceed(request.newBuilder().url(url).build());
        }).build();
        // Retrofit needs a base URL that ends in "/". The converter turns reply bodies into
        // Strings, and the RxJava2 adapter makes the service methods return Observables.
        service = new Retrofit.Builder().baseUrl("http://" + CAMERA_HOST + "/").client(client)
                .addConverterFactory(new PlainTextConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(UrlService.class);
    }

    /**
     * This is synchronized so that concurrent first calls build only one client and one service.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /**
     * One command: the reply body as text.
     */
    public Observable<String> request(String url) {
        return service.get(url);
    }

    /**
     * A data query (SSID, snapshot): the reply body as text.
     */
    public Observable<String> requestData(String url) {
        return service.get(url);
    }

    /**
     * Saves url to dir/fileName, reporting progress in percent.
     */
    public void downloadFile(String url, String dir, String fileName, DownloadListener listener) {
        // enqueue runs the call on OkHttp's dispatcher threads, so every listener callback arrives
        // off the caller's thread.
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onError(call, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = new File(dir, fileName);
                // try-with-resources closes the body on every path, including the early return for
                // a non-2xx status.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        listener.onError(call, "HTTP " + response.code());
                        return;
                    }
                    file.getParentFile().mkdirs();
                    // contentLength is -1 when the server sends no length, and then no progress is
                    // reported, only success. Example: with total 200000, after 50000 bytes the
                    // progress is 50000*100/200000 = 25. The multiplication is done in long, so
                    // large files do not overflow.
                    long total = body.contentLength();
                    long done = 0;
                    byte[] buf = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        for (int n; (n = in.read(buf)) != -1; ) {
                            out.write(buf, 0, n);
                            done += n;
                            if (total > 0) {
                                listener.onProgress((int) (done * 100 / total));
                            }
                        }
                    }
                } catch (IOException e) {
                    // A failed read or write leaves the partial file on disk, and onSuccess is
                    // skipped.
                    listener.onError(call, e.getMessage());
                    return;
                }
                // This is reached only after the whole body was copied and closed.
                listener.onSuccess(file);
            }
        });
    }

    /**
     * Uploads a photo to the camera (blocking); returns the reply text.
     */
    public String uploadImage(String path) throws IOException {
        File file = new File(path);
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file))
                .build();
        // The upload posts to the camera's root URL, so the interceptor can redirect it as well.
        Request request = new Request.Builder().url("http://" + CAMERA_HOST + "/").post(body).build();
        try (Response response = client.newCall(request).execute()) {
            // string() reads the whole reply into memory. An I/O failure is thrown to the caller.
            return response.body().string();
        }
    }
}
