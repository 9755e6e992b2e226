/*
 * Accepts every file name that starts with "event", including the names ending in "_" that
 * CompletedEventFilter rejects.
 */
package app.events;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;

public final class EventPrefixFilter implements FilenameFilter {
    public static final EventPrefixFilter INSTANCE = new EventPrefixFilter();

    @Override // java.io.FilenameFilter
    public final boolean accept(File dir, String fileName) {
        Charset charset = EventStore.UTF_8;
        return fileName.startsWith("event");
    }
}
