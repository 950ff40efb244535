/*
 * Click handler for one PeriodDialog button: it calls clearButtonText, ticks this button and
 * stores dayIndex + 1 as text in periodNote, e.g. index 2 gives "3".
 */
package app.ui;

import android.view.View;

class DayButtonClickListener implements View.OnClickListener {
    final PeriodDialog owner;
    final int dayIndex;

    DayButtonClickListener(PeriodDialog dialog, int dayIndex) {
        this.owner = dialog;
        this.dayIndex = dayIndex;
    }

    @Override
    public void onClick(View view) {
        this.owner.clearButtonText();
        this.owner.colorButtons[this.dayIndex].setText("√");
        this.owner.periodNote = String.valueOf(this.dayIndex + 1);
    }
}
