/*
 * Finds the user to show, taking the "user" extra first and the signed-in user second, and closes
 * at once if neither exists. It then shows the name and starts a VipChecker2 check. Each
 * membership callback adds one line through showMember. memberText keeps the lines across
 * callbacks, so a user with both kinds of membership sees two lines.
 */
package com.norvinex.tc5.features.personal;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.engine.VipChecker2;
import com.norvinex.tc5.widget.CustomToolbar;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Shows the user passed as extra "user" (else the signed-in one) and their membership from VipChecker2.
 */
public class PersonalInfoActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_member)
    TextView tvMember;

    /**
     * This builder collects the lines from every callback for the life of the screen.
     */
    private final StringBuilder memberText = new StringBuilder();

    @Override
    public int getContentView() {
        return R.layout.activity_personal_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setNavigationOnClickListener(v -> finish());
        StorageUser shown = (StorageUser) getIntent().getSerializableExtra("user");
        if (shown == null) {
            shown = user;
        }
        // With neither an extra nor a signed-in user there is nothing to show, so the screen
        // closes before any check starts.
        if (shown == null) {
            finish();
            return;
        }
        tvName.setText(shown.getUsername());
        new VipChecker2().check(this, shown, new VipChecker2.Callback() {
            @Override
            public void isAskVipOverdure() {
                showMember("会员已过期");
            }

            @Override
            public void isAskVip(boolean vip, long overTime) {
                // A non-member report through this callback adds no line.
                if (vip) {
                    // An overTime of -1 shows as permanent; any other value is formatted as a date
                    // by date().
                    showMember(overTime == -1 ? "永久会员" : "会员，" + date(overTime) + "到期");
                }
            }

            @Override
            public void isExamVipOverdure() {
                showMember("题库会员已过期");
            }

            @Override
            public void isExamVip(boolean vip, long overTime) {
                if (vip) {
                    showMember("题库会员，" + date(overTime) + "到期");
                }
            }

            @Override
            public void notVip() {
                showMember("非会员");
            }
        });
    }

    private void showMember(String text) {
        if (tvMember == null) {
            return; // the screen closed before the check ended
        }
        // A newline goes only between lines. A single callback shows just "非会员", while two give
        // "line one\nline two".
        memberText.append(memberText.length() > 0 ? "\n" : "").append(text);
        tvMember.setText(memberText);
    }

    private static String date(long time) {
        // The time is taken as milliseconds since the epoch and formatted year-month-day in the
        // default time zone, with a new formatter on each call.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }
}
