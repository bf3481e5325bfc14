/*
 * Hosts the question-bank screens in one container. At start it shows either an entry screen or an
 * exam screen, depending on a subject saved in preferences, and it later swaps screens on
 * event-bus messages. A stack of tags mirrors the child back stack: every transaction that adds a
 * back-stack entry also pushes its tag. back and clearStack pop those tags to unwind the back
 * stack by name. needBack tells the host whether there is more than the base screen to go back
 * through. All event handlers run on the main thread.
 */
package com.norvinex.tc5.features.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseFragment;
import com.norvinex.tc5.bean.EvenBusBean;
import com.norvinex.tc5.bean.personal.InterestedExam;
import com.norvinex.tc5.features.exam.ExamSingleTypeFragment;
import com.norvinex.tc5.features.exam.TikuEntryFragment;
import com.norvinex.tc5.utils.PreferenceUtils;

import java.util.Stack;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TikuFragment extends BaseFragment {

    /**
     * Each entry is the name passed to addToBackStack, with the newest on top. init replaces the
     * whole stack.
     */
    private Stack<String> fragTags;
    @BindView(R.id.container)
    FrameLayout container;

    /**
     * A value of -1 means no subject is saved, and init then shows the entry screen.
     */
    private long firstTypeId;
    private long secondTypeId;
    private long thirdTypeId;
    private String thirdName;
    private boolean shouldRequestSecond;

    @Override
    public int getContentView() {
        return R.layout.frag_tiku;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initConfigFromPref();
        init();
    }

    @Override
    public void isVisiable(boolean isVisiable) {
        super.isVisiable(isVisiable);
    }

    private void initConfigFromPref() {
        // These values are stored as strings and "-1" is used when a key is absent. parseLong
        // throws if a stored value is not a number.
        firstTypeId = Long.parseLong((String) PreferenceUtils.get("subject_cid", "-1"));
        secondTypeId = Long.parseLong((String) PreferenceUtils.get("subject_sid", "-1"));
        thirdName = (String) PreferenceUtils.get("subject_name", "");
        thirdTypeId = Long.parseLong((String) PreferenceUtils.get("subject_tid", "-1"));
        // Read from preferences here, whereas rxSubFresh sets it from tid == 0.
        shouldRequestSecond = (boolean) PreferenceUtils.get("sxb_t4", false);
    }

    /**
     * True only while checkToExam runs; needBack returns false during that time.
     */
    boolean isOnWaitComplete;
    /**
     * True while clearStack pops entries, so rxNeedBack ignores back requests that arrive in the
     * meantime.
     */
    private boolean isOnClearing;

    private void init() {
        // Starts a new tag stack, so right after init it holds exactly one tag.
        fragTags = new Stack<>();
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Example: with no saved subject, firstTypeId is -1 and the entry screen is shown under
        // "root". With cid 3 saved, the exam screen receives the three ids, the name and the flag
        // as arguments, under "exam".
        if (firstTypeId == -1) {
            transaction.replace(R.id.container, new TikuEntryFragment());
            fragTags.push("root");
            transaction.addToBackStack("root");
        } else {
            Fragment fragment = new ExamSingleTypeFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("first_type", this.firstTypeId);
            bundle.putLong("second_type", this.secondTypeId);
            bundle.putString("third_name", this.thirdName);
            bundle.putLong("third_type", this.thirdTypeId);
            bundle.putBoolean("shouldRequestSecond", shouldRequestSecond);
            fragment.setArguments(bundle);
            transaction.replace(R.id.container, fragment);
            fragTags.push("exam");
            transaction.addToBackStack("exam");
        }
        // Allowing state loss keeps the commit from throwing if it runs after the fragment's state
        // was saved.
        transaction.commitAllowingStateLoss();
    }

    boolean hasDataInited;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rxSubFresh(EvenBusBean evenBusBean) {
        // Every EvenBusBean posted reaches each subscriber, so each handler filters by tag first.
        if (!evenBusBean.isTag("interestedItem")) return;
        InterestedExam exam = (InterestedExam) evenBusBean.getData();
        if (exam != null) {
            hasDataInited = true;
            String name = exam.sName;
            String zName = exam.tName;
            // The name prefers tName, falls back to sName, and becomes "" when both are empty. For
            // example, sName "A" with tName "" gives "A".
            if (!TextUtils.isEmpty(zName)) {
                name = zName;
            } else if (TextUtils.isEmpty(name)) {
                name = "";
            }
            firstTypeId = exam.cid;
            secondTypeId = exam.sid;
            thirdName = name;
            thirdTypeId = exam.tid;
            // A tid of 0 turns the flag on, which tells the exam screen to request the second
            // level.
            shouldRequestSecond = exam.tid == 0;
            // Rebuilds the container for the new subject. A cid of -1 would show the entry screen
            // again.
            init();
       }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rxToSelectFrag(EvenBusBean evenBusBean) {
        if (!evenBusBean.isTag("rxToSelectFrag")) return;
        // Puts the entry screen on top of whatever is showing, under the tag "root".
        forward(new TikuEntryFragment(),"root");
    }

    public void forward(Fragment fragment, String tag) {

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.frag_anim_in, R.anim.frag_anim_out, R.anim.frag_anim_in, R.anim.frag_anim_out);
        // add, unlike replace, keeps the current screen underneath, so popping this entry shows it
        // again.
        fragmentTransaction.add(R.id.container, fragment, tag);
        // The tag is pushed in the same step as addToBackStack so the two stacks keep the same
        // depth.
        fragTags.push(tag);
        fragmentTransaction.addToBackStack(tag);
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rxNeedBack(EvenBusBean evenBusBean) {
        if (!evenBusBean.isTag("tiku_frag_stack_back")) return;
        if (isOnClearing) return;
        back();
    }

    public void checkToExam(Fragment fragment, String tag) {
        isOnWaitComplete = true;
        // All tags are dropped before this one is pushed, so the tag stack ends with a single tag.
        // The existing back-stack entries are not popped here.
        fragTags.clear();
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.frag_anim_in, R.anim.frag_anim_out, R.anim.frag_anim_in, R.anim.frag_anim_out);
        fragmentTransaction.replace(R.id.container, fragment, tag);
        fragTags.push(tag);
        fragmentTransaction.addToBackStack(tag);
        fragmentTransaction.commitAllowingStateLoss();
        isOnWaitComplete = false;
    }


    public boolean needBack() {
        // Fewer than two tags means only the base screen is left, so the host should handle back
        // itself. Example: after init and one forward the size is 2, so this returns true.
        if (isOnWaitComplete || fragTags == null || fragTags.size() < 2) {
            return false;
        }
        return true;
    }

    public void back() {
        // With one tag or fewer, nothing happens and the base screen stays.
        if (fragTags == null || fragTags.size() < 2) return;
        String tag = fragTags.pop();
        if (TextUtils.isEmpty(tag)) return;
        FragmentManager fragmentManager = getChildFragmentManager();
        // Popping inclusively by name undoes the transaction that pushed this tag and every entry
        // above it.
        fragmentManager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * 清空一波
     */
    public void clearStack(boolean needClearAll) {
        // With needClearAll false and a single tag, nothing is done. Otherwise the top tag is
        // discarded without its own pop, and each remaining tag is then popped inclusively, from
        // top to bottom. Example: tags root, a, b with false: b is dropped, then a and root are
        // popped, and the tag stack ends empty.
        if (fragTags == null) return;
        // While this is set, rxNeedBack ignores back requests, so back() cannot pop tags during
        // the loop.
        isOnClearing = true;
        if (!needClearAll && fragTags.size() > 0) {
            if (fragTags.size() == 1) {
                isOnClearing = false;
                return;
            }
            fragTags.pop();
        }
        FragmentManager fragmentManager = getChildFragmentManager();
        // The size is read once because pop shrinks the stack inside the loop.
        int size = fragTags.size();
        for (int i = 0; i < size; i++) {
            fragmentManager.popBackStack(fragTags.pop(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        isOnClearing = false;
    }
}
