/*
 * Searches questions by keyword. search() starts a new query: it stores the keyword, resets page
 * to 1, clears the list, shows progress and calls load(). The adapter calls loadMore to fetch the
 * next page through the same load(). onSuccess appends rows and sets the adapter's end or ready
 * state. onError steps page back when a later page fails. The keyword field is the last searched
 * term, which loadMore reuses and which is passed to QuestionDetailActivity with each tapped row.
 */
package com.norvinex.tc5.features.question;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.adapter.SearchQuestionAdapter;
import com.norvinex.tc5.adapter.recycle.OnLoadMoreListener;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.bean.ques.QuestionSubject;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.widget.CustomToolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Questions matching a keyword (extra "str"; "type" tells where it came from: 0 typed, 1 photo,
 * 2 voice, 3 history), in pages of 10; a row opens the question.
 */
public class SearchActivity extends BaseActivity implements OnLoadMoreListener {
    /**
     * Used both as the requested page size and as the threshold that marks the end of results.
     */
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.et_keyword)
    EditText etKeyword;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.recycler_search)
    RecyclerView recyclerSearch;
    @BindView(R.id.rl_nodata)
    LinearLayout rlNodata;

    private final List<QuestionSubject> list = new ArrayList<>();
    private SearchQuestionAdapter adapter;
    private String keyword;
    /**
     * The page number of the latest request, starting from 1.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setNavigationOnClickListener(v -> finish());
        adapter = new SearchQuestionAdapter(mContext, list);
        adapter.setOnLoadMoreListener(this);
        // The tapped row's id and the current keyword go to the detail screen, which stores the
        // keyword in its search record.
        adapter.setOnItemClickListener((v, position, id) -> {
            Intent intent = new Intent(mContext, QuestionDetailActivity.class);
            intent.putExtra("qid", list.get(position).id);
            intent.putExtra("keyword", keyword);
            if (user != null) {
                intent.putExtra("user", user);
            }
            startActivity(intent);
        });
        recyclerSearch.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerSearch.setAdapter(adapter);
        // The typed text is trimmed, so a keyword of only spaces gets the empty-keyword prompt.
        tvSearch.setOnClickListener(v -> search(etKeyword.getText().toString().trim()));
        String str = getIntent().getStringExtra("str");
        etKeyword.setText(str);
        // With an empty or missing extra, the box is filled but nothing is searched until the user
        // taps search.
        if (!TextUtils.isEmpty(str)) {
            search(str);
        }
    }

    private void search(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            toast("请输入关键字");
            return;
        }
        this.keyword = keyword;
        // Resetting and clearing here means a new keyword never appends to the old results.
        page = 1;
        list.clear();
        adapter.notifyDataSetChanged();
        showProgress();
        load();
    }

    @Override
    public void loadMore() {
        page++;
        load();
    }

    private void load() {
        // The callback uses the page this request asked for. If that page fails, the test below
        // still knows whether it was the first.
        final int asked = page;
        String iden = getDeviceToken();
        Map<String, String> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("pageIndex", String.valueOf(asked));
        map.put("pageSize", String.valueOf(PAGE_SIZE));
        map.put("iden", iden);
        map.put("token", getParamSign(keyword, String.valueOf(asked), iden));
        okManager.doPost(Constant.BASE_URL + "ask/SearchQuestion.ashx", map, new OkHttpManager.ResultCallback<BaseResp<List<QuestionSubject>>>() {
            @Override
            public void onError(String msg, String code, Exception e) {
                hideProgress();
                // If page 3 fails, page drops back to 2 and the adapter marks the failure, so the
                // next loadMore asks for 3 again. A failed first page only shows a toast.
                if (asked > 1) {
                    page--;
                    adapter.setLoadFailed();
                } else {
                    toast(msg, R.drawable.toast_error);
                }
            }

            @Override
            public void onSuccess(BaseResp<List<QuestionSubject>> resp) {
                hideProgress();
                // A null data field counts as an empty page.
                List<QuestionSubject> items = resp.data != null ? resp.data : new ArrayList<>();
                int old = list.size();
                list.addAll(items);
                // The first page refreshes the whole list. A later page only inserts: with 10 old
                // rows and 10 new, rows 10 to 19 are inserted.
                if (old == 0) {
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyItemRangeInserted(old, items.size());
                }
                // A page shorter than 10 marks the end. A page of exactly 10 keeps loading on, so
                // when the last page is full, one more request returning no rows marks the end.
                if (items.size() < PAGE_SIZE) {
                    adapter.setDataDrain();
                } else {
                    adapter.setStateDefault();
                }
                // The empty view shows only after a successful reply leaves the whole list empty.
                rlNodata.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public boolean needVarifyResult() {
                return true;
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_search;
    }
}
