package consumer

import androidx.room.Dao

/** The analytics database's access to its consumer table (buried_point_consumer_table). */
@Dao
interface ConsumerDao
