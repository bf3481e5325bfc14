/*
 * Shows the user's past question searches, with one row per SubjectSearchRecord. Each row shows
 * the keyword heading, the asked question rendered from HTML in a WordImgChaosTextView, and the
 * search time. Tapping the heading starts SearchActivity with the keyword and a fixed type, so the
 * user can run that search again. Records with no keyword show a placeholder heading and do
 * nothing when tapped.
 */
package com.norvinex.tc5.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norvinex.tc5.R;
import com.norvinex.tc5.adapter.recycle.BaseViewHolder;
import com.norvinex.tc5.bean.ques.SubjectSearchRecord;
import com.norvinex.tc5.features.question.SearchActivity;
import com.norvinex.tc5.widget.WordImgChaosTextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SearchHistoryAdapter extends BaseRecycleLoadmoreAdapter<SubjectSearchRecord> {

    /**
     * The raw List is passed straight to the superclass, so element types are not checked here.
     */
    public SearchHistoryAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder getCustomHolder(Context mContext, ViewGroup group, int viewType, View view) {
        return new ViewHolder(mContext, view);
    }

    @Override
    public int getCustomView(int viewType) {
        return R.layout.item_search_history;
    }

    class ViewHolder extends BaseViewHolder<SubjectSearchRecord> {
        @BindView(R.id.history_title)
        TextView historyTitle;
        @BindView(R.id.ask_content)
        WordImgChaosTextView askContent;
        @BindView(R.id.search_time)
        TextView searchTime;
        /**
         * Each holder has its own formatter, unlike NotifyMsgAdapter, which shares one.
         */
        private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        public ViewHolder(Context context, View view) {
            super(context, view);
        }

        @Override
        public void setContent(SubjectSearchRecord data, int position) {
            // Null and empty keywords both fall back to the placeholder heading.
            if (!TextUtils.isEmpty(data.getSearchKeyWord())) {
                historyTitle.setText("关键字：" + data.getSearchKeyWord());
            } else {
                historyTitle.setText("暂无关键字");
            }
            // A new listener is set on every bind and replaces the previous one, so a click always
            // refers to the record most recently bound to this row.
            historyTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The keyword is read again at click time, and an empty one makes the click do
                    // nothing.
                    String searchKeyWord = data.getSearchKeyWord();
                    if (!TextUtils.isEmpty(searchKeyWord)) {
                        // 启动搜索Activity
                        Intent intent = new Intent(SearchHistoryAdapter.this.mContext, SearchActivity.class);
                        // 用Intent传递搜索的关键字
                        // The keyword is trimmed before it is passed. SearchActivity reads the
                        // extras "str" and "type", here type 3.
                        intent.putExtra("str", searchKeyWord.trim());
                        intent.putExtra("type", 3);
                        // 开启
                        SearchHistoryAdapter.this.mContext.startActivity(intent);
                    }
                }
            });
            String askTitle = data.getAskTitle();
            // Image clicks inside the question text are blocked before its content is set.
            askContent.blockImgclick(true);
            if (!TextUtils.isEmpty(askTitle)) {
                askContent.setHtmlFromString(askTitle);
            } else {
                // An empty title clears the text, so a recycled row does not keep the previous
                // record's question.
                askContent.setText("");
            }
            // getSearchTime is read as epoch milliseconds.
            searchTime.setText(sdf.format(new Date(data.getSearchTime())));
        }
    }
}
