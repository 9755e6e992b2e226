/*
 * observeAll streams profiles joined with their devices and observeProfile streams the bare
 * profile; insert, update and clear block their caller, and insert returns a Long.
 */
package app.database.dao

import app.bundles.ProfileEntity
import app.bundles.ProfileWithDevicesEntity
import io.reactivex.Flowable
import io.reactivex.Maybe

/**
 * Flowable results keep emitting on change, while observeLatest emits at most once through Maybe.
 */
interface ProfileDao {
    fun observeAll(): Flowable<ProfileWithDevicesEntity>

    fun observeLatest(): Maybe<ProfileEntity>

    fun observeProfile(): Flowable<ProfileEntity>

    fun insert(profile: ProfileEntity): Long

    fun clear()

    fun update(profile: ProfileEntity)
}
