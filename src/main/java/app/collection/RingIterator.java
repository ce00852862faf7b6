/*
 * Walks a BottleRepository's circular buffer, starting at its startIndex. Each advance yields one
 * slot and moves the position forward modulo the capacity. It stops after as many elements as
 * size() reported when the iterator was built.
 */
package app.collection;

public final class RingIterator extends VerificationResource {
    public final BottleRepository source;
    public int remaining;
    public int position;

    public RingIterator(BottleRepository bottleRepository) {
        this.source = bottleRepository;
        // The count is taken once here, so later size changes in the repository do not change how
        // many elements are yielded.
        this.remaining = bottleRepository.size();
        this.position = bottleRepository.startIndex;
    }

    @Override
    public final void advance() {
        int count = this.remaining;
        if (count == 0) {
            // no elements left
            this.state = 2;
            return;
        }
        BottleRepository bottleRepository = this.source;
        Object[] buffer = bottleRepository.buffer;
        int index = this.position;
        this.nextValue = buffer[index];
        this.state = 1;
        // wrap around the ring
        this.position = (index + 1) % bottleRepository.capacity;
        this.remaining = count - 1;
    }
}
