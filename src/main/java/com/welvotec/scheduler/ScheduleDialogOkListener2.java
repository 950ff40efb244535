/*
 * Dialog confirm handler that clears editorState, saves the memo and switches ScheduleMain to the
 * mode in editType, using 113 when editType is 0. After applyButtonColors, it colors the matching
 * tab orange (204,102,0) and sets editState to 0.
 */
package com.welvotec.scheduler;

import android.content.DialogInterface;
import android.graphics.Color;

//###############################################################################
class ScheduleDialogOkListener2 implements DialogInterface.OnClickListener {
	final ScheduleMain owner;
	ScheduleDialogOkListener2(ScheduleMain outer) { owner = outer; }
	public void onClick(DialogInterface dialog, int which) {
		ScheduleMain.editorState=0;
		owner.saveMemo();
		if (owner.editType==0)
		{	 
		 owner.changeMode(113);
		}
		else
		{
		 owner.changeMode(owner.editType);
		}
	   owner.applyButtonColors();	// ★ 버튼 색갈 교정 작업타임 
		// Values 113, 114 and 115 select the day, week and month tabs. Any other value colors
		// anniversaryButton, but only when lastView is 3.
		if (owner.editType==113)
	       owner.tabDayButton.setTextColor(Color.rgb(204,102,0));
		else if (owner.editType==114)
	       owner.tabWeekButton.setTextColor(Color.rgb(204,102,0));
		else if (owner.editType==115)
	       owner.tabMonthButton.setTextColor(Color.rgb(204,102,0));
		else if (ScheduleMain.lastView==3)
	       owner.anniversaryButton.setTextColor(Color.rgb(204,102,0));
		owner.editState = 0; // 수정편집 꺼짐.
	}
}
