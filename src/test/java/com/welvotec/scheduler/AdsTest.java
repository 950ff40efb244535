package com.welvotec.scheduler;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;
import app.ui.MonthPlanDialog;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * On an app installed three days ago, the interstitial shows once it is due by adlast and
 * adtime2, and the rewarded ad from the settings keeps it away for 12 hours (ad24start).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class AdsTest {
    private static final long HOUR = 60 * 60 * 1000L;
    private ScheduleMain main;
    private long lastAd;

    @Before
    public void setUp() {
        AppHost.freshDevice();
        main = AppHost.pickDataFolder(AppHost.launch(), "이지플래너_데이터");
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        long now = System.currentTimeMillis();
        // Installed three days ago, today's notice already read, the last ad two hours ago.
        main.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit().putInt("cnt", 5)
                .putString("regdate", day.format(new Date(now - 72 * HOUR))).putString("findate", day.format(new Date(now))).commit();
        lastAd = now - 2 * HOUR;
        main.getSharedPreferences("LastValFile", Context.MODE_PRIVATE).edit().putLong("adlast", lastAd).commit();
    }

    /** Opens this month's plan from the month view and closes it with back. */
    private void openAndCloseMonthPlan(ScheduleMain main) {
        main.findViewById(R.id.text_hadan_mplan).performClick();
        AppHost.settle();
        Dialog plan = ShadowDialog.getLatestDialog();
        assertTrue(plan instanceof MonthPlanDialog);
        plan.onBackPressed();
        AppHost.settle();
    }

    private long adlast() {
        return main.getSharedPreferences("LastValFile", Context.MODE_PRIVATE).getLong("adlast", 0);
    }

    @Test
    public void aDueInterstitialShowsWhenTheMonthPlanCloses() {
        main = AppHost.launch().get();
        openAndCloseMonthPlan(main);
        assertTrue(adlast() > lastAd + HOUR);
        AlertDialog guide = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(((TextView) guide.findViewById(android.R.id.message)).getText().toString().contains("광고 제거 안내"));
    }

    @Test
    public void theRewardedAdKeepsInterstitialsAwayForTwelveHours() {
        main = AppHost.launch().get();
        Dialog settings = SettingsTest.openSettings(main);
        settings.findViewById(R.id.button_set_adfree).performClick();
        AppHost.settle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHost.settle();
        long rewarded = main.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).getLong("ad24start", 0);
        assertTrue(System.currentTimeMillis() - rewarded < 60_000);
        ShadowAlertDialog.reset();

        main = AppHost.launch().get();   // the person comes back within the 12 hours
        openAndCloseMonthPlan(main);
        assertEquals(lastAd, adlast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
