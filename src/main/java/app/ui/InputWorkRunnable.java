/*
 * Delayed task that puts the input_worksch background back on the host's wiconLeftButton, reached
 * through WidgetLeftClickListener.
 */
package app.ui;

import com.welvotec.scheduler.R;

class InputWorkRunnable implements Runnable
{
  final WidgetLeftClickListener owner;

  InputWorkRunnable(WidgetLeftClickListener owner)
  {
    this.owner = owner;
  }

  @Override
  public void run()
  {
    this.owner.host.wiconLeftButton.setBackgroundResource(R.drawable.input_worksch);
  }
}
