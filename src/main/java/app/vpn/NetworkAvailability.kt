/*
 * Exposes a synchronous yes-or-no check of whether a network is currently available.
 */
package app.vpn

interface NetworkAvailability {

  fun isAvailable(): Boolean
}
