/*
 * Confirmation handler that restores nine default colors. It writes a fixed color string to
 * preferences, reads it back, parses the values into the color array and repaints every button.
 * All dialog state is reached through owner.owner.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import com.welvotec.scheduler.R;
import com.welvotec.scheduler.ScheduleMain;

class ColorResetListener implements DialogInterface.OnClickListener
{
  final ColorResetClickListener2 owner;

  ColorResetListener(ColorResetClickListener2 owner)
  {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // Default colors, each padded to a 14-character field
    String str1 = "-6644481      " + "-2593637      " + "-11237906     " + "-6176722      " + "-1595854      " + "-3361654      " + "-3407770      " + "-12472386     " + "-6844836      ";
    // Uses the same layout as the apply path: the "ColorInt" prefix, nine fixed-width fields, then
    // the existing savedColorString.
    String str2 = "ColorInt" + str1 + this.owner.owner.savedColorString;

    if (ScheduleMain.altDaySetMode == 1) {
      this.owner.owner.prefs.putString("Zfontcolor", str2);
      // The value is read back from prefs, so the parse below works on what was actually stored.
      this.owner.owner.fontColorValue = this.owner.owner.prefs.getString("Zfontcolor");
    } else {
      this.owner.owner.prefs.putString("fontcolor", str2);
      this.owner.owner.fontColorValue = this.owner.owner.prefs.getString("fontcolor");
    }
    
    try
    {
      int i = 1;
      // colors[0] gets a fixed value that is not part of the saved fields.
      this.owner.owner.colors[0] = -460552;

      while (i <= 9) {
        // Field i spans [8 + 14(i-1), 8 + 14i). For example, i = 1 gives 8..22 and i = 9 gives
        // 120..134. The 8 skips "ColorInt", and trim() drops the padding.
        int j = 8 + 14 * (i - 1);
        int k = 8 + 14 * i;
        this.owner.owner.colors[i] = Integer.parseInt(this.owner.owner.fontColorValue.substring(j, k).trim());
        i++;
      }
    }
    catch (Exception localException)
    {
      // A short or malformed string stops the parse at the failing field. Colors already parsed
      // keep their new values, and the buttons are still repainted below.
      Toast.makeText(this.owner.owner.context15, "색상파일 에러 : 해결방법 - 이메일 주세요 !", Toast.LENGTH_LONG).show();
      localException.printStackTrace();
    }

    // Button m takes colors[m + 1], matching the one-based fields.
    for (int m = 0; m < this.owner.owner.colorButtons.length; ) {
      this.owner.owner.colorButtons[m].setBackgroundColor(this.owner.owner.colors[(m + 1)]);
      m++;
    }

    this.owner.owner.selectedSlot = 0;
    this.owner.owner.previewColor1.setBackgroundResource(R.drawable.input_color);
    this.owner.owner.previewColor2.setBackgroundResource(R.drawable.input_color);

    ((ScheduleMain)ScheduleMain.appContext).refreshViews(false);
  }
}
