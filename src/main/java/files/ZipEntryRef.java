package files;

import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/** A reference to a {@link ZipEntry} in a {@link ZipFile}. */
public final class ZipEntryRef {
  /**
   * Both fields start null; nothing here ties zipEntry to zipFile.
   */
  public ZipFile zipFile;

  public ZipEntry zipEntry;
}
