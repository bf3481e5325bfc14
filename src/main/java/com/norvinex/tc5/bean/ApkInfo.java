/*
 * Plain holder pairing a file's display name with its path; both stay null until set.
 */
package com.norvinex.tc5.bean;

/**
 * An .apk file found on storage by ScannerAnsyTask: its file name and absolute path.
 */
public class ApkInfo {
    private String displayName;
    private String path;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
