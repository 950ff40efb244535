/*
 * Whichever dialog button is pressed, sets the week adapter's showWeekEerror field back to 0.
 */
package app.adapter;

import android.content.DialogInterface;

// 초기화
class ResetClickListener implements DialogInterface.OnClickListener {
  final WeekAdapter adapter;

  ResetClickListener(WeekAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onClick(DialogInterface dialog,
      int which) {
    this.adapter.showWeekEerror = 0;
  }
}
