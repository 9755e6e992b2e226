/*
 * Walks a MapFieldBase's entries in two phases: first the indexed entries list by position, then
 * the overflow map through its entry-set iterator, which is created only when first needed. pos
 * keeps counting past the list size, and remove uses that to decide which store to delete from.
 * Removal requires a preceding next and a mutable map.
 */
package analytics;

import j$.util.Iterator$_CC;
import j$.util.function.Consumer;
import j$.util.function.Consumer$VivifiedWrapper;

import java.util.Iterator;
import java.util.Map;

public final class SmallSortedMapIterator implements Iterator, j$.util.Iterator {
    public boolean canRemove;
    public Iterator lazyIterator;
    public final MapFieldBase map;
    /**
     * Starts at -1 so the first next() reads index 0.
     */
    public int pos;

    public SmallSortedMapIterator(MapFieldBase mapFieldBase) {
        this.map = mapFieldBase;
        this.pos = -1;
    }

    public final Iterator getLazyIterator() {
        if (this.lazyIterator == null) {
            this.lazyIterator = this.map.overflow.entrySet().iterator();
        }
        return this.lazyIterator;
    }

    @Override
    public final boolean hasNext() {
        if (this.pos + 1 < this.map.entries.size()) {
            return true;
        }
        // Checking isEmpty first avoids creating the overflow iterator when the overflow holds
        // nothing.
        return !this.map.overflow.isEmpty() && getLazyIterator().hasNext();
    }

    @Override
    public final void remove() {
        if (this.canRemove) {
            this.canRemove = false;
            MapFieldBase mapFieldBase = this.map;
            int i = MapFieldBase.classInitMarker;
            mapFieldBase.checkMutable();
            if (this.pos < this.map.entries.size()) {
                MapFieldBase mapFieldBase2 = this.map;
                int i2 = this.pos;
                // Step back so the entry shifted into this slot is returned next.
                this.pos = i2 - 1;
                mapFieldBase2.removeArrayEntry(i2);
                return;
            }
            getLazyIterator().remove();
            return;
        }
        throw new IllegalStateException("remove() was called before next()");
    }

    /**
     * Both forEachRemaining overloads delegate to the default loop over hasNext and next; the
     * platform Consumer is wrapped first.
     */
    @Override
    public final void forEachRemaining(Consumer consumer) {
        Iterator$_CC.$default$forEachRemaining(this, consumer);
    }

    @Override
    public final Object next() {
        this.canRemove = true;
        int i = this.pos + 1;
        this.pos = i;
        return i < this.map.entries.size() ? (Map.Entry) this.map.entries.get(this.pos) : (Map.Entry) getLazyIterator().next();
    }

    @Override
    public final void forEachRemaining(java.util.function.Consumer consumer) {
        Iterator$_CC.$default$forEachRemaining(this, Consumer$VivifiedWrapper.convert(consumer));
    }
}
