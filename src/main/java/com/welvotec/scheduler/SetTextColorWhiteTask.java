/*
 * Sets tabButton5's text to the white color resource; ContextCompat resolves the color for the
 * context on any API level.
 */
package com.welvotec.scheduler;

class SetTextColorWhiteTask implements Runnable {
    final TabMenuClickListener owner;

    SetTextColorWhiteTask(TabMenuClickListener listener) {
        this.owner = listener;
    }

    public void run() {
        owner.scheduleMain.tabButton5.setTextColor(androidx.core.content.ContextCompat.getColor(owner.scheduleMain.context, R.color.white));
    }
}
