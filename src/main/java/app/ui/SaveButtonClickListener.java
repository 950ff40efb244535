/*
 * Handles the dialog's save button. When ScheduleMain.pendingIndex is 1, it asks for confirmation
 * of a deletion with a two-button alert. Otherwise it closes the dialog with state 2 if a data
 * model is present, or shows a toast if not.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.welvotec.scheduler.ScheduleMain;

class SaveButtonClickListener implements View.OnClickListener
{
    final AniversaryAddDialog dialog;

    SaveButtonClickListener( AniversaryAddDialog dialog )
    {   this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        if ( ScheduleMain.pendingIndex == 1 )
        {
            android.app.AlertDialog.Builder alertBuilder = new android.app.AlertDialog.Builder(this.dialog.context);

            String strMessage = "\n" + "삭제 하시겠습니까 ?" + "\n\n";

            alertBuilder.setMessage(strMessage);
            alertBuilder.setPositiveButton("확인", new DismissModeListener( this ));
            alertBuilder.setNegativeButton("취소", new EmptyCancelListener( this ) );

            AlertDialog alert = alertBuilder.create();

            alert.show();

            // The message and button views are looked up after show(), because an AlertDialog
            // builds its content when shown; all three are enlarged to 18.
            TextView messageText = (TextView)alert.findViewById(android.R.id.message);

            messageText.setTextSize( 18.0F );

            Button b1 = (Button) alert.findViewById(android.R.id.button1);

            b1.setTextSize( 18.0F );

            Button b2 = (Button) alert.findViewById(android.R.id.button2);

            b2.setTextSize( 18.0F );
        }
        else {
            if (this.dialog.dataModel != null) {
                // state is set before dismiss() so it already reads 2 when the dialog closes.
                this.dialog.state = 2;

                this.dialog.dismiss();
            } else {
                Toast.makeText(this.dialog.context, "저장인지  확인하세요  !",
                                                           Toast.LENGTH_SHORT).show();
            }
        }
    }
}
