// Stand-in for the sing-box libbox Go library (gomobile bindings), which no registry serves:
// a notification the box asks the platform to show; the stand-in box sends none.
package io.nekohasekai.libbox;

public class Notification {
}
