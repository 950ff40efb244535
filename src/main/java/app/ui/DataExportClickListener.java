/*
 * Shows a confirmation dialog for exporting all data to a text file, with DialogOkListener on the
 * OK button and EmptyDialogClickListener4 on Cancel, then enlarges its message and both buttons to
 * 18sp.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

class DataExportClickListener implements View.OnClickListener {
	final AllScheduleView host;

	DataExportClickListener(AllScheduleView host) {
		this.host = host;
	}

	@Override
	public void onClick(View view) {
		AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this.host.context);
		alertBuilder.setTitle("데이터  내보내기").setMessage("\n확인을 누르면, 전체 데이터를\n\n텍스트 파일로 내보냅니다.\n\n\n저장 : Download 안에 있는\n\n          이지플래너_데이터 폴더안에\n\n          스케줄 텍스트 파일 전체.txt\n").setPositiveButton("확인", new DialogOkListener(this)).setNegativeButton("취소", new EmptyDialogClickListener4(this));
		AlertDialog alert = alertBuilder.create();
		alert.setCancelable(true);
		alert.show();
		// These views exist only after show() has built the dialog, so the lookups must follow it;
		// android.R.id.button1 and button2 are the positive and negative buttons.
		TextView messageView = (TextView)alert.findViewById(android.R.id.message);
		messageView.setTextSize(18.0F);
		Button savebuttion = (Button)alert.findViewById(android.R.id.button1);
		savebuttion.setTextSize(18.0F);
		Button cancelbuttion = (Button)alert.findViewById(android.R.id.button2);
		cancelbuttion.setTextSize(18.0F);
	}
}
