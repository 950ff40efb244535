/*
 * Click handler that steps the AllScheduleView's flag through 0, 1, 2 and back to 0. For each new
 * state it sets schall_listlayout's background to input33, input333 or input3.
 */
package app.ui;

import android.view.View;

import com.welvotec.scheduler.R;

class ToggleLayoutClickListener implements View.OnClickListener {
    final AllScheduleView owner;

    ToggleLayoutClickListener(AllScheduleView dialog) {
        this.owner = dialog;
    }

    @Override
    public void onClick(View view) {
        // Cycles the layout background through three states
        if (owner.flag == 0) {
            owner.flag = 1;
            owner.schall_listlayout.setBackgroundResource(R.drawable.input33);
        } else if (owner.flag == 1) {
            owner.flag = 2;
            owner.schall_listlayout.setBackgroundResource(R.drawable.input333);
        } else {
            // Any flag other than 0 or 1, not only 2, lands here and restarts the cycle at 0.
            owner.flag = 0;
            owner.schall_listlayout.setBackgroundResource(R.drawable.input3);
        }
    }
}
