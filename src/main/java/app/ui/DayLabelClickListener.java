/*
 * Sets the anniversary weekday label to "목" and, 200 ms later on the main looper, runs
 * HighlightColorRunnable with this listener as its owner.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

class DayLabelClickListener implements View.OnClickListener {
  final AniversaryAddDialog owner;

  DayLabelClickListener(AniversaryAddDialog owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    owner.aniverWeekDay.setText("목");
    new Handler(Looper.getMainLooper()).postDelayed(new HighlightColorRunnable(this), 200);
  }
}
