/*
 * Log tag strings for the ad helpers; NATIVE_ADS labels the native-ad logs.
 */
package com.evvalia.jiodataplans.utility;

public class Tags {
    public static final String NATIVE_ADS = "native-ads";
    public static final String INTERSTITIAL_ADS = "interstitial-ads";
    public static final String EXIT_ADS = "exit-ads";

}
