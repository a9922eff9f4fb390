/*
 * Stores and reads NewsStory rows in the PersonalisedStories SQLite table through Room. An
 * insertion adapter binds every story field to a 40-parameter INSERT OR IGNORE, and a shared
 * DELETE statement clears the table. Two queries return stories whose serialized category array
 * contains a given text, newest dateString first; the second also keeps only dates before a
 * cutoff. Every method runs on the one RoomDatabase handle and asserts it is not inside a
 * suspending transaction, and both writes run inside an explicit transaction. The write binding
 * and the two read mappings must agree on column names and on the EntitiesConverter and
 * CategoryArrayConverter string formats.
 */
package com.ralvotor.whitelabel.PersonalisedFeed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralvotor.whitelabel.entity.NewsStory;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PersonalisedStoryDaoImpl implements PersonalisedStoryDao {
  // Database that every statement is compiled against and every transaction is begun on; set once
  // by the constructor and used by all four methods.
  private final RoomDatabase __db;

  // Built once in the constructor so that insert reuses one compiled INSERT statement instead of
  // preparing a new one on each call.
  private final EntityInsertionAdapter<NewsStory> __insertionAdapterOfNewsStory;

  // Reusable DELETE statement; deleteAll acquires it and hands it back on each call, so the SQL is
  // prepared once and shared.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only builds the two statement helpers; no SQL runs here. The SQL text is supplied through
  // createQuery when a statement is first acquired.
  public PersonalisedStoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNewsStory = new EntityInsertionAdapter<NewsStory>(__db) {
      @Override
      public String createQuery() {
        // Placeholders are positional, so their order must match the indices 1 to 40 used in bind.
        // OR IGNORE means a row that breaks a table constraint is skipped without an error, and
        // the stored row keeps its old values. nullif(?, 0) turns a bound id of 0 into NULL: id 7
        // is stored as 7, and id 0 is stored as NULL.
        return "INSERT OR IGNORE INTO `PersonalisedStories` (`postId`,`title`,`fullTitle`,`fullImageCaption`,`postType`,`fullImage`,`thumbImage`,`mediumImage`,`byLine`,`shareUrl`,`dateString`,`cachedOn`,`categoryName`,`categoryId`,`excerpt`,`youTubeUrl`,`guid`,`tags`,`categoryNameDisplay`,`pollId`,`pollExpireTime`,`categoryType`,`body`,`isVideo`,`isGallery`,`isRead`,`isPinPost`,`isWebPage`,`slug`,`newsSourceId`,`newsObj`,`entitiesArrayList`,`categoryArray`,`id`,`isLiveStory`,`likes`,`dislikes`,`comments`,`reviews`,`reviewsAvgRating`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewsStory value) {
        // Parameters 1 to 23 are plain string fields, and each one is bound either as text or as
        // NULL.
        if (value.postId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.postId);
        }
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.fullTitle == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.fullTitle);
        }
        if (value.fullImageCaption == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.fullImageCaption);
        }
        if (value.postType == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.postType);
        }
        if (value.fullImage == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.fullImage);
        }
        if (value.thumbImage == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.thumbImage);
        }
        if (value.mediumImage == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.mediumImage);
        }
        if (value.byLine == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.byLine);
        }
        if (value.shareUrl == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.shareUrl);
        }
        if (value.dateString == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.dateString);
        }
        if (value.cachedOn == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.cachedOn);
        }
        if (value.categoryName == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.categoryName);
        }
        if (value.categoryId == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.categoryId);
        }
        if (value.excerpt == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.excerpt);
        }
        if (value.youTubeUrl == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.youTubeUrl);
        }
        if (value.guid == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.guid);
        }
        if (value.tags == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.tags);
        }
        if (value.categoryNameDisplay == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.categoryNameDisplay);
        }
        if (value.pollId == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.pollId);
        }
        if (value.pollExpireTime == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.pollExpireTime);
        }
        if (value.categoryType == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.categoryType);
        }
        if (value.body == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.body);
        }
        // Booleans are stored as the integers 1 and 0. The read paths turn any nonzero value back
        // into true.
        final int _tmp;
        _tmp = value.isVideo ? 1 : 0;
        stmt.bindLong(24, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isGallery ? 1 : 0;
        stmt.bindLong(25, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isRead ? 1 : 0;
        stmt.bindLong(26, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isPinPost ? 1 : 0;
        stmt.bindLong(27, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isWebPage ? 1 : 0;
        stmt.bindLong(28, _tmp_4);
        if (value.slug == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.slug);
        }
        if (value.newsSourceId == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.newsSourceId);
        }
        if (value.newsObj == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.newsObj);
        }
        // The entity list is stored as the single string that EntitiesConverter produces. A null
        // result becomes SQL NULL, and reads rebuild the list with EntitiesConverter.toEntities,
        // so the two directions must round-trip.
        final String _tmp_5 = EntitiesConverter.fromEntities(value.entitiesArrayList);
        if (_tmp_5 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, _tmp_5);
        }
        // The LIKE filters in both queries search this stored text, so the CategoryArrayConverter
        // output format decides which category values match.
        final String _tmp_6 = CategoryArrayConverter.fromCategories(value.categoryArray);
        if (_tmp_6 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, _tmp_6);
        }
        // Fills the nullif placeholder (parameter 34), so an id of 0 reaches the table as NULL.
        stmt.bindLong(34, value.id);
        final int _tmp_7;
        _tmp_7 = value.isLiveStory ? 1 : 0;
        stmt.bindLong(35, _tmp_7);
        // The four counters are read through getters here and restored through the matching
        // setters when a row is read.
        stmt.bindLong(36, value.getLikes());
        stmt.bindLong(37, value.getDislikes());
        stmt.bindLong(38, value.getComments());
        stmt.bindLong(39, value.getReviews());
        stmt.bindLong(40, value.reviewsAvgRating);
      }
    };
    // Takes no parameters, so each execution removes every row in the table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PersonalisedStories";
        return _query;
      }
    };
  }

  // Returns the row count of the table. COUNT(*) always yields exactly one non-null row, so an
  // empty table returns 0 rather than null; the null branches below only matter if the cursor
  // behaves unexpectedly.
  @Override
  public Integer countStories() {
    final String _sql = "SELECT Count(*) FROM PersonalisedStories";
    // Takes a query object with zero arguments from Room's pool. The finally block releases it so
    // it can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room throws here if the call happens inside a suspending transaction, because this blocking
    // query would run on a different connection.
    __db.assertNotSuspendingTransaction();
    // The null argument means no cancellation signal is attached to the query.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // moveToFirst returns false only when the cursor has no rows.
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, and both steps run even if
      // reading fails.
      _cursor.close();
      _statement.release();
    }
  }

  // Matches category as a substring of the stored categoryArray text, so "sport" also matches a
  // stored "motorsport". SQLite's LIKE ignores ASCII case. A null category makes the pattern NULL,
  // so no row matches and the list is empty. An empty string matches every row whose categoryArray
  // is not NULL.
  @Override
  public List<NewsStory> getStoriesByCategory(final String category) {
    // The ordering compares dateString as text, so rows come out newest first only if the strings
    // sort like the dates they hold. For example, "9" sorts after "10" as text, so values need a
    // fixed width.
    final String _sql = "SELECT * FROM PersonalisedStories WHERE categoryArray LIKE '%' || ? || '%' ORDER BY dateString desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (category == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, category);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // With SELECT *, the columns follow the table's order; looking them up by name once, before
      // the loop, removes any dependence on that order. A missing column throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "postId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfFullTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "fullTitle");
      final int _cursorIndexOfFullImageCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "fullImageCaption");
      final int _cursorIndexOfPostType = CursorUtil.getColumnIndexOrThrow(_cursor, "postType");
      final int _cursorIndexOfFullImage = CursorUtil.getColumnIndexOrThrow(_cursor, "fullImage");
      final int _cursorIndexOfThumbImage = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbImage");
      final int _cursorIndexOfMediumImage = CursorUtil.getColumnIndexOrThrow(_cursor, "mediumImage");
      final int _cursorIndexOfByLine = CursorUtil.getColumnIndexOrThrow(_cursor, "byLine");
      final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUrl");
      final int _cursorIndexOfDateString = CursorUtil.getColumnIndexOrThrow(_cursor, "dateString");
      final int _cursorIndexOfCachedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedOn");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfExcerpt = CursorUtil.getColumnIndexOrThrow(_cursor, "excerpt");
      final int _cursorIndexOfYouTubeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "youTubeUrl");
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfCategoryNameDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryNameDisplay");
      final int _cursorIndexOfPollId = CursorUtil.getColumnIndexOrThrow(_cursor, "pollId");
      final int _cursorIndexOfPollExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pollExpireTime");
      final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryType");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfIsVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "isVideo");
      final int _cursorIndexOfIsGallery = CursorUtil.getColumnIndexOrThrow(_cursor, "isGallery");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
      final int _cursorIndexOfIsPinPost = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinPost");
      final int _cursorIndexOfIsWebPage = CursorUtil.getColumnIndexOrThrow(_cursor, "isWebPage");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final int _cursorIndexOfNewsSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "newsSourceId");
      final int _cursorIndexOfNewsObj = CursorUtil.getColumnIndexOrThrow(_cursor, "newsObj");
      final int _cursorIndexOfEntitiesArrayList = CursorUtil.getColumnIndexOrThrow(_cursor, "entitiesArrayList");
      final int _cursorIndexOfCategoryArray = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryArray");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsLiveStory = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiveStory");
      final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
      final int _cursorIndexOfDislikes = CursorUtil.getColumnIndexOrThrow(_cursor, "dislikes");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfReviews = CursorUtil.getColumnIndexOrThrow(_cursor, "reviews");
      final int _cursorIndexOfReviewsAvgRating = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewsAvgRating");
      // The list is presized to the row count. With no matching rows it stays empty, and the
      // method never returns null.
      final List<NewsStory> _result = new ArrayList<NewsStory>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one and the
      // loop ends after the last row.
      while (_cursor.moveToNext()) {
        final NewsStory _item;
        final String _tmpPostId;
        // getString yields null for a NULL column, so string fields that were stored as NULL come
        // back as null.
        _tmpPostId = _cursor.getString(_cursorIndexOfPostId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpFullTitle;
        _tmpFullTitle = _cursor.getString(_cursorIndexOfFullTitle);
        final String _tmpFullImageCaption;
        _tmpFullImageCaption = _cursor.getString(_cursorIndexOfFullImageCaption);
        final String _tmpPostType;
        _tmpPostType = _cursor.getString(_cursorIndexOfPostType);
        final String _tmpFullImage;
        _tmpFullImage = _cursor.getString(_cursorIndexOfFullImage);
        final String _tmpThumbImage;
        _tmpThumbImage = _cursor.getString(_cursorIndexOfThumbImage);
        final String _tmpMediumImage;
        _tmpMediumImage = _cursor.getString(_cursorIndexOfMediumImage);
        final String _tmpByLine;
        _tmpByLine = _cursor.getString(_cursorIndexOfByLine);
        final String _tmpShareUrl;
        _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
        final String _tmpDateString;
        _tmpDateString = _cursor.getString(_cursorIndexOfDateString);
        final String _tmpCachedOn;
        _tmpCachedOn = _cursor.getString(_cursorIndexOfCachedOn);
        final String _tmpCategoryName;
        _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        final String _tmpExcerpt;
        _tmpExcerpt = _cursor.getString(_cursorIndexOfExcerpt);
        final String _tmpYouTubeUrl;
        _tmpYouTubeUrl = _cursor.getString(_cursorIndexOfYouTubeUrl);
        final String _tmpGuid;
        _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
        final String _tmpTags;
        _tmpTags = _cursor.getString(_cursorIndexOfTags);
        final String _tmpCategoryNameDisplay;
        _tmpCategoryNameDisplay = _cursor.getString(_cursorIndexOfCategoryNameDisplay);
        final String _tmpPollId;
        _tmpPollId = _cursor.getString(_cursorIndexOfPollId);
        final String _tmpPollExpireTime;
        _tmpPollExpireTime = _cursor.getString(_cursorIndexOfPollExpireTime);
        final String _tmpCategoryType;
        _tmpCategoryType = _cursor.getString(_cursorIndexOfCategoryType);
        final String _tmpBody;
        _tmpBody = _cursor.getString(_cursorIndexOfBody);
        final boolean _tmpIsVideo;
        final int _tmp;
        // Stored 1 and 0 are read back as int; any nonzero value becomes true.
        _tmp = _cursor.getInt(_cursorIndexOfIsVideo);
        _tmpIsVideo = _tmp != 0;
        final boolean _tmpIsGallery;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsGallery);
        _tmpIsGallery = _tmp_1 != 0;
        final boolean _tmpIsRead;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRead);
        _tmpIsRead = _tmp_2 != 0;
        final boolean _tmpIsPinPost;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsPinPost);
        _tmpIsPinPost = _tmp_3 != 0;
        final boolean _tmpIsWebPage;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsWebPage);
        _tmpIsWebPage = _tmp_4 != 0;
        final String _tmpSlug;
        _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        final String _tmpNewsSourceId;
        _tmpNewsSourceId = _cursor.getString(_cursorIndexOfNewsSourceId);
        final String _tmpNewsObj;
        _tmpNewsObj = _cursor.getString(_cursorIndexOfNewsObj);
        final String _tmp_5;
        // Both list columns are read as raw strings and handed to their converters only after the
        // NewsStory exists.
        _tmp_5 = _cursor.getString(_cursorIndexOfEntitiesArrayList);
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfCategoryArray);
        // The story is built with the no-arg constructor, and each field is then assigned directly
        // or through its setter.
        _item = new NewsStory();
        _item.postId = _tmpPostId;
        _item.title = _tmpTitle;
        _item.fullTitle = _tmpFullTitle;
        _item.fullImageCaption = _tmpFullImageCaption;
        _item.postType = _tmpPostType;
        _item.fullImage = _tmpFullImage;
        _item.thumbImage = _tmpThumbImage;
        _item.mediumImage = _tmpMediumImage;
        _item.byLine = _tmpByLine;
        _item.shareUrl = _tmpShareUrl;
        _item.dateString = _tmpDateString;
        _item.cachedOn = _tmpCachedOn;
        _item.categoryName = _tmpCategoryName;
        _item.categoryId = _tmpCategoryId;
        _item.excerpt = _tmpExcerpt;
        _item.youTubeUrl = _tmpYouTubeUrl;
        _item.guid = _tmpGuid;
        _item.tags = _tmpTags;
        _item.categoryNameDisplay = _tmpCategoryNameDisplay;
        _item.pollId = _tmpPollId;
        _item.pollExpireTime = _tmpPollExpireTime;
        _item.categoryType = _tmpCategoryType;
        _item.body = _tmpBody;
        _item.isVideo = _tmpIsVideo;
        _item.isGallery = _tmpIsGallery;
        _item.isRead = _tmpIsRead;
        _item.isPinPost = _tmpIsPinPost;
        _item.isWebPage = _tmpIsWebPage;
        _item.slug = _tmpSlug;
        _item.newsSourceId = _tmpNewsSourceId;
        _item.newsObj = _tmpNewsObj;
        // These are the inverses of the converters used in bind; whatever they return for a NULL
        // or unexpected string is stored on the story as is.
        _item.entitiesArrayList = EntitiesConverter.toEntities(_tmp_5);
        _item.categoryArray = CategoryArrayConverter.toCategories(_tmp_6);
        final int _tmpId;
        // The id column is read with getInt, even though bind writes the id with bindLong.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.id = _tmpId;
        final boolean _tmpIsLiveStory;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsLiveStory);
        _tmpIsLiveStory = _tmp_7 != 0;
        _item.isLiveStory = _tmpIsLiveStory;
        final int _tmpLikes;
        _tmpLikes = _cursor.getInt(_cursorIndexOfLikes);
        // The counters are restored through setters, matching the getters used in bind.
        _item.setLikes(_tmpLikes);
        final int _tmpDislikes;
        _tmpDislikes = _cursor.getInt(_cursorIndexOfDislikes);
        _item.setDislikes(_tmpDislikes);
        final int _tmpComments;
        _tmpComments = _cursor.getInt(_cursorIndexOfComments);
        _item.setComments(_tmpComments);
        final int _tmpReviews;
        _tmpReviews = _cursor.getInt(_cursorIndexOfReviews);
        _item.setReviews(_tmpReviews);
        final int _tmpReviewsAvgRating;
        _tmpReviewsAvgRating = _cursor.getInt(_cursorIndexOfReviewsAvgRating);
        _item.reviewsAvgRating = _tmpReviewsAvgRating;
        // One NewsStory is added per row, so the list keeps the ORDER BY sequence.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Clears the whole table inside its own transaction. The shared statement is released in
  // finally, so a failure does not keep it checked out.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released only after the
    // transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    // If executeUpdateDelete throws, setTransactionSuccessful is skipped, and endTransaction then
    // rolls the delete back, so either every row or none is removed.
    __db.beginTransaction();
    try {
      // The count of deleted rows is returned here but not passed on; deleteAll returns nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Writes one story in its own transaction. Because of OR IGNORE, a story that breaks a table
  // constraint is skipped without any exception, and the caller gets no row id or other sign that
  // it was skipped.
  @Override
  public void insert(final NewsStory story) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter acquires its shared statement, calls bind with this story, executes the insert
      // and releases the statement.
      __insertionAdapterOfNewsStory.insert(story);
      __db.setTransactionSuccessful();
    } finally {
      // Without the success mark (for example, when bind throws), endTransaction rolls the insert
      // back.
      __db.endTransaction();
    }
  }

  // Same category substring match and newest-first order as getStoriesByCategory, plus a strict
  // text comparison dateString < beforeDate. For example, stored values "08", "09" and "10" with
  // beforeDate "10" return "09" and then "08". A story whose dateString equals beforeDate is left
  // out. A null beforeDate makes the comparison NULL, so the list is empty.
  @Override
  public List<NewsStory> getStoriesByCategoryBefore(final String category, final String beforeDate) {
    final String _sql = "SELECT * FROM PersonalisedStories WHERE categoryArray LIKE '%' || ? || '%' AND dateString < ? ORDER BY dateString desc";
    // Two arguments: 1 is the category pattern text and 2 is the date cutoff, in that order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (category == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, category);
    }
    if (beforeDate == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, beforeDate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same name-based column lookup as the other query, so a schema change must keep both lists
      // in step.
      final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "postId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfFullTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "fullTitle");
      final int _cursorIndexOfFullImageCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "fullImageCaption");
      final int _cursorIndexOfPostType = CursorUtil.getColumnIndexOrThrow(_cursor, "postType");
      final int _cursorIndexOfFullImage = CursorUtil.getColumnIndexOrThrow(_cursor, "fullImage");
      final int _cursorIndexOfThumbImage = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbImage");
      final int _cursorIndexOfMediumImage = CursorUtil.getColumnIndexOrThrow(_cursor, "mediumImage");
      final int _cursorIndexOfByLine = CursorUtil.getColumnIndexOrThrow(_cursor, "byLine");
      final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUrl");
      final int _cursorIndexOfDateString = CursorUtil.getColumnIndexOrThrow(_cursor, "dateString");
      final int _cursorIndexOfCachedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedOn");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfExcerpt = CursorUtil.getColumnIndexOrThrow(_cursor, "excerpt");
      final int _cursorIndexOfYouTubeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "youTubeUrl");
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfCategoryNameDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryNameDisplay");
      final int _cursorIndexOfPollId = CursorUtil.getColumnIndexOrThrow(_cursor, "pollId");
      final int _cursorIndexOfPollExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pollExpireTime");
      final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryType");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfIsVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "isVideo");
      final int _cursorIndexOfIsGallery = CursorUtil.getColumnIndexOrThrow(_cursor, "isGallery");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
      final int _cursorIndexOfIsPinPost = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinPost");
      final int _cursorIndexOfIsWebPage = CursorUtil.getColumnIndexOrThrow(_cursor, "isWebPage");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final int _cursorIndexOfNewsSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "newsSourceId");
      final int _cursorIndexOfNewsObj = CursorUtil.getColumnIndexOrThrow(_cursor, "newsObj");
      final int _cursorIndexOfEntitiesArrayList = CursorUtil.getColumnIndexOrThrow(_cursor, "entitiesArrayList");
      final int _cursorIndexOfCategoryArray = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryArray");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsLiveStory = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiveStory");
      final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
      final int _cursorIndexOfDislikes = CursorUtil.getColumnIndexOrThrow(_cursor, "dislikes");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfReviews = CursorUtil.getColumnIndexOrThrow(_cursor, "reviews");
      final int _cursorIndexOfReviewsAvgRating = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewsAvgRating");
      // Presized to the row count; an empty match gives an empty list, never null.
      final List<NewsStory> _result = new ArrayList<NewsStory>(_cursor.getCount());
      // Each row is turned into a NewsStory exactly as in getStoriesByCategory.
      while (_cursor.moveToNext()) {
        final NewsStory _item;
        final String _tmpPostId;
        _tmpPostId = _cursor.getString(_cursorIndexOfPostId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpFullTitle;
        _tmpFullTitle = _cursor.getString(_cursorIndexOfFullTitle);
        final String _tmpFullImageCaption;
        _tmpFullImageCaption = _cursor.getString(_cursorIndexOfFullImageCaption);
        final String _tmpPostType;
        _tmpPostType = _cursor.getString(_cursorIndexOfPostType);
        final String _tmpFullImage;
        _tmpFullImage = _cursor.getString(_cursorIndexOfFullImage);
        final String _tmpThumbImage;
        _tmpThumbImage = _cursor.getString(_cursorIndexOfThumbImage);
        final String _tmpMediumImage;
        _tmpMediumImage = _cursor.getString(_cursorIndexOfMediumImage);
        final String _tmpByLine;
        _tmpByLine = _cursor.getString(_cursorIndexOfByLine);
        final String _tmpShareUrl;
        _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
        final String _tmpDateString;
        _tmpDateString = _cursor.getString(_cursorIndexOfDateString);
        final String _tmpCachedOn;
        _tmpCachedOn = _cursor.getString(_cursorIndexOfCachedOn);
        final String _tmpCategoryName;
        _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        final String _tmpExcerpt;
        _tmpExcerpt = _cursor.getString(_cursorIndexOfExcerpt);
        final String _tmpYouTubeUrl;
        _tmpYouTubeUrl = _cursor.getString(_cursorIndexOfYouTubeUrl);
        final String _tmpGuid;
        _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
        final String _tmpTags;
        _tmpTags = _cursor.getString(_cursorIndexOfTags);
        final String _tmpCategoryNameDisplay;
        _tmpCategoryNameDisplay = _cursor.getString(_cursorIndexOfCategoryNameDisplay);
        final String _tmpPollId;
        _tmpPollId = _cursor.getString(_cursorIndexOfPollId);
        final String _tmpPollExpireTime;
        _tmpPollExpireTime = _cursor.getString(_cursorIndexOfPollExpireTime);
        final String _tmpCategoryType;
        _tmpCategoryType = _cursor.getString(_cursorIndexOfCategoryType);
        final String _tmpBody;
        _tmpBody = _cursor.getString(_cursorIndexOfBody);
        final boolean _tmpIsVideo;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsVideo);
        // Nonzero integers become true, matching the 1 or 0 written by bind.
        _tmpIsVideo = _tmp != 0;
        final boolean _tmpIsGallery;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsGallery);
        _tmpIsGallery = _tmp_1 != 0;
        final boolean _tmpIsRead;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRead);
        _tmpIsRead = _tmp_2 != 0;
        final boolean _tmpIsPinPost;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsPinPost);
        _tmpIsPinPost = _tmp_3 != 0;
        final boolean _tmpIsWebPage;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsWebPage);
        _tmpIsWebPage = _tmp_4 != 0;
        final String _tmpSlug;
        _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        final String _tmpNewsSourceId;
        _tmpNewsSourceId = _cursor.getString(_cursorIndexOfNewsSourceId);
        final String _tmpNewsObj;
        _tmpNewsObj = _cursor.getString(_cursorIndexOfNewsObj);
        final String _tmp_5;
        // The two list columns are read as raw text here and converted after the story object is
        // created.
        _tmp_5 = _cursor.getString(_cursorIndexOfEntitiesArrayList);
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfCategoryArray);
        _item = new NewsStory();
        _item.postId = _tmpPostId;
        _item.title = _tmpTitle;
        _item.fullTitle = _tmpFullTitle;
        _item.fullImageCaption = _tmpFullImageCaption;
        _item.postType = _tmpPostType;
        _item.fullImage = _tmpFullImage;
        _item.thumbImage = _tmpThumbImage;
        _item.mediumImage = _tmpMediumImage;
        _item.byLine = _tmpByLine;
        _item.shareUrl = _tmpShareUrl;
        _item.dateString = _tmpDateString;
        _item.cachedOn = _tmpCachedOn;
        _item.categoryName = _tmpCategoryName;
        _item.categoryId = _tmpCategoryId;
        _item.excerpt = _tmpExcerpt;
        _item.youTubeUrl = _tmpYouTubeUrl;
        _item.guid = _tmpGuid;
        _item.tags = _tmpTags;
        _item.categoryNameDisplay = _tmpCategoryNameDisplay;
        _item.pollId = _tmpPollId;
        _item.pollExpireTime = _tmpPollExpireTime;
        _item.categoryType = _tmpCategoryType;
        _item.body = _tmpBody;
        _item.isVideo = _tmpIsVideo;
        _item.isGallery = _tmpIsGallery;
        _item.isRead = _tmpIsRead;
        _item.isPinPost = _tmpIsPinPost;
        _item.isWebPage = _tmpIsWebPage;
        _item.slug = _tmpSlug;
        _item.newsSourceId = _tmpNewsSourceId;
        _item.newsObj = _tmpNewsObj;
        // The converters rebuild the lists from the strings written by bind; the two directions
        // must stay format-compatible.
        _item.entitiesArrayList = EntitiesConverter.toEntities(_tmp_5);
        _item.categoryArray = CategoryArrayConverter.toCategories(_tmp_6);
        final int _tmpId;
        // The id is read as int; bind wrote it as a long through the nullif placeholder.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.id = _tmpId;
        final boolean _tmpIsLiveStory;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsLiveStory);
        _tmpIsLiveStory = _tmp_7 != 0;
        _item.isLiveStory = _tmpIsLiveStory;
        final int _tmpLikes;
        _tmpLikes = _cursor.getInt(_cursorIndexOfLikes);
        _item.setLikes(_tmpLikes);
        final int _tmpDislikes;
        _tmpDislikes = _cursor.getInt(_cursorIndexOfDislikes);
        _item.setDislikes(_tmpDislikes);
        final int _tmpComments;
        _tmpComments = _cursor.getInt(_cursorIndexOfComments);
        _item.setComments(_tmpComments);
        final int _tmpReviews;
        _tmpReviews = _cursor.getInt(_cursorIndexOfReviews);
        _item.setReviews(_tmpReviews);
        final int _tmpReviewsAvgRating;
        _tmpReviewsAvgRating = _cursor.getInt(_cursorIndexOfReviewsAvgRating);
        // reviewsAvgRating is read with getInt, matching the bindLong used when the row was
        // written.
        _item.reviewsAvgRating = _tmpReviewsAvgRating;
        _result.add(_item);
      }
      // The result keeps the cursor's descending dateString order.
      return _result;
    } finally {
      // The cursor is closed and the pooled query is released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
