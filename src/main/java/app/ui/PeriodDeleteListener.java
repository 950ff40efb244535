/*
 * Confirmation handler that deletes one period record from the stored period string, choosing the
 * Zschperiod or schperiod key by altDaySetMode. It looks for the owner's note in that string. If
 * the note is absent, the handler only shows an information alert. Otherwise it cuts the record
 * out, saves the rest, makes the owner refill its calendar and reload its periods, and sets
 * changedFlag.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.welvotec.scheduler.ScheduleMain;

class PeriodDeleteListener implements DialogInterface.OnClickListener {
    final DeleteConfirmListener confirmListener;
    PeriodDeleteListener(DeleteConfirmListener listener) {
        confirmListener = listener;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        try{
            String schDate = confirmListener.owner.note;
            String schPeriod;
            if (ScheduleMain.altDaySetMode == 1) {
                schPeriod = confirmListener.owner.dataHelper.getString("Zschperiod");
            } else {
                schPeriod = confirmListener.owner.dataHelper.getString("schperiod");
            }
            if (schPeriod == null) schPeriod = "";
            int schPos= schPeriod.indexOf(schDate);
            if(schPos == -1){
                AlertDialog.Builder extraBuilder = new AlertDialog.Builder(confirmListener.owner.context);
                extraBuilder.setTitle("\uB450\uB2EC\uC5D0 \uAC78\uCE5C \uC5F0\uC18D\uC77C\uC815");
                extraBuilder.setMessage("\uB450\uB2EC\uC5D0 \uAC78\uCE5C \uC5F0\uC18D\uC77C\uC815 \uC785\uB2C8\uB2E4.\n\n\uC804\uC6D4(\uC2DC\uC791\uC6D4)\uC5D0\uC11C\uB9CC \uC218\uC815 \uBC0F\n\n\uC0AD\uC81C\uAC00 \uAC00\uB2A5 \uD569\uB2C8\uB2E4.\n\n\n\uC804\uC6D4(\uC2DC\uC791\uC6D4)\uC5D0\uC11C \uC120\uD0DD\uD558\uC138\uC694.\n");
                extraBuilder.setPositiveButton("\uD655  \uC778", new PeriodDeleteOkListener(this));
                extraBuilder.show();
                return;
            }
            String resultText;
            // A record is taken as 37 characters from the match. With a 74-character string and a
            // match at 37, endPos is 74 and equals the length, so the first 37 characters are
            // kept; a match at 0 keeps characters 37 to 74.
            int endPos = schPos + 37;
            // If fewer than 37 characters follow the match, substring throws, the catch prints the
            // exception and nothing is saved.
            if(schPos == 0){resultText = schPeriod.substring(endPos, schPeriod.length()); }
            else if(endPos == schPeriod.length()){resultText = schPeriod.substring(0, schPos);}
            else { resultText = schPeriod.substring(0, schPos) + schPeriod.substring(endPos, schPeriod.length()); }
            if(ScheduleMain.altDaySetMode == 1){ confirmListener.owner.dataHelper.putString("Zschperiod", resultText); }
            else{ confirmListener.owner.dataHelper.putString("schperiod", resultText); }
            confirmListener.owner.fillCalendar(); confirmListener.owner.loadPeriods();
            confirmListener.owner.changedFlag = 1;
        }
        catch(Exception e){e.printStackTrace();}
    }
}
