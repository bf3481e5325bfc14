/*
 * Three search routes share one error line and end in search(), which opens SearchActivity with
 * the text and a type: 0 for keyword, 1 for photo, 2 for voice. The photo route chains camera
 * permission, storage permission, the camera, CutImageActivity, the OCRLimiter check and one
 * recognition per strip. The voice route starts the system speech recognizer and reads its first
 * result. Results come back through onActivityResult by request code, and photoFile carries the
 * photo's location from the camera request to its result.
 */
package com.norvinex.tc5.features.main;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.base.BaseFragment;
import com.norvinex.tc5.bean.RecognizeUseSdkBean;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.engine.OCRLimiter;
import com.norvinex.tc5.features.personal.PersonalLoginActivity;
import com.norvinex.tc5.features.question.CutImageActivity;
import com.norvinex.tc5.features.question.SearchActivity;
import com.norvinex.tc5.utils.FileUtils;
import com.norvinex.tc5.utils.RecognizeTencentUtils;
import com.norvinex.tc5.utils.RecognizeUseSDKUtils;
import com.norvinex.tc5.widget.RecordButton;
import com.norvinex.tc5.widget.RecordWaveView;
import com.norvinex.tc5.widget.VoiceLineView;
import com.norvinex.tc5.widget.cropper.CropImage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The search tab: keyword, photo (camera → cut into strips → OCR) and voice search, all ending in
 * SearchActivity. Refusals and missing permissions show their reason in error_holder.
 */
public class HomeFragment extends BaseFragment {
    // request codes apart from the dispatcher's 1–3
    private static final int REQUEST_CAMERA = 10, REQUEST_CUT = 11, REQUEST_VOICE = 12;

    @BindView(R.id.search_voice)
    RecordButton searchVoice;
    @BindView(R.id.wave_form)
    VoiceLineView waveForm;
    @BindView(R.id.keyword)
    TextView keyword;
    @BindView(R.id.hint)
    TextView hint;
    @BindView(R.id.error_holder)
    TextView tvErrorHolder;
    @BindView(R.id.img_search)
    ImageButton imgSearch;
    @BindView(R.id.search)
    RelativeLayout search;
    @BindView(R.id.record_wave_view)
    RecordWaveView record_wave_view;

    /**
     * Set just before the camera starts and read when its result arrives; the camera writes to
     * this file, not into the result intent.
     */
    private File photoFile;
    /**
     * Made once per view and used both to check the allowance before recognition and to record the
     * use after it.
     */
    private OCRLimiter limiter;

    @Override
    public int getContentView() {
        return R.layout.fragment_home;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        limiter = new OCRLimiter(mContext);
        RecognizeUseSDKUtils.Companion.recognizeUseSdk(mActivity);
        searchVoice.setOnClickListener(this::onClick);
        return view;
    }

    void onClick(View view) {
        // Each tap hides the previous error first, so only the newest reason is shown.
        tvErrorHolder.setVisibility(View.GONE);
        if (view.getId() == R.id.keyword) {
            search("", 0);
        } else if (view.getId() == R.id.img_search) {
            RecognizeUseSdkBean bean = RecognizeUseSDKUtils.Companion.getRecognize();
            // A null bean, or one not marked isUseSdk, refuses the photo search before any
            // permission is asked.
            if (bean == null || !bean.isUseSdk()) {
                showError("拍照搜题暂不可用");
                return;
            }
            HomeFragmentPermissionsDispatcher.requestCameraPermissionWithPermissionCheck(this);
        } else if (view.getId() == R.id.search_voice) {
            HomeFragmentPermissionsDispatcher.requestMicrophoneWithPermissionCheck(this);
        }
    }

    void requestCameraPermission() {
        // With the camera allowed, asks for storage next; the photo is taken in
        // requestStoragePermission, at the end of this chain.
        HomeFragmentPermissionsDispatcher.requestStoragePermissionWithPermissionCheck(this);
    }

    void requestCameraPermissionFail() {
        showError("没有相机权限，无法拍照搜题");
    }

    void requestStoragePermission() {
        // The same photo.jpg under the app's images folder is used every time, so each shot
        // overwrites the last.
        photoFile = new File(FileUtils.createPathBasedOnApp(mContext, "images"), "photo.jpg");
        Uri uri = FileProvider.getUriForFile(mContext, BaseApplication.getFileProviderName(), photoFile);
        // The write grant lets the camera app save through the FileProvider uri.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        start(intent, REQUEST_CAMERA, "未找到相机");
    }

    void requestStoragePermissionFail() {
        showError("没有存储权限，无法拍照搜题");
    }

    void requestMicrophone() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                .putExtra(RecognizerIntent.EXTRA_PROMPT, "请说出题目");
        // The listening state is shown before the recognizer starts; onActivityResult or a failed
        // start turns it off.
        listening(true);
        start(intent, REQUEST_VOICE, "未找到语音识别服务");
    }

    void requestMicrophoneFail() {
        showError("没有录音权限，无法语音搜题");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant results to the dispatcher, which calls the matching granted or failed
        // method.
        HomeFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_VOICE) {
            // Turned off before the result check, so a cancelled or failed recognition also ends
            // the listening state.
            listening(false);
        }
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CAMERA) {
            Intent intent = new Intent(mContext, CutImageActivity.class);
            // The saved photo goes to CutImageActivity as a file uri; its strip paths come back
            // under REQUEST_CUT.
            intent.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, Uri.fromFile(photoFile));
            startActivityForResult(intent, REQUEST_CUT);
        } else if (requestCode == REQUEST_CUT) {
            @SuppressWarnings("unchecked")
            List<String> paths = (List<String>) data.getSerializableExtra(CutImageActivity.CUT_IMAGE_EXTRA_RESULT_PATHS());
            checkAndRecognize(paths);
        } else if (requestCode == REQUEST_VOICE) {
            List<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // Only the first, best-ranked result is searched; an empty result leaves the screen as
            // it is.
            if (results != null && !results.isEmpty()) {
                search(results.get(0), 2);
            }
        }
    }

    /** The OCR allowance first (signed-in users only), then each strip in order. */
    private void checkAndRecognize(final List<String> paths) {
        // The OCR allowance is checked per user, so a signed-out user is sent to log in and the
        // strips are dropped.
        final StorageUser user = BaseApplication.getAppContext().getUser_2();
        if (user == null) {
            openActivity(PersonalLoginActivity.class);
            return;
        }
        final String iden = getDeviceToken();
        limiter.check(user.getUsername(), String.valueOf(user.getUserid()), iden, user.getToken(), new OCRLimiter.OnCheckListner() {
            @Override
            public void onStartCheck() {
                showProgress();
            }

            @Override
            public void avilable() {
                // Recognition starts at strip 0 with an empty list that the chain fills.
                recognize(paths, 0, new ArrayList<>(), user, iden);
            }

            @Override
            public void unavilable(String msg, String code) {
                // The progress shown in onStartCheck is hidden before the refusal message appears.
                hideProgress();
                showError(msg);
            }
        });
    }

    /** Uploads and recognises strip i, then the next; at the end reports the use and searches the texts. */
    private void recognize(final List<String> paths, final int i, final List<String> texts, final StorageUser user, final String iden) {
        // Every strip is done once i reaches the size; an empty path list comes here at once and
        // shows the no-text error.
        if (i == paths.size()) {
            hideProgress();
            // The use is recorded whatever the result, even when no text was found.
            limiter.updateRecord(user.getUsername(), String.valueOf(user.getUserid()), iden, user.getToken());
            if (texts.isEmpty()) {
                showError("未识别到文字");
            } else {
                // For example, three strips where the second reads empty give two texts joined by
                // a newline, searched as type 1.
                search(TextUtils.join("\n", texts), 1);
            }
            return;
        }
        // Strips go one at a time: the next upload starts only from the current one's callback, so
        // texts keep strip order.
        RecognizeTencentUtils.imgCOS(mActivity, new File(paths.get(i)), text -> {
            if (!TextUtils.isEmpty(text)) {
                texts.add(text);
            }
            recognize(paths, i + 1, texts, user, iden);
            return null;
        });
    }

    private void search(String str, int type) {
        Intent intent = new Intent(mContext, SearchActivity.class);
        intent.putExtra("str", str);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /**
     * When no app handles the intent, the listening state is turned off and the given reason is
     * shown instead of a crash.
     */
    private void start(Intent intent, int requestCode, String missing) {
        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            listening(false);
            showError(missing);
        }
    }

    private void listening(boolean on) {
        // Both wave views and the hint change together, so the screen never shows only part of the
        // listening state.
        waveForm.setVisibility(on ? View.VISIBLE : View.GONE);
        record_wave_view.setVisibility(on ? View.VISIBLE : View.GONE);
        hint.setText(on ? "正在聆听…" : "点击按钮，说出题目");
    }

    private void showError(String reason) {
        tvErrorHolder.setText(reason);
        tvErrorHolder.setVisibility(View.VISIBLE);
    }
}
