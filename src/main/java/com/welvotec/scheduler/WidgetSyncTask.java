/*
 * Runnable that opens the view selected by main.widgetType on a ScheduleMain: 1 to 3 read the
 * "widget" prefs, 7 reads "widget3", 9 reads "widget4", 5 and 8 read "widget2" or "widget8", and
 * any other value restores the last view. Each widget path copies a saved year, month and day into
 * main's current date and calls changeMode. It then opens the event editor or a dialog for one
 * eventList item, or finishes the activity for an empty grid cell. SetValFile's "wid_dv" set to 1
 * picks showDayDialog; anything else picks showEditDialog.
 */
package com.welvotec.scheduler;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import app.model.ScheduleItem;

class WidgetSyncTask implements Runnable {

    final /* synthetic */ ScheduleMain main;

    WidgetSyncTask(ScheduleMain parent) {
        this.main = parent;
    }

    @Override public void run() {

        // Used only in the type 5 and 8 branch, where it points at the widget2 or widget8 prefs.
        SharedPreferences widget2Prefs;

        // Copied before any branch, so skipRelock keeps the incoming type even where a branch below
        // resets widgetType to 0.
        main.skipRelock = main.widgetType;

        // Types 1, 2 and 3 go to the last else, 5 and 8 to the grid branch, and 7, 9 and every
        // other value, 0 included, to the first inner branch.
        if (main.widgetType != 1 && main.widgetType != 2 && main.widgetType != 3) {

            if (main.widgetType != 5 && main.widgetType != 8) {

                if (main.widgetType == 7) {

                    // Widget 3
                    main.w3Year = main.context.getSharedPreferences("widget3", Context.MODE_PRIVATE).getInt("syear", 0);
                    main.w3Month = main.context.getSharedPreferences("widget3", Context.MODE_PRIVATE).getInt("smonth", 0);
                    main.w3Date = main.context.getSharedPreferences("widget3", Context.MODE_PRIVATE).getInt("sdate", 0);

                    // Only a change of year rebuilds the month days with fillMonthDays. Both paths
                    // set the current date to the widget's saved start date, with 0 for any key
                    // not stored.
                    if (main.currentYear != main.w3Year) {
                        main.currentYear = main.w3Year;
                        main.currentMonth = main.w3Month;
                        main.dayOfMonth = main.w3Date;

                        main.fillMonthDays();
                    } else {
                        main.currentYear = main.w3Year;
                        main.currentMonth = main.w3Month;
                        main.dayOfMonth = main.w3Date;
                    }

                    // The mode switch runs before any eventList lookup below.
                    main.changeMode(113);

                    // With "checklist" 1 the editor opens at the saved position widselpos.
                    // Otherwise that position must be a valid eventList index for the dialog.
                    if (main.context.getSharedPreferences("widget3", Context.MODE_PRIVATE).getInt("checklist", 0) == 1) {

                        main.openEventEditor(main.context.getSharedPreferences("widget3", Context.MODE_PRIVATE).getInt("widselpos", 0));
                    }

                    else {

                        int position = main.context.getSharedPreferences("widget3", Context.MODE_PRIVATE).getInt("widselpos", 0);

                        if (main.context.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).getInt("wid_dv", 0) == 1)
                            main.showDayDialog((ScheduleItem) main.eventList.get(position));

                        else
                            main.showEditDialog((ScheduleItem) main.eventList.get(position));

                    }

                    // After the item is opened, the w3 fields are overwritten with the fyear,
                    // fmonth and fdate values, so they no longer hold the start date just applied.
                    main.w3Year = main.context.getSharedPreferences("widget3", Context.MODE_PRIVATE).getInt("fyear", 0);
                    main.w3Month = main.context.getSharedPreferences("widget3", Context.MODE_PRIVATE).getInt("fmonth", 0);
                    main.w3Date = main.context.getSharedPreferences("widget3", Context.MODE_PRIVATE).getInt("fdate", 0);

                } else if (main.widgetType == 9) {

                    // Widget 4
                    main.w4Year = main.context.getSharedPreferences("widget4", Context.MODE_PRIVATE).getInt("syear", 0);
                    main.w4Month = main.context.getSharedPreferences("widget4", Context.MODE_PRIVATE).getInt("smonth", 0);
                    main.w4Date = main.context.getSharedPreferences("widget4", Context.MODE_PRIVATE).getInt("sdate", 0);
                    // ev_code decides below: 0 opens the editor at position 0, and any other value
                    // shows eventList's first item.
                    main.evCode = main.context.getSharedPreferences("widget4", Context.MODE_PRIVATE).getInt("ev_code", 0);

                    // Same year check as for widget 3, using widget4's start date.
                    if (main.currentYear != main.w4Year) {

                        main.currentYear = main.w4Year;
                        main.currentMonth = main.w4Month;
                        main.dayOfMonth = main.w4Date;

                        main.fillMonthDays();
                    } else {

                        main.currentYear = main.w4Year;
                        main.currentMonth = main.w4Month;
                        main.dayOfMonth = main.w4Date;
                    }

                    main.changeMode(115);

                    if (main.evCode == 0) {

                        main.openEventEditor(0);
                    } else {

                        if (main.context.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).getInt("wid_dv", 0) == 1)
                            main.showDayDialog((ScheduleItem) main.eventList.get(0));
                        else
                            main.showEditDialog((ScheduleItem) main.eventList.get(0));
                    }

                } else { // main.widgetType

                    // restore the view shown last
                    if (main.lastView == 1) {

                        // lastView 1 records the current year in focusMonth before switching to
                        // mode 114. lastView 2 goes to mode 115 with no other change.
                        main.focusMonth = main.currentYear;
                        main.changeMode(114);
                    } else if (main.lastView == 2) {

                        main.changeMode(115);
                    } else {

                        // With landscapeMode 1 the month view is shown and the method returns,
                        // skipping the list check and the fallback mode 113.
                        if (main.landscapeMode == 1) {

                            main.showMonthView();
                            return;
                        }

                        // listScrollState 1 resets the button colors, colors the anniversary
                        // button rgb(204, 102, 0), records lastView 3 and switches to mode 120
                        // before returning.
                        if (main.listScrollState == 1) {

                            main.applyButtonColors();

                            main.anniversaryButton.
                                    setTextColor(Color.rgb(0xCC, 0x66, 0));

                            main.lastView = 3;
                            main.changeMode(120);

                            return;
                        } // listScrollState

                        // Fallback when neither landscape mode nor the list state applies.
                        main.changeMode(113);
                    }
                }

            } else {

                /** Widget 2, 8 */

                if(main.widgetType == 5) {

                    // gridColumnCount and gridRowCount carry the saved year and month from syear
                    // and smonth here, and gridOffset below carries the day.
                    main.gridColumnCount = main.context.getSharedPreferences("widget2", Context.MODE_PRIVATE).getInt("syear", 0);
                    main.gridRowCount = main.context.getSharedPreferences("widget2", Context.MODE_PRIVATE).getInt("smonth", 0);
                    widget2Prefs = main.context.getSharedPreferences("widget2", Context.MODE_PRIVATE);
                } else {

                    main.gridColumnCount = main.context.getSharedPreferences("widget8", Context.MODE_PRIVATE).getInt("syear", 0);
                    main.gridRowCount = main.context.getSharedPreferences("widget8", Context.MODE_PRIVATE).getInt("smonth", 0);
                    widget2Prefs = main.context.getSharedPreferences("widget8", Context.MODE_PRIVATE);
                }

                main.gridOffset = widget2Prefs.getInt("sdate", 0);

                // Same date handling as the other branches: fillMonthDays runs only on a change of
                // year.
                if (main.currentYear != main.gridColumnCount) {
                    main.currentYear = main.gridColumnCount;
                    main.currentMonth = main.gridRowCount;
                    main.dayOfMonth = main.gridOffset;
                    main.fillMonthDays();
                } else {
                    main.currentYear = main.gridColumnCount;
                    main.currentMonth = main.gridRowCount;
                    main.dayOfMonth = main.gridOffset;
                }

                main.changeMode(113);

                // The prefs file is chosen again by widgetType, the same choice as above.
                if(main.widgetType == 5)
                    widget2Prefs = main.context.getSharedPreferences("widget2", Context.MODE_PRIVATE);
                else
                    widget2Prefs = main.context.getSharedPreferences("widget8", Context.MODE_PRIVATE);

                // widselpos is the saved position of the tapped cell and serves as the eventList
                // index below.
                main.eventCount = widget2Prefs.getInt("widselpos", 0);

                // eventCount must be inside eventList. An empty cell (day 0) gets no dialog:
                // widgetType is set to 0 and written as "widgetgbn", then the activity finishes.
                // commit() writes synchronously, so the value is stored before finish.
                if (((ScheduleItem) main.eventList.get(main.eventCount)).getDay() > 0) {

                    if (main.context.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).getInt("wid_dv", 0) == 1)
                        main.showDayDialog((ScheduleItem) main.eventList.get(main.eventCount));
                    else
                        main.showEditDialog((ScheduleItem) main.eventList.get(main.eventCount));
                } else {

                    main.widgetType = 0;
                    main.context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit().putInt("widgetgbn", main.widgetType).commit();
                    main.finish();
                }

            } // widgetType 5
        } else { // if (widgetType == 1 || widgetType == 2 || widgetType == 3)

            // Widget 1
            main.widgetYear = main.context.getSharedPreferences("widget", Context.MODE_PRIVATE).getInt("syear", 0);
            main.widgetMonth = main.context.getSharedPreferences("widget", Context.MODE_PRIVATE).getInt("smonth", 0);
            main.widgetDate = main.context.getSharedPreferences("widget", Context.MODE_PRIVATE).getInt("sdate", 0);
            // Widget 1 also reads ev_code, which is used after the mode switch just as in the
            // widget 4 branch.
            main.evCode = main.context.getSharedPreferences("widget", Context.MODE_PRIVATE).getInt("ev_code", 0);

            // fillMonthDays runs only when the year differs from the widget's saved year.
            if (main.currentYear != main.widgetYear) {
                main.currentYear = main.widgetYear;
                main.currentMonth = main.widgetMonth;
                main.dayOfMonth = main.widgetDate;

                main.fillMonthDays();
            } else {
                main.currentYear = main.widgetYear;
                main.currentMonth = main.widgetMonth;
                main.dayOfMonth = main.widgetDate;
            }

            main.changeMode(115);

            if (main.evCode == 0) {
                main.openEventEditor(0);
            } else {

                if (main.context.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).getInt("wid_dv", 0) == 1)
                    main.showDayDialog((ScheduleItem) main.eventList.get(0));
                else
                    main.showEditDialog((ScheduleItem) main.eventList.get(0));
            }

            // As for widget 3, the widget fields end up holding fyear, fmonth and fdate rather
            // than the start date.
            main.widgetYear = main.context.getSharedPreferences("widget", Context.MODE_PRIVATE).getInt("fyear", 0);
            main.widgetMonth = main.context.getSharedPreferences("widget", Context.MODE_PRIVATE).getInt("fmonth", 0);
            main.widgetDate = main.context.getSharedPreferences("widget", Context.MODE_PRIVATE).getInt("fdate", 0);

        }
    }
}
