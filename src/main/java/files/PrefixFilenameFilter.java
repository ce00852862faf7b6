/*
 * Accepts a file name that starts with the stored prefix.
 */
package files;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixFilenameFilter implements FilenameFilter {

  public final String prefix;
  public final int mode;

  public PrefixFilenameFilter(String prefix, int mode) {
    this.mode = mode;
    this.prefix = prefix;
  }

  @Override
  public final boolean accept(File dir, String filename) {
    // Every mode value, whether it is 0 or any other number, reaches the same prefix check.
    switch (this.mode) {
      default:
      case 0:
        return (filename.startsWith(prefix));
    }
  }
}
