/*
 * When run, restores the settings dialog's widget-icon up button to the input_worksch background,
 * reached through the owning listener.
 */
package app.ui;

import com.welvotec.scheduler.R;

class ResetInputBackgroundTask implements Runnable {

    final WidgetMoveUpClickListener host;

    ResetInputBackgroundTask( WidgetMoveUpClickListener host )
    {   this.host = host;
    }

    @Override
    public void run()
    {
        this.host.settings.wiconUpButton.setBackgroundResource(R.drawable.input_worksch);
    }
}
