/*
 * The three outcomes a work's state is reduced to.
 */
package app.work

/** Work state as WorkStateMapper simplifies it. */
enum class WorkStatus {
    PROGRESS,
    SUCCESS,
    ERROR
}
