/*
 * Accepts names that start with "event" and do not end in "_", so persistEvent counts and prunes
 * only the events that are not excluded from the limit.
 */
package app.events;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;

public final class CompletedEventFilter implements FilenameFilter {
    public static final CompletedEventFilter INSTANCE = new CompletedEventFilter();

    @Override // java.io.FilenameFilter
    public final boolean accept(File dir, String fileName) {
        Charset charset = EventStore.UTF_8;
        return fileName.startsWith("event") && !fileName.endsWith("_");
    }
}
