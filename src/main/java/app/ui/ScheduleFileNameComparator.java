package app.ui;

import java.io.File;
import java.util.Comparator;

// Comparator sorting file names in reverse order
class ScheduleFileNameComparator implements Comparator {
    /**
     * Orders names descending. For "Zym" names of length 13 or 14, padding makes a shorter number
     * sort as if it had a leading space.
     */
    @Override
    public int compare(Object obj1, Object obj2) {
        String fileName1 = ((File) obj1).getName();
        String fileName2 = ((File) obj2).getName();

        try {
            String str11 = fileName1.substring(0, 3);
            int sl1 = fileName1.length();

            String str22 = fileName2.substring(0, 3);
            int sl2 = fileName2.length();

            // For "Zym" names of length 13 or 14, insert a space at index 8 when a '.' is at index 9
            if ( (str11.equals("Zym")) && ((sl1 == 13)||(sl1  == 14))) {
                if ((str22.equals("Zym")) && ((sl2 == 13)||(sl2  == 14))) {

                        if (fileName1.substring(9, 10).equals("."))
                            fileName1 = fileName1.substring(0, 8) + " " + fileName1.substring(8);

                        if (fileName2.substring(9,10).equals("."))
                            fileName2 = fileName2.substring(0, 8) + " " + fileName2.substring(8);
                }
            }

        } catch (StringIndexOutOfBoundsException e) {
            // A name shorter than 3 characters throws here, and the unpadded names are compared.
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }

        // Compare in reverse order
        return fileName2.compareTo(fileName1);
    }
}
