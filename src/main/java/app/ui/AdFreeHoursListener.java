package app.ui;

import android.content.DialogInterface;

import com.welvotec.scheduler.ScheduleMain;

/**
 * "12시간 광고제거" button of the ad-removal notice: has the main screen load the rewarded ad.
 * Once it is loaded ScheduleMain shows it, and the reward stores ad24start, which keeps ads
 * away for 720 minutes.
 */
class AdFreeHoursListener implements DialogInterface.OnClickListener {
    final AdRemovalInfoListener owner;

    AdFreeHoursListener(AdRemovalInfoListener listenerRef) { this.owner = listenerRef; }

    @Override
    public void onClick(DialogInterface dialogInterface, int n) {
        if (ScheduleMain.currentActivity instanceof ScheduleMain) {
            ((ScheduleMain) ScheduleMain.currentActivity).loadAds();
        }
    }
}
