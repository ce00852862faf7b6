package app.rom

/** The phone maker's system build, as RomTypeDetector tells it from the system properties and Build.MANUFACTURER. */
enum class RomType {
    Xiaomi,
    Huawei,
    Meizu,
    Oppo,
    Qiku,
    Default,
}
