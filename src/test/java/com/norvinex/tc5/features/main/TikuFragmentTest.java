package com.norvinex.tc5.features.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.norvinex.tc5.AppTest;
import com.norvinex.tc5.R;
import com.norvinex.tc5.features.exam.ExamSingleTypeFragment;
import com.norvinex.tc5.features.exam.TikuEntryFragment;
import com.norvinex.tc5.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TikuFragmentTest extends AppTest {

    @Test
    public void noStoredIdShowsTheEntryListAndStoredStringIdsTheExamPage() {
        assertTrue(hostTiku() instanceof TikuEntryFragment);

        PreferenceUtils.put("subject_cid", "1");
        PreferenceUtils.put("subject_sid", "4");
        PreferenceUtils.put("subject_tid", "103");
        PreferenceUtils.put("subject_name", "大学语文");
        Fragment exam = hostTiku();
        assertTrue(exam instanceof ExamSingleTypeFragment);
        assertEquals("1/4/103/大学语文", exam.getArguments().getLong("first_type") + "/" + exam.getArguments().getLong("second_type")
                + "/" + exam.getArguments().getLong("third_type") + "/" + exam.getArguments().getString("third_name"));
    }

    /** The page a TikuFragment shows in a plain host. */
    private static Fragment hostTiku() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TikuFragment tiku = new TikuFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tiku).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return tiku.getChildFragmentManager().findFragmentById(R.id.container);
    }
}
