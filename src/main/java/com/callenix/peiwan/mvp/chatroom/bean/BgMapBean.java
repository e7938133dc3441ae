/*
 * Wraps a background image file and takes its index from the first run of digits in the file name.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;

import java.io.File;

/**
 * One room background file, roomimg/bgmap_N.png; pos is its number N, or -1 for other names.
 */
public class BgMapBean extends BaseBean {
    private File file;
    private int pos = -1;

    public BgMapBean(File file) {
        this.file = file;
        // Each run of non-digits becomes a space, so "bgmap_12.png" gives " 12 ", trimmed to "12",
        // and pos is 12; a name with no digits leaves pos at -1.
        String name = file.getName().replaceAll("\\D+", " ").trim();
        if (!name.isEmpty()) {
            pos = Integer.parseInt(name.split(" ")[0]);
        }
    }

    public File getFile() {
        return file;
    }

    public int getPos() {
        return pos;
    }
}
