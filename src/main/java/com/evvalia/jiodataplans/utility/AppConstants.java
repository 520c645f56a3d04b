package com.evvalia.jiodataplans.utility;

public class AppConstants {
    /**
     * True only in a developer build, where ads are requested for test devices.
     */
    public static final boolean DEV_ENVIRONMENT = false;
    public static final String PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=";
    public static final String MORE_APPS_URL = "https://play.google.com/store/apps/developer?id=DEVELOPER_ID";
    public static final String JIO_RECHARGE_URL = "https://www.jio.com/selfcare/recharge/mobility/";
}
