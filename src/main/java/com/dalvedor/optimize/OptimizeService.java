/*
 * Declares two GET downloads from a full URL, one returned as an Observable and one as a blocking
 * Call; @Streaming keeps the response body unbuffered so large files are read as a stream.
 */
package com.dalvedor.optimize;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface OptimizeService {
    @Streaming
    @GET
    Observable<ResponseBody> downloadAsync(@Url String fileUrl);

    @Streaming
    @GET
    Call<ResponseBody> downloadSync(@Url String fileUrl);
}
