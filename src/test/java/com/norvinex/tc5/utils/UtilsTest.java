/*
 * Pins small helpers from several utility classes. It covers StringUtils' letter and index
 * conversions, phone masking, splitting, joining and click throttling, SubStrUtil's URL name
 * parts, and ApiDecoder's version names. It also covers a Gson round trip, UIHelper's list, grid
 * and aspect-ratio sizing, and ScannerAnsyTask's search for apk files. The sizing test uses fixed
 * 100 px rows so every expected height can be summed by hand.
 */
package com.norvinex.tc5.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ListView;

import com.norvinex.tc5.AppTest;
import com.norvinex.tc5.bean.ApkInfo;
import com.norvinex.tc5.bean.ques.AskCollectBean;
import com.norvinex.tc5.engine.ApiDecoder;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

public class UtilsTest extends AppTest {

    @Test
    public void textAndNameRules() {
        // Indices 0 to 25 map to letters, so 2 is "C" and 26 falls outside and gives "NULL". The
        // reverse maps 'b' to 1 and a digit to -1.
        assertEquals("C", StringUtils.getCharactorIndex(2));
        assertEquals("NULL", StringUtils.getCharactorIndex(26));
        assertEquals(1, StringUtils.getNumIndex('b'));
        assertEquals(-1, StringUtils.getNumIndex('1'));
        // An 11-digit number has its middle four digits masked; the 5-digit input comes back
        // unchanged.
        assertEquals("138****5678", StringUtils.desenPhoneNumber("13812345678"));
        assertEquals("12345", StringUtils.desenPhoneNumber("12345"));
        // The trailing separator adds no empty last element.
        assertEquals(Arrays.asList("a", "b"), StringUtils.getList("a,b,", ","));
        assertEquals("a;b", StringUtils.listToString(Arrays.asList("a", "b"), ";"));
        // The first call records a click time; an immediate second call returns false.
        StringUtils.isFastClick();
        assertFalse(StringUtils.isFastClick());

        SubStrUtil url = new SubStrUtil("http://h/dir/photo.jpg");
        assertEquals("photo", url.getFileName());
        assertEquals("jpg", url.getFileFormat());
        assertEquals("photo.jpg", url.getFullName());
        // A dot in a folder name is not taken for an extension when the file name has none.
        assertEquals("photo", new SubStrUtil("http://h/dir.v2/photo").getFileName());

        // Levels 1, 23 and 25 map to a release name with their code, while 28 comes back as the
        // bare number.
        assertEquals("Android-1.0->code 1", ApiDecoder.getVersionName(1));
        assertEquals("Android-6.0->code 23", ApiDecoder.getVersionName(23));
        assertEquals("Android-7.1.1->code 25", ApiDecoder.getVersionName(25));
        assertEquals("28", ApiDecoder.getVersionName(28));

        AskCollectBean bean = GsonUtils.GsonToBean("{\"id\":3,\"addTime\":\"2024-05-01\"}", AskCollectBean.class);
        assertEquals("2024-05-01", bean.addTime);
        // Serializing and parsing again keeps the id.
        assertEquals(bean.id, GsonUtils.GsonToBean(GsonUtils.GsonString(bean), AskCollectBean.class).id);
    }

    /** Rows of 100 px, 2 px dividers, 10 px padding top and bottom. */
    @Test
    public void listAndGridHeights() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Every row is a plain View with a minimum height of 100, so each one measures exactly 100
        // px.
        ArrayAdapter<String> rows = new ArrayAdapter<String>(activity, 0, Arrays.asList("a", "b", "c", "d", "e")) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = new View(getContext());
                v.setMinimumHeight(100);
                return v;
            }
        };
        ListView list = new ListView(activity);
        list.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        list.setAdapter(rows);
        list.setDividerHeight(2);
        list.setPadding(0, 10, 0, 10);
        UIHelper.setListViewHeightBasedOnChildren(list);
        // Five rows: 5 * 100 + 4 dividers * 2 + 10 + 10 padding = 528.
        assertEquals(500 + 8 + 20, list.getLayoutParams().height);
        UIHelper.setListViewHeight(list, rows, 3);
        // Only the first three rows count: 3 * 100 + 2 dividers * 2 + 20 padding = 324.
        assertEquals(300 + 4 + 20, list.getLayoutParams().height);

        GridView grid = new GridView(activity);
        grid.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        grid.setAdapter(rows);
        UIHelper.calGridViewWidthAndHeigh(2, grid, 10);
        // Five items in 2 columns make 3 rows, 300 px, plus 2 gaps of 10 between rows = 320. This
        // grid has no padding.
        assertEquals(300 + 20, grid.getLayoutParams().height);
        grid.setAdapter(new ArrayAdapter<String>(activity, 0));
        grid.setPadding(0, 10, 0, 10);
        UIHelper.calGridViewWidthAndHeigh(2, grid, 10); // no items, no rows
        // With zero items there are zero rows and no gaps, leaving only the 20 px of padding.
        assertEquals(20, grid.getLayoutParams().height);

        View view = new View(activity);
        view.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
        UIHelper.setViewParams(activity, view, 20, 16, 9);
        int width = UIHelper.getScreenWidth(activity) - UIHelper.dip2px(activity, 20);
        assertEquals(width, view.getLayoutParams().width);
        // Height follows the 16:9 ratio with integer division, so it rounds down.
        assertEquals(width * 9 / 16, view.getLayoutParams().height);
    }

    @Test
    public void scannerFindsApkFilesInAllFolders() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        new File(root, "sub/deeper").mkdirs();
        new File(root, "my.dir").mkdirs();
        // Expected matches are ".apk" in any case, at any depth, and inside folders with dots.
        // "notes.txt" and the extensionless file "sub/apk" must be skipped.
        for (String name : new String[]{"a.apk", "sub/b.APK", "sub/deeper/x.b.apk", "notes.txt", "sub/apk", "my.dir/c.apk"}) {
            new File(root, name).createNewFile();
        }
        // get() blocks until the task's background work has returned its list.
        List<ApkInfo> found = new ScannerAnsyTask().execute().get();
        List<String> names = new ArrayList<>();
        for (ApkInfo info : found) {
            names.add(info.getDisplayName());
            // Each result's display name must be its own file's name.
            assertEquals(info.getDisplayName(), new File(info.getPath()).getName());
        }
        // Sets are compared so the order in which folders are scanned does not matter.
        assertEquals(new TreeSet<>(Arrays.asList("a.apk", "b.APK", "x.b.apk", "c.apk")), new TreeSet<>(names));
    }
}
