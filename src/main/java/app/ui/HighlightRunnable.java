/*
 * Delayed task posted by YoilSunClickListener that tints the dialog's yoilSunText pale yellow (rgb
 * 249, 230, 152).
 */
package app.ui;

import android.graphics.Color;

class HighlightRunnable implements Runnable
{
  final YoilSunClickListener owner;

  HighlightRunnable(YoilSunClickListener owner)
  {
    this.owner = owner;
  }

  @Override
  public void run()
  {
    this.owner.owner.yoilSunText.setBackgroundColor(Color.rgb(249, 230, 152));
  }
}
