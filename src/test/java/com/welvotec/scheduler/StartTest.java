/*
 * Robolectric tests that take a wiped device through launch and the data-folder choice, then
 * inspect the main activity that results. Both tests start from the reset in setUp and go through
 * the same AppHost launch and folder pick, differing only in the folder name. With the expected
 * name, the first test checks the month header in the screen text and the holiday file in the
 * backup directory. With another name, the second test checks that no folder permission is stored
 * and that an error dialog appears.
 */
package com.welvotec.scheduler;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;
import app.alarm.StoragePaths;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start as a person sees it: the launcher opens the app, the data folder is picked, and the
 * month view of this month shows. Run alone it is the start command: it prints the screen's texts
 * and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class StartTest {

    @Before
    public void setUp() {
        AppHost.freshDevice();
    }

    @Test
    public void startShowsThisMonthWithTheDefaultHolidays() throws Exception {
        ScheduleMain main = AppHost.pickDataFolder(AppHost.launch(), "이지플래너_데이터");
        View screen = main.getWindow().getDecorView();
        String text = AppHost.screenText(screen);
        System.out.println(text);
        // The decor view must already be laid out, because Bitmap.createBitmap throws
        // IllegalArgumentException when the width or height is zero.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory and the target folder must exist, or
        // FileOutputStream throws FileNotFoundException; try-with-resources closes the stream even
        // if compress fails.
        try (FileOutputStream out = new FileOutputStream(new File("target", "start.png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        Calendar today = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1; in month 3 the screen text must hold the
        // year followed by ".\n3\n". Passing text as the message prints the whole screen if the
        // assertion fails.
        assertTrue(text, text.contains(today.get(Calendar.YEAR) + ".\n" + (today.get(Calendar.MONTH) + 1) + "\n"));
        // The path is built by plain string concatenation, with no separator added between
        // backupDir and the file name.
        String dayset = new String(Files.readAllBytes(new File(StoragePaths.backupDir + "dayset.syn").toPath()), StandardCharsets.UTF_8);
        assertTrue(dayset.startsWith("\uFEFF10101S신정"));
        assertTrue(dayset.contains("10815L추석"));
    }

    @Test
    public void aFolderWithAnotherNameIsRefused() {
        ScheduleMain main = AppHost.pickDataFolder(AppHost.launch(), "다른폴더");
        // The empty default makes a missing key and a stored empty value both pass.
        assertEquals("", main.getSharedPreferences("SetValFile", Context.MODE_PRIVATE).getString("permission_uri", ""));
        // The refusal is expected to be the most recently shown AlertDialog, whose message view
        // has the platform id android.R.id.message.
        TextView message = ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains("데이터 폴더 선택 에러"));
    }
}
