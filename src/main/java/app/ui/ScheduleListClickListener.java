/*
 * Responds to taps in AllScheduleView's list, where list position 0 maps to items[skippedCount].
 * With flag 0, the tapped date goes to ScheduleMain's listPick fields and the dialog closes. With
 * flag 1, the tapped day's memo is shown in an alert with cancel, add and share buttons. Any other
 * flag gathers every non-empty day of the month into shareText and shows it with cancel and share
 * buttons. Text is built in the dialog's pickedDayText and shareText fields rather than in locals.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.welvotec.scheduler.ScheduleMain;

import java.util.Calendar;

class ScheduleListClickListener implements AdapterView.OnItemClickListener
{
    final AllScheduleView dialog;

    ScheduleListClickListener(AllScheduleView dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
    {
       if (this.dialog.flag == 0)
       {
          // listPickPending is raised together with the year, month and day of the item at
          // skippedCount plus the position.
          ScheduleMain.listPickPending = 1;
          ScheduleMain.listPickYear = this.dialog.items.get(this.dialog.skippedCount + position).getYear();
          ScheduleMain.listPickMonth = this.dialog.items.get(this.dialog.skippedCount + position).getMonth();
          ScheduleMain.listPickDay = this.dialog.items.get(this.dialog.skippedCount + position).getDay();

          this.dialog.dismiss();
       }
       else if (this.dialog.flag == 1)
       {

          // weekday() turns the item's day-of-week into its display name, wrapped here as "
          // (name)".
          String  strYoil = this.dialog.weekday(this.dialog.items.get(this.dialog.skippedCount + position).getDayOfWeek());

          strYoil   =  " (" + strYoil  + ")";

          // carriedText heads only the first detail shown after carryPending is set to 1;
          // clearing the counter leaves it out of later taps.
          if (this.dialog.carryPending == 1)
          {
             this.dialog.carryPending = 0;

             this.dialog.pickedDayText  = this.dialog.carriedText + "\n\n" + "─────────" + "\n";
          }
          else
          {
             this.dialog.pickedDayText = "─────────" + "\n";
          }

          // Months are zero-based as in Calendar, so a stored 2 is shown as "3.", and the header
          // reads like "3.15 (name)".
          this.dialog.pickedDayText += (this.dialog.items.get(this.dialog.skippedCount + position).getMonth() + 1) + ".";

          this.dialog.pickedDayText += this.dialog.items.get(this.dialog.skippedCount + position).getDay() + strYoil;

          this.dialog.pickedDayText += "\n" + "─────────" + "\n";

          this.dialog.pickedDayText += this.dialog.items.get(this.dialog.skippedCount + position).getMemo();

          AlertDialog.Builder alertBuilder = new AlertDialog.Builder(dialog.context);

          alertBuilder.setMessage(dialog.pickedDayText)
                        .setPositiveButton( "취  소", new DialogResetListener(this) )
                        .setNeutralButton("추  가", new AddClickListener( this )   )
                        .setNegativeButton( "카톡 공유", new ShareClickListener( this ) );

          AlertDialog alert = alertBuilder.create();

          // setCancelable(true) lets the back key close the alert as well as its buttons.
          alert.setCancelable(true);

          alert.show();

          // Views are fetched after show(), once the content exists; button1, button2 and button3
          // are the positive, negative and neutral buttons, all set to 16.
          TextView messageText = (TextView)alert.findViewById(android.R.id.message);

          messageText.setTextSize(16.0F);

          Button b1 = (Button) alert.findViewById(android.R.id.button1);

          b1.setTextSize( 16.0F );

          Button b2 = (Button) alert.findViewById(android.R.id.button2);

          b2.setTextSize( 16.0F );

          Button b3 = (Button) alert.findViewById(android.R.id.button3);

          b3.setTextSize( 16.0F );
       }
       else  // event  inquirement mode
       {
          // Clearing carryPending means the next single-day tap does not prepend carriedText.
          this.dialog.carryPending = 0;

          Calendar calendar = Calendar.getInstance();

          int year = this.dialog.items.get(20).getYear();
          int month = this.dialog.items.get(20).getMonth();

          calendar.set(Calendar.YEAR , year);
          calendar.set(Calendar.MONTH, month);
          // Setting the 1st keeps the calendar inside the chosen month, so getActualMaximum
          // reports that month's length, e.g. 29 for a leap-year February, instead of one rolled
          // over from a larger day.
          calendar.set(Calendar.DATE, 1);

          int monthDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

          this.dialog.shareText = "";

          // The shared itemIndex field is the loop counter, so it holds monthDays afterwards; days
          // are read from skippedCount onward.
          for (dialog.itemIndex = 0;  dialog.itemIndex < monthDays;  dialog.itemIndex ++)
          {
             String schedule = this.dialog.items.get(this.dialog.skippedCount + this.dialog.itemIndex).getMemo().trim();

             // Days whose trimmed memo is empty are left out. Each kept day adds a separator, an
             // "M.D (name)" header, another separator and the memo, then a blank line.
             if ((schedule != null) && !schedule.equals("") && !schedule.equals("\r\n")
                     && !schedule.equals("\n"))
             {

                String  strYoil = this.dialog.weekday(this.dialog.items.get(this.dialog.skippedCount + this.dialog.itemIndex).getDayOfWeek());

                strYoil   =  " (" + strYoil  + ")";

                this.dialog.pickedDayText = "─────────" + "\n";

                this.dialog.pickedDayText += (this.dialog.items.get(this.dialog.skippedCount + this.dialog.itemIndex).getMonth() + 1) + ".";

                this.dialog.pickedDayText += this.dialog.items.get(this.dialog.skippedCount + this.dialog.itemIndex).getDay() + strYoil;

                this.dialog.pickedDayText += "\n" + "─────────" + "\n";

                this.dialog.pickedDayText += this.dialog.items.get(this.dialog.skippedCount + this.dialog.itemIndex).getMemo() + "\n\n";

                this.dialog.shareText += this.dialog.pickedDayText;
             }
          }

          AlertDialog.Builder alertBuilder = new AlertDialog.Builder(dialog.context);

          // Only positive and negative buttons are set here, so only button1 and button2 are
          // resized.
          alertBuilder.setMessage( this.dialog.shareText )
                  .setPositiveButton("취  소", new ResetClipboardListener(this) )
                  .setNegativeButton("카톡 공유", new KakaoShareListener(this) );

          AlertDialog alert = alertBuilder.create();

          alert.setCancelable(true);

          alert.show();

          TextView  messageText = (TextView)alert.findViewById(android.R.id.message);

          messageText.setTextSize(16.0F);

          Button b1 = (Button) alert.findViewById(android.R.id.button1);

          b1.setTextSize( 16.0F );

          Button b2 = (Button) alert.findViewById(android.R.id.button2);

          b2.setTextSize( 16.0F );
       }
    }
}
