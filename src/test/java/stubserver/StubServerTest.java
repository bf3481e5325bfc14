package stubserver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norvinex.tc5.AppTest;
import com.norvinex.tc5.Constant;
import com.norvinex.tc5.bean.ques.QuestionSubject;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.engine.OCRLimiter;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.manager.net.OkHttpManagerTest.Rec;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Endpoint rules no screen test reaches, driven through the app's own classes where they call them. */
public class StubServerTest extends AppTest {

    @Test
    public void ocrAllowanceIsRefusedOnceTheFreeUsesAreSpent() {
        OCRLimiter limiter = new OCRLimiter(RuntimeEnvironment.getApplication());
        List<String> heard = new ArrayList<>();
        OCRLimiter.OnCheckListner listener = new OCRLimiter.OnCheckListner() {
            public void onStartCheck() {
            }

            public void avilable() {
                heard.add("ok");
            }

            public void unavilable(String msg, String code) {
                heard.add(code + " " + msg);
            }
        };
        limiter.check("13800138001", "10001", "dev1", "t", listener);
        waitFor(() -> heard.size() == 1);
        assertEquals("ok", heard.remove(0));
        for (int i = 1; i <= 3; i++) {
            limiter.updateRecord("13800138001", "10001", "dev1", "t");
            int uses = i;
            waitFor(() -> server.ocrUses(10001) == uses);
        }
        do { // "976" while the last report's reply is still on its way
            heard.clear();
            limiter.check("13800138001", "10001", "dev1", "t", listener);
            waitFor(() -> !heard.isEmpty());
        } while (heard.get(0).startsWith("976 "));
        assertTrue(heard.get(0), heard.get(0).startsWith("3 今日免费拍照搜题次数已用完"));
    }

    /** A PUT into a new bucket creates it; GET gives the bytes back, and 404 for an absent object. */
    @Test
    public void cosObjectsArePutAndReadBack() throws Exception {
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0, 1};
        HttpURLConnection put = (HttpURLConnection) new URL(Constant.BASE_URL + "cos/other-1/ocr/a.png").openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        try (OutputStream out = put.getOutputStream()) {
            out.write(png);
        }
        assertEquals(200, put.getResponseCode());
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        Rec<File> got = new Rec<File>() {}, absent = new Rec<File>() {};
        Rec<String> buckets = new Rec<String>() {};
        OkHttpManager.getInstance().download(Constant.BASE_URL + "cos/other-1/ocr/a.png", dir + "/a.png", got);
        OkHttpManager.getInstance().download(Constant.BASE_URL + "cos/other-1/ocr/b.png", dir + "/b.png", absent);
        HttpURLConnection list = (HttpURLConnection) new URL(Constant.BASE_URL + "cos/").openConnection();
        String listed = new String(list.getInputStream().readAllBytes());
        waitFor(() -> got.done && absent.done);
        assertArrayEquals(png, Files.readAllBytes(got.result.toPath()));
        assertEquals("404", absent.code);
        assertTrue(listed, listed.contains("\"Name\":\"other-1\"") && listed.contains("\"Name\":\"sxbimgocr-YOUR_APP_ID\""));
    }

    @Test
    public void searchPagesFollowPageIndexAndPageSize() {
        List<Rec<BaseResp<List<QuestionSubject>>>> pages = new ArrayList<>();
        for (int i = 1; i <= 4; i++) {
            Rec<BaseResp<List<QuestionSubject>>> page = new Rec<BaseResp<List<QuestionSubject>>>() {};
            OkHttpManager.getInstance().doPost(Constant.BASE_URL + "ask/SearchQuestion.ashx",
                    Map.of("keyword", "", "pageIndex", "" + i, "pageSize", "3"), page);
            pages.add(page);
        }
        waitFor(() -> pages.stream().allMatch(p -> p.done));
        Set<String> ids = new HashSet<>();
        int[] sizes = new int[4];
        for (int i = 0; i < 4; i++) {
            sizes[i] = pages.get(i).result.data.size();
            pages.get(i).result.data.forEach(q -> ids.add(q.id));
        }
        assertArrayEquals(new int[]{3, 3, 2, 0}, sizes);
        assertEquals(8, ids.size());
    }
}
