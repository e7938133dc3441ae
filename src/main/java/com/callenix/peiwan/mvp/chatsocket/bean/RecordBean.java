/*
 * Carries a result code together with a local file path and a file id, all set in one constructor.
 * The fields stay public and mutable.
 */
package com.callenix.peiwan.mvp.chatsocket.bean;

public class RecordBean {


    public RecordBean(int code, String filePath, String fileID) {
        this.code = code;
        this.filePath = filePath;
        this.fileID = fileID;
    }

    public int code;
    public String filePath;
    public String fileID;
}
