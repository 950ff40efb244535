/*
 * Saves the memo typed for the picked date, then clears that date's mark in a stored font-color
 * string when the memo is now empty. Last, it returns to the editor's mode or finishes the
 * activity. The string is read from calendarHelper under "Zfontcolor" or "fontcolor", chosen by
 * altDaySetMode, edited as fixed 534-character blocks, and written back under the same key. For a
 * widget launch it writes an ing_gbn value into that widget type's preferences file and resets
 * widgetgbn to 0 before leaving.
 */
package com.welvotec.scheduler;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

class FontColorSaveClickListener implements View.OnClickListener{
    final ScheduleMain scheduleMain;
    FontColorSaveClickListener(ScheduleMain scheduleMain){
        this.scheduleMain = scheduleMain;
    }
    @Override
    public void onClick(View v) {

        // editorState is static, so setting it to 0 here is seen through every ScheduleMain
        // reference.
        ScheduleMain.editorState = 0;

        // Unless micState is 4, the mic icon and label are shown as off and the recognizer is
        // stopped, cancelled and destroyed in that order; any exception from these calls is
        // printed and ignored.
        if (scheduleMain.micState != 4) {
            scheduleMain.micButton.setBackgroundResource(R.drawable.mic_off);
            scheduleMain.micLabel.setTextColor(ContextCompat.getColor(scheduleMain.context, R.color.gray4));
            try{  // 음성인식 중지
                scheduleMain.micRecognizer.stopListening();
                scheduleMain.micRecognizer.cancel();
                scheduleMain.micRecognizer.destroy();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }


        // Both the picked day and currentYear must be non-zero; otherwise nothing is saved and
        // only a retry toast is shown.
        if(scheduleMain.datePicker.getDay() != 0 && scheduleMain.currentYear != 0) {


            // Only inputMode 1 leads to a save, and it is reset to 0 before saveMemo runs; any
            // other value just shows a toast that nothing changed.
            if (scheduleMain.inputMode == 1) {
                scheduleMain.inputMode = 0;
                scheduleMain.saveMemo(scheduleMain.datePicker);

                // If the picked month differs from currentMonth, the font-color step is skipped. A
                // type-5 widget launch clears widgetgbn and finishes; any other launch switches
                // back to editType mode.
                if (scheduleMain.datePicker.getMonth() != scheduleMain.currentMonth ) {  // 저장 후 월이 바뀐 경우
                    scheduleMain.hideKeyboard(scheduleMain.contentEditText);
                    // WIDGET일 경우만
                    if(scheduleMain.widgetType == 5){
                        scheduleMain.widgetType = 0;
                        scheduleMain.context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit().putInt("widgetgbn", 0).commit();
                        scheduleMain.finish();
                    }
                    else scheduleMain.changeMode(scheduleMain.editType);
                    return;
                }

                String fontColors = "";
                if (ScheduleMain.altDaySetMode == 1) fontColors = scheduleMain.calendarHelper.getString("Zfontcolor");
                else fontColors = scheduleMain.calendarHelper.getString("fontcolor");
                if (fontColors == null) fontColors = "";
                // Going by the calls, currentMonth holds the picked year and dayOfMonth holds the
                // picked month; together they form the block key.
                int currentMonth = scheduleMain.datePicker.getYear();
                int dayOfMonth = scheduleMain.datePicker.getMonth();

                int gIndex = scheduleMain.datePicker.getDay();
                // 해당 달의 fontcolor 구간(534자)을 찾는다 : 머리 7자 + 일별 표시 31자 + 나머지
                int fStart, fEnd;
                // The key is the year, a dash, then the month, with a space before months below
                // 10. For year 2024, month 3 gives "2024- 3" and month 11 gives "2024-11". indexOf
                // returns the first match or -1.
                if (dayOfMonth < 10) fStart = fontColors.indexOf(String.valueOf(currentMonth) + "- " + String.valueOf(dayOfMonth));
                else fStart = fontColors.indexOf(String.valueOf(currentMonth) + "-" + String.valueOf(dayOfMonth));
                // When the key is not found or the block cannot be read, fontColorKey stays "0".
                scheduleMain.fontColorKey = "0";
                if (fStart != -1) {
                    // A block is 534 characters: 7 header characters, 31 one-character day flags,
                    // and 496 characters after them, which is 31 × 16.
                    fEnd = fStart + 534;
                    String fontColorDiv = "";
                    try {
                        fontColorDiv = fontColors.substring(fStart, fEnd);
                        fontColorDiv = fontColorDiv.substring(7, 38);
                        // The flag for day gIndex sits at index gIndex - 1 of the 31 flags; day 5
                        // reads index 4. A block shorter than 534 characters or a day above 31
                        // throws, and the catch shows an error toast while fontColorKey stays "0".
                        scheduleMain.fontColorKey = fontColorDiv.substring(gIndex - 1, gIndex);

                    }catch (Exception e) {


                        Toast.makeText(scheduleMain.context, "fontcolor 파일 에러 - 해결방법 : 이메일 주세요", Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                    }
                }

                //  "1"이면, 해당 날짜의 표시를 처리한다
                if (scheduleMain.fontColorKey.equals("1")) {
                    // 기존 내용이 있으면
                    if (!scheduleMain.contentEditText.getText().toString().trim().equals("")) {
                        // A marked day whose memo still has text keeps its mark. The editor
                        // switches mode, a refresh task is posted 500 ms later on the main thread,
                        // and the widget handling below is skipped.
                        scheduleMain.hideKeyboard(scheduleMain.contentEditText);
                        scheduleMain.changeMode(scheduleMain.editType);
                        new Handler(Looper.getMainLooper()).postDelayed(new RefreshWidgetSelectionTask(this), 500);
                        return;
                    }
                    // 입력값 없음 : 해당 날짜의 표시를 지운다
                    try {

                        // Only slots 1 to 8 of each array are read, and all of them are zero.
                        // fSelected therefore becomes 16 zeros, which is the reset value for one
                        // day's 16-character section.
                        int[] fFontSelected = new int[9];
                        int[] fFontLine = new int[9];

                        for (int i = 1; i < 9; i++) {
                            fFontSelected[i] = 0; fFontLine[i] = 0;
                        }
                        // Text before the block + edited block + text after it, so other months
                        // stay unchanged.
                        String fontColorsCps = fontColors.substring(0, fStart);
                        // fEnd is assigned again because its earlier assignment sits inside the
                        // fStart check. Reaching here means fStart was found, since fontColorKey
                        // is "1" only in that case.
                        fEnd = fStart + 534;
                        String fontColorDiv = fontColors.substring(fStart, fEnd);
                        String fontColorDis = fontColors.substring(fEnd);

                        // gPos is the zero-based day index. Each day owns one flag in fDivImos and
                        // 16 characters in fDivPaint, starting at gPos × 16.
                        int gPos = gIndex - 1;
                        String fDivHead = fontColorDiv.substring(0, 7);
                        String fDivImos = fontColorDiv.substring(7, 38);
                        String fDivPaint = fontColorDiv.substring(38);


                        String fSelected = "";
                        for (int i = 1; i < 9; i++) {
                            fSelected = fSelected + String.valueOf(fFontSelected[i]);
                            fSelected = fSelected + String.valueOf(fFontLine[i]);
                        }
                        // 해당 날짜의 표시를 0으로, 해당 16자 구간을 초기값으로 바꾼다
                        fontColorDiv = fDivHead;
                        // For day 1, the first flag is replaced by "0" and the first 16 paint
                        // characters by fSelected. The rest of fDivImos is kept from index 1, and
                        // the rest of fDivPaint from index 16.
                        if (gPos == 0) {
                            fontColorDiv = fontColorDiv + "0" + fDivImos.substring(1)+
                                    fSelected +
                                    fDivPaint.substring(16);
                        }
                        else {
                            fontColorDiv = fontColorDiv + fDivImos.substring(0, gPos);
                            fontColorDiv = fontColorDiv + "0"+
                                    fDivImos.substring(gPos+1);

                            // Example for day 3 (gPos 2): paint characters 0–31 are kept, 32–47
                            // become zeros, and those from 48 onward follow, so the block stays
                            // 534 characters.
                            fontColorDiv = fontColorDiv +	fDivPaint.substring(0, (gPos)*16)+
                                    fSelected +
                                    fDivPaint.substring((gPos+1)*16);
                        }

                        // The rebuilt string is as long as the original, so blocks for later
                        // months keep their offsets.
                        fontColors = fontColorsCps + fontColorDiv + fontColorDis;

                        // 변경된 fontcolor를 파일에 write한다
                        if (ScheduleMain.altDaySetMode == 1) scheduleMain.calendarHelper.putString("Zfontcolor", fontColors);
                        else scheduleMain.calendarHelper.putString("fontcolor", fontColors);

                    } catch (Exception e) {

                        // If any step above throws before putString runs, the stored string stays
                        // unchanged.
                        e.printStackTrace();
                    }
                    // For a widget launch, the preferences file matching the widget type (1–3, 5,
                    // 7, 9 or 8) receives its own ing_gbn value. Any other non-zero type writes
                    // nothing there but still resets and leaves.
                    if (scheduleMain.widgetType != 0) {
                        if (scheduleMain.widgetType == 1 || scheduleMain.widgetType == 2 || scheduleMain.widgetType == 3) {
                            SharedPreferences.Editor wEditor = scheduleMain.context.getSharedPreferences("widget", Context.MODE_PRIVATE).edit();
                            wEditor.putInt("ing_gbn", 3);
                            wEditor.commit();
                        }

                        else if(scheduleMain.widgetType == 5){
                            SharedPreferences.Editor wEditor = scheduleMain.context.getSharedPreferences("widget2", Context.MODE_PRIVATE).edit();
                            wEditor.putInt("ing_gbn", 30);
                            wEditor.commit();
                        }

                        else if(scheduleMain.widgetType == 7){
                            SharedPreferences.Editor wEditor = scheduleMain.context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit();
                            wEditor.putInt("ing_gbn", 6);
                            wEditor.commit();
                        }

                        else if(scheduleMain.widgetType == 9){
                            SharedPreferences.Editor wEditor = scheduleMain.context.getSharedPreferences("widget4", Context.MODE_PRIVATE).edit();
                            wEditor.putInt("ing_gbn", 1);
                            wEditor.commit();
                        }

                        else if(scheduleMain.widgetType == 8){
                            SharedPreferences.Editor wEditor = scheduleMain.context.getSharedPreferences("widget8", Context.MODE_PRIVATE).edit();
                            wEditor.putInt("ing_gbn", 88);
                            wEditor.commit();
                        }

                        // Widget state is cleared both in the widgetType field and in the
                        // widgetgbn preference before the method returns.
                        scheduleMain.resetEditor();	// 좌우 레이아웃 전체 초기화
                        scheduleMain.widgetType = 0;
                        scheduleMain.context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit().putInt("widgetgbn", 0).commit();
                        // 위젯일 경우에는 반드시 키보드를 숨겨야 한다
                        scheduleMain.hideKeyboard(scheduleMain.contentEditText);

                        // With finishOnSave 1 the activity stays and switches back to editType
                        // mode; any other value finishes it.
                        if (scheduleMain.finishOnSave == 1) scheduleMain.changeMode(scheduleMain.editType);
                        else scheduleMain.finish();
                        return;
                    }
                    scheduleMain.resetEditor();	// 좌우 레이아웃 전체 초기화
                    // dialogState is static and is set to 1 only on this path, where a mark was
                    // erased outside a widget launch.
                    ScheduleMain.dialogState = 1;
                }

                else {
                    // Unmarked days get the same widget handling as the marked path, but the
                    // font-color string is not touched.
                    if(scheduleMain.widgetType != 0) {
                        if(scheduleMain.widgetType == 1 || scheduleMain.widgetType == 2 || scheduleMain.widgetType == 3){
                            SharedPreferences.Editor wEditor = scheduleMain.context.getSharedPreferences("widget", Context.MODE_PRIVATE).edit();
                            wEditor.putInt("ing_gbn", 3);
                            wEditor.commit();
                        }
                        else if(scheduleMain.widgetType == 5){
                            SharedPreferences.Editor wEditor = scheduleMain.context.getSharedPreferences("widget2", Context.MODE_PRIVATE).edit();
                            wEditor.putInt("ing_gbn", 30);
                            wEditor.commit();
                        }

                        else if(scheduleMain.widgetType == 7){
                            SharedPreferences.Editor wEditor = scheduleMain.context.getSharedPreferences("widget3", Context.MODE_PRIVATE).edit();
                            wEditor.putInt("ing_gbn", 6);
                            wEditor.commit();
                        }

                        else if(scheduleMain.widgetType == 9){
                            SharedPreferences.Editor wEditor = scheduleMain.context.getSharedPreferences("widget4", Context.MODE_PRIVATE).edit();
                            wEditor.putInt("ing_gbn", 1);
                            wEditor.commit();
                        }

                        else if(scheduleMain.widgetType == 8){
                            SharedPreferences.Editor wEditor = scheduleMain.context.getSharedPreferences("widget8", Context.MODE_PRIVATE).edit();
                            wEditor.putInt("ing_gbn", 88);
                            wEditor.commit();
                        }

                        scheduleMain.resetEditor();
                        scheduleMain.widgetType = 0;
                        scheduleMain.context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit().putInt("widgetgbn", 0).commit();
                        // 위젯일 경우에는 반드시 키보드를 숨겨야 한다
                        scheduleMain.hideKeyboard(scheduleMain.contentEditText);
                        if (scheduleMain.finishOnSave == 1) scheduleMain.changeMode(scheduleMain.editType);
                        else scheduleMain.finish();
                        return;
                    }
                    scheduleMain.resetEditor();
                }

                // Paths that do not return earlier end here by hiding the keyboard and switching
                // to editType mode.
                scheduleMain.hideKeyboard(scheduleMain.contentEditText);
                scheduleMain.changeMode(scheduleMain.editType);
            }
            else {
                Toast.makeText(scheduleMain.context, "변경된 내용이 없습니다  !", Toast.LENGTH_SHORT).show();
            }

        }
        else {
            Toast.makeText(scheduleMain.context, "취소버튼을 누른후,  천천히 다시 한번 해보세요  !", Toast.LENGTH_SHORT).show();
        }

    }
}
