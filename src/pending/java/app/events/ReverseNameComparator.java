/*
 * Orders files by name in reverse, so the highest zero-padded counter comes first:
 * "event0000000012" sorts before "event0000000003".
 */
package app.events;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Comparator;

public final class ReverseNameComparator implements Comparator {
    public static final ReverseNameComparator INSTANCE = new ReverseNameComparator();

    @Override // java.util.Comparator
    public final int compare(Object obj1, Object obj2) {
        File file1 = (File) obj1;
        File file2 = (File) obj2;
        Charset charset = EventStore.UTF_8;
        return file2.getName().compareTo(file1.getName());
    }
}
