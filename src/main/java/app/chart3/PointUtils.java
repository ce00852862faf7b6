/*
 * Mutable float point, recycled through a pool created with 32 instances. obtain takes an instance
 * from POOL and sets both coordinates, and copy() supplies new zeroed points to the pool.
 */
package app.chart3;

/**
 * Class for describing points with specific coordinates in the chart.
 */
public final class PointUtils extends PoolableObject {
    public float x;
    public float y;

    public PointUtils() {
        this.x = 0;
        this.y = 0;
    }

    public static PointUtils obtain(float x, float y) {
        PointUtils result = (PointUtils) POOL.get();
        result.x = x;
        result.y = y;
        return result;
    }

    @Override
    public PoolableObject copy() {
        return new PointUtils();
    }

    /**
     * Leaves x and y at their default of 0.
     */
    public PointUtils(int unused) {
    }

    public static final ObjectPool POOL;

    static {
        POOL = ObjectPool.create(32, new PointUtils());
        POOL.replenishPercentage = 0.5F;
    }
}
