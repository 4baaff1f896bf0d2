/*
 * Retrofit interface with one form-encoded POST to the read-status endpoint. It sends a push
 * record id and a src field and emits the response untyped as Object.
 */
package com.dalvedor.soft.android.chat.rxservice;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ChatService {
  @POST("service/SetReadedStatus")
  @FormUrlEncoded
  @Headers({"Accept:application/json", "ContentType:application/json;charset=utf-8"})
  Observable<Object> setReadedStatus(@Field("PKPushRecord") String pkPushRecord, @Field("src") String src);
}
