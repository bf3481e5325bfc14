/*
 * Calls OkHttpManager's singleton against the test server and records each outcome in a Rec, then
 * waits on its done flag. One test checks how a reply becomes the callback's type argument: a
 * parsed bean or the raw String. Another checks when a non-zero CodeID becomes onError, which is
 * only for callbacks whose needVarifyResult returns true, and that a failed connection always
 * does. Others cover the stale-token code with its package-scoped broadcast, a download with
 * progress, and a multipart upload.
 */
package com.norvinex.tc5.manager.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.norvinex.tc5.AppTest;
import com.norvinex.tc5.Constant;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.bean.resp.QuestionDetailResp;
import com.norvinex.tc5.bean.resp.UserResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class OkHttpManagerTest extends AppTest {

    /** Records what a request's callbacks hear; anonymous subclasses fix T. */
    public static class Rec<T> extends OkHttpManager.ResultCallback<T> {
        public T result;
        public String msg, code;
        public boolean done;
        /**
         * Progress fields keep just the latest call's values plus a call count. This lets a test
         * see that several calls happened and that the last one reported completion.
         */
        long sofar, total, progressCalls;
        boolean progressDone;

        @Override
        public void onSuccess(T response) {
            result = response;
            done = true;
        }

        @Override
        public void onError(String msg, String code, Exception e) {
            this.msg = msg;
            this.code = code;
            done = true;
        }

        @Override
        public void onDownloadProgress(long soFarBytes, long total, boolean isDone) {
            sofar = soFarBytes;
            this.total = total;
            progressDone = isDone;
            progressCalls++;
        }
    }

    /**
     * Switching needVarifyResult on sends a reply with a non-zero CodeID to onError with the
     * server's message and code, instead of to onSuccess.
     */
    static class Verified<T> extends Rec<T> {
        @Override
        public boolean needVarifyResult() {
            return true;
        }
    }

    /**
     * Returns the same callback so the caller can wait on its done flag and read its fields.
     */
    private static <T> Rec<T> post(String path, Map<String, String> form, Rec<T> callback) {
        OkHttpManager.getInstance().doPost(Constant.BASE_URL + path, form, callback);
        return callback;
    }

    @Test
    public void replyIsParsedIntoTheCallbackTypeOrGivenRawToString() {
        // The empty braces make anonymous subclasses, so each callback's class records its type
        // argument for the manager to parse into.
        Rec<QuestionDetailResp> typed = post("ask/QuestionDetail.ashx", Map.of("qid", "2"), new Rec<QuestionDetailResp>() {});
        Rec<String> raw = post("ask/QuestionDetail.ashx", Map.of("qid", "2"), new Rec<String>() {});
        waitFor(() -> typed.done && raw.done);
        assertEquals("What is the capital of France?", typed.result.data.AskInfo.title);
        assertTrue(raw.result, raw.result.startsWith("{\"CodeID\":\"0\"") && raw.result.contains("capital of France"));
    }

    @Test
    public void refusalIsAnErrorOnlyWhenVerifiedAndAFailedConnectionAlwaysIs() throws Exception {
        int closedPort;
        // Binding port 0 takes a free port, and closing the socket at once leaves a port nothing
        // listens on, so the request to it fails.
        try (ServerSocket s = new ServerSocket(0)) {
            closedPort = s.getLocalPort();
        }
        // qid 99 is answered with CodeID "404". The unverified callback still gets onSuccess with
        // the parsed body and no code, while the verified one gets onError.
        Rec<BaseResp<Object>> plain = post("ask/QuestionDetail.ashx", Map.of("qid", "99"), new Rec<BaseResp<Object>>() {});
        Rec<String> verified = post("ask/QuestionDetail.ashx", Map.of("qid", "99"), new Verified<String>() {});
        Rec<String> offline = new Rec<String>() {};
        OkHttpManager.getInstance().doPost("http://127.0.0.1:" + closedPort + "/x", Map.of(), offline);
        waitFor(() -> plain.done && verified.done && offline.done);
        assertEquals("404", plain.result.CodeID);
        assertNull(plain.code);
        assertEquals("题目不存在", verified.msg);
        assertEquals("404", verified.code);
        assertNull(verified.result);
        // The failed connection reports code "-1" and no result even though this callback does not
        // ask for verification.
        assertEquals("-1", offline.code);
        assertNull(offline.result);
    }

    /** Each login gets a fresh token; a request with the older one is "logged in elsewhere": onError and the broadcast. */
    @Test
    public void olderLoginTokenGetsCode1001AndTheMultiDeviceBroadcast() {
        Map<String, String> login = Map.of("username", "13800138001", "pass", "123456");
        Rec<UserResp> first = post("user/Login.ashx", login, new Verified<UserResp>() {});
        waitFor(() -> first.done);
        Rec<UserResp> second = post("user/Login.ashx", login, new Verified<UserResp>() {});
        waitFor(() -> second.done);
        // Both logins succeed with different tokens, so the first one is now the older token for
        // the account.
        String oldToken = first.result.data.user.token, newToken = second.result.data.user.token;
        assertNotEquals(oldToken, newToken);

        // The same request with the current token answers CodeID "0", while the older token yields
        // code "1001" in onError.
        Rec<String> current = post("ask/QuestionDetail.ashx", Map.of("qid", "1", "token", newToken), new Rec<String>() {});
        Rec<String> stale = post("ask/QuestionDetail.ashx", Map.of("qid", "1", "token", oldToken), new Rec<String>() {});
        waitFor(() -> current.done && stale.done);
        assertTrue(current.result.contains("\"CodeID\":\"0\""));
        assertEquals("1001", stale.code);
        assertEquals("账号已在其他设备登录", stale.msg);
        Application app = RuntimeEnvironment.getApplication();
        // Only broadcasts with the multi-device action count. Exactly one is expected, with its
        // package set to the app's own so only this app receives it.
        List<Intent> sent = shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> OkHttpManager.ACTION_MULTI_DEVICE_LOGIN.equals(i.getAction())).collect(Collectors.toList());
        assertEquals(1, sent.size());
        assertEquals(app.getPackageName(), sent.get(0).getPackage());
    }

    @Test
    public void downloadSavesTheFileAndReportsProgress() {
        File out = new File(RuntimeEnvironment.getApplication().getCacheDir(), "dl/tc5.apk");
        Rec<File> rec = new Rec<File>() {};
        OkHttpManager.getInstance().download(Constant.BASE_URL + "download/tc5.apk", out.getPath(), rec);
        waitFor(() -> rec.done);
        assertEquals(out, rec.result);
        assertEquals(64 * 1024, out.length());
        // More than one progress call shows progress is reported during the read and not only at
        // the end. The last call marks completion with sofar and total both equal to the 64 KiB
        // file length.
        assertTrue(rec.progressCalls > 1);
        assertTrue(rec.progressDone);
        assertEquals(out.length(), rec.sofar);
        assertEquals(out.length(), rec.total);
    }

    @Test
    public void uploadSendsTheFileAsAMultipartPart() throws Exception {
        File log = new File(RuntimeEnvironment.getApplication().getCacheDir(), "crash-1.log");
        // The content mixes multi-byte UTF-8, CRLF and a line starting with "--", like multipart
        // boundary syntax. Comparing the exact bytes therefore catches any re-encoding or cut in
        // the part.
        byte[] bytes = "崩溃日志\r\n--line two\r\n".getBytes(StandardCharsets.UTF_8);
        Files.write(log.toPath(), bytes);
        Rec<String> rec = new Verified<String>() {};
        OkHttpManager.getInstance().upload(Constant.BASE_URL + "user/Com_AppUploadLog.aspx", log.getPath(), "crashlog",
                false, Map.of("client", "sxb"), rec);
        waitFor(() -> rec.done);
        // A verified callback with no code means the upload reply carried a zero CodeID.
        assertNull(rec.code);
        assertArrayEquals(bytes, server.logs.get("crash-1.log"));
    }
}
