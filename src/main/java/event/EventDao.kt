package event

import androidx.room.Dao

/** The analytics database's access to its stored events. */
@Dao
interface EventDao
