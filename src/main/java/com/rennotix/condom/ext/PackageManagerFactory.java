package com.rennotix.condom.ext;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Implementations supply the package manager used instead of the given pm.
 */
public interface PackageManagerFactory {

	/** Creates the package manager to be used in place of the given one. */
	PackageManager getPackageManager(Context context, PackageManager pm);
}
