// Stand-in for the sing-box libbox Go library (gomobile bindings), which no registry serves:
// the running box. start() reads the config's tun inbound, asks the platform to open that tun and
// keeps its own copy of the descriptor until close(); no traffic is forwarded. pause() and wake()
// only flip state.
package io.nekohasekai.libbox;

import android.os.ParcelFileDescriptor;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

public class BoxService {
    private static final AtomicInteger NEXT_REF = new AtomicInteger(1);

    public final int refnum = NEXT_REF.getAndIncrement();
    private final String config;
    private final PlatformInterface platform;
    private ParcelFileDescriptor tun;
    private boolean paused;

    BoxService(String config, PlatformInterface platform) {
        this.config = config;
        this.platform = platform;
    }

    public void start() throws Exception {
        JSONArray inbounds = new JSONObject(config).optJSONArray("inbounds");
        for (int i = 0; inbounds != null && i < inbounds.length(); i++) {
            JSONObject inbound = inbounds.getJSONObject(i);
            if ("tun".equals(inbound.optString("type"))) {
                int fd = platform.openTun(new TunOptions(inbound));
                // A copy, so the tun stays ours when the platform closes its own descriptor.
                tun = ParcelFileDescriptor.fromFd(fd);
                return;
            }
        }
    }

    public void close() throws Exception {
        if (tun != null) tun.close();
        tun = null;
    }

    public void pause() {
        paused = true;
    }

    public void wake() {
        paused = false;
    }
}
