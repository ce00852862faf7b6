/*
 * Wraps a Java Class for use when Kotlin reflection is not available. Equality and hashing depend
 * on the wrapped class alone, and toString appends a note that reflection is unavailable.
 */
package kotlin.jvm.internal;

public final class o0ooOOo_2 implements OooOO0O_2 {
	public final Class OooO0oO;
	@Override
	public final Class OooO00o() {
		return OooO0oO;
	}
	@Override
	public final boolean equals(Object obj) {
		return obj instanceof o0ooOOo_2 && Intrinsics.areEqual(OooO0oO, ((o0ooOOo_2)obj).OooO0oO);
	}
	@Override
	public final int hashCode() {
		return OooO0oO.hashCode();
	}
	@Override
	public final String toString() {
		return (new StringBuilder()).append(OooO0oO.toString()).append(" (Kotlin reflection is not available)").toString();
	}
	public o0ooOOo_2(Class jClass, String moduleName) {
		super();
		// Both arguments must be non-null, but moduleName is not stored. So two wrappers of
		// String.class with different module names compare equal.
		Intrinsics.checkNotNullParameter(jClass, "jClass");
		Intrinsics.checkNotNullParameter(moduleName, "moduleName");
		this.OooO0oO = jClass;
	}
}
