/*
 * Dialog that lists the non-empty day cells found in the monthly schedule files of
 * StoragePaths.filesDir. onCreate resets the ScheduleMain search picks and sorts the directory
 * listing, then passes each matching name to collectEntries. collectEntries reads the file, splits
 * it into 36 day cells and appends a SearchResultItem for each cell that maps to a positive day.
 * The file-name prefix and the sorter both depend on ScheduleMain.altDaySetMode. Year, month,
 * chunk size and the line list are instance fields set by parsing and read by collectEntries right
 * after.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ListView;
import android.widget.Toast;

import app.alarm.StoragePaths;

import com.welvotec.scheduler.R;
import com.welvotec.scheduler.ScheduleMain;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Calendar;

public class SearchAllDialog extends BaseDialog {
    Context context4;
    /**
     * Reused for each file: it is cleared and refilled with that file's 36 cells.
     */
    final ArrayList dayEntries = new ArrayList<>();
    private String yearText;
    private String monthText;
    private ArrayList lines;
    private ArrayList parsedLines;
    private int year = 0;
    private int month = 0;
    private String fileName;
    private int matchCount = 0;

    /**
     * Holds three parallel lists filled in step for each result: dayColumn gets the year,
     * holidayColumn the month and dayNumbers the day.
     */
    ArrayList searchColumns = new ArrayList(3);
    private ArrayList dayColumn = new ArrayList();
    private ArrayList holidayColumn = new ArrayList();
    private ArrayList dayNumbers = new ArrayList();
    /**
     * Accumulates across all files; collectEntries returns this same list.
     */
    ArrayList results = new ArrayList();
    /**
     * Characters per day cell; parseScheduleLines switches it to 1500 for content over 50000
     * characters.
     */
    private int chunkSize = 500;
    private ListView resultList;
    private final int rowCount = 36;
    private final int columnCount = 8;

    public SearchAllDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context4 = context;
    }

    @SuppressLint("DefaultLocale")
    private ArrayList collectEntries(String fileName) {

        // lines is recreated because parseScheduleLines appends to it. A read or parse failure
        // leaves fewer than 36 items, so a get below throws and onCreate's catch skips the file.
        this.lines = new ArrayList();
        String content = this.readScheduleFile(fileName);
        this.parsedLines = this.parseScheduleLines(content);

        dayEntries.clear();

        // 현재 달 일정들 dayEntries 에 추가하기
        for (int idx = 0; idx < 36; idx++) {
            dayEntries.add((String) this.parsedLines.get(idx));
        }

        // Walking the cells from 35 down appends each file's results in descending day order.
        for (int idx = 35; idx >= 0; --idx) {
            if (!((String) this.dayEntries.get(idx)).equals("")) {
                // matchCount counts every non-empty cell, including cells later skipped for a day
                // of zero or less.
                ++this.matchCount;
                Calendar calendar = Calendar.getInstance();
                // MONTH is 0-based, hence the -1.
                calendar.set(Calendar.YEAR, this.year);
                calendar.set(Calendar.MONTH, this.month - 1);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                int weekDayIndex = calendar.get(Calendar.DAY_OF_WEEK);
                // The day is the cell index minus (weekday of the 1st − 1). For example, when the
                // 1st is a Wednesday (DAY_OF_WEEK 4), cell 4 gives day 1 and cells 0–3 are
                // skipped.
                int day = idx - (weekDayIndex - 1);
                if (day > 0) {
                    this.dayColumn.add(Integer.parseInt(this.yearText));
                    this.holidayColumn.add(Integer.parseInt(this.monthText));
                    this.dayNumbers.add(day);
                    calendar.set(Calendar.DAY_OF_MONTH, day);
                    weekDayIndex = calendar.get(Calendar.DAY_OF_WEEK);
                    String weekDay = weekdayName(weekDayIndex);
                    // For year "2021", month "12" and day 5 the label reads "○  2021. 12. 5  ("
                    // followed by the weekday name and ")".
                    String label = "○  " + this.yearText + ". " + this.monthText + ". " + Integer.toString(day) + "  (" + weekDay + ")";
                    this.results.add(new SearchResultItem(this, label, (String) this.dayEntries.get(idx)));
                }
            }
        }

        return this.results;
    }

    /**
     * Maps Calendar.DAY_OF_WEEK, 1 = Sunday through 7 = Saturday, to a one-character name; any
     * other value gives null.
     */
    private String weekdayName(int dayIndex) {
        String weekDayName = null;
        switch (dayIndex) {
            case 1:
                weekDayName = "일";
                break;
            case 2:
                weekDayName = "월";
                break;
            case 3:
                weekDayName = "화";
                break;
            case 4:
                weekDayName = "수";
                break;
            case 5:
                weekDayName = "목";
                break;
            case 6:
                weekDayName = "금";
                break;
            case 7:
                weekDayName = "토";
                break;
        }

        return weekDayName;
    }

    /**
     * The whole file is read with one read call into a buffer of file.length() bytes and decoded
     * as UTF-8. It returns null when the file is missing or reading fails.
     */
    private String readScheduleFile(String fileName) {
        String content = null;
        String path = StoragePaths.filesDir + fileName;
        File file = new File(path);
        if (file.exists() == true) {
            FileInputStream fileInput = null;
            try {
                fileInput = new FileInputStream(file);
                byte[] buffer = new byte[(int) file.length()];
                fileInput.read(buffer);
                content = new String(buffer, "utf-8");
                fileInput.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return content;
    }

    // Header holds year and month; the body is split into 36 fixed-size day chunks
    private ArrayList parseScheduleLines(String content) {
        try {
            // Characters 1–4 are the year. The month is character 7 alone when character 6 is a
            // space, otherwise characters 6–7; e.g. " 3" gives "3" and "12" gives "12".
            this.yearText = content.substring(1, 5);
            this.year = Integer.parseInt(yearText);
            if (content.substring(6, 7).equals(" ")) {
                this.monthText = content.substring(7, 8);
            } else {
                this.monthText = content.substring(6, 8);
            }

            // With 500-character cells, the 36 cells end at character 8 + 36 × 500 = 18008.
            if (content.length() > 50000) {
                this.chunkSize = 1500;
            } else {
                this.chunkSize = 500;
            }

            this.month = Integer.parseInt(this.monthText);
            String body = content.substring(8, content.length());
            int offset = 8;

            for (int row = 0; row < 36; ++row) {
                String chunk;
                // The last cell takes whatever remains. Once offset passes the length, substring
                // throws, the catch ends parsing and fewer than 36 lines are returned.
                if (this.chunkSize + offset < content.length()) {
                    chunk = content.substring(offset, this.chunkSize + offset);
                } else {
                    chunk = content.substring(offset, content.length());
                }

                // Strips leading and trailing Unicode separator characters (\p{Z}), spaces
                // included. A cell made only of them becomes empty and is skipped in
                // collectEntries.
                chunk = chunk.replaceAll("(^\\p{Z}+|\\p{Z}+$)", "");
                this.lines.add(chunk);
                offset += this.chunkSize;
            }
        } catch (StringIndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return this.lines;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_all_search);
        // The search picks are reset to 0 each time the dialog is created, before any file is
        // read.
        ScheduleMain.searchPickYear = 0;
        ScheduleMain.searchPickMonth = 0;
        ScheduleMain.searchPickDay = 0;
        this.searchColumns.add(this.dayColumn);
        this.searchColumns.add(this.holidayColumn);
        this.searchColumns.add(this.dayNumbers);
        this.resultList = (ListView) this.findViewById(R.id.search_all_list);
        // The adapter is given results before any file is read; collectEntries then fills that
        // same list.
        SearchResultAdapter searchAdapter = new SearchResultAdapter(this, this.context4,
                R.layout.search_allitem, this.results);
        File[] directory = (new File(StoragePaths.filesDir)).listFiles();
        this.matchCount = 0;

        // 일정 파일 정렬 .syn
        if (ScheduleMain.altDaySetMode == 1) {
            FileSorter2.sort(directory);
        } else {
            FileSorter.sortFiles(directory);
        }

        for (File file : directory) {
            if (file.isFile()) {
                this.fileName = file.getName();
                try {
                    int length = this.fileName.length();

                    if (ScheduleMain.altDaySetMode == 1) {
                        // Only names shorter than 20 characters with the mode's prefix are read. A
                        // name shorter than the prefix throws in substring and is caught, so it is
                        // skipped.
                        if (this.fileName.substring(0, 3).equals("Zym") && length < 20) {
                            this.collectEntries(this.fileName);
                        }
                    } else {
                        if (this.fileName.substring(0, 2).equals("ym") && length < 20) {
                            this.collectEntries(this.fileName);
                        }
                    }
                } catch (StringIndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // The adapter is attached only when at least one result was added; otherwise a short
        // notice is shown.
        if (this.results.size() > 0) {
            this.resultList.setAdapter(searchAdapter);
            this.resultList.setOnItemClickListener(new WeekdayItemClickListener(this));
        } else {
            Toast toast = Toast.makeText(this.context4,
                    "[ 전체일정 내용보기 ]\n등록된 일정이 없습니다  ! ",
                    Toast.LENGTH_SHORT);
            toast.show();
            // The toast is shown first, and DismissAndCancelToastTask runs 1800 ms later on the
            // main looper.
            new Handler(Looper.getMainLooper()).postDelayed(new DismissAndCancelToastTask(this, toast), 1800);
        }

    }
}
