/*
 * Marker interface with no members, which FirestoreHolder implements.
 */
package app.analytics

interface TrackerTag
