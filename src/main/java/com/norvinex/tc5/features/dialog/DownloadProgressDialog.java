/*
 * Update prompt dialog that lists release notes one per row and, on confirm, swaps its button row
 * for a progress bar. It downloads appUrl into target through ImageHttp and then installs the file
 * through AppUtils. The type field drives the flow: type 1 hides the cancel button and, after
 * success or failure, shows the button row again with only the update button so the user can
 * retry, while type 0 dismisses the dialog instead. All views are bound once in init, called from
 * the constructor, and the listeners share those fields with the constructor arguments.
 */
package com.norvinex.tc5.features.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.norvinex.tc5.R;
import com.norvinex.tc5.utils.AppUtils;
import com.norvinex.tc5.utils.ImageHttp;
import com.norvinex.tc5.utils.StringUtils;
import com.norvinex.tc5.utils.SubStrUtil;
import com.norvinex.tc5.widget.CommonListViewAdapter;
import com.norvinex.tc5.widget.CommonListViewHolder;

import java.io.File;

public class DownloadProgressDialog extends Dialog {
    private ListView downloaddialog_content_listview;
    private Context context;
    private String content;
    /**
     * 0 and 1 are the handled values; any other type shows both buttons, and confirming still
     * downloads and installs but no view is hidden, reset or dismissed.
     */
    private int type;
    private String appUrl;
    private String target;
    private ProgressBar downloaddialog_progressbar;
    private LinearLayout downloaddialog_ll;
    private TextView downloaddialog_cancel;
    private TextView downloaddialog_sure,downloaddialog_progress_tv;
    private String strCancel;
    private String strSure;
    private boolean isCancelable;
    private int code;

    /**
     * @param type       类型：1 时不显示取消按钮
     * @param appUrl     下载地址
     * @param target     下载目标位置
     */
    public DownloadProgressDialog(Context context, String title, String content, String SureText, String CancelText, boolean isCancelable, int type, String appUrl, String target, int isShowCode) {
        super(context, R.style.CommDialogStyle);
        this.context = context;
        this.content = content;
        this.type = type;
        this.appUrl = appUrl;
        this.target = target;
        this.strSure = SureText;
        this.strCancel = CancelText;
        this.isCancelable = isCancelable;
        this.code = isShowCode;

        init();
    }

    private void init() {
        // Back-press and outside-touch cancellation follow the same flag, so passing false keeps
        // the dialog up until one of its buttons dismisses it.
        setCancelable(isCancelable);
        setCanceledOnTouchOutside(isCancelable);//是否屏蔽外面点击
        setContentView(R.layout.activity_download);
        downloaddialog_progressbar = findViewById(R.id.downloaddialog_progressbar);
        downloaddialog_ll = findViewById(R.id.downloaddialog_ll);
        downloaddialog_content_listview = findViewById(R.id.downloaddialog_content_listview);
        downloaddialog_cancel = findViewById(R.id.downloaddialog_cancel);
        downloaddialog_sure = findViewById(R.id.downloaddialog_sure);
        downloaddialog_progress_tv = findViewById(R.id.downloaddialog_progress_tv);
        //初始化listView ,获取更新内容
        downloaddialog_content_listview.setAdapter(new CommonListViewAdapter<String>(context, StringUtils.getList(content, "\n"), R.layout.item_download_content) {
            @Override
            public void convert(CommonListViewHolder helper, String item, int pos) {
                helper.setText(R.id.item_dowanload_content_tv, item);
            }
        });
        downloaddialog_sure.setText(strSure);
        downloaddialog_cancel.setText(strCancel);
        // Runs after the texts above are set, so for type 1 the caller's SureText is replaced and
        // the cancel button is removed.
        if (1 == type) {
            downloaddialog_cancel.setVisibility(View.GONE);
            downloaddialog_sure.setText("立即更新");
        }

        //设置不使用更新
        downloaddialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //设置 更新
        try {
            downloaddialog_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Both handled types hide the button row and show the progress bar and
                    // percentage label in the same way. Hiding the row also keeps the confirm
                    // button from being tapped again while a download runs.
                    if (DownloadProgressDialog.this.type == 0) {
                        downloaddialog_ll.setVisibility(View.GONE);
                        downloaddialog_progressbar.setVisibility(View.VISIBLE);
                        downloaddialog_progress_tv.setVisibility(View.VISIBLE);
                    } else if (1 == DownloadProgressDialog.this.type) {
                        downloaddialog_ll.setVisibility(View.GONE);
                        downloaddialog_progressbar.setVisibility(View.VISIBLE);
                        downloaddialog_progress_tv.setVisibility(View.VISIBLE);
                    }
                    // Each click starts a new download into target. The anonymous listener's
                    // callbacks update this dialog's views directly.
                    ImageHttp.downloadFile(DownloadProgressDialog.this.context, DownloadProgressDialog.this.appUrl, target, new ImageHttp.OnDownloadListener() {
                        /**
                         * 下载成功
                         */
                        @Override
                        public void onDownloadSuccess() {
                            // For type 0 the dialog closes only if it is still showing; type 1
                            // resets the bar to 0 and restores the single update button.
                            // Installation runs for every type, on the path built from target, the
                            // separator and the name SubStrUtil takes from appUrl.
                            if (isShowing() && DownloadProgressDialog.this.type == 0) {
                                dismiss();
                            } else if (1 == DownloadProgressDialog.this.type) {
                                downloaddialog_progressbar.setProgress(0);
                                downloaddialog_ll.setVisibility(View.VISIBLE);
                                downloaddialog_progressbar.setVisibility(View.GONE);
                                downloaddialog_progress_tv.setVisibility(View.GONE);
                                downloaddialog_cancel.setVisibility(View.GONE);
                                downloaddialog_sure.setText("立即更新");

                            }
                            AppUtils.installApk(context, target + File.separator + new SubStrUtil(appUrl).getFullName());
                        }

                        /**
                         * @param progress 下载进度
                         */
                        @Override
                        public void onDownloading(int progress) {
                            // The value goes to both the bar and the label unchanged, so 42 moves
                            // the bar to 42 of its maximum and shows "42 %".
                            downloaddialog_progressbar.setProgress(progress);
                            downloaddialog_progress_tv.setText(progress + " %");
                        }

                        /**
                         * 下载失败
                         */
                        @Override
                        public void onDownloadFailed() {
                            // Type 0 closes and then toasts; type 1 stays open with the bar at 0
                            // and only the update button visible, so the user can start the
                            // download again from the same dialog. Other types get neither.
                            if (isShowing() && DownloadProgressDialog.this.type == 0) {
                                dismiss();
                                Toast.makeText(DownloadProgressDialog.this.context, "更新失败，稍后重试...", Toast.LENGTH_SHORT).show();
                            } else if (1 == DownloadProgressDialog.this.type) {
                                downloaddialog_progressbar.setProgress(0);
                                downloaddialog_ll.setVisibility(View.VISIBLE);
                                downloaddialog_progressbar.setVisibility(View.GONE);
                                downloaddialog_progress_tv.setVisibility(View.GONE);
                                downloaddialog_cancel.setVisibility(View.GONE);
                                downloaddialog_sure.setText("立即更新");
                                Toast.makeText(DownloadProgressDialog.this.context, "更新失败，稍后重试...", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
