/*
 * Fixed directory paths: a backup folder under external storage's Download directory, plus the
 * app's files and cache directories.
 */
package app.alarm;

import android.os.Environment;

public class StoragePaths {
	public static String backupDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/이지플래너_데이터/";
	public static String filesDir = "/data/data/com.welvotec.scheduler/files/";
	public static String cacheDir = "/data/data/com.welvotec.scheduler/cache/";
}
