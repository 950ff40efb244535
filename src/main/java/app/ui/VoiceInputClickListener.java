/*
 * Click handler for MonthPlanDialog's voice input button, with three outcomes. On API 23 and
 * above, while ScheduleMain.voiceEnabled is 0, it shows a notice about granting audio permission.
 * Otherwise, until the v_guide value in SetValFile equals 4, it shows a usage guide whose confirm
 * button stores 4 there. After that, each click toggles recognition on or off. The on/off state is
 * kept both in ScheduleMain.flagG and in the v_recording3 preference: 0 or 1 counts as on and is
 * switched to 4, and any other value is switched to 1.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.speech.SpeechRecognizer;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welvotec.scheduler.R;
import com.welvotec.scheduler.ScheduleMain;

class VoiceInputClickListener implements View.OnClickListener {
    final MonthPlanDialog owner;

    VoiceInputClickListener(MonthPlanDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder b;
        if (Build.VERSION.SDK_INT >= 23 && ScheduleMain.voiceEnabled == 0) {
            b = new AlertDialog.Builder(new ContextThemeWrapper(owner.context7, android.R.style.Theme_DeviceDefault_Light));
            final String st = "● 오디오 권한허용 필요\n\n월간화면에서 일정작성시 나오는\n\n오디오 권한허용을 해줘야 가능함.\n\n\n★ 그래도 안되면, 앱 삭제 및 다시 설치후\n\n(데이터는 삭제되지않고, 계속 사용됨)\n\n\n일정작성 화면에서 다시 나오는\n\n오디오 권한을 허용해야 가능합니다.";
            b.setMessage(st)
                    .setPositiveButton("확  인", new PermissionDialogListener(this));
        } else {
            SharedPreferences prf2 = owner.context7.getSharedPreferences("SetValFile", Context.MODE_PRIVATE);
            if (prf2.getInt("v_guide", 0) != 4) {
                b = new AlertDialog.Builder(new ContextThemeWrapper(owner.context7, android.R.style.Theme_DeviceDefault_Light));
                final String st = "● 음성입력을 사용할 수 있는곳\n\n" +
                        "    1. 일정 작성\n\n" +
                        "    2. 하단 메모장 15개\n\n" +
                        "    3. 상단 월 전용 메모장\n\n\n" +
                        "★ 천천히 편안하게 말해야 잘 인식됨\n\n" +
                        "    주의 : 줄바꿈, 콤마, 마침표\n\n" +
                        "    는 말로하면 바로 부호로 삽입됨.\n\n\n" +
                        "★ 상세 사용법은 앱화면 상단에 있는\n\n" +
                        "    문제해결 - 자주하는 질문 참조";

                b.setMessage(st)
                        .setPositiveButton("확  인", new GuideDialogClickListener(this));
            } else {
                // Toggle voice recognition on or off
                int vRecording;
                // flagG is reloaded from the preference first, so the stored value, not the
                // in-memory one, decides the toggle. A missing preference reads as 0, which counts
                // as on, so the very first toggle turns recognition off.
                ScheduleMain.flagG = prf2.getInt("v_recording3", 0);
                vRecording = ScheduleMain.flagG;
                if (vRecording == 0 || vRecording == 1) {
                    ScheduleMain.flagG = 4;
                    prf2.edit().putInt("v_recording3", ScheduleMain.flagG).commit();
                    owner.sttButton.setBackgroundResource(R.drawable.mic_off);
                    owner.voiceText.setTextColor(Color.parseColor("#737576"));
                    // Stop, cancel and then destroy end any running session and release the
                    // recognizer. An exception here, for example from a null recognizer, is only
                    // printed, and the state stays off.
                    try {
                        ScheduleMain.speechRecognizer.stopListening();
                        ScheduleMain.speechRecognizer.cancel();
                        ScheduleMain.speechRecognizer.destroy();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ScheduleMain.flagG = 1;
                    prf2.edit().putInt("v_recording3", ScheduleMain.flagG).commit();
                    owner.sttButton.setBackgroundResource(R.drawable.mic_on);
                    owner.voiceText.setTextColor(Color.parseColor("#0000FF"));
                    try {
                        // A new recognizer is created each time recognition is turned on. It is
                        // wired to owner.speechListener and started with owner.speechIntent. If
                        // any step throws, the flag, the preference and the button all go back to
                        // their off values.
                        ScheduleMain.speechRecognizer = SpeechRecognizer.createSpeechRecognizer(owner.context7);
                        ScheduleMain.speechRecognizer.setRecognitionListener(owner.speechListener);
                        ScheduleMain.speechRecognizer.startListening(owner.speechIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ScheduleMain.flagG = 4;
                        prf2.edit().putInt("v_recording3", ScheduleMain.flagG).commit();
                        owner.sttButton.setBackgroundResource(R.drawable.mic_off);
                        owner.voiceText.setTextColor(Color.parseColor("#737576"));
                    }
                }
                // This returns before the dialog code below, because b is assigned only on the two
                // dialog branches.
                return;
            }
        }
        // Because the dialog can't be cancelled, the user must tap the confirm button. For the
        // guide, that tap is the only way v_guide becomes 4.
        b.setCancelable(false);
        AlertDialog al = b.create();
        al.show();
        // The message and button views exist only after show(), so their text sizes are changed
        // afterwards.
        TextView messageText = (TextView) al.findViewById(android.R.id.message);
        messageText.setTextSize(18);
        Button yesBut = (Button) al.findViewById(android.R.id.button1);
        yesBut.setTextSize(18);
    }
}
