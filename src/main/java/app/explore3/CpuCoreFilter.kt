package app.explore3

import java.io.File
import java.io.FileFilter

// Accepts names made of "cpu" followed only by digits.
internal class CpuCoreFilter : FileFilter {
    override fun accept(pathname: File): Boolean {
        val cpuName = pathname.name
        if (!cpuName.startsWith("cpu")) return false
        // A bare "cpu" passes because the loop has nothing to check. "cpu12" passes and "cpufreq"
        // fails.
        for (charIndex in 3 until cpuName.length) {
            if (cpuName[charIndex] !in '0'..'9') return false
        }
        return true
    }
}
