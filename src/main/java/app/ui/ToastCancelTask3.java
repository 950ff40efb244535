/*
 * Runnable that cancels the toast passed at construction when it runs; the owner reference is
 * stored alongside it.
 */
package app.ui;

import android.widget.Toast;

class ToastCancelTask3  implements Runnable
{
    final ColorPickerHelpClickListener owner;

    final Toast toast;

    ToastCancelTask3( ColorPickerHelpClickListener owner, Toast toast)
    {   this.owner = owner;
        this.toast = toast;
    }

    @Override
    public void run()
    {   toast.cancel();
    }
}
