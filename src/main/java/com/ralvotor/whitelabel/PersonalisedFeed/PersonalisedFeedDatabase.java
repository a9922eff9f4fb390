package com.ralvotor.whitelabel.PersonalisedFeed;

import androidx.room.RoomDatabase;

/**
 * The personalised feed's Room database. Room.databaseBuilder creates PersonalisedFeedDatabase_Impl
 * for it.
 */
public abstract class PersonalisedFeedDatabase extends RoomDatabase {
  public abstract PersonalisedStoryDao personalisedStoryDao();
}
