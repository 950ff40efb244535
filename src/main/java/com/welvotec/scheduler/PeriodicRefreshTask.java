package com.welvotec.scheduler;

/**
 * Decides whether to load an interstitial ad. Nothing happens when paidRegistered is 8. Otherwise
 * the ad loads only if ads are enabled, not suppressed, none is held yet, and at least adTime2
 * minutes have passed since lastActiveTime.
 */
class PeriodicRefreshTask implements Runnable {
    final ScheduleMain scheduleMain;

    PeriodicRefreshTask(ScheduleMain scheduleMain) { this.scheduleMain = scheduleMain; }

    @Override
    public void run() {
        if (scheduleMain.paidRegistered != 8) {
            if (scheduleMain.adEnabled == 1 && scheduleMain.adSuppressed == 0) {
                // Integer division truncates: 125,000 ms counts as 2 minutes.
                long minutesSinceLastActive = (System.currentTimeMillis() - scheduleMain.lastActiveTime) / 60000;
                if (scheduleMain.adTime2 == 0) {
                    scheduleMain.adTime2 = 60; // default to 60 minutes (1 hour)
                }
                if (Math.abs(minutesSinceLastActive) >= scheduleMain.adTime2 && scheduleMain.interstitialAd == null) {
                    scheduleMain.loadInterstitialAd();
                }
            }
        }
    }
}
