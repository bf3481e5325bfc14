/*
 * Mutable record of one crash: an id, the crash time, an int upload flag and a log file path.
 */
package com.norvinex.tc5.bean;

public class CrashBean {
    /**
     * Boxed so it can stay null, as it does after the no-arg constructor.
     */
    private Long id = null;
    private Long crash_time;
    /**
     * Plain int, 0 after the no-arg constructor; the class puts no range on it.
     */
    private int isUploaded;
    private String logFilePath;

    public CrashBean(Long id, Long crash_time, int isUploaded, String logFilePath) {
        this.id = id;
        this.crash_time = crash_time;
        this.isUploaded = isUploaded;
        this.logFilePath = logFilePath;
    }

    public CrashBean() {
    }

    public Long getId() {
        return this.id;
    }

    /**
     * Overloaded with setId(Long): setId(5L) picks this primitive version, while setId(null) can
     * only bind to the Long one.
     */
    public void setId(long id) {
        this.id = id;
    }

    public Long getCrash_time() {
        return this.crash_time;
    }

    public void setCrash_time(Long crash_time) {
        this.crash_time = crash_time;
    }

    public int getIsUploaded() {
        return this.isUploaded;
    }

    public void setIsUploaded(int isUploaded) {
        this.isUploaded = isUploaded;
    }

    public String getLogFilePath() {
        return this.logFilePath;
    }

    public void setLogFilePath(String logFilePath) {
        this.logFilePath = logFilePath;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
