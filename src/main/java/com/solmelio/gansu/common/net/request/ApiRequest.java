/*
 * Sends synchronous OkHttp calls to config.baseUrl resolved with the request url and a path, and
 * returns raw bodies, CommonResponse subclasses or saved files. Every call passes through send,
 * which encodes the params by HttpMethod and throws on a non-2xx reply. The callers catch every
 * exception, log it with the url and return null or -1 instead of throwing.
 */
package com.solmelio.gansu.common.net.request;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.net.download.core.progress.DownloadListener;
import com.solmelio.gansu.common.net.request.param.HttpMethod;
import com.solmelio.gansu.common.net.request.param.RequestParam;
import com.solmelio.gansu.common.util.LogUtil;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

import okhttp3.*;

/** A synchronous call; failures are logged. A leading path "" is the url itself. */
public class ApiRequest {
    private static final Gson GSON = new Gson();

    private final String url;
    private final RequestConfig config;

    public ApiRequest(String url, RequestConfig config) {
        this.url = url;
        this.config = config;
    }

    public RequestParam addParam(String name, Object value) {
        return new RequestParam(name, value);
    }

    /**
     * A failed call gives a null body, which parse turns into an empty instance with _success
     * false.
     */
    public <T extends CommonResponse> T execute(Class<T> type, HttpMethod method, Map<String, ?> params,
                                                RequestParam... parts) {
        return parse(execute("", method, params, parts), type);
    }

    public String execute(String path, HttpMethod method) {
        return execute(path, method, null);
    }

    public static <T extends CommonResponse> T parse(String json, Class<T> type) {
        T result = null;
        try {
            result = GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            LogUtil.error("ApiRequest " + e);
        }
        // Gson gives null for a null or empty string, so this fallback returns a default-filled
        // instance instead.
        return result != null ? result : GSON.fromJson("{}", type);
    }

    /**
     * file.value must be a File and callback.value a DownloadListener or null. The whole body is
     * held in memory, written in one go, then reported in a single callback; the method returns 0
     * on success and -1 on any failure.
     */
    public int download(String path, HttpMethod method, RequestParam file, RequestParam callback) {
        File target = ((File) file.value).getAbsoluteFile();
        try (Response response = send(path, method, null)) {
            byte[] body = response.body().bytes();
            target.getParentFile().mkdirs();
            Files.write(target.toPath(), body);
            if (callback.value != null) {
                ((DownloadListener) callback.value).onProgress(body.length, body.length, true);
            }
            return 0;
        } catch (Exception e) {
            // Leaves no file at target after a failure, even one that existed before.
            target.delete();
            LogUtil.error("ApiRequest " + url + " " + e);
            return -1;
        }
    }

    private String execute(String path, HttpMethod method, Map<String, ?> params, RequestParam... parts) {
        try (Response response = send(path, method, params, parts)) {
            return response.body().string();
        } catch (Exception e) {
            LogUtil.error("ApiRequest " + url + " " + e);
            return null;
        }
    }

    private Response send(String path, HttpMethod method, Map<String, ?> params, RequestParam... parts)
            throws IOException {
        // Each resolve follows URL reference rules: a base path /x/ with url c.json and path ""
        // ends in /x/c.json, and an absolute url replaces the base entirely.
        HttpUrl address = HttpUrl.get(config.baseUrl).resolve(url).resolve(path);
        HttpUrl.Builder query = address.newBuilder();
        FormBody.Builder form = new FormBody.Builder();
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Every non-null value goes into all three encodings, because only the method decides
        // which one is sent; null values are dropped.
        if (params != null) {
            params.forEach((name, value) -> {
                if (value != null) {
                    query.addQueryParameter(name, value.toString());
                    form.add(name, value.toString());
                    multipart.addFormDataPart(name, value.toString());
                }
            });
        }
        // Each part's value must be a File, attached under its name with no media type; parts only
        // reach the wire with POSTFILE.
        for (RequestParam part : parts) {
            File file = (File) part.value;
            multipart.addFormDataPart(part.name, file.getName(), RequestBody.create(file, null));
        }
        // GET and DOWNLOAD send the URL with the query string; POST and POSTFILE switch back to
        // the bare address and carry the params in the body.
        Request.Builder request = new Request.Builder().url(query.build());
        if (method == HttpMethod.POST) {
            request.url(address).post(form.build());
        } else if (method == HttpMethod.POSTFILE) {
            request.url(address).post(multipart.build());
        }
        Response response = config.client.newCall(request.build()).execute();
        // Closes the reply before throwing so its connection is freed; callers then log messages
        // such as HTTP 404.
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("HTTP " + response.code());
        }
        return response;
    }
}
