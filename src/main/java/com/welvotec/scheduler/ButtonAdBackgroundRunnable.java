/*
 * When run, sets ScheduleMain's notification button background to button_ad_circle, reaching the
 * activity through the OpenLinkClickListener it holds.
 */
package com.welvotec.scheduler;

class ButtonAdBackgroundRunnable implements Runnable {
    final OpenLinkClickListener holder;

    ButtonAdBackgroundRunnable(OpenLinkClickListener holder) { this.holder = holder; }

    @Override
    public void run() {
        holder.scheduleMain.notificationButton.setBackgroundResource(R.drawable.button_ad_circle);
    }
}
