/*
 * Full-screen dialog that searches memo files in StoragePaths.filesDir for a keyword and lists the
 * matching memos. onCreate sorts the directory listing and selects files whose names begin with
 * mytodo, or Zmytod in alternate day-set mode. It calls searchMemos on each one; searchMemos reads
 * the whole file and appends a titled MemoItem to the shared results list, which the adapter
 * already wraps. A blank keyword lists every selected memo. With no matches, a toast is shown and
 * a ToastDismissTask is posted for 1400 ms later.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.Toast;

import app.alarm.StoragePaths;
import com.welvotec.scheduler.R;
import com.welvotec.scheduler.ScheduleMain;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

public class MemoSearchDialog extends BaseDialog {

    private ListView memoListView;
    /**
     * 0 filters by keyword and 1 lists every file; onCreate sets it depending on whether the
     * keyword is blank.
     */
    int searchMode = 0;
    String keyword;
    Context context16;

    /**
     * Holds only the current file's content: each searchMemos call clears it and adds a single
     * entry.
     */
    final ArrayList matchedLines = new ArrayList();
    private String fileName;
    /**
     * Counts matches across all files; onCreate resets it and uses it to choose between the list
     * and the no-results toast.
     */
    private int matchCount = 0;

    /**
     * Collects MemoItems across every searched file; the adapter is built over this same list
     * before the search fills it.
     */
    ArrayList results = new ArrayList();

    public MemoSearchDialog(Context context, int themeId, String keyword) {
        super(context, themeId);
        this.context16 = context;
        this.keyword = keyword;
    }

    /**
     * Adds at most one MemoItem per file, because matchedLines holds the whole file text as one
     * entry; it returns the shared results list, not the local one.
     */
    @SuppressLint("DefaultLocale")
    private ArrayList searchMemos(String filename) {
        ArrayList result = new ArrayList();

        // A missing file gives null, which makes the later toString or toLowerCase throw; the
        // catch in onCreate then moves on to the next file.
        String fileContent = readFileContent(filename);
        matchedLines.clear();
        matchedLines.add(fileContent);

        if (this.searchMode == 1) {
            int size = matchedLines.size();

            for (int i = 0; i < size; i++) {
                matchCount++;
                // The title number is every digit of the file name, so mytodo3 gives [ 메모장 - 3 ],
                // and a name with no digits, such as mytodo, falls back to 1.
                String elementNum = filename.replaceAll("[^0-9]", "");
                if (elementNum.equals("")) {
                    elementNum = "1";
                }
                String elementTitle = "[ 메모장 - " + elementNum + " ]";
                results.add(new MemoItem(this, elementTitle, matchedLines.get(i).toString()));
            }
        } else {
            int size = matchedLines.size();

            for (int i = 0; i < size; i++) {
                String element = matchedLines.get(i).toString().toLowerCase();

                // Both sides are lowercased, so the match is a case-insensitive substring test.
                if (element.contains(keyword.toLowerCase())) {
                    matchCount++;

                    String elementNum = filename.replaceAll("[^0-9]", "");
                    if (elementNum.equals("")) {
                        elementNum = "1";
                    }
                    String elementTitle = "[ 메모장 - " + elementNum + " ]";

                    results.add(new MemoItem(this, elementTitle, matchedLines.get(i).toString()));
                }
            }
        }

        return results;
    }


    private String readFileContent(String filename) {
        String result = null;
        String filePath = StoragePaths.filesDir + filename;
        File file = new File(filePath);
        if (file.exists()) {
            try {
                FileInputStream fis = new FileInputStream(file);
                // The buffer is sized to the whole file, and the bytes are decoded as UTF-8.
                byte[] buffer = new byte[(int) file.length()];
                fis.read(buffer);
                result = new String(buffer, "utf-8");

                fis.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_memosearch);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        memoListView = findViewById(R.id.search_memolist);

        HighlightArrayAdapter memoAdapter = new HighlightArrayAdapter(this, context16, R.layout.search_item, results);

        // A blank or whitespace-only keyword switches to list-all mode.
        if (keyword.trim().equals("")) searchMode = 1;
        else searchMode = 0;

        matchCount = 0;

        File directory = new File(StoragePaths.filesDir);
        File[] files = directory.listFiles();
        FileSorter4.sortFiles(files);

        for (File file : files) {
            if (file.isFile()) {
                fileName = file.getName();

                try {
                    if (fileName.contains("mytodo") || fileName.contains("Zmytodo")) {
                        // The first six characters choose the set: Zmytod when altDaySetMode is 1,
                        // mytodo otherwise; a name that contains mytodo elsewhere matches neither.
                        String x = fileName.substring(0, 6);

                        if (ScheduleMain.altDaySetMode == 1) {
                            if (x.equals("Zmytod")) {
                                searchMemos(fileName);
                            }
                        } else {
                            if (x.equals("mytodo")) {
                                searchMemos(fileName);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // The adapter is attached only when at least one memo matched.
        if (matchCount > 0) {
            memoListView.setAdapter(memoAdapter);
        } else {
            Toast toast = Toast.makeText(context16, "검색 결과가 없습니다  ! ", Toast.LENGTH_SHORT);
            toast.show();

            new Handler(Looper.getMainLooper()).postDelayed(new ToastDismissTask(this, toast), 1400L);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Sets ScheduleMain.clearSearchFlag to 1 each time the dialog stops.
        ScheduleMain.clearSearchFlag = 1;
    }
}
