/*
 * Handles a tap on a search result row: outside the month view it shows a brief toast, otherwise
 * it records the tapped date in ScheduleMain and closes the dialog.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.welvotec.scheduler.ScheduleMain;

import java.util.ArrayList;

class DateItemClickListener implements AdapterView.OnItemClickListener {
    final SearchResultDialog owner;

    DateItemClickListener(SearchResultDialog searchresultdialog) {
        super();
        owner = searchresultdialog;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // Only bannerState 113 accepts the pick; in any other state ToastCancelTask2 cancels the
        // toast after 1400 ms.
        if (ScheduleMain.bannerState != 113) {
            Toast toast = Toast.makeText(owner.context9, "월뷰에서만 가능합니다 !", Toast.LENGTH_SHORT);
            toast.show();
            new Handler(Looper.getMainLooper()).postDelayed(new ToastCancelTask2(this, toast), 1400);
        } else {
            ScheduleMain.searchPickPending = 1;
            // resultGroups holds parallel lists of years, months and days, and row position i
            // indexes all three, so the lists must be equally long and in the same order.
            ScheduleMain.searchPickYear = (Integer) ((ArrayList) owner.resultGroups.get(0)).get(i);
            ScheduleMain.searchPickMonth = (Integer) ((ArrayList) owner.resultGroups.get(1)).get(i);
            ScheduleMain.searchPickDay = (Integer) ((ArrayList) owner.resultGroups.get(2)).get(i);
            owner.dismiss();
        }
    }
}
