/*
 * Touch feedback for AniversaryAddDialog: any touch event gives yoilMonthText the input_set
 * background, and returning false lets click handling continue.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.welvotec.scheduler.R;

class SetTouchListener implements View.OnTouchListener
{
  final AniversaryAddDialog owner;

  SetTouchListener(AniversaryAddDialog owner)
  {
    this.owner = owner;
  }

  @Override
  public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    this.owner.yoilMonthText.setBackgroundResource(R.drawable.input_set);
    return false;
  }
}
