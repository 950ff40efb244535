package app.adapter;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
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
    // The day cell's text must be a plain integer, or parseInt throws. clearFlags(2) removes the
    // dim-behind flag, and ColorDrawable(0) makes the dialog window transparent.
    int tempA = view.getId();
    if (tempA == R.id.table_month_oneday) {
      int cal7 = Integer.parseInt(this.dayTextView.getText().toString());
      this.adapter.periodDialog = new PeriodDialog(this.adapter.context, 1108, this.adapter.year, this.adapter.currentMonth, cal7);
      this.adapter.periodDialog.setCancelable(true);
      this.adapter.periodDialog.getWindow().clearFlags(2);
      this.adapter.periodDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
      this.adapter.periodDialog.show();
    }
  }
}
