/*
 * Six read-only string fields that describe one data plan, read through getters. The class never
 * assigns them itself, so any field not filled from outside reads as null.
 */
package com.evvalia.jiodataplans.model;

import java.io.Serializable;

/**
 * One data plan of the "PLANS" list.
 */
public class JioData implements Serializable {
    private String data;
    private String validity;
    private String perDayData;
    private String sms;
    private String voice;
    private String mrp;

    public String getData() {
        return data;
    }

    public String getValidity() {
        return validity;
    }

    public String getPerDayData() {
        return perDayData;
    }

    public String getSms() {
        return sms;
    }

    public String getVoice() {
        return voice;
    }

    public String getMrp() {
        return mrp;
    }
}
