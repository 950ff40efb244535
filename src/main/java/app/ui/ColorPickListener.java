/*
 * Click handler for one palette slot of ColorPickerDialog; it records the slot, clicks the pick
 * button, then updates both preview views.
 */
package app.ui;

import android.view.View;

import com.welvotec.scheduler.R;

class ColorPickListener implements View.OnClickListener {
    final ColorPickerDialog owner;
    final int index;
    ColorPickListener(ColorPickerDialog owner, int index) {
        this.owner = owner;
        this.index = index;
    }
    public void onClick(View v) {
        owner.colorCount = index;
        // colors is offset by one, so slot index reads entry index+1, and the array must hold at
        // least index+2 entries.
        owner.selectedSlot = owner.colors[index + 1];

        // performClick runs the pick button's own listener at once, before the previews below are
        // set.
        owner.pickColorButton.performClick();

        owner.previewColor1.setBackgroundColor(owner.colors[index + 1]);
        owner.previewColor2.setBackgroundResource(R.drawable.input_color);
    }
}
