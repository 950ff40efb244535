package app.ui;

import java.io.File;
import java.util.Arrays;

/**
 * Sorts an array in place by file name. A null array makes Arrays.sort throw.
 */
public class FileSorter4 {
    /**
     * 파일 이름으로 파일 정렬
     *
     * @param files 정렬할 파일
     */
    public static void sortFiles(File[] files) {
        Arrays.sort(files, new FileNameComparator2());
    }
}
