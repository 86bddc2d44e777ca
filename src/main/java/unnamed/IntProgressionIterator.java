/*
 * Yields first, first plus step, and so on, ending when it returns last exactly, as an unboxed
 * IntIterator. pending says whether a value remains. next holds the value the next nextInt call
 * returns.
 */
package unnamed;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntProgressionIterator extends IntIterator {
    private final int end;
    private boolean pending;
    private int next;
    private final int step;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.end = last;
        boolean pending = true;
        if (this.step > 0) {
            if (first > last) {
                pending = false;
            }
        } else {
            if (first < last) {
                pending = false;
            }
        }
        this.pending = pending;
        // An empty progression starts at end with pending false, so nextInt throws at once. For
        // example, (5, 1, 1) is empty.
        this.next = !this.pending ? this.end : first;
    }

    @Override
    public int nextInt() {
        int next = this.next;
        // Reaching end returns end once and clears pending; a later call throws. For example, (1,
        // 7, 3) yields 1, 4, then 7, and that last call clears pending.
        if (next == this.end) {
            if (this.pending) {
                this.pending = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            // Advances only while end has not been reached, so end itself is returned just once.
            this.next = this.step + next;
        }
        return next;
    }

    @Override
    public boolean hasNext() {
        return this.pending;
    }
}
