/*
 * Receives ad load results for ScheduleMain: a failure clears interstitialAd, and a success stores
 * the ad and registers an AdGuideCallback on it.
 */
package com.welvotec.scheduler;

class AdLoadCallback extends e2.b_2 {

    final ScheduleMain outer;

    AdLoadCallback(ScheduleMain outer) {
        this.outer = outer;
    }

    @Override
    public void a(t1.o_2 error) {

        this.outer.interstitialAd = null;
    }

    @Override
    public void b(Object ad) {
        c((e2.a_2) ad);
    }

    public void c(e2.a_2 ad) {

        this.outer.interstitialAd = ad;
        this.outer.interstitialAd.c(new AdGuideCallback(this));
    }
}
