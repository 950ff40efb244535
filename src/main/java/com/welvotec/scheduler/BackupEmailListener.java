/*
 * Emails a backup of the app data. It checks and remembers the typed address, zips the backup
 * directory into a timestamped .fix file in the cache directory, and opens a share chooser with
 * that file attached through a FileProvider URI. State passes through BackupActivity fields:
 * tempFileName holds the address, backupDate the timestamp, and tempPath and tempFile the archive.
 */
package com.welvotec.scheduler;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.alarm.StoragePaths;
import app.alarm.ZipUtils;

class BackupEmailListener implements View.OnClickListener {
    final BackupActivity main;

    BackupEmailListener(BackupActivity m) { this.main = m; }

    @Override
    public void onClick(View v) {
        main.tempFileName = main.emailField.getText().toString();

        // A blank or whitespace-only address stops here with a toast, before anything is saved or
        // zipped.
        if (main.tempFileName.trim().length() == 0) {
            Toast.makeText(main.context, "먼저, 이메일 주소를 입력하세요 !", Toast.LENGTH_SHORT).show();
            return;
        }
        // The trimmed address is kept under backup_email in LastValFile, and commit writes it
        // synchronously.
        main.context.getSharedPreferences("LastValFile", Context.MODE_PRIVATE).edit().putString("backup_email", main.tempFileName.trim()).commit();

        // One timestamp names both the archive and the mail subject, so the two match.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.KOREA);
        main.backupDate = formatter.format(new Date());

        // If zip returns false, nothing else happens: there is no toast and no mail.
        if (ZipUtils.zip(StoragePaths.backupDir, StoragePaths.cacheDir, "이지플래너_" + main.backupDate+".fix", true)) {
            main.tempPath = StoragePaths.cacheDir + "이지플래너_" + main.backupDate+ ".fix";
            main.tempFile = new File(main.tempPath);

            if (!main.tempFile.exists()) {
                Toast.makeText(main.context, "첨부할 백업파일이 없습니다 !", Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(main.context, "Gmail을 선택하세요 !", Toast.LENGTH_SHORT).show();

            try {
                Intent sendIntent;

                sendIntent = new Intent(Intent.ACTION_SEND);
                String[] defaultEmail = { main.tempFileName.trim() };
                sendIntent.putExtra(Intent.EXTRA_EMAIL, defaultEmail);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "이지플래너 백업_" +main.backupDate);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "1. 이미 백업파일 첨부가 되었습니다." + "\n\n" + "2. 상단의 전송버튼 (삼각형)만 클릭하면 됨.");
                // The authority is the package name plus .fileprovider. getUriForFile throws if
                // that authority or the cache path is not configured, and the catch below only
                // prints the stack trace.
                Uri contentUri = FileProvider.getUriForFile(main.context, main.context.getPackageName() + ".fileprovider", main.tempFile);
                sendIntent.setType("application/zip");
                sendIntent.putExtra(Intent.EXTRA_STREAM, contentUri);

                main.context.startActivity(Intent.createChooser(sendIntent, main.tempPath));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
