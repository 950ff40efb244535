/*
 * Zips a directory tree into one file and unzips an archive into a directory. Both methods log any
 * IOException, return false, and close their stream in finally. zip stores the static basePath,
 * and addFilesToZip cuts it out of each file's absolute path to name that file's entry.
 */
package app.alarm;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtils {
	private static String TAG="s3.a";

	private static String basePath = "";

	public static Boolean unzip(String zipPath, String location) {
		ZipInputStream zis = null;
		try {
			String filename;
			FileInputStream is = new FileInputStream(zipPath);
			zis = new ZipInputStream(new BufferedInputStream(is));
			ZipEntry ze;
			byte[] buffer = new byte[1024 * 8];
			int count;
			// The canonical target path ends with a separator so that the prefix check below
			// cannot mistake a sibling directory such as /d/out2 for /d/out.
			String targetPath = new File(location, "").getCanonicalPath();
			if (!targetPath.endsWith(File.separator)) {
				targetPath += File.separator;
			}

			while ((ze = zis.getNextEntry()) != null) {
				// The substring drops the first path segment, so "top/a/b.txt" becomes "a/b.txt".
				// A name with no '/' stays whole, since -1 + 1 is 0.
				filename = ze.getName();
				// Drop everything up to and including the first '/'
				filename = filename.substring(filename.indexOf("/") + 1);

				// Need to create directories if not exists, or
				// it will generate an Exception...
				File entryFile = new File(location, filename);
				String entryPath = entryFile.getCanonicalPath();
				// An entry that resolves neither to the target itself nor inside it stops the
				// whole unzip with false. Files already written stay on disk.
				if (!(entryPath + File.separator).equals(targetPath)
						&& !entryPath.startsWith(targetPath)) {
					throw new IOException("Entry outside target directory: "
							+ ze.getName());
				}
				// Parent directories are created before writing. A directory entry only creates
				// its directory.
				File entryDir = (ze.isDirectory() ? entryFile : entryFile
						.getParentFile());
				if (!entryDir.isDirectory() && !entryDir.mkdirs()) {
					throw new FileNotFoundException("Invalid path: "
							+ entryDir.getAbsolutePath());
				}
				if (ze.isDirectory()) {
					continue;
				}

				FileOutputStream fout = new FileOutputStream(entryFile);

				try {
					// Each read stops at the end of the current entry, so only that entry's bytes
					// go into this file.
					while ((count = zis.read(buffer)) != -1) {
						fout.write(buffer, 0, count);
					}

				} finally {
					fout.close();
				}
			}

		} catch (IOException ioe) {
			Log.d(TAG, ioe.getMessage());
			return false;
		} finally {
			if (zis != null) {
				try {
					zis.close();
				} catch (IOException e) {
				}
			}

		}

		return true;
	}

	public static boolean zip(String source, String destDir, String zipName,
                              Boolean padding) {
		File dir = new File(destDir);
		// The result of mkdirs is not checked. If the directory is missing, the FileOutputStream
		// below throws and zip returns false.
		dir.mkdirs();

		ZipOutputStream zos = null;

		try {
			// A missing trailing slash is added, so "/x/out" and "a.zip" give "/x/out/a.zip".
			int slashcount = destDir.endsWith("/") ? 0 : 1;

			String path = destDir + (slashcount == 1 ? "/" : "") + zipName;

			FileOutputStream fos;
			File file;

			file = new File(path);
			if (!file.exists()) {
				file.createNewFile();
			}

			fos = new FileOutputStream(file);

			zos = new ZipOutputStream(new BufferedOutputStream(fos));

			// With padding, entries keep the source folder name: for source "/d/notes",
			// "/d/notes/a.txt" becomes "notes/a.txt". Without padding the same file becomes
			// "/a.txt".
			if (padding) {
				basePath = new File(source).getParent() + "/";
			} else {
				basePath = source;
			}
			// 하위 디렉토리가 있을경우도 있기 때문에, 재귀적으로 압축을 해주어야 한다.
			addFilesToZip(zos, source);

		} catch (IOException ioe) {
			Log.d(TAG, ioe.getMessage());
			return false;
		} finally {
			if (zos != null) {
				try {
					zos.close();
				} catch (IOException e) {
				}
			}

		}
		return true;
	}

	private static void addFilesToZip(ZipOutputStream zos, String dirPath)
			throws IOException {

		int BUFF_SIZE = 1024 * 8;
		int len;
		byte[] buf = new byte[BUFF_SIZE];
		File dir = new File(dirPath);
		File[] fileList = dir.listFiles();
		// listFiles returns null when the path is not a readable directory. The IOException thrown
		// here makes zip return false.
		if (fileList == null) {
			throw new IOException("Cannot list directory: " + dirPath);
		}
		for (File file : fileList) {
			if (file.isDirectory()) { // directory 면 재귀적으로 호출
				addFilesToZip(zos, file.getPath());

			} else { // file 이면 압축
				FileInputStream fis = new FileInputStream(file.getPath());
				BufferedInputStream bis = new BufferedInputStream(fis,
						BUFF_SIZE);
				// Entry names are relative to basePath, which zip must have set before this runs.
				String zipEntryFileName = file.getAbsolutePath().replace(basePath, "");
				try {
					zos.putNextEntry(new ZipEntry(zipEntryFileName));

					while ((len = bis.read(buf, 0, BUFF_SIZE)) != -1) {
						zos.write(buf, 0, len);
					}
				} finally {
					bis.close();
				}
			}
		}
	}
}
