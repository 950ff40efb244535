/*
 * Confirm handler of the anniversary dialog: it validates the form and, when every check passes,
 * stores a new ScheduleEntry in dialog.savedData and dismisses the dialog; a failed check shows
 * one toast and keeps the dialog open. repeatMode 6 or 7 takes a weekday path keyed by month, week
 * ordinal and weekday, other modes a date path keyed by month and day.
 */
package app.ui;

import app.model.ScheduleEntry;

import android.view.View;
import android.widget.Toast;

import com.welvotec.scheduler.ScheduleMain;

class InputConfirmListener implements View.OnClickListener {

    final AniversaryAddDialog dialog;

    InputConfirmListener(AniversaryAddDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {

        // state follows the global pendingIndex, 1 only when it is 1, and it is set before any
        // check, so rejected input changes it too.
        if (ScheduleMain.pendingIndex != 1)
            dialog.state = 0;
        else
            dialog.state = 1;

        String input1; //제목
        String input2; //월
        String input3; //일
        int setMonth; //월
        int setDate;  //일

        if ((dialog.repeatMode == 6) || (dialog.repeatMode == 7)) {

            input1 = dialog.weekTitleEdit.getText().toString(); //제목
            input2 = dialog.aniverWeekMonth.getText().toString(); //월
            input3 = dialog.aniverWeekOrdinal.getText().toString(); //주차
            String input4 = dialog.aniverWeekDay.getText().toString(); //요일

            // Rejects a blank title, an empty field, neither day-type radio checked, 매 mixed with
            // other month text, a numeric month outside 1 to 12, and for mode 6 a 매 month or
            // ordinal; the checks short-circuit, so the month is parsed only after the earlier
            // ones pass.
            if ((input1.trim().length() < 1) || (input2.equals("")) || (input3.equals("")) || (input4.equals("")) ||
                    (((dialog.radioDayAni.isChecked() == false) && (dialog.radioDayHoly.isChecked() == false)) ||
                            ((input2.indexOf("매") != -1) && (input2.trim().length() > 1)) ||
                            ((input2.equals("매") == false) && ((Integer.parseInt(input2) < 1) || (Integer.parseInt(input2) > 12))) ||
                            ((dialog.repeatMode == 6) && ((input2.equals("매") == true) || (input3.equals("매") == true)))
                    )

            ) {

                Toast.makeText(dialog.context, "해당 항목을 정확히 입력하세요  !", Toast.LENGTH_SHORT).show();

            } else {

                // Ordinal label to digit: 매 0, 첫째 to 넷째 1 to 4, 최종 5; other text stays as typed.
                if (input3.equals("매"))
                    input3 = "0";
                else if (input3.equals("첫째"))
                    input3 = "1";
                else if (input3.equals("둘째"))
                    input3 = "2";
                else if (input3.equals("셋째"))
                    input3 = "3";
                else if (input3.equals("넷째"))
                    input3 = "4";
                else if (input3.equals("최종"))
                    input3 = "5";


                // Weekday label to number, 일 1 through 토 7.
                if (input4.equals("일"))
                    input4 = "1";
                else if (input4.equals("월"))
                    input4 = "2";
                else if (input4.equals("화"))
                    input4 = "3";
                else if (input4.equals("수"))
                    input4 = "4";
                else if (input4.equals("목"))
                    input4 = "5";
                else if (input4.equals("금"))
                    input4 = "6";
                else if (input4.equals("토"))
                    input4 = "7";


                if (input2.equals("매")) {

                    setMonth = 0;

                } else {

                    setMonth = Integer.parseInt(input2);

                }

                setDate = Integer.parseInt(input4);

                dialog.savedData = new ScheduleEntry();

                dialog.savedData.setType(dialog.repeatMode);
                dialog.savedData.setTitle(input1);
                // Stored weekday is zero-based: 토 gives 7 here and "6" in calendarType.
                dialog.savedData.setCalendarType(Integer.toString(setDate - 1)); //요일
                if (setMonth == 0) //월
                    dialog.savedData.setMonth("  ");
                else
                    dialog.savedData.setMonth(dialog.padTwoDigits(setMonth));

                // Day is the ordinal digit plus a letter from A for weekday 1 to G for weekday 7,
                // e.g. 넷째 토 gives "4G" and 매 토 gives "0G".
                if (input3.equals("0")) //주
                    dialog.savedData.setDay("0" + (char) (setDate + 65 - 1));
                else
                    dialog.savedData.setDay(input3 + (char) (setDate + 65 - 1));
                dialog.savedData.setAltMonth("");
                dialog.savedData.setAltDay("");

                dialog.dismiss();

            }

            // Return keeps the weekday path out of the date checks, whether it saved or not.
            return;

        }

        input1 = dialog.editTitle.getText().toString(); //제목
        input2 = dialog.aniverMonth.getText().toString(); //월
        input3 = dialog.aniverDate.getText().toString(); //일

        /* 1.입력 검사 */
        if ((input1.trim().length() < 1) || (input2.equals("")) || (input3.equals(""))) {

            Toast.makeText(dialog.context, "해당 항목을 정확히 입력하세요  !", Toast.LENGTH_SHORT).show();
            return;

        }

        // With "매" as the month, pendingMode is set to 0.
        if (input2.equals("매") == false) {

            // pendingMode and pendingRepeat are stored before the range checks, so rejected values
            // stay in them; 매 maps to month 0.
            dialog.pendingMode = Integer.parseInt(input2);

        } else {

            dialog.pendingMode = 0;

        }

        dialog.pendingRepeat = Integer.parseInt(input3);


        // repeatType 1 or 2 needs a numbered month from 1 to 12 and one of the two mode radios
        // checked.
        if (((dialog.repeatType == 1) || (dialog.repeatType == 2)) &&
                ((input2.equals("매") == true) || (dialog.pendingMode < 1) || (dialog.pendingMode > 12) ||
                        ((dialog.radioModeS.isChecked() == false) && (dialog.radioModeL.isChecked() == false)))
        ) {

            Toast.makeText(dialog.context, "해당 항목을 정확히 입력하세요  !", Toast.LENGTH_SHORT).show();
            return;

        } else if ((dialog.repeatType != 1) && (dialog.repeatType != 2)) {
            //매월: 일 1~31, 그 외: 월 1~12
            if (((input2.equals("매") == true) && ((dialog.pendingRepeat < 1) || (dialog.pendingRepeat > 31))) ||
                    ((input2.equals("매") == false) && ((dialog.pendingMode < 1) || (dialog.pendingMode > 12)))

            ) {

                Toast.makeText(dialog.context, "해당 항목을 정확히 입력하세요  !", Toast.LENGTH_SHORT).show();
                return;

            }


        }

        /* 2. 일자 체크 */
        if ((dialog.pendingRepeat < 1) ||
                (((dialog.pendingMode == 1) || (dialog.pendingMode == 3) || (dialog.pendingMode == 5) || (dialog.pendingMode == 7) || (dialog.pendingMode == 8) || (dialog.pendingMode == 10) || (dialog.pendingMode == 12)) && (dialog.pendingRepeat > 31)) ||
                (((dialog.pendingMode == 4) || (dialog.pendingMode == 6) || (dialog.pendingMode == 9) || (dialog.pendingMode == 11)) && (dialog.pendingRepeat > 30)) ||
                ((dialog.radioModeS.isChecked() == true) && ((dialog.pendingMode == 2) && (dialog.pendingRepeat > 29))) ||
                ((dialog.radioModeS.isChecked() == false) && (dialog.radioModeL.isChecked() == true) && (dialog.pendingRepeat > 30))

        ) {

            //해당 항목을 정확히 입력하세요
            Toast.makeText(dialog.context, "해당 항목을 정확히 입력하세요  !", Toast.LENGTH_SHORT).show();
            // Day limits: 31 for months 1,3,5,7,8,10,12, 30 for 4,6,9,11, 29 for February only
            // with radioModeS checked, and 30 for every month when only radioModeL is checked;
            // e.g. February 30 passes with radioModeL and fails with radioModeS.
            return;

        } else {

            // repeatType 1 stores mode 1, 2 stores 3, and 3 stores 1 for 매 or 2 for a numbered
            // month; other types keep repeatMode as it was.
            if (dialog.repeatType == 1)
                dialog.repeatMode = 1;
            else if (dialog.repeatType == 2)
                dialog.repeatMode = 3;
            else if (dialog.repeatType == 3) {

                if (input2.equals("매")) {

                    dialog.repeatMode = 1;
                    // Writing 0 into the field lets the reparse below read 매 as month 0.
                    dialog.aniverMonth.setText("0");

                } else {

                    dialog.repeatMode = 2;

                }

            }

        }


        // Month and day are reparsed from the fields rather than taken from pendingMode and
        // pendingRepeat.
        setMonth = Integer.parseInt(dialog.aniverMonth.getText().toString());
        setDate = Integer.parseInt(dialog.aniverDate.getText().toString());

        dialog.savedData = new ScheduleEntry();
        dialog.savedData.setType(dialog.repeatMode);
        dialog.savedData.setTitle(input1);
        // Here calendarType takes modeCode, not a weekday.
        dialog.savedData.setCalendarType(dialog.modeCode);
        if (setMonth == 0)
            dialog.savedData.setMonth("  ");
        else
            dialog.savedData.setMonth(dialog.padTwoDigits(setMonth));
        dialog.savedData.setDay(dialog.padTwoDigits(setDate));
        dialog.savedData.setAltMonth("");
        dialog.savedData.setAltDay("");

        dialog.dismiss();

    }
}
