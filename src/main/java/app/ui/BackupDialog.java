/*
 * Runs the full-screen, transparent backup and restore dialog. onCreate loads the layout and
 * refills the email field from the "backup_email" entry of the "LastValFile" preferences. It sizes
 * the button and field text to the system font scale, and wires listeners that each receive this
 * dialog as owner. showRecoveryProgress opens a cancelable FileSearchDialog and passes its
 * dismissal to BackupDismissListener, which works on recoveryText and context3 from here. Pressing
 * back removes the cached ".fix" file named from backupDate, then closes.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.welvotec.scheduler.R;

import app.alarm.StoragePaths;

import java.io.File;

/**
 * 데이터 백업과 복구를 위한 다이얼로그
 */
public class BackupDialog extends BaseDialog {
  Button backupButton, recoveryButton;
  EditText emailField;
  TextView recoveryText;
  String backupDate, backupName, restoreName;
  File backupFile;
  /**
   * Kept for the listeners: BackupDismissListener builds its alert dialogs and toasts from this
   * context.
   */
  Context context3;
  /**
   * Replaced on each call to showRecoveryProgress, so it only refers to the most recent child
   * dialog.
   */
  private FileSearchDialog progressDialog;

  public BackupDialog(Context context, int themeResId) {
    super(context, themeResId);
    context3 = context;
  }

  // 백버튼(백키)가 눌러졌을때
  @Override
  public void onBackPressed() {
    // cacheDir is joined to the file name with no separator added, so it must already end in one
    // for the file to be found inside it.
    String deletePath = StoragePaths.cacheDir + "이지플래너_" + backupDate + ".fix";
    try {
      // .fix 파일이 있으면 삭제합니다.
      File deleteFile = new File(deletePath);
      if (deleteFile.exists()) {
        // The result of delete is ignored, and the dialog closes whether or not the file was
        // removed.
        deleteFile.delete();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // 다이얼로그를 닫습니다.
    this.dismiss();
  }

  @Override
  @SuppressLint("ClickableViewAccessibility")
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // 백업창의 레이아웃을 설정합니다.
    setContentView(R.layout.dialog_backup);
    // The changed attributes only take effect once written back with setAttributes; the
    // transparent background then replaces the window's default frame.
    WindowManager.LayoutParams params = getWindow().getAttributes();
    params.width = WindowManager.LayoutParams.MATCH_PARENT;
    params.height = WindowManager.LayoutParams.MATCH_PARENT;
    getWindow().setAttributes(params);
    getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    // 백업버튼을 준비합니다.
    backupButton = findViewById(R.id.button_backup_only);
    // 복구버튼을 준비합니다.
    recoveryButton = findViewById(R.id.button_recovery_only);
    // 이메일 입력창을 가져옵니다.
    emailField = (EditText) findViewById(R.id.edit_email);
    // 이메일 주소를 복구 시킵니다.
    SharedPreferences lastValues = context3.getSharedPreferences("LastValFile", Context.MODE_PRIVATE);
    // The empty default leaves the field blank when no address was stored before.
    String backupEmail = lastValues.getString("backup_email", "");
    emailField.setText(backupEmail);
    // 복구시작을 알리는 텍스트뷰를 준비합니다.
    recoveryText = (TextView)findViewById(R.id.text_recovery_ing);
    // INVISIBLE rather than GONE keeps the text's space reserved, so the layout does not shift
    // when BackupDismissListener shows it during a restore.
    recoveryText.setVisibility(View.INVISIBLE);
    // 폰트크기 설정 - 일반폰트 축소형
    float fontScale = context3.getResources().getConfiguration().fontScale;
    // Scales are checked from largest to smallest with strict comparisons. For example, 1.5 fails
    // the 1.9 and 1.6 tests and passes 1.4, giving buttons 14 and field 12. Exactly 1.2 falls
    // through to the else branch (18 and 16).
    if (fontScale > 1.9) {
      backupButton.setTextSize(10);
      recoveryButton.setTextSize(10);
      emailField.setTextSize(8);
    } else if (fontScale > 1.6) {
      backupButton.setTextSize(12);
      recoveryButton.setTextSize(12);
      emailField.setTextSize(10);
    } else if (fontScale > 1.4) {
      backupButton.setTextSize(14);
      recoveryButton.setTextSize(14);
      emailField.setTextSize(12);
    } else if (fontScale > 1.2) {
      backupButton.setTextSize(16);
      recoveryButton.setTextSize(16);
      emailField.setTextSize(14);
    } else {
      backupButton.setTextSize(18);
      recoveryButton.setTextSize(18);
      emailField.setTextSize(16);
    }
    // 백업 버튼들에 터치 효과를 연결합니다.
    backupButton.setOnTouchListener(new TouchBackgroundListener2(this));
    backupButton.setOnClickListener(new EmailBackupClickListener(this));
    recoveryButton.setOnTouchListener(new CustomInfoTouchListener(this));
    recoveryButton.setOnClickListener(new ShowPanelClickListener(this));
  }

  public void showRecoveryProgress() {
    // 압축 파일로 부터, 복구 작업을 시작합니다.
    // 참조값을 저장하고 모달 형태로 자식 다이얼로그 창을 띄웁니다.
    progressDialog = new FileSearchDialog(context3, 103);
    // dialog 종료 리스너를 부착합니다.(다이얼로그가 닫히면 알림을 받습니다.)
    progressDialog.setOnDismissListener(new BackupDismissListener(this));
    progressDialog.setCancelable(true);
    // Clearing FLAG_DIM_BEHIND keeps this dialog undimmed beneath the child.
    progressDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    // show returns at once; the restore itself runs later in BackupDismissListener.onDismiss,
    // depending on the child's state.
    progressDialog.show();
  }
}
