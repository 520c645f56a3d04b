// Stand-in for the Google Mobile Ads SDK (not served here): it never fills, so the app shows no ad.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class LoadAdError {
    private final int code;
    private final String message;

    LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** Answers a request as the real SDK does when it has no ad: later, on the main thread. */
    public static void noFill(Consumer<LoadAdError> callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.accept(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.")));
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public LoadAdError getCause() {
        return null;
    }
}
