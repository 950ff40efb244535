/*
 * Sorts a File array in place by FileNameComparator's order.
 */
package app.ui;

import java.io.File;
import java.util.Arrays;

public class FileSorter {
    public static void sortFiles(File[] files) {
        Arrays.sort(files, new FileNameComparator());
    }
}
