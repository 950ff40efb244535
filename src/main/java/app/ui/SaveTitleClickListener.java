/*
 * Renames the selected period entry. It first checks that an entry and a color are chosen and that
 * the title is 1–14 characters long. It then rebuilds the record, swaps it in for the old one in
 * the stored period list, saves the list and refreshes the calendar. The list is kept in
 * dataHelper under Zschperiod when ScheduleMain.altDaySetMode is 1, and under schperiod otherwise.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.welvotec.scheduler.ScheduleMain;

class SaveTitleClickListener implements View.OnClickListener {
	final PeriodDialog editor;

	SaveTitleClickListener(PeriodDialog editor) {
		this.editor = editor;
	}

	public void onClick(View v) {
		String message;
		if (editor.selectedState == 0) { 
			message = "먼저,항목을 선택하세요";
			Toast.makeText(editor.context, message, Toast.LENGTH_SHORT)
					.show();
			return;
		}
		if (editor.periodNote.equals("")) { 
			message = "색상을 선택하세요  !";
			Toast.makeText(editor.context, message, Toast.LENGTH_SHORT)
					.show();
			return;
		}
		String caption = editor.titleEdit.getText().toString().trim();
		// 제목내용
		if (caption.length() < 1 || caption.length() > 14) {
			message = "제목을  14글자 이내로 입력";
			Toast.makeText(editor.context, message, Toast.LENGTH_SHORT)
					.show();
			return;
		}
		// Pads the title with spaces to exactly 14 characters to keep records a fixed width;
		// "Trip" becomes "Trip" followed by 10 spaces.
		editor.periodMemo = String.format("%-14s", caption);
		try {
			String rawEntry = editor.rangeSuffix + editor.rangeEndKey + editor.periodNote
					+ editor.periodMemo;
			String marker = editor.note;
			String rawContent = ScheduleMain.altDaySetMode == 1 ? editor.dataHelper
					.getString("Zschperiod") : editor.dataHelper
					.getString("schperiod");
			if (rawContent == null)
			rawContent = "";
			// The old record is found by its text in editor.note. When it is missing, the warning
			// treats the entry as a period that must be edited from its starting month.
			int matchPos = rawContent
					.indexOf(marker);
			if (matchPos == -1) {
			AlertDialog.Builder warnBuilder = new AlertDialog.Builder(
					editor.context);
			warnBuilder.setTitle("두달에 걸친 연속일정");
			warnBuilder
					.setMessage("두달에 걸친 연속일정 입니다.\n\n전월(시작월)에서만 수정 및\n\n삭제가 가능 합니다.\n\n\n전월(시작월)에서 선택하세요.\n");
			warnBuilder.setPositiveButton("확  인",
					new EmptyDialogListenerTwo(this));
			warnBuilder.show();
			return;
		}
		String mergedContent;
		int delta;
		// Each record is taken to be 37 characters long, so the old one spans matchPos to matchPos
		// + 37. For example, a match at 37 in a 111-character list keeps characters 0–36 and
		// 74–110 around the new record.
		if (matchPos == 0) {// 항목 선택한게 제일 첫번째이면
				delta = 37;
				mergedContent = rawEntry
					+ rawContent.substring(matchPos + delta, rawContent.length());
		} else if (matchPos + 37 == rawContent.length()) {
				mergedContent = rawContent
					.substring(0, matchPos)
					+ rawEntry;
		} else {// 그외
				delta = 37;
				mergedContent = rawContent.substring(0,
					matchPos)
					+ rawEntry
					+ rawContent.substring(matchPos
						+ delta, rawContent.length());
		}
			if (ScheduleMain.altDaySetMode == 1) {
				editor.dataHelper.putString("Zschperiod",
						mergedContent);
			} else {
				editor.dataHelper.putString("schperiod",
						mergedContent);
			}
		editor.fillCalendar();
			editor.loadPeriods();
		editor.hideKeyboard(editor.titleEdit);
		editor.changedFlag = 1;
		} catch (Exception ignored) {
			ignored.printStackTrace();
		}
	}
}
