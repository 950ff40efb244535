/*
 * Exercises ScheduleStore directly: stored values carry a leading byte order mark that getString
 * strips, month file names get a Z-prefixed twin when ScheduleMain.altDaySetMode is 1, dayset text
 * splits into fixed-width 46-character records, and a month file is a 7-character header followed
 * by 500-character cells.
 */
package app.model;

import static org.junit.Assert.*;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import app.alarm.StoragePaths;
import com.welvotec.scheduler.ScheduleMain;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The store's rules: files with a byte order mark, month keys, dayset records, cells. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleStoreTest {
    private ScheduleStore store;

    @Before
    public void setUp() {
        store = new ScheduleStore(RuntimeEnvironment.getApplication());
        // altDaySetMode is static, so it is reset around each test to keep one test's Z mode from
        // leaking into another.
        ScheduleMain.altDaySetMode = 0;
    }

    @After
    public void tearDown() {
        ScheduleMain.altDaySetMode = 0;
    }

    @Test
    public void aValueIsStoredInBothFoldersWithAByteOrderMark() throws Exception {
        assertNull(store.getString("mytodo"));
        store.putString("mytodo", "장보기");
        assertEquals("장보기", store.getString("mytodo"));
        // The file under StoragePaths.backupDir is read byte for byte to see the byte order mark
        // that getString hides.
        byte[] onDisk = Files.readAllBytes(new File(StoragePaths.backupDir + "mytodo.syn").toPath());
        assertEquals("\uFEFF장보기", new String(onDisk, StandardCharsets.UTF_8));
        assertEquals("\uFEFF장보기", store.readRaw("mytodo"));
    }

    @Test
    public void theWorkSetUsesTheZTwin() {
        assertEquals("ym2026_3", store.getMonthFileName(2026, 3));
        ScheduleMain.altDaySetMode = 1;
        assertEquals("Zym2026_3", store.getMonthFileName(2026, 3));
        // The number in the first 14-character field after ColorInt comes back as loadColors()[1];
        // 112 blank characters fill out the record.
        store.putString("Zfontcolor", "ColorInt" + String.format("%-14d", -65536) + String.format("%-112s", ""));
        assertEquals(-65536, store.loadColors()[1]);
        ScheduleMain.altDaySetMode = 0;
        // Back in mode 0 the Z record is not read, and the plain name gives -6644481 here.
        assertEquals(-6644481, store.loadColors()[1]);
    }

    @Test
    public void daysetRecordsAreCutEvery46Characters() {
        // After the byte order mark each record is 46 characters: type 1, date code 0815, calendar
        // L and title, then a record with a blank month, reported as 00, and day 2B.
        String text = "\uFEFF10815L추석                                      " + "7  2BS회의                                      ";
        ArrayList<ScheduleEntry> entries = store.parseEntries(text);
        assertEquals(2, entries.size());
        assertEquals(1, entries.get(0).getType());
        assertEquals("0815", entries.get(0).getDateCode());
        assertEquals("L", entries.get(0).getCalendarType());
        assertEquals("추석", entries.get(0).getTitle().trim());
        assertEquals("00", entries.get(1).getMonth());
        assertEquals("2B", entries.get(1).getDay());
        // null text gives an empty list, not null.
        assertTrue(store.parseEntries(null).isEmpty());
    }

    @Test
    public void aMonthFileIsCutIntoItsCells() {
        StringBuilder text = new StringBuilder("2026-12");
        // Only cell 3 holds a word; blank cells come back as empty strings, so the padding is
        // trimmed.
        for (int cell = 0; cell < 36; cell++) text.append(String.format("%-500s", cell == 3 ? "치과" : ""));
        MonthData month = store.parseMonthData(text.toString());
        assertEquals(36, month.getMemos().size());
        assertEquals("치과", month.getMemos().get(3));
        assertEquals("", month.getMemos().get(4));
    }

    @Test
    public void lunarDatesBecomeSolarOnes() {
        LunarCalendar calendar = new LunarCalendar(RuntimeEnvironment.getApplication(), new ArrayList<ScheduleEntry>());
        assertEquals("1/29", calendar.lunarToSolar(2025, 1, 1).getText());
        assertEquals("10/6", calendar.lunarToSolar(2025, 8, 15).getText());
    }
}
