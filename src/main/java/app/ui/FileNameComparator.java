package app.ui;

import java.io.File;
import java.util.Comparator;

// Comparator sorting file names in ascending order, ignoring case
class FileNameComparator implements Comparator {
    @Override
    public int compare(Object obj1, Object obj2) {
        String fileName1 = ((File) obj1).getName();
        String fileName2 = ((File) obj2).getName();

        try {
            // Insert a space at index 7 when a '.' is at index 8
            if (fileName2.length() > 8 && fileName2.substring(8, 9).equals("."))
                fileName2 = fileName2.substring(0, 7) + " " + fileName2.substring(7);

            if (fileName1.length() > 8 && fileName1.substring(8, 9).equals("."))
                fileName1 = fileName1.substring(0, 7) + " " + fileName1.substring(7);
        } catch (StringIndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }

        return fileName1.compareToIgnoreCase(fileName2);
    }
}
