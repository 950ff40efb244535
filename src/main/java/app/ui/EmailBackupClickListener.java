/*
 * Click handler on BackupDialog that emails a backup. It reads an address from emailField and
 * stores the trimmed value under backup_email in LastValFile. It then zips StoragePaths.backupDir
 * into a timestamped .fix file in StoragePaths.cacheDir and opens a share chooser with that file
 * attached through a FileProvider URI. A blank address shows a toast and stops before anything is
 * written. Nothing further happens if the zip fails, and exceptions while building or launching
 * the send intent are only printed.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.alarm.StoragePaths;
import app.alarm.ZipUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class EmailBackupClickListener implements View.OnClickListener {
    final BackupDialog owner;

    EmailBackupClickListener(BackupDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void onClick(View view) {
        owner.backupName = owner.emailField.getText().toString();
        if (owner.backupName.trim().length() == 0) {
            Toast.makeText(owner.context3, "먼저, 이메일 주소를 입력하세요 !", Toast.LENGTH_SHORT).show();
            return;
        }
        owner.context3.getSharedPreferences("LastValFile", Context.MODE_PRIVATE).edit().putString("backup_email", owner.backupName.trim()).commit();
        // This second-resolution timestamp names the archive and the mail subject, and is part of
        // the chooser title path.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.KOREA);
        owner.backupDate = sdf.format(new Date());
        boolean zipResult = ZipUtils.zip(StoragePaths.backupDir, StoragePaths.cacheDir, "이지플래너_" + owner.backupDate + ".fix", true);
        if (zipResult) {
            // This must match the name passed to zip. The path is built by joining cacheDir and
            // the file name with no separator in between.
            owner.restoreName = StoragePaths.cacheDir + "이지플래너_" + owner.backupDate + ".fix";
            owner.backupFile = new File(owner.restoreName);
            if (!owner.backupFile.exists()) {
                Toast.makeText(owner.context3, "첨부할 백업파일이 없습니다 !", Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(owner.context3, "Gmail을 선택하세요 !", Toast.LENGTH_SHORT).show();
            try {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{owner.backupName.trim()});
                intent.putExtra(Intent.EXTRA_SUBJECT, "이지플래너 백업_" + owner.backupDate);
                intent.putExtra(Intent.EXTRA_TEXT, "1. 이미 백업파일 첨부가 되었습니다.\n\n2. 상단의 전송버튼 (삼각형)만 클릭하면 됨.");
                // getUriForFile needs the authority to match a declared FileProvider and the file
                // to lie in a path that provider exposes. If either fails it throws, and the catch
                // below prints the exception.
                Uri backupUri = FileProvider.getUriForFile(owner.context3, owner.context3.getPackageName() + ".fileprovider", owner.backupFile);
                intent.setType("application/zip");
                intent.putExtra(Intent.EXTRA_STREAM, backupUri);
                owner.context3.startActivity(Intent.createChooser(intent, owner.restoreName));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
