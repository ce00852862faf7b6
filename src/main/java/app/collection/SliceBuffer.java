/*
 * Subclass of IslandMusicPlayTask whose constructors both call super(0), ignoring the int
 * argument.
 */
package app.collection;

public class SliceBuffer extends IslandMusicPlayTask {
    public SliceBuffer() {
        super(0);
    }

    public SliceBuffer(int i) {
        super(0);
    }
}
