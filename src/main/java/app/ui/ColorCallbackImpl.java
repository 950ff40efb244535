/*
 * Color callback for the picker reached through ColorPickerHelpClickListener; each change stores
 * the color in selectedIndex and paints previewColor2 with that value.
 */
package app.ui;

import w4.ColorCallback;

class ColorCallbackImpl extends ColorCallback {
    final ColorPickerHelpClickListener owner; // keep reference to outer

    ColorCallbackImpl(ColorPickerHelpClickListener listener) {
        this.owner = listener;
    }

    @Override
    public void onColorChanged(int color) {
        owner.picker.selectedIndex = color;
        owner.picker.previewColor2.setBackgroundColor(owner.picker.selectedIndex);
    }
}
