/*
 * Stores crash report events as UTF-8 JSON files. persistEvent names each event "event" plus a
 * zero-padded counter, adding a trailing "_" when the event is excluded from the limit, and writes
 * it into the session's folder. It then deletes the lowest-numbered counted files until the
 * session holds at most the configured maximum. listAllEvents and listSessionIds return files and
 * session folders, highest name first. readFile and writeFile do the raw file input and output
 * through Sentry's instrumented streams.
 */
package app.events;

import androidx.annotation.NonNull;

import io.sentry.android.core.SentryLogcatAdapter;
import io.sentry.instrumentation.file.SentryFileInputStream;
import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

import report.CrashReport;

import json.FrameJsonAdapter;

import settings.OptionsProvider;

import settings.SentryOptions;

import ui.EventStoreConfig;

public final class EventStore {
    public static final Charset UTF_8;
    public static final int NAME_PREFIX_LENGTH;
    public static final FrameJsonAdapter serializer;
    public static final ReverseNameComparator newestFirst;
    public static final EventPrefixFilter eventPrefixFilter;
    public final EventFileStore fileStore;
    public final OptionsProvider options;
    /**
     * Per-instance counter starting at 0 that numbers event files; getAndIncrement gives each call
     * a distinct number, even across threads.
     */
    public final AtomicInteger eventCounter;
    public final EventStoreConfig limits;

    static {
        UTF_8 = Charset.forName("UTF-8");
        serializer = new FrameJsonAdapter();
        // 15 characters: "event" (5) plus the 10 digits written by %010d, which is the part of a
        // name that EventPrefixComparator compares.
        NAME_PREFIX_LENGTH = "event".length() + 10;
        newestFirst = ReverseNameComparator.INSTANCE;
        eventPrefixFilter = EventPrefixFilter.INSTANCE;
    }

    public EventStore(EventFileStore fileStore, OptionsProvider options, EventStoreConfig limits) {
        this.eventCounter = new AtomicInteger(0);
        this.fileStore = fileStore;
        this.options = options;
        this.limits = limits;
    }

    @NonNull
    public static String readFile(@NonNull File file) throws IOException {
        byte[] buffer = new byte[8192];
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        FileInputStream fileInputStream = SentryFileInputStream.Factory.create(new FileInputStream(file), file);
        String content;
        try {
            // Reads 8192-byte chunks until read returns -1 at end of file; the bytes are decoded
            // as UTF-8 only once, at the end, so characters split across chunks still decode
            // correctly.
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read > 0) {
                    byteArrayOutputStream.write(buffer, 0, read);
                } else {
                    content = new String(byteArrayOutputStream.toByteArray(), UTF_8);
                    break;
                }
            }
        } catch (Throwable error) {
            try {
                fileInputStream.close();
            } catch (Throwable closeError) {
                error.addSuppressed(closeError);
            }
            throw error;
        }
        fileInputStream.close();
        return content;
    }

    public static void writeFile(File file, String json) throws IOException {
        // FileOutputStream truncates an existing file, so the JSON replaces the earlier content;
        // try-with-resources closes the writer even when write throws.
        try (OutputStreamWriter outputStreamWriter
                = new OutputStreamWriter(SentryFileOutputStream.Factory.create(new FileOutputStream(file),
                file),
                UTF_8)) {
            outputStreamWriter.write(json);
        }
    }

    public final void deleteFiles(List<File> list) {
        for (File file : list) {
            file.delete();
        }
    }

    /**
     * Not-yet-finalized and finalized session files are sorted together, highest name first, as
     * one group; the standalone event files follow as a second group, sorted the same way.
     */
    public final List<File> listAllEvents() {
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(this.fileStore.getNotFinalizedSessionEventFiles());
        arrayList.addAll(this.fileStore.getFinalizedSessionEventFiles());
        Collections.sort(arrayList, newestFirst);
        List<File> eventFiles = this.fileStore.getEventFiles();
        Collections.sort(eventFiles, newestFirst);
        arrayList.addAll(eventFiles);
        return arrayList;
    }

    public final SortedSet<String> listSessionIds() {
        // Session folder names in descending order; descendingSet returns a reversed view of the
        // TreeSet.
        return new TreeSet(EventFileStore.toList(this.fileStore.sessionsDir.list())).descendingSet();
    }

    public final void persistEvent(@NonNull CrashReport.Event.ReportEvent reportEvent, @NonNull String sessionId, boolean excludeFromLimit) {
        // options must be a SentryOptions; otherwise this cast throws before anything is written.
        int maxEvents = ((SentryOptions) this.options).getSettings().sessionSettings.maxEventsPerSession;

        Objects.requireNonNull(serializer);
        String toJson = FrameJsonAdapter.encoder.encode(reportEvent);
        int andIncrement = this.eventCounter.getAndIncrement();
        // For example, counter 7 with excludeFromLimit true gives "event0000000007_", which
        // CompletedEventFilter later skips when counting.
        String fileName = "event" + String.format(Locale.US, "%010d", Integer.valueOf(andIncrement)) + (excludeFromLimit ? "_" : "");

        try {
            writeFile(this.fileStore.getSessionFile(sessionId, fileName), toJson);
        } catch (IOException e) {
            SentryLogcatAdapter.e("FirebaseCrashlytics", "Could not persist event for session " + sessionId, e);
        }
        // Delete the oldest counted events until the session is within the limit
        List<File> eventFiles = this.fileStore.getSessionFiles(sessionId, CompletedEventFilter.INSTANCE);
        // Sorted lowest counter first, so the loop deletes the oldest counted files; with a limit
        // of 8 and 10 files, the first two are removed and the loop returns at size 8.
        Collections.sort(eventFiles, EventPrefixComparator.INSTANCE);
        int size = eventFiles.size();
        for (File file : eventFiles) {
            if (size <= maxEvents) {
                return;
            }

            EventFileStore.deleteEventFile(file);

            size--;
        }
    }
}
