/*
 * Two-value enum saying whether the tunnel session is up or down.
 */
package app.monitor

/** Whether an OpenVPN session is up; STATE lines are ignored while it is DOWN. */
enum class TunState {
    UP,
    DOWN
}
