package com.dorvizo.lovequotes.models;

/**
 * One entry of the more-apps list: its icon (a drawable id), its name and its store link.
 */
public class MoreAppModel {
    private final int i;
    private final String appName;
    private final String appLink;

    public MoreAppModel(int i, String appName, String appLink) {
        this.i = i;
        this.appName = appName;
        this.appLink = appLink;
    }

    public int getI() {
        return i;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppLink() {
        return appLink;
    }
}
