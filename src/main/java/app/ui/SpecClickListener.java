package app.ui;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import app.alarm.StoragePaths;

import com.welvotec.scheduler.R;

/**
 * Shows the app's spec: name, installed version, the Android version it runs on and the data
 * folder.
 */
class SpecClickListener implements View.OnClickListener {
    final SettingsDialog dialog;

    SpecClickListener(SettingsDialog settingsDialog) {
        this.dialog = settingsDialog;
    }

    public void onClick(View view) {
        String version = "";
        try {
            version = SettingsDialog.context8.getPackageManager().getPackageInfo(SettingsDialog.context8.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(SettingsDialog.context8);
        builder.setTitle("[ 앱 사양 ]");
        builder.setMessage("\n" + SettingsDialog.context8.getString(R.string.app_name) + "  버전 " + version
                + "\n\nAndroid " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")"
                + "\n\n데이터 폴더 :\n\n" + StoragePaths.backupDir + "\n");
        builder.setPositiveButton("확 인", null);
        AlertDialog create = builder.create();
        // The message view exists only after show(), so its text size is set afterwards.
        create.show();
        ((TextView) create.findViewById(android.R.id.message)).setTextSize(16.0f);
    }
}
