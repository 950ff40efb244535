package com.welvotec.scheduler;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.alarm.StoragePaths;
import host.FileDocumentsProvider;
import host.FileMediaProvider;
import android.os.Looper;
import java.io.File;
import java.time.Duration;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;

/** Runs the app as a device would: its folders, the host's providers, the launcher and a person's taps. */
final class AppHost {
    static final String APP_DIR = "/data/data/com.welvotec.scheduler/";

    /** ScheduleMain's statics as the class first loaded them, so every start is a fresh process. */
    private static final Map<Field, Object> FRESH_STATICS = new HashMap<>();

    static {
        for (Field field : ScheduleMain.class.getDeclaredFields()) {
            int mods = field.getModifiers();
            if (Modifier.isStatic(mods) && !Modifier.isFinal(mods)) {
                field.setAccessible(true);
                try {
                    FRESH_STATICS.put(field, field.get(null));
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            }
        }
    }

    private AppHost() {}

    /** A device as on the first start: empty app folders, the media and documents providers there. */
    static void freshDevice() {
        for (Map.Entry<Field, Object> fresh : FRESH_STATICS.entrySet()) {
            try {
                fresh.getKey().set(null, fresh.getValue());
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        // A new process reads the external storage folder anew; this device's differs from the last.
        StoragePaths.backupDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/이지플래너_데이터/";
        deleteTree(new File(APP_DIR));
        new File(APP_DIR + "files").mkdirs();
        new File(APP_DIR + "cache").mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(FileMediaProvider.class, "media");
        ProviderInfo info = new ProviderInfo();
        info.authority = FileDocumentsProvider.AUTHORITY;
        info.exported = true;
        info.grantUriPermissions = true;
        info.readPermission = "android.permission.MANAGE_DOCUMENTS";
        info.writePermission = "android.permission.MANAGE_DOCUMENTS";
        FileDocumentsProvider documents = new FileDocumentsProvider();
        documents.attachInfo(app, info);
        ShadowContentResolver.registerProviderInternal(FileDocumentsProvider.AUTHORITY, documents);
    }

    /** Starts ScheduleMain from the manifest's launcher entry. */
    static ActivityController<ScheduleMain> launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<ScheduleMain> controller = Robolectric.buildActivity(ScheduleMain.class, launcher).setup();
        settle();
        return controller;
    }

    /**
     * Confirms the data-folder dialog and answers the folder picker with Download/<folderName>;
     * returns the activity that shows afterwards (the app restarts itself once the folder is set).
     */
    static ScheduleMain pickDataFolder(ActivityController<ScheduleMain> controller, String folderName) {
        ScheduleMain main = controller.get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        File folder = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS + "/" + folderName);
        folder.mkdirs();
        Uri tree = DocumentsContract.buildTreeDocumentUri(FileDocumentsProvider.AUTHORITY, FileDocumentsProvider.documentId(folder));
        Intent answer = new Intent().setData(tree)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, answer);
        settle();
        return controller.get();
    }

    /** Lets a second pass, as a person would before the next tap: delayed work and drawing run. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The texts on the screen, in layout order. */
    static String screenText(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) deleteTree(child);
        file.delete();
    }
}
