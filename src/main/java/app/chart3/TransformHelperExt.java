/*
 * Mutable point with double coordinates, recycled through a pool created with 64 instances. copy()
 * gives the pool new zeroed points, and toString labels the output as MPPointD.
 */
package app.chart3;

/**
 * Poolable point with double coordinates.
 */
public final class TransformHelperExt extends PoolableObject {

    public double x;

    public double y;

    public TransformHelperExt() {
        this.x = 0.0;
        this.y = 0.0;
    }

    @Override
    public PoolableObject copy() {
        return new TransformHelperExt();
    }

    @Override
    public String toString() {
        return "MPPointD, x: " + x + ", y: " + y;
    }

    public static final ObjectPool POOL;

    static {
        POOL = ObjectPool.create(64, new TransformHelperExt());
        POOL.replenishPercentage = 0.5F;
    }
}
