/*
 * On click, writes a fixed label into the dialog's week-ordinal field, then posts
 * InputSetResetTask to the main thread 200 ms later.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

class FinalButtonClickListener implements View.OnClickListener
{
   final AniversaryAddDialog dialog;

    FinalButtonClickListener(AniversaryAddDialog dialog)
    {   this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
       dialog.aniverWeekOrdinal.setText("최종");

       new Handler(Looper.getMainLooper()).postDelayed( new InputSetResetTask(this), 100 * 2);
    }
}
