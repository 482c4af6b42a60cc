package com.cyreto.compass.znzlibray.network.retorfit;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.znzlibray.ZnzApplication;
import com.cyreto.compass.znzlibray.common.DataManager;
import com.cyreto.compass.znzlibray.utils.StringUtil;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * The shared Retrofit instance. Base URL from the string resource api_base_url; every call
 * carries the login token (temp data "token_znz") in the header "token" once the user logged
 * in; @Body objects are sent as JSON.
 */
public class ZnzRetrofitUtil {
    private static final String TOKEN_KEY = "token_znz";
    private static final String TOKEN_HEADER = "token";
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=UTF-8");

    private static ZnzRetrofitUtil instance;
    private final Retrofit retrofit;

    private ZnzRetrofitUtil() {
        final Context context = ZnzApplication.getContext();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request.Builder builder = chain.request().newBuilder();
                    // The token is read on every request rather than once, so a login or logout
                    // after the client was built takes effect on the next call.
                    String token = DataManager.getInstance(context).readTempData(TOKEN_KEY);
                    // Before login, or with a blank token, the header is left out rather than sent
                    // empty.
                    if (!StringUtil.isBlank(token)) {
                        builder.header(TOKEN_HEADER, token);
                    }
                    return chain.proceed(builder.build());
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.api_base_url))
                .client(client)
                .addConverterFactory(new JsonBodyConverterFactory())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * Synchronized so that threads asking at the same time share one instance. The base URL and
     * client are fixed when it is first created.
     */
    public static synchronized ZnzRetrofitUtil getInstance() {
        if (instance == null) {
            instance = new ZnzRetrofitUtil();
        }
        return instance;
    }

    public <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * Writes @Body parameters (maps, beans) as JSON with fastjson. Answers are read as the raw
     * ResponseBody, which Retrofit handles itself.
     */
    private static class JsonBodyConverterFactory extends Converter.Factory {
        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                              Annotation[] methodAnnotations, Retrofit retrofit) {
            // This factory answers for every @Body type, so converter factories added after it are
            // never asked for request bodies. A plain String body is also written by fastjson, as
            // a quoted JSON string.
            return value -> RequestBody.create(JSON_TYPE, JSON.toJSONString(value));
        }
    }
}
