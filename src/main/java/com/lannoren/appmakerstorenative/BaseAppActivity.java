package com.lannoren.appmakerstorenative;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.lannoren.appmakerstorenative.data.network.ApiSpiceService;
import com.lannoren.appmakerstorenative.data.network.AppSpiceManager;

/**
 * An activity with its own connection to ApiSpiceService, open from its creation to its end, so
 * requests may be sent from onCreate on.
 */
public class BaseAppActivity extends AppCompatActivity {

    private final AppSpiceManager spiceManager = new AppSpiceManager(ApiSpiceService.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        spiceManager.start(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        spiceManager.shouldStop();
        super.onDestroy();
    }

    public AppSpiceManager getSpiceManager() {
        return spiceManager;
    }
}
