/*
 * Walks from the settings dialog through the ad-removal button and a confirmation dialog to
 * PopUpActivity, then presses subscribe and checks that the unpaid state is unchanged. setUp gives
 * each test a fresh device with the data folder already picked, so SettingsTest.openSettings can
 * work on main at once. AppHost.settle follows each click so the work the click queued runs before
 * anything is read.
 */
package com.welvotec.scheduler;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings → ad removal → subscription screen, against the billing stand-in (unpaid). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class SubscriptionTest {
    private ScheduleMain main;

    @Before
    public void setUp() {
        AppHost.freshDevice();
        main = AppHost.pickDataFolder(AppHost.launch(), "이지플래너_데이터");
    }

    @Test
    public void theSubscriptionScreenShowsUnpaidAndACancelledPurchaseLeavesItSo() {
        Dialog settings = SettingsTest.openSettings(main);
        settings.findViewById(R.id.button_set_adfree).performClick();
        AppHost.settle();
        // The positive button of the confirmation dialog that the ad-removal button opened; its
        // click is expected to start PopUpActivity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        // Robolectric records started activities instead of launching them; getNextStartedActivity
        // takes the recorded intent, and the popup is then built from it by hand.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PopUpActivity.class.getName(), next.getComponent().getClassName());
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views can be found and clicked.
        PopUpActivity popup = Robolectric.buildActivity(PopUpActivity.class, next).setup().get();
        TextView status = popup.findViewById(R.id.popup_status);
        assertEquals("● 현재 : 미구독", status.getText().toString());

        popup.findViewById(R.id.popup_subscribe).performClick();
        AppHost.settle();
        // After the cancelled purchase, the status text must be unchanged and paidreg stored as 0;
        // the default of -1 tells a stored 0 apart from a missing key.
        assertEquals("구독 취소", ShadowToast.getTextOfLatestToast());
        assertEquals("● 현재 : 미구독", status.getText().toString());
        assertEquals(0, main.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).getInt("paidreg", -1));
    }
}
