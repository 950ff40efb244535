/*
 * Full-screen notice dialog with a transparent window background. It scales the body text to the
 * system font scale, then shows ScheduleMain's notice text or a fixed fallback. It hides the
 * survey button when no footer is set, and attaches the survey touch listener and close click
 * listener at the end of onCreate.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.welvotec.scheduler.R;
import com.welvotec.scheduler.ScheduleMain;

public class NoticeDialog extends BaseDialog {
	
	private Button closeButton,surveyButton;

	/**
	 * Kept so onCreate can read the font scale from its resources.
	 */
	Context context;

	private TextView body;


	public NoticeDialog(Context context, int theme){
		super(context, theme);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_notice);
			
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.MATCH_PARENT;
		getWindow().setAttributes(params);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		surveyButton = (Button) findViewById(R.id.button_survey_link);
		closeButton = (Button) findViewById(R.id.button_close_notice);
		body = (TextView)findViewById(R.id.text_notice_body);

		// Larger system font scales get smaller fixed sizes so the long text fits. Example: scale
		// 1.3 passes only the 1.2 check and gives 16, while 1.0 falls through to 18.
		final float scale = context.getResources().getConfiguration().fontScale;
		if (scale > 1.9) body.setTextSize(10.0f);
		else if (scale > 1.6) body.setTextSize(13.0f);
		else if (scale > 1.4) body.setTextSize(14.0f);
		else if (scale > 1.2) body.setTextSize(16.0f);
		else if (scale > 1.05) body.setTextSize(17.0f);
		else body.setTextSize(18.0f);

		String newTitle;

		// The fallback text is used when the body is null, equals the "Msg" placeholder, or
		// lastDateText is blank. lastDateText is dereferenced without a null check, so it must be
		// set whenever noticeBody is non-null.
		if (ScheduleMain.noticeBody == null ||
				ScheduleMain.noticeBody.trim().equals("Msg") || ScheduleMain.lastDateText.trim().equals("")
		) {
			newTitle ="\n    새  공지사항이  없습니다.\n\n ────────────────\n\n● 지원 안되는 기능(앱 구조변경의 어려움)\n\n     - 체크리스트 서식 8개이상 지원 안됨\n\n     - 23/30 겹치는날 별도로 사용 안됨\n\n       (한달을 6주가 아닌 5주로 나누면,\n\n        더 많은 내용표시가 가능하기 때문)\n\n\n" +
					"● 화면상단 - 문제해결 에는 사용법,\n\n     자주하는 질문, 유용한 팁, 문의\n\n     등이 있습니다.\n";
		}
		else {
			newTitle = ScheduleMain.noticeBody;
		}

		body.setText(newTitle);

		String newFooter = ScheduleMain.noticeFooter;
		// With an empty or null footer the survey button becomes GONE, but its listener is still
		// attached below.
		if(newFooter == null || newFooter.equals(""))
			surveyButton.setVisibility(View.GONE);

		// A touch listener rather than a click listener is attached, so the link handler receives
		// raw touch events.
		surveyButton.setOnTouchListener(new UpdateLinkTouchListener(this));

		closeButton.setOnClickListener(new DialogCloseClickListener(this));

	}


}
