/*
 * Scans external storage in the background for files ending in ".apk" and returns their names and
 * absolute paths as ApkInfo entries. doInBackground starts the recursive walk at the storage root.
 * Each call of the walk adds to the same shared list. A size filter that keeps entries above 10
 * MiB is also defined.
 */
package com.norvinex.tc5.utils;

import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.norvinex.tc5.bean.ApkInfo;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

public class ScannerAnsyTask extends AsyncTask<Void, Integer, List<ApkInfo>> {
    /** 扫描到的文件信息 */
    private List<ApkInfo> videoInfos = new ArrayList<>();

    /**
     * The walk fills and returns the videoInfos field itself, so running the task again starts
     * from that same list.
     */
    @Override
    protected List<ApkInfo> doInBackground(Void... params) {
        //扫描手机的SD卡
        videoInfos = getVideoFile(videoInfos, Environment.getExternalStorageDirectory());
        Log.e("apk文件","最后的大小"+videoInfos.size());
        return videoInfos;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);

    }

    @Override
    protected void onPostExecute(List<ApkInfo> videoInfos) {
        super.onPostExecute(videoInfos);

    }

    /**
     * 递归查找所有apk文件 file 要查找的路径 若是sd卡下所有的文件，则用
     * Environment.getExternalStorageDirectory();
     */
    private List<ApkInfo> getVideoFile(final List<ApkInfo> list, File file) {// 递归到到所有的文件

        // listFiles is used only for its filter's side effects, which add matches to the list and
        // descend into folders. The returned array is discarded.
        file.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                String name = file.getName();
                // The suffix starts at the last dot. The comparison ignores case.
                int i = name.lastIndexOf('.');
                // Names without a dot skip the suffix test and go straight to the directory check.
                if (i != -1) {
                    name = name.substring(i); // 获取后缀名
                    if (name.equalsIgnoreCase(".apk")) {

                        ApkInfo videoInfo = new ApkInfo();
                        file.getUsableSpace();
                        videoInfo.setDisplayName(file.getName());
                        videoInfo.setPath(file.getAbsolutePath());
                        Log.e("apk文件路径=====》》》","name==>>"+videoInfo.getDisplayName()+" Path==>>"+videoInfo.getPath());
                        list.add(videoInfo);
                        // A directory whose name ends in ".apk" is recorded as an entry and is not
                        // descended into.
                        return true;
                    }
                }
                if (file.isDirectory()) {// 如果是文件夹的话递归
                    getVideoFile(list, file);
                }
                return false;
            }
        });
        return list;
    }

    /**
     * 对文件大小进行筛选
     * @param srcVideoList
     * @return
     */
    private List<ApkInfo> filterVideo(List<ApkInfo> srcVideoList) {
        List<ApkInfo> dstVideoList = new ArrayList<>();
        for (ApkInfo video: srcVideoList) {
            File file = new File(video.getPath());
            /*
             * 只保留大于10M的文件
             */
            if (file.exists() && file.isFile() && file.length() > 1024 * 1024 * 10) {
                dstVideoList.add(video);
                Log.i("TGA", "文件大小" + file.length());
            } else {
                Log.i("TGA", "文件太小或者不存在");
                continue;
            }
        }
        return dstVideoList;
    }


 }
