/*
 * A dialog for browsing external storage and picking a backup file to restore. onCreate lists the
 * storage root, reopens the last chosen folder if ScheduleMain.recognizedText holds one, and posts
 * a help alert. listDirectory, selectFile and goUp each refill the shared entries list with ".."
 * first, then the non-hidden names, and notify the adapter. The outcome is handed back through
 * state (3 for a chosen file, 4 for back) and the ScheduleMain fields recognizedText and
 * partialText.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.welvotec.scheduler.R;
import com.welvotec.scheduler.ScheduleMain;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class FileSearchDialog extends BaseDialog {
    /**
     * selectFile and goUp read this to build paths; in the shown code only onCreate assigns it.
     */
    String currentPath;
    /**
     * The adapter's backing list; it is cleared and refilled in place, and rows update after
     * notifyDataSetChanged.
     */
    ArrayList entries;
    Context context14;
    private ListView fileList;
    private ArrayAdapter adapter;
    private String rootPath = "";
    private String selectedPath = "";
    private String parentPath = "";
    TextView pathText;

    public FileSearchDialog(Context context, int theme) {
        super(context, theme);
        this.currentPath = "";
        this.context14 = context;
    }

    /**
     * Returns true only when path is a directory whose listing can be read. On either failure it
     * shows a toast and leaves entries unchanged, though pathText has already been set to the
     * path.
     */
    public boolean listDirectory(String path) {
        File dir = new File(path);
        if(dir.isDirectory()) {
            this.pathText.setText(path);
            String[] names = dir.list();
            if(names != null) {
                // Case-insensitive sort, so "alpha", "Beta", "gamma" list in that order, after the
                // ".." row added first.
                Arrays.sort(names, String.CASE_INSENSITIVE_ORDER);
                this.entries.clear();
                this.entries.add("..");
                int i;
                for(i = 0; i < names.length; ++i) {
                    try {
                        // Names starting with a dot are hidden; an empty name makes substring
                        // throw and is skipped by the catch.
                        if(!names[i].substring(0, 1).equals(".")) {
                            this.entries.add(names[i]);
                        }
                    }
                    catch(Exception e) {
                        e.printStackTrace();
                    }
                }

                this.adapter.notifyDataSetChanged();
                return true;
            }

            Toast.makeText(this.context14, "Could not find List", Toast.LENGTH_SHORT).show();
        }
        else {
            Toast.makeText(this.context14, "Not Directory", Toast.LENGTH_SHORT).show();
        }

        return false;
    }

    /**
     * Joins currentPath and filename with a slash. A folder is listed in place and shown in
     * pathText; anything else is checked as a backup file and, if accepted, closes the dialog.
     */
    public void selectFile(String filename) {
        this.parentPath = this.currentPath;
        this.selectedPath = this.currentPath + "/" + filename;
        File file = new File(this.selectedPath);
        if(file.isDirectory()) {
            String[] names = file.list();
            if(names == null) {
                Toast.makeText(this.context14, "Could not find List", Toast.LENGTH_SHORT).show();
                // An unreadable folder becomes an empty array, so the list shows only ".." instead
                // of failing.
                names = new String[0];
            }
            Arrays.sort(names, String.CASE_INSENSITIVE_ORDER);
            this.entries.clear();
            this.entries.add("..");
            int i;
            for(i = 0; i < names.length; ++i) {
                try {
                    if(!names[i].substring(0, 1).equals(".")) {
                        this.entries.add(names[i]);
                    }
                }
                catch(Exception e) {
                    e.printStackTrace();
                }
            }

            this.pathText.setText(this.selectedPath);
            this.adapter.notifyDataSetChanged();
        }
        else {
            // Only backup files named "이지플래너_20…" ending in fix or zip are accepted
            try {
                if(!filename.startsWith("이지플래너_20")) {
                    Toast.makeText(this.context14, "첨부파일 다운로드후 그대로 선택\n이지플래너_20xx~.fix 형식", Toast.LENGTH_LONG).show();
                    return;
                }

                // The suffix test has no dot, so any name that ends in the letters fix or zip
                // passes.
                if(!filename.endsWith("fix") && !filename.endsWith("zip")) {
                    Toast.makeText(this.context14, "첨부파일 다운로드후 그대로 선택\n이지플래너_20xx~.fix 형식", Toast.LENGTH_LONG).show();
                    return;
                }
            }
            catch(Exception e) {
                e.printStackTrace();
            }

            // recognizedText gets the folder and partialText the full file path; onCreate later
            // reopens the folder from recognizedText.
            ScheduleMain.recognizedText = this.currentPath;
            ScheduleMain.partialText = this.selectedPath;
            // State 3 marks a chosen file; onBackPressed uses 4.
            this.state = 3;
            this.dismiss();
        }
    }

    /**
     * Lists the parent of currentPath, cut at its last slash: /storage/emulated/0/Download lists
     * /storage/emulated/0. A path with no slash, or a parent whose list() returns null, throws
     * before entries is cleared; the catch then leaves the list as it was.
     */
    public void goUp(String name) {
        try {
            this.selectedPath = this.currentPath;
            this.parentPath = this.currentPath;
            int lastSlash = this.parentPath.lastIndexOf("/");
            this.parentPath = this.parentPath.substring(0, lastSlash);
            File dir = new File(this.parentPath);
            if(dir.isDirectory()) {
                String[] names = dir.list();
                Arrays.sort(names, String.CASE_INSENSITIVE_ORDER);
                this.entries.clear();
                this.entries.add("..");
                int i;
                for(i = 0; i < names.length; ++i) {
                    if(!names[i].substring(0, 1).equals(".")) {
                        this.entries.add(names[i]);
                    }
                }

                this.pathText.setText(this.parentPath);
                this.adapter.notifyDataSetChanged();
                return;
            }

            Toast.makeText(this.context14, "Not Directory", Toast.LENGTH_SHORT).show();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override public void onBackPressed() {
        // State 4 marks a cancel, so the owner can tell it apart from a chosen file (3).
        this.state = 4;
        this.dismiss();
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // FEATURE_NO_TITLE must be requested before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.fname_search);
        WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        // Integer division rounds down to a multiple of 100: a windowWidth of 1234 gives a width
        // of 1200.
        attributes.width = ScheduleMain.windowWidth / 100 * 100;
        // Height gets the same rounding down to a multiple of 100, taken from cellHeightB.
        attributes.height = ScheduleMain.cellHeightB / 100 * 100;
        this.getWindow().setAttributes(attributes);
        // Dims the activity behind the dialog.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        this.pathText = this.findViewById(R.id.text_fname);
        this.fileList = this.findViewById(R.id.list_fname);
        this.entries = new ArrayList();
        // The adapter wraps entries itself, so later refills show after notifyDataSetChanged.
        this.adapter = new TextSizeListAdapter(this, this.context14, android.R.layout.simple_list_item_1, this.entries);
        this.rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        // If the root cannot be listed, the adapter and click listener are never attached and the
        // help alert is not posted.
        if(this.listDirectory(this.rootPath)) {
            this.fileList.setAdapter(this.adapter);
            this.fileList.setOnItemClickListener(new FileListClickListener(this));
            // The saved folder is split at its last slash: /storage/emulated/0/Download gives
            // currentPath /storage/emulated/0 and then selectFile("Download"), which lists that
            // folder.
            if(!ScheduleMain.recognizedText.equals("")) {
                try {
                    int lastSlash = ScheduleMain.recognizedText.lastIndexOf("/");
                    this.currentPath = ScheduleMain.recognizedText.substring(0, lastSlash);
                    this.selectFile(ScheduleMain.recognizedText.substring(lastSlash + 1));
                }
                catch(Exception e) {
                    e.printStackTrace();
                }
            }

            // Posted 200 ms later on the main thread so the alert opens over this dialog.
            new Handler(Looper.getMainLooper()).postDelayed(new BackupHelpDialogTask(this), 200);
        }
    }
}
