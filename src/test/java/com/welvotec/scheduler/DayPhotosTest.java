/*
 * Checks the editor's photo button, which links gallery images to a date. The first tap requests
 * READ_MEDIA_IMAGES. After the grant, a confirmation alert must be accepted before the next tap
 * starts an ACTION_PICK for result, whose reply is fed back through receiveResult. Links are
 * stored under the "photo" key as 100-character records: the date, then the content URI,
 * right-padded. A date takes four links at most, and the day view shows them as images a tap opens
 * and a double tap unlinks.
 */
package com.welvotec.scheduler;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import app.model.ScheduleItem;
import app.model.ScheduleStore;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The editor's photo button links gallery images to the date (photo.syn); the day view shows them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class DayPhotosTest {
    private static final String PERMISSION = "android.permission.READ_MEDIA_IMAGES";
    private ScheduleMain main;

    @Before
    public void setUp() {
        AppHost.freshDevice();
        main = AppHost.pickDataFolder(AppHost.launch(), "이지플래너_데이터");
        DayTaps.click(main, R.id.button_day);
    }

    /** Taps the photo button and picks the image in the gallery. */
    private void pick(String image) {
        // The caller must already have the permission and have accepted the confirmation alert,
        // because the next started activity is taken as the picker.
        DayTaps.click(main, R.id.button_edit_attach);
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse(image)));
        AppHost.settle();
    }

    @Test
    public void fourPickedImagesAreKeptForTheDateAFifthIsRefusedAndTheDayViewShowsThem() {
        ScheduleItem day = DayTaps.day(main, 1);
        DayTaps.doubleTap(main, 1);
        DayTaps.click(main, R.id.button_edit_attach);
        assertEquals(PERMISSION, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(main.getApplication()).grantPermissions(PERMISSION);
        // The grant is passed back with request code 1392, as the system would deliver it.
        main.onRequestPermissionsResult(1392, new String[] {PERMISSION}, new int[] {PackageManager.PERMISSION_GRANTED});

        DayTaps.click(main, R.id.button_edit_attach);
        // The first tap after the grant does not start the picker. It shows the alert whose
        // positive button is pressed next.
        assertNotEquals(Intent.ACTION_PICK, shadowOf(main).peekNextStartedActivityForResult().intent.getAction());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        DayTaps.click(main, R.id.button_edit_attach);
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picker.getData());
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        AppHost.settle();
        // Images 2 to 5. Only four fit, so picking the fifth shows the limit toast.
        for (int i = 2; i <= 5; i++) pick("content://media/external/images/media/" + i);
        assertEquals("날짜당 첨부는 4개까지 가능합니다 !", ShadowToast.getTextOfLatestToast());

        String photos = new ScheduleStore(main).getString("photo");
        // Unlike monthFile in DayEditorTest, getMonth() is used here without +1. Year 2024, month
        // index 2, day 5 gives "2024-02-05".
        String date = String.format("%d-%02d-%02d", day.getYear(), day.getMonth(), day.getDay());
        // Four records of 100 characters each, so the fifth link was not stored.
        assertEquals(400, photos.length());
        assertEquals(String.format("%-100s", date + "content://media/external/images/media/1"), photos.substring(0, 100));
        // The fourth record starts at offset 300. The space after the URI is its padding.
        assertTrue(photos.substring(300).startsWith(date + "content://media/external/images/media/4 "));

        // Links are written when picked, so cancelling the editor still leaves them for the day
        // view.
        DayTaps.click(main, R.id.button_cancel);
        DayTaps.tap(main, 1);
        assertEquals(View.VISIBLE, main.bannerAdView.findViewById(R.id.layout_dv_photo).getVisibility());
        // image_dv3 is the fourth image view and holds the fourth linked photo.
        assertNotNull(((android.widget.ImageView) main.bannerAdView.findViewById(R.id.image_dv3)).getDrawable());
    }

    @Test
    public void aTapOnAPhotoOpensItAndADoubleTapUnlinksIt() throws InterruptedException {
        shadowOf(main.getApplication()).grantPermissions(PERMISSION);
        DayTaps.doubleTap(main, 1);
        DayTaps.click(main, R.id.button_edit_attach);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        pick("content://media/external/images/media/7");
        DayTaps.click(main, R.id.button_cancel);
        DayTaps.tap(main, 1);
        View photo = main.bannerAdView.findViewById(R.id.image_dv0);
        // Earlier started activities are cleared so the next check sees only the viewer.
        shadowOf(main.getApplication()).clearNextStartedActivities();

        photo.performClick();
        // Waits half a second of real time before running queued work, so the click is handled as
        // a lone tap and not as the first of a pair.
        Thread.sleep(500);
        AppHost.settle();
        Intent viewer = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals(Uri.parse("content://media/external/images/media/7"), viewer.getData());

        // Two clicks in a row unlink the photo. The store becomes empty and no viewer is started.
        photo.performClick();
        photo.performClick();
        Thread.sleep(500);
        AppHost.settle();
        assertEquals("", new ScheduleStore(main).getString("photo"));
        assertNull(shadowOf(main.getApplication()).getNextStartedActivity());
    }
}
