package com.cyreto.compass.znzlibray.base_znz;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.HttpException;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.schedulers.Schedulers;

/**
 * Runs the Retrofit calls: the call and the reading of the answer happen on the io scheduler,
 * the listener is called on the main thread.
 * <p>
 * Answer envelope: {"code": ..., "message": "...", "data": ...}. The request succeeded when
 * "code" is 200 (number or string); then the listener gets the whole envelope in onSuccess.
 * Otherwise onFail gets "message".
 * <p>
 * Progress modes: none = silent, 2 = progress dialog (IView.showPd/hidePd),
 * 3 = page loading (IView.showLoding/hideLoding). The indicator is hidden when the answer or
 * the error arrives.
 */
public class BaseModel {
    /**
     * Value of the envelope's "code" that means success.
     */
    private static final int SUCCESS_CODE = 200;
    private static final int MODE_PROGRESS_DIALOG = 2;
    private static final int MODE_PAGE_LOADING = 3;

    protected Context context;
    private IView iView;

    public BaseModel(Context context, IView iView) {
        this.context = context;
        this.iView = iView;
    }

    /**
     * Silent request.
     */
    public void request(Observable<ResponseBody> observable, ZnzHttpListener listener) {
        // Mode 0 matches neither progress mode, so nothing is shown.
        request(observable, listener, 0, 0);
    }

    /**
     * Request with a progress mode (2 = progress dialog, 3 = page loading).
     */
    public void request(Observable<ResponseBody> observable, ZnzHttpListener listener, int mode) {
        request(observable, listener, mode, 0);
    }

    /**
     * Same as request(observable, listener, mode); extra does not change the handling, the
     * indicator is hidden on success and on failure alike.
     */
    public void request(Observable<ResponseBody> observable, final ZnzHttpListener listener, final int mode, int extra) {
        // The indicator appears before the call starts, on the calling thread.
        showProgress(mode);
        observable.subscribeOn(Schedulers.io())
                .map(responseBody -> {
                    try {
                        // The whole body is read as one string on the io thread. A body that is
                        // not JSON fails the parse and ends in onError.
                        return JSON.parseObject(responseBody.string());
                    } catch (IOException e) {
                        // Wrapped unchecked so the read error reaches onError instead of escaping
                        // map.
                        throw Exceptions.propagate(e);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JSONObject>() {
                    /**
                     * Set once the listener got the answer, so an exception thrown by the
                     * listener itself is not reported to it again as a failure.
                     */
                    private boolean delivered;

                    @Override
                    public void onNext(JSONObject envelope) {
                        hideProgress(mode);
                        delivered = true;
                        if (envelope == null) {
                            listener.onFail("数据异常，请稍后重试");
                        } else if (String.valueOf(SUCCESS_CODE).equals(envelope.getString("code"))) {
                            listener.onSuccess(envelope);
                        } else {
                            // A failed envelope without "message" passes null on; showToast
                            // ignores it.
                            listener.onFail(envelope.getString("message"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (delivered) {
                            // Not reported to the listener; the indicator was already hidden in
                            // onNext.
                            throw Exceptions.propagate(e);
                        }
                        hideProgress(mode);
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            // The HTTP status is put in the message, e.g. 500 gives "...(500)".
                            listener.onFail("服务器异常(" + ((HttpException) e).code() + ")");
                        } else if (e instanceof IOException) {
                            listener.onFail("网络连接失败，请检查网络");
                        } else {
                            listener.onFail("数据异常，请稍后重试");
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * Any mode other than 2 or 3 shows nothing.
     */
    private void showProgress(int mode) {
        if (mode == MODE_PROGRESS_DIALOG) {
            iView.showPd();
        } else if (mode == MODE_PAGE_LOADING) {
            iView.showLoding();
        }
    }

    /**
     * Must get the same mode as showProgress, or the indicator stays up.
     */
    private void hideProgress(int mode) {
        if (mode == MODE_PROGRESS_DIALOG) {
            iView.hidePd();
        } else if (mode == MODE_PAGE_LOADING) {
            iView.hideLoding();
        }
    }
}
