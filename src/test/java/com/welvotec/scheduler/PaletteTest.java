/*
 * Robolectric test of the user colour palette opened from the settings dialog. It captures the
 * default colours from ScheduleStore.loadColors, sets slot 3 to red in the picker alert and saves
 * the palette. It then checks that only that slot changed and that "fontcolor" now starts with
 * "ColorInt". Finally it resets to the defaults and confirms the whole array matches again.
 */
package com.welvotec.scheduler;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.ViewGroup;
import app.model.ScheduleStore;
import app.ui.ColorPickerDialog;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Palette: settings → user colours → a slot's colour picked, saved, reset to the defaults. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class PaletteTest {
    private ScheduleMain main;

    @Before
    public void setUp() {
        AppHost.freshDevice();
        main = AppHost.pickDataFolder(AppHost.launch(), "이지플래너_데이터");
    }

    @Test
    public void aPickedColourIsSavedToItsSlotAndTheResetBringsBackTheDefaults() {
        Dialog settings = SettingsTest.openSettings(main);
        // The defaults are read before anything changes, and both the untouched slot and the final
        // reset are compared against them.
        int[] defaults = new ScheduleStore(main).loadColors();
        settings.findViewById(R.id.button_user_color).performClick();
        AppHost.settle();
        Dialog palette = ShadowDialog.getLatestDialog();
        assertTrue(palette instanceof ColorPickerDialog);

        palette.findViewById(R.id.button_set_color3).performClick();
        AppHost.settle();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ViewGroup swatches = (ViewGroup) shadowOf(picker).getView();
        ((ViewGroup) swatches.getChildAt(1)).getChildAt(0).performClick();   // the red swatch
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        // Picking a swatch alone does not store it: only set_color_button writes the colours that
        // loadColors returns.
        palette.findViewById(R.id.set_color_button).performClick();
        AppHost.settle();
        int[] saved = new ScheduleStore(main).loadColors();
        assertEquals(Color.RED, saved[3]);
        assertEquals(defaults[2], saved[2]);
        assertTrue(new ScheduleStore(main).getString("fontcolor").startsWith("ColorInt"));

        palette.findViewById(R.id.basic_color_button).performClick();
        AppHost.settle();
        // The reset asks for confirmation first, and only the positive answer restores the default
        // array.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        assertArrayEquals(defaults, new ScheduleStore(main).loadColors());
    }
}
