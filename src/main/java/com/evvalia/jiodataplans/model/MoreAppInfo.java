package com.evvalia.jiodataplans.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Another app of the "moreapps" list, shown as a row that opens its store page.
 */
public class MoreAppInfo implements Serializable {
    private String name;
    private String icon;
    @SerializedName("package")
    private String packageName;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getPackage() {
        return packageName;
    }
}
