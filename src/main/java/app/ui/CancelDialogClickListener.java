/*
 * Sets the rich-text dialog's state to 3 and then dismisses it, so the state is already set during
 * dismissal.
 */
package app.ui;

import android.view.View;

class CancelDialogClickListener implements View.OnClickListener {
    final RichTextDialog owner;

    CancelDialogClickListener(RichTextDialog dialogInstance) {
        this.owner = dialogInstance;
    }

    @Override
    public void onClick(View v) {
        owner.state = 3;
        owner.dismiss();
    }
}
