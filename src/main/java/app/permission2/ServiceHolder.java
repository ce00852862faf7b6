/*
 * Creates one shared instance at class load, which reads the ROM type once and keeps it in
 * service.
 */
package app.permission2;

import app.rom.RomType;
import app.rom.SystemPropertyReaderKt;

public final class ServiceHolder {
    public static final ServiceHolder instance = new ServiceHolder();
    public final RomType service;

    public ServiceHolder() {
        this.service = SystemPropertyReaderKt.getRomType();
    }
}
