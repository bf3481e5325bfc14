/*
 * Sends the app's HTTP requests through one shared okhttp client and reports each outcome to a
 * ResultCallback on the main thread. doPost and upload build a request for send, which reads the
 * whole reply on okhttp's thread and passes it to deliver. deliver checks the reply's CodeID,
 * broadcasts ACTION_MULTI_DEVICE_LOGIN on "1001", and then either reports an error or converts the
 * body to the callback's type argument. download takes its own path, streaming the reply to a file
 * with progress calls. All callbacks go through one main-thread handler, so each request's calls
 * arrive in the order they were posted.
 */
package com.norvinex.tc5.manager.net;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.norvinex.tc5.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The app's HTTP client. Replies are read on okhttp's threads; every callback runs on the main thread.
 */
public class OkHttpManager {

    /** Sent when the server says the account has logged in on another device; MultiDeviceLoginReceiver gets it. */
    public static final String ACTION_MULTI_DEVICE_LOGIN = "com.norvinex.tc5.action.MULTI_DEVICE_LOGIN";

    /**
     * Built lazily in getInstance under the class lock, so only one instance is ever made.
     */
    private static OkHttpManager instance;
    /**
     * One client for every request lets okhttp reuse its connections and threads.
     */
    private final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    public static synchronized OkHttpManager getInstance() {
        if (instance == null) {
            instance = new OkHttpManager();
        }
        return instance;
    }

    /** Posts params as a form; the reply goes to callback as its type argument. */
    public <T> void doPost(String url, Map<String, String> params, ResultCallback<T> callback) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                // A null value is sent as an empty field, and null params send an empty form.
                form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
        }
        send(new Request.Builder().url(url).post(form.build()).build(), callback);
    }

    /** Posts the file at filePath as the multipart part fileKey, with the given headers (no upload progress is reported). */
    public <T> void upload(String url, String filePath, String fileKey, boolean showProgress,
                           Map<String, String> headers, ResultCallback<T> callback) {
        // okhttp reads the file only when it writes the body, so a missing file shows up as
        // onError with code "-1".
        File file = new File(filePath);
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart(fileKey, file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        Request.Builder request = new Request.Builder().url(url).post(body);
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                // header replaces any earlier value with the same name; a null value is sent as
                // empty.
                request.header(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
        }
        send(request.build(), callback);
    }

    /** Saves url's content to path, reporting progress, then hands the file to onSuccess. */
    public void download(String url, final String path, final ResultCallback<File> callback) {
        // Unlike send, this streams the body to disk and skips deliver, so CodeID is never checked
        // here.
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                error(callback, "网络连接失败", "-1", e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Closing the body here covers every exit, including the early return for a bad
                // status.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        error(callback, "下载失败", String.valueOf(response.code()), new IOException("HTTP " + response.code()));
                        return;
                    }
                    final File file = new File(path);
                    if (file.getParentFile() != null) {
                        file.getParentFile().mkdirs();
                    }
                    // contentLength is -1 when the reply gives no length, and that -1 is passed on
                    // as total.
                    final long total = body.contentLength();
                    long sofar = 0;
                    byte[] buf = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                            sofar += n;
                            // There is one progress call per read of up to 8192 bytes, so a 1 MB
                            // file makes at least 128 calls.
                            progress(callback, sofar, total, false);
                        }
                    }
                    // The done call is posted before onSuccess, and the handler keeps that order.
                    progress(callback, sofar, total, true);
                    handler.post(() -> callback.onSuccess(file));
                } catch (IOException e) {
                    error(callback, "下载失败", "-1", e);
                }
            }
        });
    }

    private void progress(final ResultCallback<?> callback, final long sofar, final long total, final boolean done) {
        handler.post(() -> callback.onDownloadProgress(sofar, total, done));
    }

    private <T> void send(Request request, final ResultCallback<T> callback) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                error(callback, "网络连接失败", "-1", e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                try (ResponseBody b = response.body()) {
                    // The body is read and closed before the status check, so error replies also
                    // release the connection.
                    body = b.string();
                } catch (IOException e) {
                    error(callback, "网络连接失败", "-1", e);
                    return;
                }
                if (!response.isSuccessful()) {
                    // Here code is the HTTP status, such as "404", and the message is a local one.
                    error(callback, "服务器错误", String.valueOf(response.code()), new IOException("HTTP " + response.code()));
                    return;
                }
                // deliver runs on okhttp's thread; only its callback calls are posted to the main
                // thread.
                deliver(body, callback);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private <T> void deliver(String body, final ResultCallback<T> callback) {
        String code = null;
        String msg = null;
        try {
            // Non-JSON text throws and is caught below, which leaves code and msg null.
            JsonElement json = JsonParser.parseString(body);
            if (json.isJsonObject()) {
                JsonObject o = json.getAsJsonObject();
                // getAsString turns both 0 and "0" into "0"; a missing or JSON-null CodeID gives
                // null.
                code = o.has("CodeID") && !o.get("CodeID").isJsonNull() ? o.get("CodeID").getAsString() : null;
                msg = o.has("msg") && !o.get("msg").isJsonNull() ? o.get("msg").getAsString() : null;
            }
        } catch (RuntimeException notJson) {
            // a plain-text reply has no CodeID
        }
        if ("1001".equals(code)) {
            Context context = BaseApplication.getAppContext();
            // setPackage keeps the broadcast inside this app.
            context.sendBroadcast(new Intent(ACTION_MULTI_DEVICE_LOGIN).setPackage(context.getPackageName()));
        }
        // With needVarifyResult true, {"CodeID":"2","msg":"x"} gives onError("x", "2", ...), and a
        // plain-text reply gives onError with a null msg and code; "1001" is an error even when
        // needVarifyResult is false.
        if ("1001".equals(code) || (callback.needVarifyResult() && !"0".equals(code))) {
            error(callback, msg, code, new IOException(msg));
            return;
        }
        final T result;
        try {
            // type is compared directly, so only a String type argument takes the raw body, even
            // when it is not JSON.
            if (callback.type == String.class) {
                result = (T) body;
            } else {
                result = gson.fromJson(body, callback.type);
                // Gson returns null for an empty body; that case is turned into an error here
                // instead of a null onSuccess.
                if (result == null) {
                    throw new JsonParseException("empty reply");
                }
            }
        } catch (RuntimeException e) {
            // The reply's CodeID, possibly null, stays in the error, so callers still see the
            // server code.
            error(callback, "数据解析失败", code, e);
            return;
        }
        handler.post(() -> callback.onSuccess(result));
    }

    private void error(final ResultCallback<?> callback, final String msg, final String code, final Exception e) {
        handler.post(() -> callback.onError(msg, code, e));
    }

    /**
     * A request's callbacks, all run on the main thread. T is read from the subclass's type argument;
     * a String T gets the raw reply.
     */
    public abstract static class ResultCallback<T> {
        final Type type;

        public ResultCallback() {
            // For new ResultCallback<User>() {...} the superclass is ResultCallback<User>, so type
            // is User; a subclass whose superclass has no type arguments gets String.
            Type superclass = getClass().getGenericSuperclass();
            type = superclass instanceof ParameterizedType
                    ? ((ParameterizedType) superclass).getActualTypeArguments()[0] : String.class;
        }

        public abstract void onSuccess(T response);

        /** msg: the server's or a local message; code: the reply's CodeID, the HTTP status or "-1". */
        public abstract void onError(String msg, String code, Exception e);

        /** When true, a reply whose CodeID is not "0" goes to onError. */
        public boolean needVarifyResult() {
            // With the default false, only "1001" counts as an error, and every other CodeID
            // reaches onSuccess.
            return false;
        }

        /**
         * Only download calls this, on the main thread, and total may be -1.
         */
        public void onDownloadProgress(long soFarBytes, long total, boolean isDone) {
        }
    }
}
