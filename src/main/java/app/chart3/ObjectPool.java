package app.chart3;

/**
 * A fixed-start pool of reusable chart value objects (sizes, points, transform values) of one
 * kind, as the chart helpers take them: {@code create(capacity, model)} fills the pool with
 * copies of the model, {@code get}/{@code acquire} hand one out (refilling by
 * {@link #replenishPercentage} of the capacity when empty) and {@code recycle} takes one back.
 * An object remembers which pool holds it in {@link PoolableObject#poolIndex} (-1 while handed
 * out), so recycling it twice, or into another pool, fails.
 */
public final class ObjectPool {

    private static int nextPoolId = 0;

    private final PoolableObject model;
    private PoolableObject[] objects;
    private int objectsPointer;

    /** Share of the capacity added when the pool runs empty (1 = the full capacity). */
    public float replenishPercentage = 1.0f;

    private ObjectPool(int capacity, PoolableObject model) {
        if (capacity <= 0) {
            throw new IllegalArgumentException("Object Pool must be instantiated with a capacity greater than 0!");
        }
        this.model = model;
        this.objects = new PoolableObject[capacity];
        this.objectsPointer = -1;
        refill(1.0f);
    }

    public static synchronized ObjectPool create(int capacity, PoolableObject model) {
        ObjectPool pool = new ObjectPool(capacity, model);
        pool.setPoolId(nextPoolId++);
        return pool;
    }

    private int idHolder;

    private void setPoolId(int id) {
        idHolder = id;
        for (int i = 0; i <= objectsPointer; i++) {
            objects[i].poolIndex = id;
        }
    }

    private void refill(float percentage) {
        int count = (int) (objects.length * percentage);
        if (count < 1) {
            count = 1;
        } else if (count > objects.length) {
            count = objects.length;
        }
        for (int i = 0; i < count; i++) {
            PoolableObject object = model.copy();
            object.poolIndex = idHolder;
            objects[i] = object;
        }
        objectsPointer = count - 1;
    }

    /** Hands out a pooled object, refilling the pool first when it is empty. */
    public synchronized PoolableObject get() {
        if (objectsPointer == -1 && replenishPercentage > 0.0f) {
            refill(replenishPercentage);
        }
        PoolableObject result = objects[objectsPointer];
        result.poolIndex = -1;
        objectsPointer--;
        return result;
    }

    public PoolableObject acquire() {
        return get();
    }

    /** Takes an object back; it must be one handed out and not yet returned. */
    public synchronized void recycle(PoolableObject object) {
        if (object.poolIndex != -1) {
            if (object.poolIndex == idHolder) {
                throw new IllegalArgumentException("The object passed is already stored in this pool!");
            }
            throw new IllegalArgumentException("The object to recycle already belongs to poolId " + object.poolIndex
                    + ".  Object cannot belong to two different pool instances simultaneously!");
        }
        objectsPointer++;
        if (objectsPointer >= objects.length) {
            PoolableObject[] larger = new PoolableObject[objects.length * 2];
            System.arraycopy(objects, 0, larger, 0, objects.length);
            objects = larger;
        }
        object.poolIndex = idHolder;
        objects[objectsPointer] = object;
    }
}
