/*
 * Value class for a named encoding. The name must be non-null, equality compares names only, and
 * the hash is derived from the name alone.
 */
package event;

import text.Strings;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Encoding)) {
            return false;
        }
        String otherName = ((Encoding) o).name;
        return name.equals(otherName);
    }

    @Override
    public final int hashCode() {
        // XOR with a constant keeps the hash tied to the name alone, so equal names give equal
        // hashes.
        return name.hashCode() ^ 0xf4243;
    }

    @Override
    public final String toString() {
        return Strings.concat(new StringBuilder("Encoding{name=\""), name, "\"}");
    }
}
