// Stand-in for the native-library loader the app's NativeLibInitializer uses (package
// nativeloader), which no registry serves. Only the members the app calls: a settable logger and
// load(context, name), which loads lib<name>.so from the app's native library folder.
package nativeloader;

import android.content.Context;

public class LibraryLoader {

    /** Receives the loader's messages. */
    public interface Logger {
        void log(String message);
    }

    private Logger logger;

    public Logger getLogger() {
        return logger;
    }

    public void setLogger(Logger logger) {
        this.logger = logger;
    }

    /** Loads the library; throws UnsatisfiedLinkError when the app ships no such library. */
    public void load(Context context, String library) {
        if (logger != null) {
            logger.log("Loading " + library);
        }
        System.loadLibrary(library);
        if (logger != null) {
            logger.log("Loaded " + library);
        }
    }
}
