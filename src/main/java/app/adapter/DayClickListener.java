/*
 * Opens a PeriodDialog when a month-view day cell is clicked. Only clicks on the
 * table_month_oneday view count. The day comes from parsing the given TextView, and the year and
 * currentMonth come from the adapter. The dialog is stored in adapter.periodDialog, so a later
 * click replaces the reference.
 */
package app.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.welvotec.scheduler.R;

import app.ui.PeriodDialog;

// 월뷰 화면에서 날짜 클릭시
class DayClickListener implements View.OnClickListener {
  final MonthAdapter adapter;
  final TextView dayTextView;

  DayClickListener(MonthAdapter adapter, TextView textView) {
    this.adapter = adapter;
    this.dayTextView = textView;
  }

  @Override
  public void onClick(View view) {
    // The day cell's text must be a plain integer, or parseInt throws.
    if (view.getId() == R.id.table_month_oneday) {
      this.adapter.periodDialog = new PeriodDialog(this.adapter.context, 1108, this.adapter.year, this.adapter.currentMonth, Integer.parseInt(this.dayTextView.getText().toString()));
      this.adapter.periodDialog.setCancelable(true);
      // The dialog is cancelable and shown without dimming, on a transparent window background.
      this.adapter.periodDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
      this.adapter.periodDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      this.adapter.periodDialog.show();
    }
  }
}
