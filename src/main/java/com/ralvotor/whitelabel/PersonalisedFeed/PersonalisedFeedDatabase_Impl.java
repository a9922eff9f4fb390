/*
 * Builds and opens the SQLite file behind PersonalisedFeedDatabase and hands out its single DAO.
 * createOpenHelper wraps a RoomOpenHelper delegate in the open helper made by the configured
 * factory. The delegate creates the table and its index in a new file, drops them when Room
 * rebuilds the file, and on each open stores the database and starts the invalidation tracker.
 * personalisedStoryDao builds PersonalisedStoryDaoImpl lazily, once per database instance.
 */
package com.ralvotor.whitelabel.PersonalisedFeed;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * The class that Room.databaseBuilder creates for PersonalisedFeedDatabase, written in the style
 * of Room's generated code. Version 1 holds the PersonalisedStories table, with a unique index on
 * postId so that the insert's OR IGNORE drops a story that is stored already.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PersonalisedFeedDatabase_Impl extends PersonalisedFeedDatabase {
  // Volatile so that a thread taking the unlocked path in personalisedStoryDao sees a fully built
  // DAO.
  private volatile PersonalisedStoryDao _personalisedStoryDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Booleans become INTEGER NOT NULL columns and the two list fields of NewsStory get TEXT
        // columns; id is the only primary key and SQLite numbers it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PersonalisedStories` (`postId` TEXT, `title` TEXT, `fullTitle` TEXT, `fullImageCaption` TEXT, `postType` TEXT, `fullImage` TEXT, `thumbImage` TEXT, `mediumImage` TEXT, `byLine` TEXT, `shareUrl` TEXT, `dateString` TEXT, `cachedOn` TEXT, `categoryName` TEXT, `categoryId` TEXT, `excerpt` TEXT, `youTubeUrl` TEXT, `guid` TEXT, `tags` TEXT, `categoryNameDisplay` TEXT, `pollId` TEXT, `pollExpireTime` TEXT, `categoryType` TEXT, `body` TEXT, `isVideo` INTEGER NOT NULL, `isGallery` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `isPinPost` INTEGER NOT NULL, `isWebPage` INTEGER NOT NULL, `slug` TEXT, `newsSourceId` TEXT, `newsObj` TEXT, `entitiesArrayList` TEXT, `categoryArray` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isLiveStory` INTEGER NOT NULL, `likes` INTEGER NOT NULL, `dislikes` INTEGER NOT NULL, `comments` INTEGER NOT NULL, `reviews` INTEGER NOT NULL, `reviewsAvgRating` INTEGER NOT NULL)");
        // SQLite treats NULLs as distinct in a unique index, so stories with a null postId are
        // never dropped as duplicates.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_PersonalisedStories_postId` ON `PersonalisedStories` (`postId`)");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `PersonalisedStories`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }
    }, "7b736dc5a8609e375d07899aec7cf2c3");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only PersonalisedStories is tracked, so only writes to that table notify observers.
    return new InvalidationTracker(this, "PersonalisedStories");
  }

  @Override
  public void clearAllTables() {
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // endTransaction in the finally block commits only when setTransactionSuccessful has run, so
      // a failed DELETE leaves the rows in place.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `PersonalisedStories`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public PersonalisedStoryDao personalisedStoryDao() {
    // Fast path without the lock; the second null check inside the lock stops two threads from
    // each building a DAO.
    if (_personalisedStoryDao != null) {
      return _personalisedStoryDao;
    } else {
      synchronized(this) {
        if(_personalisedStoryDao == null) {
          _personalisedStoryDao = new PersonalisedStoryDaoImpl(this);
        }
        return _personalisedStoryDao;
      }
    }
  }
}
