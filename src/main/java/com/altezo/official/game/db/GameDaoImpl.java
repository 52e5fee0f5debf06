package com.altezo.official.game.db;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/** Written by hand the way room-compiler 2.6 generates it (no annotation processor in this build). */
public final class GameDaoImpl implements GameDao {
  private final RoomDatabase __db;

  public GameDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
