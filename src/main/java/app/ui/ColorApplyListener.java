/*
 * Applies the color picked in a ColorPickerDialog to the chosen button, rebuilds the saved color
 * string, stores it and refreshes the main views. When no slot is selected (selectedSlot 0), it
 * only shows a warning toast, and a delayed task cancels that toast after two seconds.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.welvotec.scheduler.R;
import com.welvotec.scheduler.ScheduleMain;

class ColorApplyListener implements View.OnClickListener
{
  final ColorPickerDialog owner;

  ColorApplyListener(ColorPickerDialog owner)
  {
    this.owner = owner;
  }

  @Override
  public void onClick(View paramView)
  {
    if (this.owner.selectedSlot == 0)
    {
      Toast localToast = Toast.makeText(this.owner.context15, "변경 할 색상을 먼저 선택하세요 !", Toast.LENGTH_LONG);
      localToast.show();
      new Handler(Looper.getMainLooper()).postDelayed(new ToastCancelTask4(this, localToast), 2000L);
      return;
    }

    // Button index colorCount maps to colors[colorCount + 1], because the nine saved colors occupy
    // indices 1 to 9.
    this.owner.colorButtons[this.owner.colorCount].setBackgroundColor(this.owner.selectedIndex);
    this.owner.colors[(1 + this.owner.colorCount)] = this.owner.selectedIndex;
    String str1 = "";
    // Each color value is padded with spaces to a 14-character field
    for (int i = 1; i <= 9; i++)
    {
      String str4 = Integer.toString(this.owner.colors[i]);
      // Example: "-6644481" has 8 characters, so 6 spaces follow. Every field comes out 14
      // characters wide, which lets the reset path parse it back by position.
      int j = 14 - str4.length();
      StringBuilder localStringBuilder1 = new StringBuilder();

      for (int k = 0; k < j; k++)
        localStringBuilder1.append(' ');
      str1 = str1 + str4 + localStringBuilder1.toString();
    }
    // Layout is the 8-character prefix "ColorInt", then nine 14-character fields, then
    // savedColorString unchanged.
    String str2 = "ColorInt" + str1 + this.owner.savedColorString;

    // altDaySetMode 1 selects the alternate "Zfontcolor" key instead of "fontcolor".
    if (ScheduleMain.altDaySetMode == 1) {
      this.owner.prefs.putString("Zfontcolor", str2);
    } else {
      this.owner.prefs.putString("fontcolor", str2);
    }
    // Clearing selectedSlot means another color must be chosen before the next apply.
    this.owner.selectedSlot = 0;
    this.owner.previewColor1.setBackgroundResource((R.drawable.input_color));
    this.owner.previewColor2.setBackgroundResource(R.drawable.input_color);
    ((ScheduleMain)ScheduleMain.appContext).refreshViews(false);
  }
}
