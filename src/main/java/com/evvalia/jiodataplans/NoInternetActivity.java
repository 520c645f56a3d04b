/*
 * Shows the offline screen. Its retry button starts a new MainActivity and finishes this one once
 * NetworkUtils reports a connection; otherwise it shows a no-network toast.
 */
package com.evvalia.jiodataplans;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.evvalia.jiodataplans.utility.NetworkUtils;

public class NoInternetActivity extends BaseActivity {

    private Button retry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.no_internet);
        init();
    }

    private void init() {
        retry =  findViewById(R.id.retry);
        retry.setOnClickListener(view -> retry());
    }

    /**
     * finish keeps this offline screen out of the back stack once MainActivity starts.
     */
    private void retry() {
        if(NetworkUtils.isOnline(this)) {
            Intent startMain = new Intent(this, MainActivity.class);
            startActivity(startMain);
            finish();
        }
        else {
            NetworkUtils.showNoNetworkToast(this);
        }
    }
}
