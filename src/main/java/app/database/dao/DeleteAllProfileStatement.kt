/*
 * Supplies the shared Room statement that deletes every row of the profile table.
 */
package app.database.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteAllProfileStatement(
    database: RoomDatabase,
) : SharedSQLiteStatement(database) {

    override fun createQuery(): String = "DELETE FROM profile"
}
