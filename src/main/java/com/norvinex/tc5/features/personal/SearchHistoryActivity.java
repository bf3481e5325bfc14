/*
 * Shows saved question-search records from the local GreenDao table, newest first, ten per page.
 * Every onResume reloads from page 0, and loadMore appends the next page. The adapter is built on
 * the first non-empty page; its click handlers index into the same recordList that the query
 * appends to. A long press deletes one record, and the toolbar button deletes all of them; both
 * update the table and the list together. When both ad ids are cached, an interstitial ad is
 * created, loaded and shown as soon as it is ready.
 */
package com.norvinex.tc5.features.personal;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.mobads.AdView;
import com.baidu.mobads.InterstitialAd;
import com.baidu.mobads.InterstitialAdListener;
import com.norvinex.tc5.R;
import com.norvinex.tc5.adapter.SearchHistoryAdapter;
import com.norvinex.tc5.adapter.recycle.LinearLayoutDivider;
import com.norvinex.tc5.adapter.recycle.OnLoadMoreListener;
import com.norvinex.tc5.adapter.recycle.RecycleBaseAdapter;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.bean.ques.SubjectSearchRecord;
import com.norvinex.tc5.dao.GreenDaoManager;
import com.norvinex.tc5.features.question.QuestionDetailActivity;
import com.norvinex.tc5.gen.SubjectSearchRecordDao;
import com.norvinex.tc5.utils.StringUtils;
import com.norvinex.tc5.widget.BaseDialog;
import com.norvinex.tc5.widget.CacheUtils;
import com.norvinex.tc5.widget.CustomToolbar;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryActivity extends BaseActivity implements OnLoadMoreListener, InterstitialAdListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.clear_all)
    TextView clearAll;
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.recycle_history)
    RecyclerView recycleHistory;
    @BindView(R.id.rl_nodata)
    LinearLayout rlNodata;
    @BindView(R.id.data_layout)
    RelativeLayout dataLayout;
    @BindView(R.id.parent_interstitial)
    RelativeLayout parentLayout;

    private ClipboardManager cmb;

    /**
     * This list is shared with the adapter, so every add, remove or clear must be followed by an
     * adapter notification.
     */
    List<SubjectSearchRecord> recordList = new ArrayList<>();
    private SearchHistoryAdapter adapter;
    private Disposable dis;
    /**
     * Zero-based page index, used as the query offset multiplier.
     */
    private int page;
    private InterstitialAd mInterAd;
    private RelativeLayout mVideoAdLayout;
    private RelativeLayout.LayoutParams reLayoutParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
        cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        initChaPing();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting to page 0 means that returning from another screen rebuilds the list from
        // scratch.
        page = 0;
        prepareHistory(false);
    }

    private void prepareHistory(final boolean isLoadMore) {
        // A fresh load clears the old rows at once, before the background query returns.
        if (!isLoadMore) {
            recordList.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        Observable.create(new ObservableOnSubscribe<List<SubjectSearchRecord>>() {
            @Override
            public void subscribe(ObservableEmitter<List<SubjectSearchRecord>> e) throws Exception {
                // Runs on the io scheduler. Offset is page times ten, so page 2 reads rows 20 to
                // 29 in descending SearchTime order.
                List<SubjectSearchRecord> list = GreenDaoManager.getInstance(mContext, "sxb_db_normal")
                        .getDaoSession()
                        .getSubjectSearchRecordDao()
                        .queryBuilder()
                        .offset(page * 10)
                        .limit(10)
                        .orderDesc(SubjectSearchRecordDao.Properties.SearchTime)
                        .list();
                e.onNext(list);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<SubjectSearchRecord>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dis = d;
                        showProgress();
                    }

                    @Override
                    public void onNext(List<SubjectSearchRecord> list) {
                        hideProgress();
                        // A non-empty page shows the list and the clear-all button and hides the
                        // empty view.
                        if (list!=null && list.size()>0) {
                            clearAll.setVisibility(View.VISIBLE);
                            rlNodata.setVisibility(View.GONE);
                            // The size before appending gives the start index for the range-insert
                            // notification.
                            int oldCount = recordList.size();
                            recordList.addAll(list);
                            // Layout manager, divider, animator and listeners are set up only
                            // once, on the first non-empty page.
                            if (adapter == null) {
                                adapter = new SearchHistoryAdapter(mContext,recordList);
                                LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                                recycleHistory.setLayoutManager(manager);
                                recycleHistory.setAdapter(adapter);
                                LinearLayoutDivider itemDecoration = new LinearLayoutDivider(mContext,LinearLayoutManager.VERTICAL);
                                // Adds a transparent 30-unit divider, which only spaces the rows.
                                itemDecoration.setDividerStyle(30,getResources().getColor(R.color.transparent));
                                recycleHistory.addItemDecoration(itemDecoration);
                                recycleHistory.setItemAnimator(new DefaultItemAnimator());
                                adapter.setOnItemLongClickListener(new RecycleBaseAdapter.OnItemLongClickListener() {
                                    @Override
                                    public boolean onItemLongClick(View v, final int position, long id) {
                                        // The record is captured now, so the confirm handler
                                        // deletes this row even if the list changes while the
                                        // dialog is open.
                                        final SubjectSearchRecord record = recordList.get(position);
                                        new BaseDialog.Builder(mContext,R.style.ShareDialogStyle)
                                                .setTitle("温馨提示")
                                                .setMessage("确定删除当前记录？")
                                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        GreenDaoManager.getInstance(mContext,"sxb_db_normal")
                                                                .getDaoSession()
                                                                .getSubjectSearchRecordDao()
                                                                .deleteByKey(record._id);
                                                        // Removes by object rather than by index; the
                                                        // database row is deleted by its _id first.
                                                        recordList.remove(record);
                                                        // Deleting the last row needs a full refresh and the
                                                        // empty view; otherwise only the one removed
                                                        // position is animated out.
                                                        if (recordList.size() == 0) {
                                                            adapter.notifyDataSetChanged();
                                                            rlNodata.setVisibility(View.VISIBLE);
                                                            clearAll.setVisibility(View.GONE);
                                                        } else {
                                                            adapter.notifyItemRemoved(position);
                                                        }
                                                    }
                                                })
                                                .setNegativeButton("取消",null)
                                                .show();
                                        return true;
                                    }
                                });
                                adapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View v, int position, long id) {
                                        SubjectSearchRecord searchRecord = recordList.get(position);
                                        Intent intent = new Intent(mContext,QuestionDetailActivity.class);
                                        intent.putExtra("qid",searchRecord.askId);
                                        intent.putExtra("isJumpFromHistory",true);
                                        intent.putExtra("record",searchRecord);
                                        intent.putExtra("keyword",searchRecord.searchKeyWord);
                                        // The user is attached only when the activity has one.
                                        if (user!=null) {
                                            intent.putExtra("user",user);
                                        }
                                        startActivity(intent);
                                    }
                                });
                                adapter.setOnLoadMoreListener(SearchHistoryActivity.this);
                            }else {
                                // Resets the load-more state, then announces the appended rows.
                                // For example, oldCount 10 with 10 new rows inserts positions 10
                                // to 19.
                                adapter.setStateDefault();
                                adapter.notifyItemRangeInserted(oldCount, list.size());
                            }
                        } else {
                            // An empty first page shows the empty view. An empty later page marks
                            // the adapter as having no more data, which keeps further load-more
                            // calls from firing.
                            if (!isLoadMore) {
                                rlNodata.setVisibility(View.VISIBLE);
                            }else {
                                if (adapter != null) {
                                    adapter.setDataDrain();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        // The subscription is disposed on both error and completion; the query
                        // emits only once.
                        if (dis != null && !dis.isDisposed()) {
                            dis.dispose();
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                        if (dis != null && !dis.isDisposed()) {
                            dis.dispose();
                        }
                    }
                });
    }

    private void initToolbar() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        clearAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming deletes every record from the table, then clears the list and
                // switches to the empty view.
                new BaseDialog.Builder(mContext,R.style.ShareDialogStyle)
                        .setTitle("温馨提示")
                        .setMessage("确定删除保存的所有搜题记录？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                GreenDaoManager.getInstance(mContext,"sxb_db_normal")
                                        .getDaoSession()
                                        .getSubjectSearchRecordDao()
                                        .deleteAll();
                                recordList.clear();
                                adapter.notifyDataSetChanged();
                                rlNodata.setVisibility(View.VISIBLE);
                                clearAll.setVisibility(View.GONE);
                            }
                        })
                        .setNegativeButton("取消",null)
                        .show();
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_search_history;
    }

    @Override
    public void loadMore() {
        page++;
        prepareHistory(true);

    }
    /**
     * 初始化插屏广告
     */
    private void initChaPing() {

        // Without both cached ids no ad is set up, and mInterAd stays null.
        if (StringUtils.isEmpty(CacheUtils.getString(mContext,"APPLYID"))|| StringUtils.isEmpty(CacheUtils.getString(mContext,"PLUGID"))){
            return;
        }
        AdView.setAppSid(mContext, CacheUtils.getString(mContext,"APPLYID"));
        // Adds a centred container to parentLayout.
        mVideoAdLayout = new RelativeLayout(this);
        reLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        reLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        parentLayout.addView(mVideoAdLayout, reLayoutParams);
        createInterstitialAd(CacheUtils.getString(mContext,"PLUGID"));
        loadAd();
    }

    /**
     * Together with the null check, this lets createInterstitialAd reuse an existing ad of the
     * same type instead of creating another.
     */
    private String mAdType = "interAd";

    private void createInterstitialAd(String adPlaceId) {
        // A new ad is created only when none exists or the type differs. Its listener is this
        // activity, whose onAdReady shows it.
        if (mInterAd == null || !mAdType.equals("interAd")) {
            mInterAd = new InterstitialAd(this, adPlaceId);
            mInterAd.setListener(this);
            mAdType = "interAd";
        }
    }

    private void loadAd() {
        // Requires mInterAd to be set; initChaPing calls this only right after
        // createInterstitialAd.
        mInterAd.loadAd();
    }

    private void showAd() {
        mInterAd.showAd(this);
    }

    @Override
    public void onAdClick(InterstitialAd interstitialAd) {
        Log.i("InterstitialAd", "onAdClick");
    }

    @Override
    public void onAdDismissed() {
        Log.i("InterstitialAd", "onAdDismissed加载插屏广告");
    }

    @Override
    public void onAdFailed(String reason) {
        Log.i("InterstitialAd", "onAdFailed");
    }

    @Override
    public void onAdPresent() {
        Log.i("InterstitialAd", "onAdPresent");
    }

    @Override
    public void onAdReady() {
        Log.i("InterstitialAd", "onAdReady展现插屏广告");
        showAd();
    }
}
