/*
 * Fields of one offer, read through getters; type is an int and the others are strings. The class
 * never assigns them, so an unfilled type reads 0 and an unfilled string reads null.
 */
package com.evvalia.jiodataplans.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One offer of the "OFFERS" list. Type 1 is a coupon offer that carries a code.
 */
public class Offer implements Serializable {
    private String icon;
    private String appName;
    private String desc;
    private int type;
    private String code;
    private String details;
    /**
     * package is a reserved word in Java, so Gson maps that JSON key onto this field.
     */
    @SerializedName("package")
    private String packageName;

    public String getIcon() {
        return icon;
    }

    public String getAppName() {
        return appName;
    }

    public String getDesc() {
        return desc;
    }

    public int getType() {
        return type;
    }

    public String getCode() {
        return code;
    }

    public String getDetails() {
        return details;
    }

    public String getPackage() {
        return packageName;
    }
}
