package sysinfo.chip

import android.os.Build
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.explore3.CpuDirFilter
import app.explore3.DeviceUtils
import app.status2.WidgetStateViewModel
import ui.sysinfo.overview.infoHeader
import ui.sysinfo.overview.infoItem
import java.io.File

fun SysInfoChipLambda(): @Composable ColumnScope.() -> Unit = {
    val viewModel: WidgetStateViewModel = viewModel()
    infoHeader(stringResource(2131887903), 2131231757)
    val chipName = remember {
        // Falls back to the hardware name, then to an empty string, so the row always has text.
        DeviceUtils.readSocName() ?: DeviceUtils.readHardwareName() ?: ""
    }
    infoItem(stringResource(2131887905), chipName)
    val frequencies = remember {
        val builder = StringBuilder()
        val filter = CpuDirFilter()
        var cpuCount = 1
        try {
            // A null listing throws here and is caught, so the count stays 1.
            cpuCount = File("/sys/devices/system/cpu/").listFiles(filter).size
        } catch (e: Exception) {
            // listing failed: assume a single core
        }
        // (min, max) frequency of each core, stopping at the first core that can't be read
        val ranges = ArrayList<Pair<Int, Int>>()
        for (i in 0 until cpuCount) {
            // Failing to read either file of a core ends the loop, so later cores are left out.
            val result = runCatching {
                val maxPath = "/sys/devices/system/cpu/cpu$i/cpufreq/cpuinfo_max_freq"
                val minPath = "/sys/devices/system/cpu/cpu$i/cpufreq/cpuinfo_min_freq"
                val max = DeviceUtils.readInt(maxPath)
                val min = DeviceUtils.readInt(minPath)
                ranges.add(Pair(min, max))
            }
            if (result.isFailure) {
                break
            }
        }
        // Cores are grouped by their (min, max) range, and each line shows that range. For example,
        // four cores at 300000/1800000 kHz give "4 x 300MHz - 1800MHz".
        ranges.groupBy { it }.forEach { (_, group) ->
            builder.append(
                "${group.size} x ${group.first().first / 1000}MHz - ${group.first().second / 1000}MHz\n"
            )
        }
        // Every line ends with a newline, including the last.
        builder.toString()
    }
    infoItem(stringResource(2131887901), frequencies)
    val abis = remember {
        Build.SUPPORTED_ABIS.reduce { acc, abi -> acc + "\n" + abi }
    }
    infoItem("ABI", abis)
    infoItem(stringResource(2131887902), viewModel.chipInfo.value)
}
