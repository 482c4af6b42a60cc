/*
 * Wraps the calls of an ApiService obtained through ZnzRetrofitUtil. Most methods pass the
 * caller's parameters to the matching service method and hand the resulting Observable to the
 * inherited request, which reports back through the given ZnzHttpListener. The overloads that
 * return Observable<ResponseBody> skip request, so the caller subscribes and handles the response
 * itself. The verification-code, registration, binding and authorised-login calls first write
 * clientId and clientSecret into the caller's map. requestSellCar and uploadImageSingle compress
 * pictures with Luban on an io thread, build the multipart body on the main thread, and only then
 * start the request.
 */
package com.cyreto.compass.carbuy.api;

import android.content.Context;

import com.cyreto.compass.carbuy.bean.ReleaseBean;
import com.cyreto.compass.znzlibray.base_znz.BaseModel;
import com.cyreto.compass.znzlibray.base_znz.IView;
import com.cyreto.compass.znzlibray.network.retorfit.ZnzRetrofitUtil;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;

public class ApiModel extends BaseModel {
    /**
     * Created once in the constructor and shared by every method of this instance; each call below
     * goes through it.
     */
    private ApiService apiService;


    /**
     * The context and view go to BaseModel; the context is later used by Luban.get(context) in the
     * picture-compression methods.
     */
    public ApiModel(Context context, IView iView) {
        super(context, iView);
        apiService = ZnzRetrofitUtil.getInstance().createService(ApiService.class);
    }

    /**
     * The two credential entries are written into the caller's own map before the request, so the
     * map is changed in place and any values already under clientId or clientSecret are replaced.
     * A null map fails at the first put.
     */
    public void requestCode(Map<String, String> data, ZnzHttpListener listener) {
        data.put("clientId", "YOUR_CLIENT_ID");
        data.put("clientSecret", "YOUR_CLIENT_SECRET");
        request(apiService.requestCode(data), listener);
    }

    /**
     * Adds the same two credential entries as requestCode, then calls the service's
     * requestCodeThrid.
     */
    public void requestCodeThrid(Map<String, String> data, ZnzHttpListener listener) {
        data.put("clientId", "YOUR_CLIENT_ID");
        data.put("clientSecret", "YOUR_CLIENT_SECRET");
        request(apiService.requestCodeThrid(data), listener);
    }

    /**
     * Binding also carries the client credentials; the map passed in is changed in place.
     */
    public void requestBind(Map<String, String> data, ZnzHttpListener listener) {
        data.put("clientId", "YOUR_CLIENT_ID");
        data.put("clientSecret", "YOUR_CLIENT_SECRET");
        request(apiService.requestBind(data), listener);
    }

    /**
     * Adds the credential entries, as the other code requests here do.
     */
    public void requestOldCode(Map<String, String> data, ZnzHttpListener listener) {
        data.put("clientId", "YOUR_CLIENT_ID");
        data.put("clientSecret", "YOUR_CLIENT_SECRET");
        request(apiService.requestOldCode(data), listener);
    }

    /**
     * Adds the credential entries; it is paired with requestOldCode only by the caller, since
     * nothing here orders the two.
     */
    public void requestNewCode(Map<String, String> data, ZnzHttpListener listener) {
        data.put("clientId", "YOUR_CLIENT_ID");
        data.put("clientSecret", "YOUR_CLIENT_SECRET");
        request(apiService.requestNewCode(data), listener);
    }

    /**
     * Unlike the code requests, no credentials are added; the map goes to the service as given.
     */
    public void requestUpdateTel(Map<String, String> data, ZnzHttpListener listener) {
        request(apiService.requestUpdateTel(data), listener);
    }

    public void requestVailOldTel(Map<String, String> data, ZnzHttpListener listener) {
        request(apiService.requestVailOldTel(data), listener);
    }

    /**
     * Adds the credential entries before asking for a code for the password change.
     */
    public void requestUpdatePwdCode(Map<String, String> data, ZnzHttpListener listener) {
        data.put("clientId", "YOUR_CLIENT_ID");
        data.put("clientSecret", "YOUR_CLIENT_SECRET");
        request(apiService.requestUpdatePwdCode(data), listener);
    }

    /**
     * Adds the credential entries; requestForgetPwd later sends its map without them.
     */
    public void requestForgetPwdCode(Map<String, String> data, ZnzHttpListener listener) {
        data.put("clientId", "YOUR_CLIENT_ID");
        data.put("clientSecret", "YOUR_CLIENT_SECRET");
        request(apiService.requestForgetPwdCode(data), listener);
    }

    /**
     * Adds the credential entries, like the other code requests.
     */
    public void requestUpdatePayPwdCode(Map<String, String> data, ZnzHttpListener listener) {
        data.put("clientId", "YOUR_CLIENT_ID");
        data.put("clientSecret", "YOUR_CLIENT_SECRET");
        request(apiService.requestUpdatePayPwdCode(data), listener);
    }

    /**
     * Registration carries the client credentials in the same map as the user's fields.
     */
    public void requestRegister(Map<String, String> data, ZnzHttpListener listener) {
        data.put("clientId", "YOUR_CLIENT_ID");
        data.put("clientSecret", "YOUR_CLIENT_SECRET");
        request(apiService.requestRegister(data), listener);
    }

    /**
     * Sent without credentials, through the two-argument request.
     */
    public void requestChangePwd(Map<String, String> data, ZnzHttpListener listener) {
        request(apiService.requestChangePwd(data), listener);
    }

    /**
     * Uses the three-argument request overload with 3, while most methods here use the
     * two-argument one.
     */
    public void requestOrderDetail(Map<String, String> data, ZnzHttpListener listener) {
        request(apiService.requestOrderDetail(data), listener, 3);
    }

    /**
     * Uses the overload with 2 as its extra argument.
     */
    public void requestOrderScore(Map<String, String> data, ZnzHttpListener listener) {
        request(apiService.requestOrderScore(data), listener, 2);
    }

    public void requestForgetPwd(Map<String, String> data, ZnzHttpListener listener) {
        request(apiService.requestForgetPwd(data), listener);
    }

    public void requestChangePayPwd(Map<String, String> data, ZnzHttpListener listener) {
        request(apiService.requestChangePayPwd(data), listener);
    }

    /**
     * The authorised login adds the credentials, while requestLogin below does not.
     */
    public void requestAutherLogin(Map<String, String> data, ZnzHttpListener listener) {
        data.put("clientId", "YOUR_CLIENT_ID");
        data.put("clientSecret", "YOUR_CLIENT_SECRET");
        request(apiService.requestAutherLogin(data), listener);
    }

    public void requestCarType(Map<String, String> data, ZnzHttpListener listener) {
        request(apiService.requestCarType(data), listener);
    }

    public void requestCarBrand(Map<String, String> data, ZnzHttpListener listener) {
        request(apiService.requestCarBrand(data), listener);
    }

    /**
     * Compresses every picture in pics, adds each as a file part after the plain form fields from
     * data, and sends one multipart request once all have been compressed. A null data or pics
     * fails at once in the loops.
     */
    public void requestSellCar(Map<String, String> data, List<String> pics, ZnzHttpListener listener) {
        // A one-element array so the subscriber lambdas can increment the shared count; Java
        // lambdas can only capture effectively final locals.
        final int[] mCounts = {0};//已压缩完成的图片数
        MultipartBody.Builder multiBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Form fields go into the builder first, so they come before every file part in the final
        // parts list.
        for (Map.Entry<String, String> entry : data.entrySet()) {
            multiBuilder.addFormDataPart(entry.getKey(), entry.getValue());
        }
        // Each path starts its own compression chain; the chains run at once and finish in any
        // order.
        for (String s : pics) {
            // The original file is kept only for its name, used later for the part; the bytes sent
            // come from the compressed file.
            File file = new File(s);
            Luban.get(context).load(file)     //传人要压缩的图片
                    .putGear(Luban.THIRD_GEAR)      //设定压缩档次为三挡
                    .asObservable().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(Throwable::printStackTrace)
                    .onErrorResumeNext(throwable -> {
                        // Each failed picture calls onFail on its own, so two failures call it
                        // twice, while the other pictures still finish compressing.
                        listener.onFail("图片压缩失败，请重新选择");
                        return Observable.empty();
                    })
                    .subscribe(compressedFile -> {
                        // Subscribers run on the main thread because of observeOn, so the
                        // increments and builder calls run one after another, not concurrently.
                        mCounts[0]++;
                        //生成上传的requestBody
                        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), compressedFile);
                        // Parts are numbered by completion order, not by their order in pics; with
                        // three paths the parts are file1, file2 and file3, whichever picture
                        // finishes first getting file1.
                        multiBuilder.addFormDataPart("file" + mCounts[0], file.getName(), requestBody);
                        // The upload is sent only once every picture has been compressed. A failed
                        // compression tells the listener and emits nothing, so the count stays below
                        // pics.size() and nothing is sent. An empty pics list also means nothing is sent.
                        if (mCounts[0] == pics.size()) {
                            //生成参数并调取接口
                            List<MultipartBody.Part> parts = multiBuilder.build().parts();
                            // With three pictures this runs when the count goes from 2 to 3, so
                            // the service gets one list with all form fields and three file parts.
                            request(apiService.requestSellCar(parts), listener, 2);
                        }
                    });
        }


    }

    /**
     * Sent as given, without the credential entries.
     */
    public void requestLogin(Map<String, String> data, ZnzHttpListener listener) {
        request(apiService.requestLogin(data), listener);
    }

    public void requestUpdateName(Map<String, String> data, ZnzHttpListener listener) {
        request(apiService.requestUpdateName(data), listener);
    }

    public void requestUserInfo(Map<String, String> data, ZnzHttpListener listener) {
        request(apiService.requestUserInfo(data), listener);
    }

    public void requestUpdateUserInfo(Map<String, String> data, ZnzHttpListener listener) {
        request(apiService.requestUpdateUserInfo(data), listener);
    }

    public void requestBalance(Map<String, String> data, ZnzHttpListener listener) {
        request(apiService.requestBalance(data), listener);
    }

    public void requestEditInfo(Map<String, String> data, ZnzHttpListener listener) {
        request(apiService.requestEditInfo(data), listener);
    }

    public void requestHouseList(Map<String, String> data, ZnzHttpListener listener) {
        request(apiService.requestHouseList(data), listener);
    }

    /**
     * Same endpoint as the listener overload above, but the Observable goes back to the caller,
     * who subscribes to it.
     */
    public Observable<ResponseBody> requestHouseList(Map<String, String> data) {
        return apiService.requestHouseList(data);
    }

    public void requestHouseInfo(Map<String, String> data, ZnzHttpListener listener) {
        // Uses the three-argument overload with 3.
        request(apiService.requestHouseInfo(data), listener, 3);
    }

    public void requestShare(Map<String, String> data, ZnzHttpListener listener) {
        request(apiService.requestShare(data), listener);
    }

    public void requestStartPic(Map<String, String> data, ZnzHttpListener listener) {
        request(apiService.requestStartPic(data), listener);
    }

    public void requestShouhuo(Map<String, String> data, ZnzHttpListener listener) {
        // Uses the overload with 2.
        request(apiService.requestShouhuo(data), listener, 2);
    }

    /**
     * Returned unsubscribed; the caller handles the response body.
     */
    public Observable<ResponseBody> requestHomeRecommend(Map<String, String> data) {
        return apiService.requestHomeRecommend(data);
    }

    public void requestHomeBanner(Map<String, String> data, ZnzHttpListener listener) {
        request(apiService.requestHomeBanner(data), listener);
    }

    public void requestBankInfo(Map<String, String> data, ZnzHttpListener listener) {
        // Uses the overload with 2.
        request(apiService.requestBankInfo(data), listener, 2);
    }

    public Observable<ResponseBody> requestSearch(Map<String, String> data) {
        return apiService.requestSearch(data);
    }

    public Observable<ResponseBody> requestAppointment(Map<String, String> data) {
        return apiService.requestAppointment(data);
    }

    public void requestGetMoney(Map<String, String> data, ZnzHttpListener listener) {
        // Uses the overload with 2.
        request(apiService.requestGetMoney(data), listener, 2);
    }

    public Observable<ResponseBody> requestAppointmentAgent(Map<String, String> data) {
        return apiService.requestAppointmentAgent(data);
    }

    /**
     * Takes no parameters; the service method is called with none.
     */
    public void requestSearchRank(ZnzHttpListener listener) {
        request(apiService.requestSearchRank(), listener);
    }

    /**
     * The id array goes to the service as given; this and the three methods after it differ only
     * in the endpoint.
     */
    public void requestRemoveAppoint(String[] ids, ZnzHttpListener listener) {
        request(apiService.requestRemoveAppoint(ids), listener);
    }

    public void requestRemoveBook(String[] ids, ZnzHttpListener listener) {
        request(apiService.requestRemoveBook(ids), listener);
    }

    public void requestRemoveCollection(String[] ids, ZnzHttpListener listener) {
        request(apiService.requestRemoveCollection(ids), listener);
    }

    public void requestDeleteShare(String[] ids, ZnzHttpListener listener) {
        request(apiService.requestDeleteShare(ids), listener);
    }

    /**
     * Returned to the caller without going through request.
     */
    public Observable<ResponseBody> requestMessageList(Map<String, String> data) {
        return apiService.requestMessageList(data);
    }

    public void requestCommentList(Map<String, String> data, ZnzHttpListener listener) {
        request(apiService.requestCommentList(data), listener);
    }

    public void requestBuildInfo(Map<String, String> data, ZnzHttpListener listener) {
        request(apiService.requestBuildInfo(data), listener);
    }

    public void requestAddCollection(Map<String, String> data, ZnzHttpListener listener) {
        request(apiService.requestAddCollection(data), listener);
    }

    public void requestFeedback(Map<String, String> data, ZnzHttpListener listener) {
        request(apiService.requestFeedback(data), listener);
    }

    public void requestReCharge(Map<String, String> data, ZnzHttpListener listener) {
        request(apiService.requestReCharge(data), listener);
    }

    public void requestOrderCreate(Map<String, String> data, ZnzHttpListener listener) {
        request(apiService.requestOrderCreate(data), listener);
    }

    public void requestMsgDetail(Map<String, String> data, ZnzHttpListener listener) {
        // Uses the overload with 3.
        request(apiService.requestMsgDetail(data), listener, 3);
    }

    public void requestPayCount(Map<String, String> data, ZnzHttpListener listener) {
        request(apiService.requestPayCount(data), listener);
    }

    /**
     * Compresses one picture, then uploads it as the "imgFile" part. If compression fails, no
     * request is made and the listener's onFail is called.
     */
    public void uploadImageSingle(final String requestPath, ZnzHttpListener listener) {

        // The original file is kept so the part below gets its name.
        final File file = new File(requestPath);
        // Compression runs on an io thread; the subscriber and error handler below run on the main
        // thread.
        Luban.get(context).load(file)     //传人要压缩的图片
                .putGear(Luban.THIRD_GEAR)      //设定压缩档次为三挡
                .asObservable().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(Throwable::printStackTrace)
                .onErrorResumeNext(throwable -> {
                    // Replacing the error with an empty Observable stops the chain, so no request
                    // is made after a failed compression.
                    listener.onFail("图片压缩失败，请重新选择");
                    return Observable.empty();
                })
                .subscribe(compressedFile -> {
                    //生成上传的requestBody
                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), compressedFile);
                    //返回MultipartBody.Part
                    MultipartBody.Part param = MultipartBody.Part.createFormData("imgFile", file.getName(), requestBody);

                    // Sent through the overload with 2, as requestSellCar is.
                    request(apiService.uploadImageSingle(param), listener, 2);
                });


    }

    /**
     * Unlike requestSellCar, the files are sent uncompressed and every part has the same form
     * name, file; the parts follow the list's order.
     */
    public void uploadImageMulti(List<File> files, ZnzHttpListener listener) {
        List<MultipartBody.Part> requestBody = new ArrayList<>();
        for (File file : files) {
            RequestBody temp = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part param = MultipartBody.Part.createFormData("file", file.getName(), temp);
            requestBody.add(param);
        }
        request(apiService.uploadImageMulti(requestBody), listener);
    }

    /**
     * Like uploadImageSingle but without compression, and through the four-argument request
     * overload with 2 and 1.
     */
    public void uploadImage(File imgFile, ZnzHttpListener listener) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile);
        MultipartBody.Part param = MultipartBody.Part.createFormData("imgFile", imgFile.getName(), requestBody);
        request(apiService.uploadImg(param), listener, 2, 1);
    }

    public Observable<ResponseBody> requestAgentShare(Map<String, String> data) {
        return apiService.requestAgentShare(data);
    }

    /**
     * Returned unsubscribed; a listener overload for the same endpoint follows.
     */
    public Observable<ResponseBody> requestCompanyDevice(Map<String, String> data) {
        return apiService.requestCompanyDevice(data);
    }

    public void requestCompanyDevice(Map<String, String> data, ZnzHttpListener listener) {
        // Uses the overload with 2.
        request(apiService.requestCompanyDevice(data), listener, 2);
    }

    public void requestAccount(Map<String, String> data, ZnzHttpListener listener) {
        // Uses the overload with 3.
        request(apiService.requestAccount(data), listener, 3);
    }

    public void requestMessageRead(Map<String, String> data, ZnzHttpListener listener) {
        request(apiService.requestMessageRead(data), listener);
    }

    public Observable<ResponseBody> requestAnnouncement(Map<String, String> data) {
        return apiService.requestAnnouncement(data);
    }

    public void requestRemoveAnnouncement(Map<String, String> data, ZnzHttpListener listener) {
        request(apiService.requestRemoveAnnouncement(data), listener);
    }

    public void requestReadAnnoucement(Map<String, String> data, ZnzHttpListener listener) {
        request(apiService.requestReadAnnoucement(data), listener);
    }


    /**
     * Takes a Map<String, Object>, so values other than strings pass to the service unchanged.
     */
    public void requestAgentCertification(Map<String, Object> data, ZnzHttpListener listener) {
        request(apiService.requestAgentCertification(data), listener);
    }

    public void requestAgentInfo(Map<String, String> data, ZnzHttpListener listener) {
        request(apiService.requestAgentInfo(data), listener);
    }

    public void requestDoorCategory(Map<String, String> data, ZnzHttpListener listener) {
        request(apiService.requestDoorCategory(data), listener);
    }

    public Observable<ResponseBody> requestCollection(Map<String, String> data) {
        return apiService.requestCollection(data);
    }

    public void requestVerificationMe(Map<String, String> data, ZnzHttpListener listener) {
        request(apiService.requestVerificationMe(data), listener);
    }

    public void requestChangePhone(Map<String, String> data, ZnzHttpListener listener) {
        request(apiService.requestChangePhone(data), listener);
    }

    public void requestPush(Map<String, String> data, ZnzHttpListener listener) {
        request(apiService.requestPush(data), listener);
    }

    /**
     * Takes a raw Map, so neither keys nor values are type-checked here.
     */
    public Observable<ResponseBody> requestAppointmentMsg(Map data) {
        return apiService.requestAppointmentMsg(data);
    }

    public void requestCreateQrCode(Map<String, String> data, ZnzHttpListener listener) {
        // Uses the overload with 3.
        request(apiService.requestCreateQrCode(data), listener, 3);
    }

    /**
     * Takes a raw Map, like requestAppointmentAgent's sibling requestAppointmentMsg.
     */
    public Observable<ResponseBody> requestMineDoor(Map data) {
        return apiService.requestMineDoor(data);
    }

    public Observable<ResponseBody> requestMineDoorMember(Map data) {
        return apiService.requestMineDoorMember(data);
    }

    public void requestBidding(Map<String, String> data, ZnzHttpListener listener) {
        // Uses the overload with 2.
        request(apiService.requestBidding(data), listener, 2);
    }

    public Observable<ResponseBody> requestProjectHouseList(Map<String, String> data) {
        return apiService.requestProjectHouseList(data);
    }

    public Observable<ResponseBody> requestProjectBuildingList(Map<String, String> data) {
        return apiService.requestProjectBuildingList(data);
    }

    public Observable<ResponseBody> requestHouseRecordList(Map<String, String> data) {
        return apiService.requestHouseRecordList(data);
    }

    public Observable<ResponseBody> requestMineDoorList(Map<String, String> data) {
        return apiService.requestMineDoorList(data);
    }

    public Observable<ResponseBody> requestMineDoorMemberList(Map<String, String> data) {
        return apiService.requestMineDoorMemberList(data);
    }

    public void requestFeedBack(Map<String, String> data, ZnzHttpListener listener) {
        request(apiService.requestFeedBack(data), listener);
    }

    public void requestProjectBuildingInfo(Map<String, String> data, ZnzHttpListener listener) {
        request(apiService.requestProjectBuildingInfo(data), listener);
    }

    public void requestAppoint(Map<String, String> data, ZnzHttpListener listener) {
        request(apiService.requestAppoint(data), listener);
    }

    public void requestChangeName(Map<String, String> data, ZnzHttpListener listener) {
        request(apiService.requestChangeName(data), listener);
    }

    public void requestUpdateStatus(Map<String, String> data, ZnzHttpListener listener) {
        request(apiService.requestUpdateStatus(data), listener);
    }

    /**
     * Takes a Map<String, Object>, like requestAgentCertification.
     */
    public void requestCompanyCertification(Map<String, Object> data, ZnzHttpListener listener) {
        request(apiService.requestCompanyCertification(data), listener);
    }

    /**
     * Same endpoint as the listener overload that follows, returned to the caller instead.
     */
    public Observable<ResponseBody> requestCarList(Map<String, String> data) {
        return apiService.requestCarList(data);
    }

    public void requestCarList(Map<String, String> data, ZnzHttpListener listener) {
        request(apiService.requestCarList(data), listener);
    }

    public void requestClearHistory(Map<String, String> data, ZnzHttpListener listener) {
        // Uses the overload with 2.
        request(apiService.requestClearHistory(data), listener, 2);
    }

    public Observable<ResponseBody> requestMineCarList(Map<String, String> data) {
        return apiService.requestMineCarList(data);
    }

    public Observable<ResponseBody> requestHistoryViewList(Map<String, String> data) {
        return apiService.requestHistoryViewList(data);
    }

    public Observable<ResponseBody> requestFollowList(Map<String, String> data) {
        return apiService.requestFollowList(data);
    }

    /**
     * Returned unsubscribed; the next method sends the same call through request.
     */
    public Observable<ResponseBody> requestAuctionList(Map<String, String> data) {
        return apiService.requestAuctionList(data);
    }

    public void requestAuctionList(Map<String, String> data, ZnzHttpListener listener) {
        request(apiService.requestAuctionList(data), listener);
    }

    public Observable<ResponseBody> requestBillList(Map<String, String> data) {
        return apiService.requestBillList(data);
    }

    public void requestAgrContent(Map<String, String> data, ZnzHttpListener listener) {
        request(apiService.requestAgrContent(data), listener);
    }

    public void requestUpdateAppoStatus(Map<String, String> data, ZnzHttpListener listener) {
        request(apiService.requestUpdateAppoStatus(data), listener);
    }

    public void requestUpdateVersion(Map<String, String> data, ZnzHttpListener listener) {
        request(apiService.requestUpdateVersion(data), listener);
    }

    public void requestUpdateUmeng(Map<String, String> data, ZnzHttpListener listener) {
        request(apiService.requestUpdateUmeng(data), listener);
    }

    public void requestCarDetail(Map<String, String> data, ZnzHttpListener listener) {
        // Uses the overload with 3.
        request(apiService.requestCarDetail(data), listener, 3);
    }

    public void requestCarDetailNoPd(Map<String, String> data, ZnzHttpListener listener) {
        // Calls the same service method as requestCarDetail but through the two-argument request
        // overload.
        request(apiService.requestCarDetail(data), listener);
    }

    public void requestSaleAgreeMent(Map<String, String> data, ZnzHttpListener listener) {
        // Uses the overload with 3.
        request(apiService.requestSaleAgreeMent(data), listener, 3);
    }

    public void requestAttention(Map<String, String> data, ZnzHttpListener listener) {
        request(apiService.requestAttention(data), listener);
    }

    public void requestCityList(Map<String, String> data, ZnzHttpListener listener) {
        request(apiService.requestCityList(data), listener);
    }

    //发布车辆 begin
    //获取发布车辆列表
    public Observable<ResponseBody> getReleaseList(Map<String, String> map) {
        // The name differs from the service method it calls, getReleaseCarList.
        return apiService.getReleaseCarList(map);
    }

    //获取我的发布车辆列表
    public Observable<ResponseBody> getMyReleaseList(Map<String, String> map) {
        // Calls getMyReleaseCarList and returns its Observable to the caller.
        return apiService.getMyReleaseCarList(map);
    }

    public void getReleaseDetail(String id, ZnzHttpListener listener) {
        // Takes the id as a single string and uses the overload with 3.
        request(apiService.getReleaseCarDetail(id), listener, 3);
    }
    //购买车辆
    public void buyCar(Map<String, String> map, ZnzHttpListener listener) {
        // The map goes to the service as given, without credentials.
        request(apiService.buyCar(map), listener);
    }
    //保存车辆
    public void saveCar(ReleaseBean.CarInfo car, ZnzHttpListener listener) {
        // The bean is passed to the service as it is; nothing here turns it into a map.
        request(apiService.saveCar(car), listener);
    }

    /**
     * 获取认证的信息
     *
     * @param listener
     */
    public void getAuthInfo(ZnzHttpListener listener) {
        // Takes no parameters and reports to the listener.
        request(apiService.getAuthInfo(), listener);
    }

    public void sendAuthCode(Map<String, String> data, ZnzHttpListener listener) {
        // Adds the two credential entries to the caller's map, like the code requests above.
        data.put("clientId", "YOUR_CLIENT_ID");
        data.put("clientSecret", "YOUR_CLIENT_SECRET");
        request(apiService.sendAuthCode(data), listener);
    }

    //个人认证
    public void authPerson(Map<String, Object> data, ZnzHttpListener listener) {
        // Takes a Map<String, Object> and adds no credentials.
        request(apiService.authPerson(data), listener);
    }

    //公司认证
    public void authCompany(Map<String, Object> data, ZnzHttpListener listener) {
        // Same form as authPerson, but sent to the company endpoint.
        request(apiService.authCompany(data), listener);
    }

    public void submitRelease(String id, ZnzHttpListener listener) {
        // Calls the service method submit with the release id; deleteRelease and sellOutRelease
        // follow the same form.
        request(apiService.submit(id), listener);
    }

    public void deleteRelease(String id, ZnzHttpListener listener) {
        // Calls the service method delete with the id.
        request(apiService.delete(id), listener);
    }

    public void sellOutRelease(String id, ZnzHttpListener listener) {
        // Calls the service method sellOut with the id.
        request(apiService.sellOut(id), listener);
    }

    public void logout(ZnzHttpListener listener) {
        // Takes no parameters and reports to the listener.
        request(apiService.logout(), listener);
    }

    public void aliPay(Map<String, String> data, ZnzHttpListener listener) {
        // The map goes to the service as given, without credentials.
        request(apiService.aliPay(data), listener);
    }

    public void wxPay(Map<String, String> data, ZnzHttpListener listener) {
        // Same form as aliPay, but calls wxPay.
        request(apiService.wxPay(data), listener);
    }
}
