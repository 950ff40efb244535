/*
 * Orders File objects by name using case-sensitive lexicographic String comparison; non-File
 * arguments throw ClassCastException.
 */
package app.ui;

import java.io.File;
import java.util.Comparator;

class FileNameComparator2 implements Comparator {
    @Override
    public int compare(Object first, Object second) {
        return ((File) first).getName().compareTo(((File) second).getName());
    }
}
