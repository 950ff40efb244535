/*
 * Sends a small data folder, holding a text file and a nested binary file, through ZipUtils.zip
 * into a .fix archive and back through unzip, then checks that unzip reports failure for an
 * archive that does not exist.
 */
package app.alarm;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Backup files are the data folder zipped with ZipUtils and unzipped on restore. */
@RunWith(RobolectricTestRunner.class)
public class ZipUtilsTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void zipThenUnzipGivesTheSameFiles() throws Exception {
        File data = tmp.newFolder("data");
        Files.write(new File(data, "dayset.syn").toPath(), "01S0101설날".getBytes(StandardCharsets.UTF_8));
        new File(data, "sub").mkdirs();
        // The nested file checks that a subfolder keeps its relative path inside the archive and
        // comes back under it.
        Files.write(new File(data, "sub/ym2026_12.syn").toPath(), new byte[] {1, 2, 3});
        File out = tmp.newFolder("out");

        assertTrue(ZipUtils.zip(data.getPath(), out.getPath(), "b.fix", true));
        File restored = tmp.newFolder("restored");
        // Unzipping into a separate empty folder means the byte comparisons below can only see
        // what unzip wrote.
        assertTrue(ZipUtils.unzip(new File(out, "b.fix").getPath(), restored.getPath()));

        assertArrayEquals(Files.readAllBytes(new File(data, "dayset.syn").toPath()),
                Files.readAllBytes(new File(restored, "dayset.syn").toPath()));
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(new File(restored, "sub/ym2026_12.syn").toPath()));
    }

    @Test
    public void unzipOfAMissingFileFails() {
        // A missing archive gives false rather than an exception.
        assertFalse(ZipUtils.unzip(new File(tmp.getRoot(), "none.fix").getPath(), tmp.getRoot().getPath()));
    }
}
