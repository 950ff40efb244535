/*
 * Sorts a file array in place using FileNameComparator ordering.
 */
package app.ui;

import java.io.File;
import java.util.Arrays;

public class FileSorter3
{
    public static void sortFiles( File[] files )
    {
        Arrays.sort( files, new FileNameComparator() );
    }
}
