/*
 * Declares the attendance HTTP endpoints as a Retrofit interface, so each method is one request
 * and the library supplies the implementation. Callers get an instance from ApiManager with a
 * server address and subscribe to the returned RxJava Observable, which sends the request when
 * subscribed. Reads use GET with query parameters, the punch call posts form fields, and the other
 * writes post a serialized body. Older endpoints wrap results in Response and the rest in NetBean,
 * so callers must unwrap according to the method's declared type. Because each path starts with
 * "/", Retrofit resolves it from the root of the base URL's host.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.apiservice;

import com.dalvedor.module.sdk.domain.entity.SignRecordsEntity;
import com.dalvedor.module.sdk.domain.model.CompanyDataModel;
import com.dalvedor.module.sdk.net.NetBean;
import com.dalvedor.module.sdk.domain.model.Response;
import com.dalvedor.module.sdk.net.apis.attendance.res.AddOutSignRecordRes;
import com.dalvedor.soft.android.Attendance.attendance_3.punch.model.OutSignRecordRes;
import com.dalvedor.soft.android.Attendance.attendance_3.punch.model.RecordsByDayRes;
import com.dalvedor.soft.android.Attendance.attendance_3.punch.model.SignResponse;
import com.dalvedor.soft.android.Attendance.attendance_3.punch.model.TeamReportsModel;
import com.dalvedor.soft.android.Attendance.attendance_3.settings.viewmodel.SetAttendanceUserSetting;
import com.dalvedor.soft.android.Attendance.attendance_3.statistics.model.AttendanceRecordsRespone;
import com.dalvedor.soft.android.Attendance.attendance_3.statistics.model.ConfirmAttendanceReq;
import com.dalvedor.soft.android.Attendance.attendance_3.statistics.model.SaveAttendanceRecordReq;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AttendanceServiceApi {

//    网络接口列表如下

    @GET("/Attendance/GetTodaySignRecords")
    Observable<Response<List<SignRecordsEntity>>> getTodaySignRecords(@Query("PKUser") String pkUser);

    @FormUrlEncoded
    @POST("/Attendance/AddSignRecord")
    Observable<Response<SignResponse>> sign(@Field("PKUser") String pkUser, @Field("SignType") String signType, @Field("Latitude") String latitude,
                                            @Field("Longitude") String longitude, @Field("PKSignRecord") String pkSignRecord, @Field("SignTime") String signTime,
                                            @Field("SignMode") int signMode, @Field("PKOutSignRecord") String pkOutSignRecord);

    /**
     * Unlike the two calls above, this one returns a NetBean wrapper, so callers read the payload
     * through that type.
     */
    @GET("/Attendance/GetRecordsByDay")
    Observable<NetBean<RecordsByDayRes>> getRecordsByDay(@Query("PKUser") String pkUser, @Query("Day") String day);

    /**
     * These query keys are camel-case (pkUser, startTime), while most other endpoints use PKUser.
     * Retrofit sends each key exactly as written.
     */
    @GET("/Attendance/GetAttendanceStatistics")
    Observable<NetBean<AttendanceRecordsRespone>> getAttendanceStatistics(@Query("pkUser") String pkUser, @Query("startTime") String startTime,
                                                                          @Query("endTime") String endTime);

    /**
     * The request object is turned into the HTTP body by the Retrofit converter. The Boolean
     * payload is the server's result.
     */
    @POST("/Attendance/SaveAttendanceRecord")
    Observable<NetBean<Boolean>> saveAttendanceRecord(@Body SaveAttendanceRecordReq req);

    @POST("/Attendance/ConfirmAttendance")
    Observable<NetBean<Object>> confirmAttendance(@Body ConfirmAttendanceReq req);

    @GET("/Attendance/GetAttendanceRule")
    Observable<NetBean<CompanyDataModel.AttendanceInfoModel>> getAttendanceRule(@Query("PKUser") String pkUser);

    @POST("/Attendance/SetAttendanceUserSetting")
    Observable<NetBean<String>> saveAttendanceSettingUser(@Body SetAttendanceUserSetting setAttendanceUserSetting);

    /**
     * A raw RequestBody is sent unchanged, so the caller sets its content type and encoding.
     */
    @POST("/Attendance/AddOutSignRecord")
    Observable<NetBean<AddOutSignRecordRes>> addOutSignRecord(@Body RequestBody body);

    @GET("/Attendance/GetAttendanceTeamReportsData")
    Observable<NetBean<TeamReportsModel>> getTeamReportsData(
            @Query("pkUser") String pkUser,
            @Query("beginDate") String beginDate,
            @Query("endDate") String endDate,
            @Query("permissionScope") int permissionScope
    );

    /**
     * FieldDetailActivity calls this to load one out-sign record together with its image entries.
     */
    @GET("/Attendance/GetOutSignRecord")
    Observable<NetBean<OutSignRecordRes>> getOutSignRecord(
            @Query("pkOutSignRecord") String pkOutSignRecord);

}
