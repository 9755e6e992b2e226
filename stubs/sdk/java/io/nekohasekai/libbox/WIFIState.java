// Stand-in for the sing-box libbox Go library (gomobile bindings), which no registry serves:
// the Wi-Fi network the platform is on.
package io.nekohasekai.libbox;

public class WIFIState {
    public final String ssid;
    public final String bssid;

    public WIFIState(String ssid, String bssid) {
        this.ssid = ssid;
        this.bssid = bssid;
    }
}
