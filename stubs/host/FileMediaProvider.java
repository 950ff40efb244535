// Stand-in for Android's media provider (authority "media"), which Robolectric does not have:
// the MediaStore Files collection over the files under Environment.getExternalStorageDirectory().
// Rows are the files on disk (columns _id, _display_name, relative_path, _data, _size); a
// selection of "column=?" terms joined by AND is matched exactly; insert makes the file (an insert
// without a display name makes a hidden pending item, as the real provider does), and openFile
// opens it.
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FileMediaProvider extends ContentProvider {

    private static final String[] COLUMNS = {"_id", "_display_name", "relative_path", "_data", "_size"};
    private final Map<String, Long> ids = new HashMap<String, Long>();
    private final List<String> paths = new ArrayList<String>();

    @Override
    public boolean onCreate() {
        return true;
    }

    private File root() {
        return Environment.getExternalStorageDirectory();
    }

    private long idOf(File file) {
        String path = file.getAbsolutePath();
        Long id = ids.get(path);
        if (id == null) {
            paths.add(path);
            id = (long) paths.size();
            ids.put(path, id);
        }
        return id;
    }

    private String relativePath(File dir) {
        String rel = root().toURI().relativize(dir.toURI()).getPath();
        return rel.endsWith("/") ? rel : rel + "/";
    }

    private void collect(File dir, List<File> out) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) collect(f, out);
            else out.add(f);
        }
    }

    private Object value(File f, String column) {
        switch (column) {
            case "_id": return idOf(f);
            case "_display_name": return f.getName();
            case "relative_path": return relativePath(f.getParentFile());
            case "_data": return f.getAbsolutePath();
            case "_size": return f.length();
            default: return null;
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection == null ? COLUMNS : projection;
        MatrixCursor cursor = new MatrixCursor(columns);
        List<File> files = new ArrayList<File>();
        if (uri.getPathSegments().size() > 3) {
            File f = fileOf(uri);
            if (f != null && f.exists()) files.add(f);
        } else {
            collect(root(), files);
        }
        String[] terms = selection == null || selection.trim().isEmpty() ? new String[0] : selection.split("(?i)\\s+AND\\s+");
        for (File f : files) {
            boolean match = true;
            for (int i = 0; i < terms.length && match; i++) {
                String column = terms[i].replace("=?", "").trim().toLowerCase();
                match = String.valueOf(value(f, column)).equals(selectionArgs[i]);
            }
            if (!match) continue;
            Object[] row = new Object[columns.length];
            for (int c = 0; c < columns.length; c++) row[c] = value(f, columns[c].toLowerCase());
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String rel = values.getAsString("relative_path");
        String name = values.getAsString("_display_name");
        File dir = new File(root(), rel == null ? Environment.DIRECTORY_DOWNLOADS : rel);
        dir.mkdirs();
        File file = new File(dir, name != null ? name : ".pending-" + System.currentTimeMillis());
        try {
            file.createNewFile();
        } catch (IOException e) {
            return null;
        }
        return ContentUris.withAppendedId(uri, idOf(file));
    }

    private File fileOf(Uri uri) {
        long id = ContentUris.parseId(uri);
        return id >= 1 && id <= paths.size() ? new File(paths.get((int) id - 1)) : null;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = fileOf(uri);
        if (file == null) throw new FileNotFoundException(uri.toString());
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        File file = fileOf(uri);
        return file != null && file.delete() ? 1 : 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
