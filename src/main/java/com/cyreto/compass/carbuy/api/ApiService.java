/*
 * Declares the client's HTTP endpoints as a Retrofit service interface. The calls cover login and
 * registration codes, profile, wallet, orders, car auctions and listings, and a further group of
 * device, agent, appointment and space calls. Retrofit builds the implementation at runtime and
 * resolves each relative path against the base URL of the Retrofit instance that creates it. Every
 * method returns an RxJava Observable of the raw ResponseBody, so the subscriber parses the
 * payload, and the request goes out when the Observable is subscribed. Arguments travel as a
 * converter-serialized @Body, URL query values, form fields or multipart parts, as each annotation
 * states.
 */
package com.cyreto.compass.carbuy.api;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Retrofit checks a method's annotation combination the first time that method is invoked and
 * throws IllegalArgumentException if it is invalid, so a bad edit here shows up at call time
 * rather than at compile time.
 */
public interface ApiService {
    @POST("api/login")
    Observable<ResponseBody> requestLogin(@Body Object obj);

    @POST("api/login/register/sendCode")
    Observable<ResponseBody> requestCode(@Body Object obj);

    @POST("api/login/register")
    Observable<ResponseBody> requestRegister(@Body Object obj);

    @POST("api/login/forgetPassword/sendCode")
    Observable<ResponseBody> requestForgetPwdCode(@Body Object obj);

    @POST("api/login/forgetPassword")
    Observable<ResponseBody> requestForgetPwd(@Body Object obj);

    /**
     * The map entries are appended to the URL as query parameters in the map's iteration order,
     * for example page=1 and size=10 give api/message/list?page=1&size=10. An empty map adds
     * nothing, but a null map, key or value makes Retrofit throw IllegalArgumentException.
     */
    @GET("api/message/list")
    Observable<ResponseBody> requestMessageList(@QueryMap Map<String, String> map);

    /**
     * Unlike the list call above, this map goes to the converter as the request body, so its
     * entries are not added to the URL.
     */
    @POST("api/message/read")
    Observable<ResponseBody> requestMessageRead(@Body Map<String, String> map);

    @GET("api/user/delBrowseRecord")
    Observable<ResponseBody> requestClearHistory(@QueryMap Map<String, String> map);

    @GET("api/user/getBrowseRecord")
    Observable<ResponseBody> requestHistoryViewList(@QueryMap Map<String, String> map);

    @GET("api/brand/list")
    Observable<ResponseBody> requestCarBrand(@QueryMap Map<String, String> map);

    @GET("api/dict/list")
    Observable<ResponseBody> requestCarType(@QueryMap Map<String, String> map);

    @GET("api/area/getList")
    Observable<ResponseBody> requestCityList(@QueryMap Map<String, String> map);

    //上传图片
    @Multipart
    @POST("api/user/updateHead")
    Observable<ResponseBody> uploadImageSingle(@Part MultipartBody.Part file);

    /**
     * Same body rules as the login call, including rejection of a null object.
     */
    @POST("api/user/updateUser")
    Observable<ResponseBody> requestUpdateUserInfo(@Body Object obj);

    @GET("api/user/getInfo")
    Observable<ResponseBody> requestUserInfo(@QueryMap Map<String, String> map);

    @POST("api/user/updatePassword")
    Observable<ResponseBody> requestChangePwd(@Body Object obj);

    @POST("api/user/updatePayPassword")
    Observable<ResponseBody> requestChangePayPwd(@Body Object obj);

    @POST("api/user/updatePassword/sendCode")
    Observable<ResponseBody> requestUpdatePwdCode(@Body Object obj);

    @POST("api/user/updatePayPassword/sendCode")
    Observable<ResponseBody> requestUpdatePayPwdCode(@Body Object obj);

    @POST("api/user/vailOldTel")
    Observable<ResponseBody> requestVailOldTel(@Body Object obj);

    @POST("api/user/updateTel/sendOldCode")
    Observable<ResponseBody> requestOldCode(@Body Object obj);

    @POST("api/user/updateTel/sendNewCode")
    Observable<ResponseBody> requestNewCode(@Body Object obj);

    @POST("api/user/updateTel")
    Observable<ResponseBody> requestUpdateTel(@Body Object obj);

    /**
     * Form-encoded: the field map becomes an application/x-www-form-urlencoded body. For example,
     * orderId=7 and amount=10 give the body orderId=7&amount=10, in map iteration order, and a
     * null key or value throws.
     */
    @POST("api/pay/aliPay")
    @FormUrlEncoded
    Observable<ResponseBody> aliPay(@FieldMap Map<String, String> fields);

    @POST("api/wallet/recharge/balance")
    Observable<ResponseBody> requestReCharge(@Body Object obj);

    @GET("api/comment/list")
    Observable<ResponseBody> requestCommentList(@QueryMap Map<String, String> map);

    @GET("api/order/list")
    Observable<ResponseBody> requestBillList(@QueryMap Map<String, String> map);

    @POST("api/pay/wxPay")
    @FormUrlEncoded
    Observable<ResponseBody> wxPay(@FieldMap Map<String, String> fields);

    @POST("api/sell/save")
    @Multipart
    Observable<ResponseBody> requestSellCar(@Part List<MultipartBody.Part> file);

    @GET("api/user/getAttention")
    Observable<ResponseBody> requestFollowList(@QueryMap Map<String, String> map);

    @POST("api/comment/save")
    Observable<ResponseBody> requestOrderScore(@Body Object obj);

    @POST("api/banner/list")
    Observable<ResponseBody> requestHomeBanner(@Body Object obj);

    @POST("user/updateUMengToken")
    Observable<ResponseBody> requestUpdateUmeng(@QueryMap Map<String, String> map);

    @POST("api/wallet/withdraw/balance")
    Observable<ResponseBody> requestGetMoney(@Body Object obj);

    @GET("api/wallet/balance/get")
    Observable<ResponseBody> requestBalance(@QueryMap Map<String, String> map);

    @POST("api/wallet/recharge/fund")
    Observable<ResponseBody> requestOrderCreate(@Body Object obj);

    @GET("api/order/get")
    Observable<ResponseBody> requestOrderDetail(@QueryMap Map<String, String> map);

    @GET("api/order/orderNumber")
    Observable<ResponseBody> requestPayCount(@QueryMap Map<String, String> map);

    @GET("api/order/confirmReceive")
    Observable<ResponseBody> requestShouhuo(@QueryMap Map<String, String> map);

    @GET("api/instruction/get")
    Observable<ResponseBody> requestSaleAgreeMent(@QueryMap Map<String, String> map);

    @POST("api/auction/getList")
    Observable<ResponseBody> requestCarList(@Body Object obj);

    @POST("api/auction/getAddRecord")
    Observable<ResponseBody> requestAuctionList(@Body Object obj);

    @POST("api/auction/attention")
    Observable<ResponseBody> requestAttention(@Body Object obj);

    /**
     * The query map rules from the message list call hold here. An empty map yields a bare POST to
     * the path.
     */
    @POST("device/agentMyDevice")
    Observable<ResponseBody> requestMineDoorList(@QueryMap Map<String, String> map);

    @POST("device/agentEntranceRecord")
    Observable<ResponseBody> requestMineDoor(@QueryMap Map<String, String> map);

    @POST("device/memberEntranceRecord")
    Observable<ResponseBody> requestMineDoorMember(@QueryMap Map<String, String> map);

    @POST("device/memberMyDevice")
    Observable<ResponseBody> requestMineDoorMemberList(@QueryMap Map<String, String> map);

    @POST("api/login/out/bind/sendCode")
    Observable<ResponseBody> requestCodeThrid(@Body Object obj);

    @POST("api/login/out/telValid")
    Observable<ResponseBody> requestBind(@Body Object obj);

    @POST("api/login/checkThirdLogin")
    Observable<ResponseBody> requestAutherLogin(@Body Object obj);

    @POST("api/auction/bidding")
    Observable<ResponseBody> requestBidding(@Body Object obj);

    @POST("api/user/getUserAuction")
    Observable<ResponseBody> requestMineCarList(@Body Object obj);

    @GET("api/user/v2/release")
    Observable<ResponseBody> getMyReleaseCarList(@QueryMap Map<String, String> map);

    @GET("api/dict/basic/data")
    Observable<ResponseBody> requestBankInfo(@QueryMap Map<String, String> map);

    @GET("api/v2/car/list")
    Observable<ResponseBody> getReleaseCarList(@QueryMap Map<String, String> map);

    @POST("checkNewVersion")
    Observable<ResponseBody> requestUpdateVersion(@Body Object obj);

    @POST("startPic")
    Observable<ResponseBody> requestStartPic(@QueryMap Map<String, String> map);

    /**
     * A single named query value. For example, carInfoId 12 gives api/v2/car/info?carInfoId=12,
     * while a null value omits the parameter entirely.
     */
    @GET("api/v2/car/info")
    Observable<ResponseBody> getReleaseCarDetail(@Query("carInfoId") String carInfoId);

    /**
     * Takes no arguments, so the request carries only the path and whatever headers the client
     * adds.
     */
    @GET("api/user/v2/authentication/getInfo")
    Observable<ResponseBody> getAuthInfo();

    @POST("api/user/v2/authentication/sendCode")
    Observable<ResponseBody> sendAuthCode(@Body Object obj);

    @POST("api/user/v2/authentication/personage")
    Observable<ResponseBody> authPerson(@Body Object obj);

    @POST("api/user/v2/authentication/company")
    Observable<ResponseBody> authCompany(@Body Object obj);

    @POST("api/v2/buycar/save")
    Observable<ResponseBody> buyCar(@Body Object obj);

    /**
     * A null id omits the id parameter, and the GET is still sent without it. The same holds for
     * the sold and delete calls that follow.
     */
    @GET("api/v2/car/submit")
    Observable<ResponseBody> submit(@Query("id") String id);

    @GET("api/v2/car/sold")
    Observable<ResponseBody> sellOut(@Query("id") String id);

    @GET("api/v2/car/del")
    Observable<ResponseBody> delete(@Query("id") String id);

    /**
     * Deletes (deactivates) the signed-in account; the token identifies it.
     */
    @POST("api/user/logout")
    Observable<ResponseBody> logout();

    /**
     * Multipart upload of several parts, with the same per-element handling as the sell-car
     * request.
     */
    @Multipart
    @POST("picUpload")
    Observable<ResponseBody> uploadImageMulti(@Part List<MultipartBody.Part> file);

    /**
     * The leading slash makes this path resolve against the host root. Any path segments in the
     * base URL are dropped here, unlike every other path in this interface.
     */
    @Multipart
    @POST("/upload/img")
    Observable<ResponseBody> uploadImg(@Part MultipartBody.Part file);

    @POST("api/v2/car/save")
    Observable<ResponseBody> saveCar(@Body Object obj);

    /**
     * Form-encoded POST that follows the field-map rules of the payment calls.
     */
    @POST("baj_api/s/api")
    @FormUrlEncoded
    Observable<ResponseBody> post(@FieldMap Map<String, String> fields);

    @POST("agent/agentCertification")
    Observable<ResponseBody> requestAgentCertification(@Body Object obj);

    @POST("agent/agentInfo")
    Observable<ResponseBody> requestAgentInfo(@QueryMap Map<String, String> map);

    @POST("my/account")
    Observable<ResponseBody> requestAccount(@Body Object obj);

    @POST("my/agentShare")
    Observable<ResponseBody> requestAgentShare(@Body Object obj);

    /**
     * An array query repeats the parameter once per element. For example, {"3","5"} gives
     * agentShareIds=3&agentShareIds=5, and null elements or a null array add nothing.
     */
    @POST("my/deleteShare")
    Observable<ResponseBody> requestDeleteShare(@Query("agentShareIds") String[] agentShareIds);

    @POST("agentBook/list")
    Observable<ResponseBody> requestHouseRecordList(@QueryMap Map<String, String> map);

    @POST("agentBook/feedback")
    Observable<ResponseBody> requestFeedBack(@Body Object obj);

    @POST("my/collection")
    Observable<ResponseBody> requestCollection(@Body Object obj);

    @POST("space/collect")
    Observable<ResponseBody> requestAddCollection(@QueryMap Map<String, String> map);

    /**
     * The parameter name includes the brackets, so {"4","9"} is sent as two spaceIds[] entries,
     * one per id. The remove-book and remove-appointment calls work the same way.
     */
    @POST("space/removeCollection")
    Observable<ResponseBody> requestRemoveCollection(@Query("spaceIds[]") String[] spaceIdArray);

    @POST("agentBook/removeBook")
    Observable<ResponseBody> requestRemoveBook(@Query("agentBookIds[]") String[] agentBookIds);

    @POST("space/appointment")
    Observable<ResponseBody> requestAppoint(@Body Object obj);

    @POST("agent/removeAppointment")
    Observable<ResponseBody> requestRemoveAppoint(@Query("appointmentIds[]")  String[] appointmentIds);


    /**
     * The request has an empty body, and the map supplies all parameters in the URL.
     */
    @POST("my/appointmentAgent")
    Observable<ResponseBody> requestAppointmentAgent(@QueryMap Map<String, String> map);

    @POST("my/appointment")
    Observable<ResponseBody> requestAppointment(@QueryMap Map<String, String> map);

    @POST("my/appointmentMsg")
    Observable<ResponseBody> requestAppointmentMsg(@QueryMap Map<String, String> map);

    @POST("my/appointmentMsgInfo")
    Observable<ResponseBody> requestMsgDetail(@QueryMap Map<String, String> map);

    @POST("my/readAppointment")
    Observable<ResponseBody>requestUpdateAppoStatus(@QueryMap Map<String, String> map);

    @POST("my/announcement")
    Observable<ResponseBody> requestAnnouncement(@QueryMap Map<String, String> map);

    @POST("my/readAnnouncement")
    Observable<ResponseBody> requestReadAnnoucement(@QueryMap Map<String, String> map);

    @POST("my/removeAnnouncement")
    Observable<ResponseBody> requestRemoveAnnouncement(@QueryMap Map<String, String> map);

    @POST("space/share")
    Observable<ResponseBody> requestShare(@Body Object obj);

    @POST("space/spaceInfo")
    Observable<ResponseBody> requestHouseInfo(@QueryMap Map<String, String> map);

    /**
     * Neither this call nor its parameters send any data: the POST goes out with an empty body.
     */
    @POST("search/rank")
    Observable<ResponseBody> requestSearchRank();

    /**
     * Converter-serialized body; a null object throws before sending.
     */
    @POST("search")
    Observable<ResponseBody> requestSearch(@Body Object obj);

    @POST("space/list")
    Observable<ResponseBody> requestHouseList(@Body Object obj);

    @POST("project/info")
    Observable<ResponseBody> requestBuildInfo(@QueryMap Map<String, String> map);

    @POST("project/recommend")
    Observable<ResponseBody> requestRecommendList(@Body Object obj);

    @POST("project/buildings")
    Observable<ResponseBody> requestProjectBuildingList(@QueryMap Map<String, String> map);

    @POST("project/spaces")
    Observable<ResponseBody> requestProjectHouseList(@Body Object obj);

    @POST("project/buildingInfo")
    Observable<ResponseBody> requestProjectBuildingInfo(@QueryMap Map<String, String> map);

    @POST("space/initSearchOption")
    Observable<ResponseBody> requestInitSearchOption(@QueryMap Map<String, String> map);

    @POST("user/editInfo")
    Observable<ResponseBody> requestEditInfo(@Body Object obj);

    @POST("home/recommend")
    Observable<ResponseBody> requestHomeRecommend(@Body Object obj);

    @POST("my/push")
    Observable<ResponseBody> requestPush(@QueryMap Map<String, String> map);

    @POST("agrContent")
    Observable<ResponseBody> requestAgrContent(@QueryMap Map<String, String> map);

    @POST("user/verificationMe")
    Observable<ResponseBody> requestVerificationMe(@Body Object obj);

    @POST("user/companyCertification")
    Observable<ResponseBody> requestCompanyCertification(@Body Object obj);

    @POST("user/changePhone")
    Observable<ResponseBody> requestChangePhone(@Body Object obj);

    /**
     * This method and the next hit the same user/changeName path. This one puts the map in the
     * URL, while requestUpdateName sends a serialized body, so the two differ only in where the
     * server finds the fields.
     */
    @POST("user/changeName")
    Observable<ResponseBody> requestChangeName(@QueryMap Map<String, String> map);

    @POST("user/changeName")
    Observable<ResponseBody> requestUpdateName(@Body Object obj);


    /**
     * Map entries become URL parameters on a POST with an empty body.
     */
    @POST("agentBook/updateStatus")
    Observable<ResponseBody> requestUpdateStatus(@QueryMap Map<String, String> map);


    /**
     * GET whose query map must hold no null keys or values.
     */
    @GET("api/auction/getInfo")
    Observable<ResponseBody> requestCarDetail(@QueryMap Map<String, String> map);

    @POST("device/companyDevice")
    Observable<ResponseBody> requestCompanyDevice(@QueryMap Map<String, String> map);

    @POST("device/companyDeviceSearchParam")
    Observable<ResponseBody> requestDoorCategory(@QueryMap Map<String, String> map);

    /**
     * Like the other device calls, the map goes only into the URL, and the POST body is empty.
     */
    @POST("device/openDevice")
    Observable<ResponseBody> requestCreateQrCode(@QueryMap Map<String, String> map);

    /**
     * Form-encoded: the fields become the POST body rather than URL parameters, and a null key or
     * value throws IllegalArgumentException.
     */
    @FormUrlEncoded
    @POST("my/suggestion")
    Observable<ResponseBody> requestFeedback(@FieldMap Map<String, String> fields);

}
