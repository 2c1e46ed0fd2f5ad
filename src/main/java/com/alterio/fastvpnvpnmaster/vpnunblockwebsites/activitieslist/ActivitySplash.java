/*
 * Forwards the launcher's start straight to ActivityMainUi and then finishes, so Back from the
 * home screen does not come back here.
 */
package com.alterio.fastvpnvpnmaster.vpnunblockwebsites.activitieslist;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher: opens the home screen and closes itself.
 */
public class ActivitySplash extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, ActivityMainUi.class));
        finish();
    }
}
