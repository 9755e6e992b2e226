/*
 * Orders event files by their first 15 characters, "event" plus the ten-digit counter, so lower
 * counters come first: "event0000000003_" sorts before "event0000000012". A name shorter than 15
 * characters makes substring throw.
 */
package app.events;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Comparator;

public final class EventPrefixComparator implements Comparator {
    public static final EventPrefixComparator INSTANCE = new EventPrefixComparator();

    @Override // java.util.Comparator
    public final int compare(Object obj1, Object obj2) {
        File file1 = (File) obj1;
        File file2 = (File) obj2;
        Charset charset = EventStore.UTF_8;
        int prefixLength = EventStore.NAME_PREFIX_LENGTH;
        return file1.getName().substring(0, prefixLength).compareTo(file2.getName().substring(0, prefixLength));
    }
}
