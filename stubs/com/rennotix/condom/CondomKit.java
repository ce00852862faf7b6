package com.rennotix.condom;

import android.content.Context;

/**
 * Stand-in for Project Condom's kit interface (renamed package, on no registry). A kit registers
 * with Condom the system services it hands out in place of the real ones; member names are the
 * library's, except the shrunk no-argument one the callers use.
 */
public interface CondomKit {
    /** Called once with the registry to register the kit's services. */
    void onRegister(CondomKitRegistry registry);

    /** Where a kit registers what it supplies. */
    interface CondomKitRegistry {
        void OooO00o();

        /** Registers the supplier for the named system service. */
        void registerSystemService(String serviceName, SystemServiceSupplier supplier);
    }

    /** Supplies the object handed out for a system service name (null: none). */
    interface SystemServiceSupplier {
        Object getSystemService(Context context, String serviceName);
    }
}
