/*
 * Base for pooled objects: copy() makes new instances, and poolIndex starts at -1.
 */
package app.chart3;

public abstract class PoolableObject {
    public int poolIndex = -1; // 池中的id：索引。

    public abstract PoolableObject copy();

    public PoolableObject() {
    }
}
