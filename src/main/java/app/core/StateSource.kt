/*
 * Two separate holders; VpnStateUseCase reads the PROXY one.
 */
package app.core

/**
 * Which dashboard stats holder of VpnStateProvider a state belongs to.
 */
enum class StateSource {
    CONNECTION,
    PROXY,
}
