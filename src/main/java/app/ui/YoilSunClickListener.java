/*
 * Click handler that puts "일" into AniversaryAddDialog's weekday field, then after 200 ms runs
 * HighlightRunnable to tint yoilSunText yellow.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

class YoilSunClickListener implements View.OnClickListener
{
  final AniversaryAddDialog owner;

  YoilSunClickListener(AniversaryAddDialog owner)
  {
    this.owner = owner;
  }

  @Override
  public void onClick(View paramView)
  {
    this.owner.aniverWeekDay.setText("일");
    new Handler(Looper.getMainLooper()).postDelayed(new HighlightRunnable(this), 200L);
  }
}
