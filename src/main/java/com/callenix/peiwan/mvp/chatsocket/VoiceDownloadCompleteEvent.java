/*
 * Event object that carries a downloaded voice file's identifier together with the local path
 * where it was saved.
 */
package com.callenix.peiwan.mvp.chatsocket;

import com.callenix.peiwan.base.BaseEvent;

public class VoiceDownloadCompleteEvent extends BaseEvent{
        public String fileId;
        public String filePath;

        public VoiceDownloadCompleteEvent(String fileId, String filePath) {
            this.fileId = fileId;
            this.filePath = filePath;
        }
    }
