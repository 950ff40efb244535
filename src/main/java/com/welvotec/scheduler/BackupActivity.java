package com.welvotec.scheduler;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.alarm.StoragePaths;
import app.alarm.ZipUtils;

/**
 * Backup and restore as an activity, opened instead of BackupDialog once the data folder is reached
 * through its document grant (ScheduleMain.eventCounter == 1). The backup is zipped and mailed by
 * BackupEmailListener. For a restore the .fix file is picked with the system picker, copied into
 * the cache folder, both data folders are emptied and the files folder gets the unzipped data;
 * BackupDeleteListener then removes the copy and recreates ScheduleMain with backupMode 1, which
 * writes the restored files back to the data folder.
 */
public class BackupActivity extends Activity {
	// Request code of the picker opened by BackupOkClickListener.
	static final int PICK_BACKUP_FILE = 3636;

	Context context;
	Button backupButton;
	Button recoveryButton;
	EditText emailField;
	TextView recoveryStatusView;

	String tempFileName;   // the e-mail address typed in emailField
	String backupDate;     // yyyyMMdd-HHmmss of the last backup file
	String tempPath;       // full path of the last backup file in the cache folder
	File tempFile;
	String backupFileName; // name of the restore file copied into the cache folder

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_backup);

		context = this;

		backupButton = (Button) findViewById(R.id.button_backup_only);
		recoveryButton = (Button) findViewById(R.id.button_recovery_only);
		emailField = (EditText) findViewById(R.id.edit_email);
		// The address of the last backup is offered again.
		emailField.setText(getSharedPreferences("LastValFile", Context.MODE_PRIVATE).getString("backup_email", ""));
		recoveryStatusView = (TextView) findViewById(R.id.text_recovery_ing);
		recoveryStatusView.setVisibility(View.INVISIBLE);

		backupButton.setOnTouchListener(new BackupTouchListener(this));
		backupButton.setOnClickListener(new BackupEmailListener(this));
		recoveryButton.setOnTouchListener(new BackupTouchListener2(this));
		recoveryButton.setOnClickListener(new BackupHelpClickListener(this));
	}

	// Back removes the .fix file of the last backup from the cache folder before closing.
	@Override
	public void onBackPressed() {
		try {
			File deleteFile = new File(StoragePaths.cacheDir + "이지플래너_" + backupDate + ".fix");
			if (deleteFile.exists()) {
				deleteFile.delete();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode != PICK_BACKUP_FILE) {
			return;
		}
		if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
			recoveryStatusView.setVisibility(View.INVISIBLE);
			return;
		}
		restoreBackup(data.getData());
	}

	/**
	 * Restores from the picked file. Only backup files named "이지플래너_20…" ending in fix or zip
	 * are taken, as in FileSearchDialog.
	 */
	void restoreBackup(Uri uri) {
		String name = DocumentFile.fromSingleUri(context, uri).getName();
		if (name == null || !name.startsWith("이지플래너_20") || (!name.endsWith("fix") && !name.endsWith("zip"))) {
			recoveryStatusView.setVisibility(View.INVISIBLE);
			Toast.makeText(context, "첨부파일 다운로드후 그대로 선택\n이지플래너_20xx~.fix 형식", Toast.LENGTH_LONG).show();
			return;
		}
		backupFileName = name;

		// The picked document is copied into the cache folder, where ZipUtils can read it as a file.
		String copyPath = StoragePaths.cacheDir + backupFileName;
		try (InputStream in = getContentResolver().openInputStream(uri);
				OutputStream out = new FileOutputStream(copyPath)) {
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
		} catch (Exception e) {
			e.printStackTrace();
			recoveryStatusView.setVisibility(View.INVISIBLE);
			Toast.makeText(context, "복구 파일을 읽을 수 없습니다 !", Toast.LENGTH_SHORT).show();
			return;
		}

		recoveryStatusView.setVisibility(View.VISIBLE);
		ToneGenerator tone = new ToneGenerator(AudioManager.STREAM_ALARM, 50);
		tone.startTone(ToneGenerator.TONE_CDMA_ALERT_CALL_GUARD, 100);
		new Handler(Looper.getMainLooper()).postDelayed(tone::release, 100L);

		// Both data folders are emptied, so old files cannot sit next to restored ones: the files
		// folder before the unzip, the data folder (through its document grant) only once the unzip
		// has worked, so a broken file leaves it as it was. The data folder is filled from the files
		// folder when ScheduleMain is recreated with backupMode 1 (BackupDeleteListener).
		boolean isRecovery = false;
		try {
			File[] fileList = new File(StoragePaths.filesDir).listFiles();
			for (int i = 0; i < fileList.length; i++) {
				if (fileList[i].isFile()) {
					fileList[i].delete();
				}
			}
			isRecovery = ZipUtils.unzip(copyPath, StoragePaths.filesDir);
			if (isRecovery) {
				DocumentFile[] dataFiles = DocumentFile.fromTreeUri(context, Uri.parse(ScheduleMain.permissionUri)).listFiles();
				for (int i = 0; i < dataFiles.length; i++) {
					if (dataFiles[i].isFile()) {
						dataFiles[i].delete();
					}
				}
			}
		} catch (Exception e) {
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle("● 폴더내 파일삭제 실패 !");
			builder.setCancelable(false);
			builder.setMessage("\n" + "데이터 복구시, 파일삭제 실패" + "\n" + "\n" + "조치방법 : 이 화면을 캡쳐후," + "\n" + "\n" + "메일로 보내주세요 !" + "\n" + "\n" + "help@support.example" + "\n");
			builder.setPositiveButton("확 인", new BackupCancelListener(this));
			builder.show();
			e.printStackTrace();
		}

		if (isRecovery) {
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setMessage("\n" +
					"● 데이터 복구 완료 !" + "\n" + "──────────" + "\n" +
					"\n" + "   확인 버튼을 누르면," + "\n" +
					"\n" + "   복구된 데이터로 실행 됩니다." + "\n" +
					"\n" + "\n" + "   (복구 데이터가 많은경우," + "\n" +
					"\n" + "    시간이 걸릴 수 있으니," + "\n" +
					"\n" + "\n" + "    스케줄 화면이 나올때까지" + "\n" +
					"\n" + "    그대로 기다리세요)" + "\n");
			builder.setCancelable(false);
			builder.setPositiveButton("확  인", new BackupDeleteListener(this));
			AlertDialog alertDialog = builder.create();
			alertDialog.show();
			((TextView) alertDialog.findViewById(android.R.id.message)).setTextSize(18);
			((Button) alertDialog.findViewById(android.R.id.button1)).setTextSize(18);
		} else {
			recoveryStatusView.setVisibility(View.INVISIBLE);
			Toast.makeText(context, "복구 파일을 풀 수 없습니다 !", Toast.LENGTH_SHORT).show();
		}
	}
}
