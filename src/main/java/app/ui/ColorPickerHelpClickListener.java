/*
 * Opens a color chooser that starts from the picker's selectedSlot and offers brightness and alpha
 * controls. The chosen color goes to a ColorCallbackImpl callback.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import w4.ChoiceDialogBuilder;

class ColorPickerHelpClickListener implements View.OnClickListener {
	final ColorPickerDialog picker;

	ColorPickerHelpClickListener(ColorPickerDialog dialog) {
		picker = dialog;
	}
	
	public void onClick(View view) {
		new ChoiceDialogBuilder(picker.context15).initialColor(picker.selectedSlot).enableBrightness(true).enableAlpha(true).okTitle("선택 (여기클릭)").cancelTitle("돌아가기").showIndicator(true).showValue(true).build().show(view, new ColorCallbackImpl(this));
		// Slot 0 also gets a reminder toast, which ToastCancelTask3 cancels after 2000 ms, sooner
		// than LENGTH_LONG would end it.
		if (picker.selectedSlot == 0) {
			Toast toast = Toast.makeText(picker.context15, "상단 돌아가기후, 먼저 색상을 선택 !", Toast.LENGTH_LONG);
			toast.show();
			new Handler(Looper.getMainLooper()).postDelayed(new ToastCancelTask3(this, toast), 2000);
		}
	}
}
