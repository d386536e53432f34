/*
 * Plain stand-in for the WePay wallet SDK (a billing service, not served), which answers unpaid:
 * the SDK's Retrofit factory. The base address is "<api.base>wepay/", where api.base is the system
 * property the app's ApiManager reads too (same default), so the server stand-in answers it. Answers
 * are unwrapped from the envelope {code, message, data}: code 0 gives data (an absent data reads as
 * {}), any other code fails the call with the message.
 */
package com.fenretix.sdk.wepay.net.client;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    public static final String BASE_PROPERTY = "api.base";
    private static final String DEFAULT_BASE = "https://api.sample.example/";

    public static final RetrofitClient instance = new RetrofitClient();

    private final Gson gson = new Gson();
    private final OkHttpClient client = new OkHttpClient();

    /** The base is read on every call, so a test may set api.base before it starts the screen. */
    public <T> T create(Context context, Class<T> service) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_PROPERTY, DEFAULT_BASE) + "wepay/")
                .client(client)
                .addConverterFactory(new EnvelopeConverterFactory(gson))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }

    private static final class EnvelopeConverterFactory extends Converter.Factory {
        private final Gson gson;

        EnvelopeConverterFactory(Gson gson) {
            this.gson = gson;
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            return body -> {
                try {
                    JsonObject root = JsonParser.parseString(body.string()).getAsJsonObject();
                    JsonElement code = root.get("code");
                    if (code == null || code.isJsonNull() || code.getAsInt() != 0) {
                        JsonElement message = root.get("message");
                        throw new IOException(message == null || message.isJsonNull() ? "请求失败" : message.getAsString());
                    }
                    JsonElement data = root.get("data");
                    return gson.fromJson(data == null || data.isJsonNull() ? new JsonObject() : data, type);
                } finally {
                    body.close();
                }
            };
        }
    }
}
