package app.explore3

import java.io.File
import java.io.FileFilter

/**
 * Accepts the per-core entries of /sys/devices/system/cpu/ ("cpu0", "cpu1", ...), so the listing's
 * size is the number of cores; cpufreq, cpuidle and the other entries are left out.
 */
class CpuDirFilter : FileFilter {
    override fun accept(file: File): Boolean = file.name.matches(Regex("cpu[0-9]+"))
}
