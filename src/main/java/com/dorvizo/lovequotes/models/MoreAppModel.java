package com.dorvizo.lovequotes.models;

/**
 * One entry of the more-apps list: its icon (a drawable id), its name and its store link.
 */
public class MoreAppModel {
    private final int icon;
    private final String appName;
    private final String appLink;

    /**
     * icon is a drawable resource id, not an image. All three values are fixed at construction.
     */
    public MoreAppModel(int icon, String appName, String appLink) {
        this.icon = icon;
        this.appName = appName;
        this.appLink = appLink;
    }

    public int getIcon() {
        return icon;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppLink() {
        return appLink;
    }
}
