/*
 * Holds the fields of a received body as a mutable bean. Each private field has a plain getter and
 * setter, with no checks or conversion. Until set, silent is false and every other field is null.
 */
package com.pelvilin.module_im.leancloud.entity;

public class LCReceiverBody {
    private boolean silent;
    private String alert;
    private String title;
    private String action;
    /**
     * Its accessors keep the leading underscore, as get_channel and set_channel.
     */
    private String _channel;
    /**
     * Stored as raw text; nothing here parses it.
     */
    private String jsonData;
    private String convId;
    private String customKey;
    private String customType;
    /**
     * Typed Object, so any value can be stored, and callers must check and cast it themselves.
     */
    private Object customMomentType;

    public String getCustomType() {
        return customType;
    }

    public void setCustomType(String customType) {
        this.customType = customType;
    }

    public boolean isSilent() {
        return silent;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public String getConvId() {
        return convId;
    }

    public void setConvId(String convId) {
        this.convId = convId;
    }

    public String getCustomKey() {
        return customKey;
    }

    public void setCustomKey(String customKey) {
        this.customKey = customKey;
    }

    public String getAlert() {
        return alert;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String get_channel() {
        return _channel;
    }

    public void set_channel(String _channel) {
        this._channel = _channel;
    }

    public String getJsonData() {
        return jsonData;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }

    public Object getCustomMomentType() {
        return customMomentType;
    }

    public void setCustomMomentType(Object customMomentType) {
        this.customMomentType = customMomentType;
    }
}
