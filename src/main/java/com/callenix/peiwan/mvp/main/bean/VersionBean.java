/*
 * Holds a two-part version, a major edition and a minor version, both as strings, and formats them
 * into one readable string.
 */
package com.callenix.peiwan.mvp.main.bean;

public class VersionBean {

    /**
     * LargeEdition : 1.3
     * SmallVersion : 1
     */

    private String LargeEdition;
    private String SmallVersion;

    public VersionBean() {
    }

    public VersionBean(String largeEdition, String smallVersion) {
        LargeEdition = largeEdition;
        SmallVersion = smallVersion;
    }

    public String getLargeEdition() {
        return LargeEdition;
    }

    public void setLargeEdition(String LargeEdition) {
        this.LargeEdition = LargeEdition;
    }

    public String getSmallVersion() {
        return SmallVersion;
    }

    public void setSmallVersion(String SmallVersion) {
        this.SmallVersion = SmallVersion;
    }

    @Override
    public String toString() {
        // For "1.3" and "1" this yields VersionBean{LargeEdition='1.3', SmallVersion='1'}; a null
        // field prints as null.
        return "VersionBean{" +
                "LargeEdition='" + LargeEdition + '\'' +
                ", SmallVersion='" + SmallVersion + '\'' +
                '}';
    }
}
