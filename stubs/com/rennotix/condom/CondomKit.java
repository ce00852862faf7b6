package com.rennotix.condom;

import android.content.Context;

/**
 * Stand-in for Project Condom's kit interface (renamed package, on no registry). A kit registers
 * with Condom the system services it hands out in place of the real ones; member names are the
 * shrunk ones the callers use.
 */
public interface CondomKit {
    /** Called once with the registry to register the kit's services. */
    void OooO0O0(CondomKitRegistry registry);

    /** Where a kit registers what it supplies. */
    interface CondomKitRegistry {
        void OooO00o();

        /** Registers the supplier for the named system service. */
        void OooO0O0(String serviceName, SystemServiceSupplier supplier);
    }

    /** Supplies the object handed out for a system service name (null: none). */
    interface SystemServiceSupplier {
        Object OooO00o(Context context, String serviceName);
    }
}
