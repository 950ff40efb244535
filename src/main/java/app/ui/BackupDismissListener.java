package app.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.welvotec.scheduler.ScheduleMain;

import app.alarm.StoragePaths;
import app.alarm.ZipUtils;

import java.io.File;

/**
 * Runs when the progress dialog opened by showRecoveryProgress closes. What happens depends on the
 * state that dialog reports, not on how it was closed.
 */
class BackupDismissListener implements DialogInterface.OnDismissListener {
  final BackupDialog backupDialog;

  BackupDismissListener(BackupDialog backupDialog) {
    this.backupDialog = backupDialog;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    // Only state 3 starts a restore. State 4 only hides the progress text, and any other state
    // leaves the screen as it is.
    if (((BaseDialog) dialog).getState() == 3) {
      // 복구 작업을 진행합니다.
      backupDialog.recoveryText.setVisibility(View.VISIBLE);
      // 복구 시작을 알려주기 위해 소리를 냅니다.
      final ToneGenerator tg = new ToneGenerator(AudioManager.STREAM_ALARM, 50);
      // The tone plays before any file is touched, so it sounds even when the deletion below
      // fails.
      tg.startTone(ToneGenerator.TONE_CDMA_ALERT_CALL_GUARD, 100);
      new Handler(Looper.getMainLooper()).postDelayed(tg::release, 100L);
      // Both folders are emptied before unzipping so old files cannot sit next to restored ones.
      // Only plain files are deleted; subfolders stay.
      try {
        // 프로그램이 실행되는 저장장치측 폴더를 비워줍니다.
        String delPath = StoragePaths.filesDir;
        File delFile = new File(delPath);
        // 폴더에 있는 파일들의 목록을 가져옵니다.
        File[] fileList = delFile.listFiles();
        for (int i = 0; i < fileList.length; i++) {
          if (fileList[i].isFile()) {
            fileList[i].delete();
          }
        }
        // 프로그램의 백업 데이터가 만들어지는 폴더를 비워줍니다.
        delPath = StoragePaths.backupDir;
        delFile = new File(delPath);
        // 폴더에 있는 파일들의 목록을 가져옵니다.
        fileList = delFile.listFiles();
        for (int i = 0; i < fileList.length; i++) {
          if (fileList[i].isFile()) {
            fileList[i].delete();
          }
        }
      } catch (Exception e) {
        // The alert does not stop the flow: the unzip below still runs after a deletion failure.
        AlertDialog.Builder builder = new AlertDialog.Builder(backupDialog.context3);
        builder.setTitle("● 폴더내 파일삭제 실패 !");
        builder.setCancelable(false);
        builder.setMessage("\n" + "데이터 복구시, 파일삭제 실패" + "\n" + "\n" + "조치방법 : 이 화면을 캡쳐후," + "\n" + "\n" + "메일로 보내주세요 !" + "\n" + "\n" + "help@support.example" + "\n");
        builder.setPositiveButton("확 인", new NoOpDialogListenerTwo(this));
        builder.setNegativeButton("취  소" , new HideViewDialogListener(this));
        builder.show();
        e.printStackTrace();
      }
      //압축을 해제합니다.
      boolean isRecovery;
      // Only the unzip into filesDir decides success. The result of the backupDir unzip is
      // ignored; a failed first unzip hides the progress text and says so.
      isRecovery = ZipUtils.unzip(ScheduleMain.partialText, StoragePaths.filesDir);
      if (isRecovery) {
        // 백업 폴더에도 압축을 풉니다.
        ZipUtils.unzip(ScheduleMain.partialText, StoragePaths.backupDir);
        // 복구작업이 완료되었습니다.
        AlertDialog.Builder builder = new AlertDialog.Builder(backupDialog.context3);
        builder.setMessage("\n" +
            "● 데이터 복구 완료 !" + "\n" + "──────────" + "\n" +
            "\n" + "   확인 버튼을 누르면," + "\n" +
            "\n" + "   복구된 데이터로 실행 됩니다." + "\n" +
            "\n" + "\n" + "   (복구 데이터가 많은경우," + "\n" +
            "\n" + "    시간이 걸릴 수 있으니," + "\n" +
            "\n" + "\n" + "    스케줄 화면이 나올때까지" + "\n" +
            "\n" + "    그대로 기다리세요)" + "\n"
        );
        builder.setCancelable(false);
        builder.setPositiveButton("확  인", new ResetDialogListener(this));
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // builder에 의해 생성된 AlertDialog의 메시지객체의 텍스트 사이즈를 설정합니다.
        TextView messageView = (TextView) alertDialog.findViewById(android.R.id.message);
        messageView.setTextSize(18);
        // 확인 버튼의 텍스트 사이즈를 설정합니다.
        Button btnPositive = (Button) alertDialog.findViewById(android.R.id.button1);
        btnPositive.setTextSize(18);
      } else {
        backupDialog.recoveryText.setVisibility(View.INVISIBLE);
        Toast.makeText(backupDialog.context3, "복구 파일을 풀 수 없습니다 !", Toast.LENGTH_SHORT).show();
      }
    } else if (((BaseDialog) dialog).getState() == 4) {
      // 복구작업이 진행중이면 보여지고, 아니면 안보여지게 하기
      backupDialog.recoveryText.setVisibility(View.INVISIBLE);
    }
  }
}
