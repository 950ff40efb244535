/*
 * Runnable that, when run, paints the parent WorkModeListener's main schedule layout with the
 * fixed color rgb(243, 240, 233).
 */
package com.welvotec.scheduler;

import android.graphics.Color;

class BackgroundResetTask implements Runnable {

    final /* synthetic */ WorkModeListener holder;

    BackgroundResetTask(WorkModeListener parent) {
        this.holder = parent;
    }

    @Override public void run() {
        holder.main.workScheduleLayout.setBackgroundColor(Color.rgb(243, 240, 233));
    }
}
