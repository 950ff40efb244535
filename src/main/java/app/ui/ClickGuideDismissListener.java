/*
 * Dialog button handler that writes 4 under click_guide in the private SetValFile preferences via
 * the host's context, committing synchronously before it returns.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;

class ClickGuideDismissListener implements DialogInterface.OnClickListener {
    final ScheduleDayDialog host;

    ClickGuideDismissListener(ScheduleDayDialog dialog) {
        this.host = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.host.context6.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).edit().putInt("click_guide", 4).commit();
    }
}
