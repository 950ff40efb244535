/*
 * Leaves ScheduleMain's editor by resetting editorState, shutting down speech input unless
 * micState is 4, and hiding the keyboard. If the screen came from a widget (widgetType not 0), it
 * records a per-widget ing_gbn, refreshes the widgets and finishes. Otherwise the activity stays
 * open and goes back to today or to the mode in editType.
 */
package com.welvotec.scheduler;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

class ScheduleBackClickListener implements View.OnClickListener {
    final ScheduleMain main;

    ScheduleBackClickListener(ScheduleMain scheduleMain) {
        this.main = scheduleMain;
    }

    @Override
    public void onClick(View view) {
        ScheduleMain.editorState = 0;
        if (this.main.micState != 4) {
            this.main.micButton.setBackgroundResource(R.drawable.mic_off);
            this.main.micLabel.setTextColor(ContextCompat.getColor(this.main.context, R.color.gray4));
            // stopListening, cancel and destroy share one try, so if one throws, the later ones
            // are skipped and the error is only printed.
            try {
                this.main.micRecognizer.stopListening();
                this.main.micRecognizer.cancel();
                this.main.micRecognizer.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.main.hideKeyboard(this.main.contentEditText);
        // widgetType picks the preference file and the ing_gbn value; for example, 5 writes 30 to
        // widget2 and 9 writes 1 to widget4. Any other non-zero value writes nothing but still
        // refreshes and finishes.
        if (this.main.widgetType != 0) {
            if (this.main.widgetType == 1 || this.main.widgetType == 2 || this.main.widgetType == 3) {
                this.main.context.getSharedPreferences("widget", Context.MODE_PRIVATE).edit().putInt("ing_gbn", 3).commit();
            } else if (this.main.widgetType == 5) {
                this.main.context.getSharedPreferences("widget2", Context.MODE_PRIVATE).edit().putInt("ing_gbn", 30).commit();
            } else if (this.main.widgetType == 8) {
                this.main.context.getSharedPreferences("widget8", Context.MODE_PRIVATE).edit().putInt("ing_gbn", 88).commit();
            } else if (this.main.widgetType == 7) {
                this.main.context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit().putInt("ing_gbn", 6).commit();
            } else if (this.main.widgetType == 9) {
                this.main.context.getSharedPreferences("widget4", Context.MODE_PRIVATE).edit().putInt("ing_gbn", 1).commit();
            }
            this.main.updateWidgets();
            this.main.widgetType = 0;
            // Clears widgetgbn in MyPrefsFile together with the in-memory widgetType, so both are
            // 0.
            this.main.context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit().putInt("widgetgbn", 0).commit();
            this.main.finish();
            return;
        }
        // Falls back to today when datePicker.getDay() or currentYear is 0.
        if (this.main.datePicker.getDay() == 0 || ScheduleMain.currentYear == 0) {
            this.main.resetToToday();
        } else {
            this.main.changeMode(this.main.editType);
        }
    }
}
