// Stand-in for the maker's library com.viterbi.common (not served): network wrapper; GET over HttpURLConnection (so the http.proxy settings apply), JSON parsed with Gson.
package com.viterbi.common.api;

import com.blankj.utilcode.util.ConvertUtils;
import com.google.gson.Gson;
import com.viterbi.common.entitys.APIException;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

public class ApiWrapper {
    private final Gson gson;

    public ApiWrapper(Gson gson) {
        this.gson = gson;
    }

    public Observable<Object> commonRequest_get_object(String url) {
        return commonRequest_get_object_onHeader(url, null);
    }

    public Observable<Object> commonRequest_get_object_onHeader(String url, Map<String, String> headers) {
        return Observable.fromCallable(() -> {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            try {
                if (headers != null) {
                    for (Map.Entry<String, String> e : headers.entrySet()) conn.setRequestProperty(e.getKey(), e.getValue());
                }
                int code = conn.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK) throw new APIException("HTTP " + code);
                try (InputStream in = conn.getInputStream()) {
                    return gson.fromJson(ConvertUtils.inputStream2String(in, "UTF-8"), Object.class);
                }
            } finally {
                conn.disconnect();
            }
        });
    }
}
