/*
 * Shows a guide dialog on moving a single entry by cutting, dragging left or right, and pasting,
 * unless lrdrag_guide in SetValFile is 4.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;

class LrdragGuideTask implements Runnable {
	final RichTextDialog host;

	LrdragGuideTask(RichTextDialog host) {
		this.host = host;
	}

	public void run() {
		// Reads the flag again on each run, so a dismissal stored by GuideDismissListener is
		// honoured.
		host.state2 = host.context2
				.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).getInt(
						"lrdrag_guide", 0);
		if (host.state2 != 4) {
			AlertDialog.Builder builder = new AlertDialog.Builder(
					host.context2);
			builder.setMessage("\n● 개별 일정 옮기는 방법\n\n1. 항목선택후, 잘라내기 클릭\n\n2. 좌우드래그로 날짜이동\n\n3. 붙여넣기 클릭\n");
			builder.setPositiveButton("다시 안보기는     [ 여 기 ]   클릭",
					new GuideDismissListener(this));
			builder.show();
		}
	}
}
