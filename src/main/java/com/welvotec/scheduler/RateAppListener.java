/*
 * Opens the app's store details page. It builds a VIEW intent from the running package name, so
 * the target always matches the installed package id.
 */
package com.welvotec.scheduler;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class RateAppListener implements DialogInterface.OnClickListener {
    final ScheduleMain scheduleMain;

    RateAppListener(ScheduleMain main) {
        scheduleMain = main;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String marketUri = "https://play.google.com/store/apps/details?id="
                + scheduleMain.getPackageName();
        scheduleMain.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(marketUri)));
    }
}
