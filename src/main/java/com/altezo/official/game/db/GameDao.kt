package com.altezo.official.game.db

import androidx.room.Dao

/** The game tab's entries (table db_tab_game); nothing reads or writes them yet. */
@Dao
interface GameDao
