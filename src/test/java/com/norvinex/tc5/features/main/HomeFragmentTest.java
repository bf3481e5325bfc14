/*
 * Tests the home tab's search entry points: photo search through the camera, CutImageActivity and
 * OCR, and voice search through the speech recognizer. It also checks the messages shown when a
 * permission, sign-in or free quota is missing. Each test hosts HomeFragment in a minimal
 * BaseActivity and waits until the recognizer object exists before clicking. Launches and results
 * are faked through Robolectric's shadows: the test writes the camera's output file itself, feeds
 * results back with receiveResult, and reads the next started intent. The upload helper is also
 * called directly, first with the stub server running and then with it stopped.
 */
package com.norvinex.tc5.features.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.speech.RecognizerIntent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;


import com.norvinex.tc5.AppTest;
import com.norvinex.tc5.R;
import com.norvinex.tc5.SignedIn;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.features.personal.PersonalLoginActivity;
import com.norvinex.tc5.features.question.CutImageActivity;
import com.norvinex.tc5.features.question.SearchActivity;
import com.norvinex.tc5.utils.FileUtils;
import com.norvinex.tc5.utils.RecognizeTencentUtils;
import com.norvinex.tc5.utils.RecognizeUseSDKUtils;
import com.norvinex.tc5.widget.CutImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

public class HomeFragmentTest extends AppTest {

    /** Stands in for MainActivity as the tab's host. */
    public static class Host extends BaseActivity {
        @Override
        public int getContentView() {
            // The layout is irrelevant, because HomeFragment is added to android.R.id.content.
            return android.R.layout.simple_list_item_1;
        }
    }

    private Host host;

    private Host showTab() {
        host = Robolectric.buildActivity(Host.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commitNow();
        // Blocks until RecognizeUseSDKUtils holds a recognizer, so no search button is clicked
        // before it exists.
        waitFor(() -> RecognizeUseSDKUtils.Companion.getRecognize() != null);
        return host;
    }

    private void grant(String... permissions) {
        // Granting at the application level makes the tab's permission checks pass, so no request
        // is made.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /**
     * Returns the holder's text only while it is visible and "" otherwise, so callers can wait for
     * a non-empty result.
     */
    private String error() {
        TextView holder = host.findViewById(R.id.error_holder);
        return holder.getVisibility() == View.VISIBLE ? holder.getText().toString() : "";
    }

    private Intent lastStarted() {
        // Each call consumes one launch from the host's queue.
        return shadowOf(host).getNextStartedActivity();
    }

    /** img_search → camera (photo written to its EXTRA_OUTPUT) → the CutImageActivity intent. */
    private Intent takePhoto(Bitmap photo) throws Exception {
        shadowOf(android.os.Looper.getMainLooper()).idle(); // lets the click debouncer re-arm
        host.findViewById(R.id.img_search).performClick();
        // The camera is started for a result, and its intent carries the output URI that the app
        // later reads back.
        ShadowActivity.IntentForResult camera = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // With null, no file is written and the camera result is still delivered, which is enough
        // to reach the cut screen.
        if (photo != null) {
            Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // the FileProvider uri names a file of the app's "images" folder
            try (OutputStream o = new FileOutputStream(new File(FileUtils.createPathBasedOnApp(host, "images"), out.getLastPathSegment()))) {
                photo.compress(Bitmap.CompressFormat.PNG, 100, o);
            }
        }
        // RESULT_OK with no data makes the host take the EXTRA_OUTPUT file as the photo and start
        // CutImageActivity for a result.
        shadowOf(host).receiveResult(camera.intent, Activity.RESULT_OK, null);
        Intent cut = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(CutImageActivity.class.getName(), cut.getComponent().getClassName());
        return cut;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void photoSearchReadsEachStripInOrder() throws Exception {
        grant(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        showTab();
        ArrayList<View> words = new ArrayList<>();
        host.findViewById(R.id.search).findViewsWithText(words, "拍照", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, words.size()); // the camera button's word, over it
        assertTrue(words.get(0).isShown());
        // Signs in first, because the photo search path needs a user, as refusalsShowTheirReason
        // shows.
        SignedIn.as(host, "13800138001", "123456");
        // Draws two lines of black text far apart on a white 320×240 photo; NATIVE graphics mode
        // makes these calls paint real pixels.
        Bitmap photo = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(40);
        canvas.drawText("HELLO WORLD", 20, 80, paint);
        canvas.drawText("EXAM 2024", 20, 190, paint);
        Intent cut = takePhoto(photo);

        CutImageActivity cutter = Robolectric.buildActivity(CutImageActivity.class, cut).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Adds a strip, then a down, move and up sequence drags inside the cut view; the cut
        // button then finishes the activity with a result.
        cutter.findViewById(R.id.add).performClick();
        CutImageView view = cutter.findViewById(R.id.cut_image_view);
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 120, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 120, 0));
        cutter.findViewById(R.id.cut).performClick();
        // The cutter's result intent is handed to the host as the answer to its cut request, which
        // starts recognition.
        shadowOf(host).receiveResult(cut, Activity.RESULT_OK, shadowOf(cutter).getResultIntent());

        // Recognition answers asynchronously, so the test peeks until the next launch is
        // SearchActivity and only then consumes it.
        waitFor(() -> SearchActivity.class.getName().equals(shadowOf(host).peekNextStartedActivity().getComponent().getClassName()));
        Intent search = lastStarted();
        // The recognized texts arrive joined by a newline in strip order.
        assertEquals("HELLO WORLD\nEXAM 2024", search.getStringExtra("str"));
        // The stub server must record exactly one OCR use for user 10001.
        waitFor(() -> server.ocrUses(10001) == 1);
    }

    /** A failed bucket listing or upload still answers, with no text, so the search goes on. */
    @Test
    public void failedUploadsAnswerWithNoText() {
        // A missing file in the cache directory is uploaded twice, first with the server up and
        // then after it is stopped; both callbacks must deliver an empty string.
        Host activity = Robolectric.buildActivity(Host.class).setup().get();
        List<String> texts = new ArrayList<>();
        // add returns true, so the lambda always returns null; only the side effect on texts
        // matters.
        RecognizeTencentUtils.imgCOS(activity, new File(activity.getCacheDir(), "gone.png"), text -> texts.add(text) ? null : null);
        waitFor(() -> texts.size() == 1);
        server.stop();
        RecognizeTencentUtils.imgCOS(activity, new File(activity.getCacheDir(), "gone.png"), text -> texts.add(text) ? null : null);
        waitFor(() -> texts.size() == 2);
        // The field gets a newly started server because the old one was stopped.
        server = StubServer.start();
        assertEquals(List.of("", ""), texts);
    }

    @Test
    public void voiceSearchSearchesFirstResult() {
        grant(Manifest.permission.RECORD_AUDIO);
        showTab();
        // The waveform shows while listening and is hidden again once a result arrives.
        host.findViewById(R.id.search_voice).performClick();
        assertEquals(View.VISIBLE, host.findViewById(R.id.wave_form).getVisibility());
        ShadowActivity.IntentForResult speech = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.intent.getAction());
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("capital of France", "capitals of France")));
        // Of the ranked alternatives in EXTRA_RESULTS, only the first becomes the search text.
        shadowOf(host).receiveResult(speech.intent, Activity.RESULT_OK, result);
        assertEquals(View.GONE, host.findViewById(R.id.wave_form).getVisibility());
        Intent search = lastStarted();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("capital of France", search.getStringExtra("str"));
    }

    @Test
    public void refusalsShowTheirReason() throws Exception {
        showTab();
        // No permission was granted in this test, so the click asks for one, and denying it puts
        // the camera reason in the error holder.
        host.findViewById(R.id.img_search).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(host).getLastRequestedPermission();
        host.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("没有相机权限，无法拍照搜题", error());

        grant(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A fake cut result naming one strip, delivered to the host as the cut screen's answer.
        Intent strips = new Intent().putExtra(CutImageActivity.CUT_IMAGE_EXTRA_RESULT_PATHS(), new ArrayList<>(Arrays.asList("0.png")));
        // takePhoto(null) writes no photo; while signed out, the strips lead to the login screen
        // instead of recognition.
        shadowOf(host).receiveResult(takePhoto(null), Activity.RESULT_OK, strips);
        assertEquals(PersonalLoginActivity.class.getName(), lastStarted().getComponent().getClassName());

        SignedIn.as(host, "13800138001", "123456");
        // With the seed's free OCR count set to zero, the host shows the quota message once the
        // server's reply arrives.
        server.data.addProperty("ocrFreeTimes", 0);
        shadowOf(host).receiveResult(takePhoto(null), Activity.RESULT_OK, strips);
        waitFor(() -> !error().isEmpty());
        assertEquals("今日免费拍照搜题次数已用完，开通会员可不限次数使用", error());
    }
}
