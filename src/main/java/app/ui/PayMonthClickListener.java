/*
 * Click handler that fills AniversaryAddDialog's month field with "매" and, 200 ms later on the
 * main looper, runs InputSetAnimationTask.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

class PayMonthClickListener implements View.OnClickListener
{
  final AniversaryAddDialog owner;

  PayMonthClickListener(AniversaryAddDialog owner)
  {
    this.owner = owner;
  }

  @Override
  public void onClick(View paramView)
  {
    // This setText also fires MonthTextWatcher, which keeps the single marker.
    this.owner.aniverMonth.setText("매");
    new Handler(Looper.getMainLooper()).postDelayed(new InputSetAnimationTask(this), 200L);
  }
}
