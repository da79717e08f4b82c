/*
 * Declares the app's HTTP calls as a Retrofit service: each method's annotations give the URL and
 * how its arguments are encoded, and its Observable emits the parsed reply once subscribed. Most
 * calls post form fields to one relative path, URL_PREFIX, with a numeric message id appended, so
 * the id picks the server operation. Some ids carry several methods told apart by their fields,
 * such as 1300 with a type value or the changeUserInfo overloads on 1310. Replies are wrapped in
 * BaseResponse around an entity type, except getWXUserInfo, which returns a bare Object.
 */
package com.alrivex.remotemedical.http.api;

import com.alrivex.remotemedical.base.response.BaseResponse;
import com.alrivex.remotemedical.entity.CommentData;
import com.alrivex.remotemedical.entity.DepartmentData;
import com.alrivex.remotemedical.entity.HospitalData;
import com.alrivex.remotemedical.entity.InformationDetailData;
import com.alrivex.remotemedical.entity.InformationListData;
import com.alrivex.remotemedical.entity.IntegralDetailData;
import com.alrivex.remotemedical.entity.IntegralModeData;
import com.alrivex.remotemedical.entity.JobTitleData;
import com.alrivex.remotemedical.entity.MedicalRecordData;
import com.alrivex.remotemedical.entity.MyMessageData;
import com.alrivex.remotemedical.entity.PatientData;
import com.alrivex.remotemedical.entity.ReservationData;
import com.alrivex.remotemedical.entity.ReservationTimeData;
import com.alrivex.remotemedical.entity.SetReservationTimeData;
import com.alrivex.remotemedical.entity.SplashData;
import com.alrivex.remotemedical.entity.SystemPushData;
import com.alrivex.remotemedical.entity.UploadFileData;
import com.alrivex.remotemedical.entity.UserData;
import com.alrivex.remotemedical.entity.UserTotalIntegralData;
import com.alrivex.remotemedical.entity.UserVideoCallData;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface Apis {
    String PHOTO_SERVER_HOST = "http://www.medserver.example";

    /**
     * The relative path is joined to each message id by string concatenation inside the
     * annotation, e.g. URL_PREFIX + 1700 is the constant api?message_id=1700. Concatenation runs
     * left to right from a String, so URL_PREFIX + 1107 + "&operator_flag=1&up_flag=1" becomes
     * api?message_id=1107&operator_flag=1&up_flag=1 rather than adding numbers. With no leading
     * slash, Retrofit resolves the path against the base URL, so it lands under the base path when
     * that base ends with a slash.
     */
    String URL_PREFIX = "api?message_id=";
    /**
     * Ends with a slash, which Retrofit requires of a base URL. If this constant serves as the
     * base, api?message_id=1100 resolves under /medical/ on the root host.
     */
    String BUSINESS_SERVER_HOST = PHOTO_SERVER_HOST + "/medical/";
    String MANAGE_SERVER_HOST = PHOTO_SERVER_HOST + "/alrivex/interface?message_id=";

    // begin 获取app启动页广告
    @POST(URL_PREFIX + 1700)
    Observable<BaseResponse<SplashData>> getSplashData();
    // end 获取app启动页广告

    // begin 登录
    @FormUrlEncoded
    @POST(URL_PREFIX + 1100)
    Observable<BaseResponse<UserData>> getLoginData(@Field("username") String account,
                                                    @Field("password") String password, @Field("role") int role, @Field("device_id") String deviceId);
    // end 登录

    // begin 修改密码
    @FormUrlEncoded
    @POST(URL_PREFIX + 1102)
    Observable<BaseResponse<String>> getChangePasswordData(@Field("username") String phoneNumber,
                                                           @Field("password") String confirmPassword);
    // end 修改密码

    // begin 注册
    @FormUrlEncoded
    @POST(URL_PREFIX + 1101)
    Observable<BaseResponse<String>> getRegisterData( @Field("username") String account,
                                                      @Field("password") String password, @Field("role") int role);
    // end 注册

    // begin 获取个人信息
    @FormUrlEncoded
    @POST(URL_PREFIX + 1105)
    Observable<BaseResponse<UserData>> getUserInfoData(@Field("user_id") long user_id,
                                                         @Field("role") int role);
    // end 获取个人信息

    // begin 医院列表
    @FormUrlEncoded
    @POST(URL_PREFIX + 1300)
    Observable<BaseResponse<List<HospitalData>>> getHospitalList(@Field("type") int type);
    // end 医院列表

    // begin 职称列表
    @FormUrlEncoded
    @POST(URL_PREFIX + 1300)
    Observable<BaseResponse<List<JobTitleData>>> getJobTitleList(@Field("type") int type);
    // end 职称列表

    // begin 科系列表
    @FormUrlEncoded
    @POST(URL_PREFIX + 1300)
    Observable<BaseResponse<List<DepartmentData>>> getDepartmentList(@Field("type") int type);
    // end 科系列表

    // begin 完成个人信息注册
    @FormUrlEncoded
    @POST(URL_PREFIX + 1310)
    Observable<BaseResponse<String>> changeUserInfo(@Field("id") long id, @FieldMap Map<String, String> params);
    // end 完成个人信息注册

    // begin 修改个人信息1
    @FormUrlEncoded
    @POST(URL_PREFIX + 1310)
    Observable<BaseResponse<Object>> changeUserInfo(@Field("id") long id, @Field("IDcard_photo") String idCardPhoto,
                                                    @Field("qualification") String qualification);
    // end 修改个人信息1

    // begin 修改个人信息
    @FormUrlEncoded
    @POST(URL_PREFIX + 1401)
    Observable<BaseResponse<String>> changeUserInfo(@Field("id") long id, @Field("email") String email);
    // end 修改个人信息

    // begin 修改个人信息
    @FormUrlEncoded
    @POST(URL_PREFIX + 1310)
    Observable<BaseResponse<Object>> changeUserInfo(@Field("id") long id, @Field("name") String name,
                                                  @Field("gender") int gender, @Field("birthdate") String birthdate,
                                                  @Field("address") String address, @Field("good_at") String good_at,
                                                  @Field("jid") String jid, @Field("ho_id") String ho_id,
                                                  @Field("de_id") String de_id, @Field("province") String province,
                                                  @Field("city") String city, @Field("county") String county,
                                                  @Field("zone") String zone);
    // end 修改个人信息

    @FormUrlEncoded
    @POST(URL_PREFIX + 1310)
    Observable<BaseResponse<Object>> changeUserInfo(@Field("photo") String photo, @Field("id") long id, @Field("name") String name,
                                                    @Field("gender") int gender, @Field("birthdate") String birthdate,
                                                    @Field("address") String address, @Field("good_at") String good_at,
                                                    @Field("jid") String jid, @Field("ho_id") String ho_id,
                                                    @Field("de_id") String de_id, @Field("province") String province,
                                                    @Field("city") String city, @Field("county") String county,
                                                    @Field("zone") String zone);

    // begin 文件上传
    @POST("api/upload")
    Observable<BaseResponse<UploadFileData>> uploadMediaFile(@Body RequestBody file);
    // end 文件上传

    // begin 修改对象密码
    @FormUrlEncoded
    @POST(URL_PREFIX + 1401)
    Observable<BaseResponse<String>> changeUserPassword(@Field("id") long id, @Field("password") String password);
    // end 修改对象密码


    // begin 消息推送列表
    @FormUrlEncoded
    @POST(URL_PREFIX + 1302)
    Observable<BaseResponse<List<MyMessageData>>> getMyMessageListData(@Field("id") long id, @Field("page") int page);
    // end 消息推送列表

    // begin 推送详情与未读消息
    @FormUrlEncoded
    @POST(URL_PREFIX + 1905)
    Observable<BaseResponse<SystemPushData>> getPushDetail(@Field("id") long id);

    /**
     * Posts the user id under the form key uid, while getPushDetail above posts its id under id.
     * The reply's data is read as a single Integer rather than as an entity.
     */
    @FormUrlEncoded
    @POST(URL_PREFIX + 1903)
    Observable<BaseResponse<Integer>> getUnreadMessage(@Field("uid") long id);
    // end 推送详情与未读消息

    // begin 第三方登录
    @FormUrlEncoded
    @POST(URL_PREFIX + 1406)
    Observable<BaseResponse<UserData>> getThirdPartyLoginData(@Field("guid") String open_id);
    // end 第三方登录

    // begin 绑定第三方登录
    @FormUrlEncoded
    @POST(URL_PREFIX + 1407)
    Observable<BaseResponse<UserData>> getBindThirdPartyLoginData(@Field("guid") String open_id, @Field("type") int type, @Field("phone") String phone);
    // end 绑定第三方登录

    // begin 解绑第三方
    @FormUrlEncoded
    @POST(URL_PREFIX + 1409)
    Observable<BaseResponse<UserData>> unbindThirdParty(@Field("guid") String guid, @Field("type") int type, @Field("phone") String phone);
    // end 解绑第三方

    // begin 修改Session状态
    @FormUrlEncoded
    @POST(URL_PREFIX + 1609)
    Observable<BaseResponse<Object>> changeVideoCallState(@Field("bec_id") long bec_id, @Field("state") int state);
    // end 修改Session状态

    // begin 签到
    @FormUrlEncoded
    @POST(URL_PREFIX + 1508)
    Observable<BaseResponse<String>> sign(@Field("user_id") long user_id);
    // end 签到

    @FormUrlEncoded
    @POST(URL_PREFIX + 1602)
    Observable<BaseResponse<String>> changeVideoCallState(@Field("user_id") long user_id, @Field("sche_id") long sche_id);

    // begin 资讯列表
    @FormUrlEncoded
    @POST(URL_PREFIX + 1500)
    Observable<BaseResponse<List<InformationListData>>> getInformationList(@Field("type") int type, @Field("page") int page);
    // end 资讯列表

    // begin 开始视频通话
    @FormUrlEncoded
    @POST(URL_PREFIX + 1606)
    Observable<BaseResponse<String>> startVideoCall(@Field("sche_id") long sche_id);
    // end 开始视频通话

    // begin 获取Session状态
    @FormUrlEncoded
    @POST(URL_PREFIX + 1603)
    Observable<BaseResponse<UserVideoCallData>> getSessionState(@Field("bec_id") long bec_id);

    /**
     * Times, people and desc are sent as text, so their format is whatever the caller builds. The
     * Object data type leaves the reply payload unmapped to any entity class.
     */
    @FormUrlEncoded
    @POST(URL_PREFIX + 1318)
    Observable<BaseResponse<Object>> setReservation(@Field("doctor_id") long doctor_id,
                                    @Field("begin_time") String begin_time, @Field("end_time") String end_time,
                                    @Field("people") String people, @Field("desc") String desc);

    /**
     * Keyed by bec_id, the same form key used by changeVideoCallState on 1609, getSessionState,
     * submitPrescription and getReservationRecord, so one bec_id value can be passed through each
     * of these calls.
     */
    @FormUrlEncoded
    @POST(URL_PREFIX + 1307)
    Observable<BaseResponse<PatientData>> getPatientInfo(@Field("bec_id") long bec_id);

    /**
     * Takes a single time string plus doctor_id, whereas getSubscribeTimeListOfTimeInterval on
     * 1426 takes a begin_time and end_time pair under the same doctor_id key.
     */
    @FormUrlEncoded
    @POST(URL_PREFIX + 1312)
    Observable<BaseResponse<List<ReservationData>>> getReservationList(@Field("time") String time,
                                                                       @Field("doctor_id") long doctor_id);

    // begin 资讯详情
    @FormUrlEncoded
    @POST(URL_PREFIX + 1501)
    Observable<BaseResponse<InformationDetailData>> getInformationDetails(@Field("iid") int iid);
    // end 资讯详情

    @FormUrlEncoded
    @POST(URL_PREFIX + 1313)
    Observable<BaseResponse<Object>> submitPrescription(@Field("bec_id") long bec_id,
                                                 @Field("desc") String desc, @Field("case_desc") String case_desc);

    // begin 咨询评论列表
    @FormUrlEncoded
    @POST(URL_PREFIX + 1102)
    Observable<BaseResponse<List<CommentData>>> getInformationCommentListData(@Field("iid") int iid, @Field("page") int page);
    // end 咨询评论列表

    // begin 点赞评论
    @FormUrlEncoded
    @POST(URL_PREFIX + 1107 + "&operator_flag=1&up_flag=1")
    Observable<BaseResponse<Object>> informationCommentLike(@Field("info_id") long info_id,
                                                            @Field("user_id") long user_id);
    // end 点赞评论

    // begin 微信登录
    @GET
    Observable<Object> getWXUserInfo(@Url String url);
    // end 微信登录

    // begin 请求分享链接
    @POST("yichi/htmlUrl")
    Observable<BaseResponse<String>> getShareUrlPrefix();
    // end 请求分享链接

    // begin 根据时间段获取预约时间数据
    @FormUrlEncoded
    @POST(URL_PREFIX + 1426)
    Observable<BaseResponse<List<ReservationTimeData>>> getSubscribeTimeListOfTimeInterval(
            @Field("doctor_id") long doctor_id,
            @Field("begin_time") String begin_time,
            @Field("end_time") String end_time);

    // end 根据时间段获取预约时间数据

    @FormUrlEncoded
    @POST(MANAGE_SERVER_HOST + 10032)
    Observable<BaseResponse<Object>> setEquipmentInformation(
            @Field("uuid") String uuid, @Field("imei") String imei,
            @Field("push_url") String push_url, @Field("video_encode_name") String video_encode_name);

//    begin 积分
    @FormUrlEncoded
    @POST(URL_PREFIX + 1507)
    Observable<BaseResponse<List<IntegralDetailData>>> getUserIntrgralDetailed(@Field("user_id") long id);

    /**
     * Sends the id under the key id, while getUserIntrgralDetailed on 1507 sends it under user_id.
     * The two calls are not interchangeable even for the same long value, and a renamed key must
     * match what the server reads.
     */
    @FormUrlEncoded
    @POST(URL_PREFIX + 1504)
    Observable<BaseResponse<UserTotalIntegralData>> getUserIntrgral(@Field("id") long id);
//    end 积分

//    begin 下载协议
    @POST(URL_PREFIX + 1701)
    Observable<BaseResponse<String>> getUserProtocol();
//    end 下载协议

    //    begin 赞或 踩或取消
    @FormUrlEncoded
    @POST(URL_PREFIX + 1104)
    Observable<BaseResponse<Object>> informationLikeOrDespise(@Field("iid") long id,
                                                        @Field("operator_flag") int operator_flag, @Field("up_flag") int up_flag,
                                                        @Field("user_id") long user_id);
//    end 赞或 踩或取消

//    begin 发布动态
    @FormUrlEncoded
    @POST(URL_PREFIX + 1303)
    Observable<BaseResponse<Object>> communityInfoPublish(
            @Field("user_id") long id, @Field("subject") String subject,
            @Field("content") String content, @Field("media") List<String> media,
            @Field("type") int type);
//    end 发布动态

//    begin 获取积分方式
    @POST(URL_PREFIX + 11500)
    Observable<BaseResponse<List<IntegralModeData>>> getIntrgralMode();
//    end 获取积分方式

    //    begin Get 现有时间段
    @POST(URL_PREFIX + 1320)
    Observable<BaseResponse<SetReservationTimeData>> getCanSetReservationTime();
//    end Get 现有时间段

//    begin Get 预约记录
    @FormUrlEncoded
    @POST(URL_PREFIX + 1308)
    Observable<BaseResponse<MedicalRecordData>> getReservationRecord(@Field("bec_id") long id);
//    end Get 预约记录
}
