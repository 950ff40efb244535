package app.ui;

import android.view.View;

/**
 * Sets state to 1 before dismiss; ScheduleMain answers state 1 by opening the day editor (mode 116)
 * for this dialog's date.
 */
class InputClickListener implements View.OnClickListener {
    final RichTextDialog owner;

    InputClickListener(RichTextDialog dialogInstance) {
        this.owner = dialogInstance;
    }

    @Override
    public void onClick(View v) {
        owner.state = 1;
        owner.dismiss();
    }
}
