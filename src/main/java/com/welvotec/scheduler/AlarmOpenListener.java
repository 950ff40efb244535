/*
 * Opens the AlarmSet screen with today's year, month and day as extras and an empty display extra,
 * then closes the AlarmMain screen.
 */
package com.welvotec.scheduler;

import android.content.Intent;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;

class AlarmOpenListener implements View.OnClickListener {
    final AlarmMain main;

    AlarmOpenListener(AlarmMain m) { this.main = m; }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(main, AlarmSet.class);
        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        main.selectedValue = formatter.format(date);

        // The yyyy-MM-dd pattern puts the parts at fixed offsets 0-4, 5-7 and 8-10, and parseInt
        // drops leading zeros, so month "03" becomes 3.
        int year = Integer.parseInt(main.selectedValue.substring(0, 4));
        int month = Integer.parseInt(main.selectedValue.substring(5, 7));
        int day = Integer.parseInt(main.selectedValue.substring(8, 10));

        intent.putExtra("display", "");
        intent.putExtra("year", year);
        intent.putExtra("month", month);
        intent.putExtra("date", day);
        main.startActivity(intent);
        // finish runs after startActivity, so AlarmMain does not stay behind the new screen.
        main.finish();
    }
}
