/*
 * Routes log calls by kind. Kind 10 prints to standard output, and other kinds write to Android's
 * Log under the tag EventBus after mapping the level through toAndroidLevel. It also acts as a
 * predicate that accepts everything. The companion holds standalone helpers that parse User JSON,
 * close quietly, encode socket.io packets and scan APKs. getApkPaths supplies the base and split
 * paths that listAbis walks to collect ABI folders and that findNativeLibrary walks to return the
 * first matching library entry.
 */
package app.eventbus

import analytics.Tagged
import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.Log
import org.greenrobot.eventbus.EventBusBuilder
import app.core2.TaskRef
import app.explore3.JsonConverter
import io.reactivex.functions.Predicate
import io.socket.parser.IOParser
import io.socket.parser.Packet
import files.ZipEntryRef
import io.belvinor.android.box.data.User
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.util.HashSet
import java.util.logging.Level
import java.util.regex.Pattern
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

class RingBuffer(val kind: Int) : Predicate<Any>, Tagged {

  /**
   * The builder is ignored, and kind 5 selects the Android Log branch.
   */
  constructor(builder: EventBusBuilder) : this(5) {
  }

  fun logWithThrowable(level: Level, message: String, t: Throwable) {
    when (kind) {
      10 -> {
        println("[$level] $message")
        t.printStackTrace(System.out)
      }
      else -> if (level != Level.OFF) {
        Log.println(
            toAndroidLevel(level),
            "EventBus",
            message + '\n' + Log.getStackTraceString(t)
        )
      }
    }
  }

  fun logMessage(level: Level, message: String) {
    when (kind) {
      10 -> println("[$level] $message")
      else -> if (level != Level.OFF) {
        Log.println(toAndroidLevel(level), "EventBus", message)
      }
    }
  }

  override fun test(o: Any): Boolean = true

  companion object {
    /**
     * A null result from JsonConverter becomes a fresh default User, so callers never receive
     * null.
     */
    @JvmStatic
    fun String.parseUser(): User = JsonConverter.fromJson(User::class.java, this) as User? ?: User()

    /**
     * A null receiver is allowed, and only an IOException from close is swallowed.
     */
    @JvmStatic
    fun Closeable?.closeQuietly() {
      try {
        if (this != null) {
          close()
        }
      } catch (ignored: IOException) {
      }
    }

    @JvmStatic
    fun Packet<*>.encodeKey(): String {
      // e.g. type 5, attachments 1, nsp "/x", id 2 and null data give "51-/x,2".
      val sb = StringBuilder()
      sb.append(type)
      val t = type
      // Binary event and ack types, 5 and 6, carry an attachment count followed by a dash.
      if (5 == t || 6 == t) {
        sb.append(attachments).append('-')
      }
      // The default namespace "/" is left out, and so are null and empty ones.
      if (!nsp.isNullOrEmpty() && "/" != nsp) {
        sb.append(nsp).append(',')
      }
      if (0 <= id) {
        sb.append(id)
      }
      if (data != null) {
        sb.append(data)
      }

      val log = java.util.logging.Logger.getLogger(IOParser::class.java.name)
      if (log.isLoggable(Level.FINE)) {
        log.fine("encoded $this as $sb")
      }
      return sb.toString()
    }

    // Maps a java.util.logging level to an android.util.Log priority.
    @JvmStatic
    fun toAndroidLevel(level: Level): Int {
      val intValue = level.intValue()
      // For example, INFO (800) gives 4, WARNING (900) gives 5, FINE (500) gives 3 and FINEST
      // (300) gives 2.
      if (intValue < 800) {
        if (intValue < 500) {
          return 2
        }
        return 3
      }
      if (intValue < 900) {
        return 4
      }
      if (intValue < 1000) {
        return 5
      }
      return 6
    }

    @JvmStatic
    fun getApkPaths(context: Context): Array<String> {
      val applicationInfo: ApplicationInfo = context.applicationInfo
      val splitSourceDirs = applicationInfo.splitSourceDirs
      // Without splits only the base APK is returned; otherwise the base comes first and the
      // splits follow in their original order.
      return if (splitSourceDirs == null || splitSourceDirs.isEmpty()) arrayOf(applicationInfo.sourceDir) else {
        val paths = arrayOfNulls<String>(1 + splitSourceDirs.size)
        paths[0] = applicationInfo.sourceDir
        System.arraycopy(
            splitSourceDirs, 0, paths,
            1, splitSourceDirs.size
        )
        @Suppress("UNCHECKED_CAST")
        paths as Array<String>
      }
    }

    @JvmStatic
    fun Context.listAbis(libraryName: String): Array<String> {
      // Matches lib/<abi>/<libraryName>, where group 1 is a single path segment and libraryName is
      // inserted as pattern text.
      val regex: Pattern = Pattern.compile("lib" + File.separatorChar + "([^\\" +
          File.separatorChar + "]*)" + File.separatorChar + libraryName)
      // A set, so an ABI found in several APKs is reported once, and the result order is
      // unspecified.
      val abis = HashSet<String>()
      for (currentApk: String in getApkPaths(this)) {
        val apk: ZipFile = try {
          ZipFile(File(currentApk), ZipFile.OPEN_READ)
        } catch (e: IOException) {
          // An APK that cannot be opened is skipped rather than ending the scan.
          continue
        }
        val entries = apk.entries()
        while (entries.hasMoreElements()) {
          val entry: ZipEntry = entries.nextElement()
          val matcher = regex.matcher(entry.name)
          if (matcher.matches()) {
            abis.add(matcher.group(1))
          }
        }
        try {
          apk.close()
        } catch (ignored: IOException) {
        }
      }
      return abis.toTypedArray()
    }

    @JvmStatic
    fun Context.findNativeLibrary(abis: Array<String>, libraryName: String): ZipEntryRef? {
      for (apkPath in getApkPaths(this)) {
        var apk: ZipFile? = null
        // Opening the APK is attempted up to five times.
        var tryIdx = 0
        while (tryIdx++ < 5) {
          try {
            apk = ZipFile(File(apkPath), ZipFile.OPEN_READ)
            break
          } catch (ignored: IOException) {
          }
        }
        if (apk != null) {
          tryIdx = 0
          while (tryIdx++ < 5) {
            // ABIs are tried in array order, so earlier entries win within each APK, and the base
            // APK is searched first.
            for (abi in abis) {
              val entryPath = "lib" + File.separatorChar + abi + File.separatorChar + libraryName
              TaskRef.logFormat("Looking for %s in APK %s...", entryPath, apkPath)
              val entry = apk.getEntry(entryPath)
              if (entry != null) {
                val ref = ZipEntryRef()
                ref.zipFile = apk
                ref.zipEntry = entry
                // The ZipFile stays open inside the returned ref, so whoever uses the ref must
                // close it.
                return ref
              }
            }
          }
          try {
            apk.close()
          } catch (ignored: IOException) {
          }

        }
      }

      // Reached when no APK opened or none holds the library under any given ABI, including when
      // abis is empty.
      return null
    }
  }
}
