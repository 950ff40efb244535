/*
 * Callback that AdLoadCallback.c registers on a loaded interstitial ad, reaching ScheduleMain
 * through outer.outer. b() drops the ad reference, resets finishOnSave, restores the saved music
 * volume, then either shows a non-cancelable guide dialog or advances the "adcnt_guide" counter in
 * the "SetValFile" preferences. c() only drops the ad reference.
 */
package com.welvotec.scheduler;

import android.app.AlertDialog;
import android.content.Context;
import android.media.AudioManager;
import android.widget.Button;
import android.widget.TextView;

class AdGuideCallback extends t1.n_2 {

    final AdLoadCallback outer;

    AdGuideCallback(AdLoadCallback outer) {
        this.outer = outer;
    }

    @Override
    public void b() {

        // The ad reference is cleared before the try block, so it is gone even if a later step
        // throws.
        this.outer.outer.interstitialAd = null;
        try {
            this.outer.outer.finishOnSave = 0;

            // dayIndexA is used as a music stream volume and is restored only when positive; flag
            // 0 sets it without showing the system volume UI.
            if (this.outer.outer.dayIndexA > 0)
                this.outer.outer.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, this.outer.outer.dayIndexA, 0);

            // Counter kept in prefs; the guide dialog is shown when it is 0 or has reached 30
            int guideCount = this.outer.outer.context
                    .getSharedPreferences("SetValFile", Context.MODE_PRIVATE)
                    .getInt("adcnt_guide", 0);

            // The dialog shows for 0 or for 30 and above, and this branch leaves the count
            // unchanged. Otherwise the count advances: a stored 5 becomes 6, and 29 becomes 30, so
            // the next call shows the dialog.
            if (guideCount == 0 || guideCount >= 30) {
                AlertDialog.Builder alert = new AlertDialog.Builder(this.outer.outer.context);
                alert.setCancelable(false);

                alert.setMessage("\n● 광고 제거 안내\n\n"

                        + "   앱 하단 설정 - 1. 광고제거 클릭\n\n"
                        + "   ① 유료구독 : 1년에 5,500원 \n"
                        + "        결제시 광고 안나옴\n\n"
                        + "   ② 12시간 광고제거 : 30초 가량\n"
                        + "        동영상 광고 종료시 적용\n\n\n"
                        + "● 광고 게재 빈도 : 일정(메모)를\n\n"
                        + "     - 보기만 할때 : 4시간에 한번\n\n"
                        + "     - 작성을 할때 : 1시간에 한번\n");

                alert.setPositiveButton("확  인", new AdGuideDialogListener(this));
                AlertDialog dialog = alert.create();
                dialog.show();

                // The message and button views exist only after show(), so the text sizes are set
                // here.
                TextView msgView2 = (TextView) dialog.findViewById(android.R.id.message);
                msgView2.setTextSize(18);

                Button btn = (Button) dialog.findViewById(android.R.id.button1);
                btn.setTextSize(18);
            } else {
                this.outer.outer.context.getSharedPreferences("SetValFile", Context.MODE_PRIVATE)
                        .edit().putInt("adcnt_guide", guideCount + 1).commit();
            }

        } catch (Exception e) {
            // Any exception in the steps above ends the activity.
            e.printStackTrace();
            this.outer.outer.finish();
        }
    }

    @Override
    public void c(t1.a_2 error) {

        // Volume, counter and finishOnSave are left untouched on this path.
        this.outer.outer.interstitialAd = null;
    }
}
