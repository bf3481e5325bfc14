/*
 * Opens ZixunDetailActivity for article 3 and checks its collect button, first signed out and then
 * signed in. signIn stores the user and the sxb_u3 and sxb_u2 preferences. The collected state is
 * then read both from the stub server's collects map, keyed by user id, and from the resource id
 * of the star drawable.
 */
package com.norvinex.tc5.features.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.norvinex.tc5.AppTest;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.features.personal.PersonalLoginActivity;
import com.norvinex.tc5.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;

public class ZixunDetailActivityTest extends AppTest {

    /** Signs in seed user 10001 as RegistLoginHelper.markLoginSuccess does. */
    static void signIn() {
        StorageUser user = new StorageUser();
        user.setUserid(10001);
        user.setUsername("13800138001");
        BaseApplication.getAppContext().updateUser(user);
        PreferenceUtils.put("sxb_u3", true);
        // sxb_u2 gets getId() rather than the userid; PersonalLoginActivityTest reads this key
        // back as a Long to load the stored user row.
        PreferenceUtils.put("sxb_u2", user.getId());
    }

    private ZixunDetailActivity open(int articleid) {
        return Robolectric.buildActivity(ZixunDetailActivity.class, new Intent()
                .putExtra("articleid", articleid).putExtra("title", "资讯")).setup().get();
    }

    @Test
    public void collectAndUncollectAreStoredByTheServer() {
        ZixunDetailActivity out = open(3);
        out.findViewById(R.id.rl_collect).performClick();
        // Signed out, the collect tap starts the login screen instead of calling the server.
        assertEquals(PersonalLoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());

        signIn();
        ZixunDetailActivity a = open(3);
        // The trailing "&" checks that the article id is followed by further query parameters, so
        // an id such as 30 would not match.
        assertTrue(shadowOf(a.webView).getLastLoadedUrl().contains("ArticleDetail.html?article_id=3&"));
        a.findViewById(R.id.rl_collect).performClick();
        // Both the server record and the icon are awaited together, because either may change
        // first.
        waitFor(() -> server.collects.getOrDefault(10001L, Collections.emptySet()).contains(3)
                && shadowOf(a.ivShoucang.getDrawable()).getCreatedFromResId() == R.drawable.ic_star_checked);
        a.findViewById(R.id.rl_collect).performClick();
        waitFor(() -> shadowOf(a.ivShoucang.getDrawable()).getCreatedFromResId() == R.drawable.home_star);
        // get is used without a default because the first collect created the entry for user
        // 10001.
        assertFalse(server.collects.get(10001L).contains(3));
    }
}
