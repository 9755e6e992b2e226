// Stand-in for the gomobile runtime class go.Seq that ships inside sing-box's libbox AAR, which no
// registry serves: the Java side of the Go object table. Only the members the app calls.
package go;

import android.content.Context;

public abstract class Seq {
    private static Context context;

    private Seq() {
    }

    /** Hands the application context to the Go side; kept for the stand-ins. */
    public static void setContext(Context ctx) {
        context = ctx;
    }

    /** Releases the Go object behind a reference number; the stand-ins hold no Go objects. */
    public static void destroyRef(int refnum) {
    }
}
