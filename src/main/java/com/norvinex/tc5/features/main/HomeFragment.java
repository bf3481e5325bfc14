package com.norvinex.tc5.features.main;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvinex.tc5.base.BaseFragment;
import com.norvinex.tc5.widget.RecordButton;
import com.norvinex.tc5.widget.RecordWaveView;
import com.norvinex.tc5.widget.VoiceLineView;

// SKELETON: to be written (issue 11).
public class HomeFragment extends BaseFragment {
    RecordButton searchVoice;
    VoiceLineView waveForm;
    TextView keyword;
    TextView hint;
    TextView tvErrorHolder;
    ImageButton imgSearch;
    RelativeLayout search;
    RecordWaveView record_wave_view;

    @Override
    public int getContentView() {
        return 0;
    }

    void onClick(View view) {
    }

    void requestCameraPermission() {
    }

    void requestCameraPermissionFail() {
    }

    void requestMicrophone() {
    }

    void requestMicrophoneFail() {
    }

    void requestStoragePermission() {
    }

    void requestStoragePermissionFail() {
    }
}
