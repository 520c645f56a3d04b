package com.evvalia.jiodataplans.utility;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class CellularUtils {
    private final Context context;

    public CellularUtils(Context context) {
        this.context = context;
    }

    /**
     * Places the call directly, so the caller must hold CALL_PHONE.
     */
    public void callPhone(String number) {
        context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number)));
    }
}
