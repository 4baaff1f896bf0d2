/*
 * Declares the Retrofit HTTP calls for a user's server-side emoji list: fetch the list, add one
 * image path, and delete by ID. Each call returns an Observable of the shared Response wrapper,
 * and the relative paths resolve against the base URL of the Retrofit instance that creates this
 * service.
 */
package com.dalvedor.soft.android.presentation.MultipleShare.person_emoji.emoji_service;

import com.dalvedor.module.sdk.domain.model.Response;
import com.dalvedor.soft.android.presentation.MultipleShare.entities.PersonalShareEmojiEntity;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface EmojiService {
    /**
     * 获取表情
     *
     * @param UUIDStringPK 用户UUID
     */
    @GET("GetEmoji")
    Observable<Response<List<PersonalShareEmojiEntity>>> getEmoji(@Query("PKUser") String UUIDStringPK);

    /**
     * 添加表情
     *
     * @param UUIDStringPK 用户UUID
     */
    @FormUrlEncoded
    @POST("AddEmoji")
    Observable<Response<Long>> addEmoji(@Field("PKUser") String UUIDStringPK, @Field("ImagePath") String imagePath);

    /**
     * 删除表情
     */
    @FormUrlEncoded
    @POST("DeleteEmoji")
    Observable<Response<Object>> deleteEmoji(@Field("EmojiID") String EmojiID);
}
