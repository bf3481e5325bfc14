/*
 * Plain serializable holder whose two values are set through setters.
 */
package com.norvinex.tc5.bean.resp;

import java.io.Serializable;

/**
 * A downloaded app version: UpdateService sets storePath to the saved package and stores it in
 * the AppVersionResp table, whose key becomes id.
 */
public class AppVersionResp implements Serializable {
    /**
     * A fixed id keeps serialized copies readable as long as the fields stay the same.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Boxed, so it is null until setId is called.
     */
    private Long id;
    private String storePath;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getStorePath() {
        return storePath;
    }

    public void setStorePath(String storePath) {
        this.storePath = storePath;
    }
}
