/*
 * Enumerates the reported settings sections; because the tracker selects by ordinal, inserting or
 * reordering entries changes which event each section sends.
 */
package app.analytics

/**
 * The settings entries whose opening is reported (AppEvent.SectionOpened). DatahubEventTracker
 * picks the event by ordinal: support, devices, kill switch, Diia and protocols have one each;
 * OTHER, the third entry, has none.
 */
enum class SettingsSection {
    SUPPORT,
    DEVICES,
    OTHER,
    KILL_SWITCH,
    DIIA,
    PROTOCOLS,
}
