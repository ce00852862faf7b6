/*
 * Mutable width and height pair, recycled through a pool created with 256 instances.
 * ChartUtilsExt.calcTextSize takes one from POOL and fills it, and copy() gives the pool fresh
 * zeroed instances.
 */
package app.chart3;

/**
 * Size of an object in arbitrary units, consisting of a width and a height.
 */
public final class FloatSize extends PoolableObject {
    public float width;
    public float height;

    public FloatSize() {
        this.width = 0f;
        this.height = 0f;
    }

    @Override
    public PoolableObject copy() {
        return new FloatSize();
    }

    @Override
    public boolean equals(Object that) {
        // Floats are compared with ==, so a size holding NaN equals only itself through the
        // identity check.
        if (that == null)
            return false;
        if (this == that)
            return true;

        if (that instanceof FloatSize) {
            FloatSize that2 = (FloatSize) that;
            return (this.width == that2.width &&
                    this.height == that2.height);
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Exclusive-or of the bit patterns, so 1x2 and 2x1 share a hash while equals still tells
        // them apart.
        return Float.floatToIntBits(width) ^ Float.floatToIntBits(height);
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }

    public static final ObjectPool POOL;

    static {
        POOL = ObjectPool.create(256, new FloatSize());
        POOL.replenishPercentage = 0.5F;
    }
}
