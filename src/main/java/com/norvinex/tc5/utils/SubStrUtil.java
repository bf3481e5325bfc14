package com.norvinex.tc5.utils;

/**
 * 根据文件地址返回文件名,格式或完整名称
 */
public class SubStrUtil {
    String fileURL;

    public SubStrUtil(String url) {
        this.fileURL = url;
    }

    public SubStrUtil() {
    }

    public String getFileURL() {
        return fileURL;
    }

    public void setFileURL(String fileURL) {
        this.fileURL = fileURL;
    }

    /**
     * 获取文件名
     */
    public String getFileName() {
        // For "dir/photo.jpg" this gives "photo". Without a dot after the last slash, the whole
        // name is returned.
        if (fileURL == null) {
            return null;
        }
        int start = fileURL.lastIndexOf("/") + 1;
        int end = fileURL.lastIndexOf(".");
        return fileURL.substring(start, end < start ? fileURL.length() : end);
    }

    /**
     * 获取文件格式
     */
    public String getFileFormat() {
        // Returns the text after the last dot, e.g. "jpg". Without a dot, the whole string is
        // returned.
        return fileURL == null ? null : fileURL.substring(fileURL.lastIndexOf(".")+1, fileURL.length());
    }

    /**
     * 获取文件全名
     */
    public String getFullName(){
        return fileURL==null?null:fileURL.substring(fileURL.lastIndexOf("/")+1, fileURL.length());
    }
}
