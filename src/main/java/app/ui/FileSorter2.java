package app.ui;

import java.io.File;
import java.util.Arrays;

public class FileSorter2 {
    // Sort files by name in reverse order
    public static void sort(File[] fileArray) {
        Arrays.sort(fileArray, new ScheduleFileNameComparator());
    }
}
