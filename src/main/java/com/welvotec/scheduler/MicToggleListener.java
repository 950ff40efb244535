/*
 * Click handler that turns the second voice-input microphone on and off, keeping its state both in
 * the v_recording2 preference and in micState2. On API 23 or later with voiceEnabled 0, it only
 * shows a non-cancelable notice with one confirm button. Otherwise, a stored value of 0 or 1 turns
 * the mic off, and any other value turns it on by creating and starting a new SpeechRecognizer.
 */
package com.welvotec.scheduler;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.speech.SpeechRecognizer;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

class MicToggleListener implements View.OnClickListener
{
	final ScheduleMain main;
	MicToggleListener(ScheduleMain returnCaller)
	{
		main = returnCaller;
	}

	public void onClick(View view)
	{
		if(Build.VERSION.SDK_INT >= 23 && ScheduleMain.voiceEnabled == 0)
		{
			AlertDialog.Builder propalert;
			propalert = new AlertDialog.Builder(new ContextThemeWrapper(main, android.R.style.Theme_DeviceDefault_Light));
			// The notice says the audio permission was revoked; to use voice input again, the user
			// must reinstall the app, which keeps the data, and allow the permission on the
			// schedule-writing screen.
			propalert.setMessage("● 오디오 권한 허용 안내\n\n"+
					"오디오 권한이 취소된 상태입니다.\n\n"+
					"음성입력을 다시 사용하시려면\n\n"+
					"앱 삭제후, 다시 설치 한뒤에\n\n"+
					"(데이터는 삭제되지않고, 계속 사용됨)\n\n\n"+
					"일정작성 화면에서 다시 나오는\n\n"+
					"오디오 권한을 허용해야 가능합니다.");
			propalert.setPositiveButton("확  인", new EmptyDialogClickListener(this));
			propalert.setCancelable(false);
			AlertDialog pro = propalert.create();
			pro.show();

			// The message and button views are only found after show(), so the text size is set
			// afterwards.
			TextView propage = pro.findViewById(android.R.id.message);
			propage.setTextSize(18);
			Button probtn = pro.findViewById(android.R.id.button1);
			probtn.setTextSize(18);
			return;
		}

		main.micState2 = main.context.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).getInt("v_recording2", 0);
		// Value 4 means off, while 0 (the default when nothing is stored) counts as on, so the
		// first click ever turns the mic off.
		if (main.micState2 == 0 || main.micState2 == 1) {
			main.micState2 = 4;
			main.context.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).edit().putInt("v_recording2", 4).commit();
			main.micButton2.setBackgroundResource(R.drawable.mic_off);
			main.micLabel2.setTextColor(Color.parseColor("#737576"));
			try
			{
				// Errors while stopping the recognizer are printed and ignored, so the off state
				// is kept either way.
				main.micRecognizer2.stopListening();
				main.micRecognizer2.cancel();
				main.micRecognizer2.destroy();
			}
			catch(Exception error1) { error1.printStackTrace(); }

			return;
		}

		main.micState2 = 1;
		main.context.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).edit().putInt("v_recording2", 1).commit();
		main.micButton2.setBackgroundResource(R.drawable.mic_on);
		main.micLabel2.setTextColor(Color.parseColor("#0000FF"));

		try
		{
			main.micRecognizer2 = SpeechRecognizer.createSpeechRecognizer(main.context);
			main.micRecognizer2.setRecognitionListener(main.listener);
			main.micRecognizer2.startListening(main.recognizerIntent);
		}
		catch(Exception error2) {
			// If the recognizer fails to start, the state falls back to 4 with the off icon and
			// grey label, so the stored value and the look agree.
			error2.printStackTrace();
			main.micState2 = 4;
			main.context.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).edit().putInt("v_recording2", 4).commit();
			main.micButton2.setBackgroundResource(R.drawable.mic_off);
			main.micLabel2.setTextColor(Color.parseColor("#737576"));
		}
	}
}
