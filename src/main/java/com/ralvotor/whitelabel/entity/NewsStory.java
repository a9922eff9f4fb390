/*
 * Holds one personalised feed story, with one field for each PersonalisedStories column of the
 * same name.
 */
package com.ralvotor.whitelabel.entity;

import java.util.ArrayList;

/** One story of the personalised feed, as PersonalisedStoryDaoImpl stores it in PersonalisedStories. */
public class NewsStory {
  public String postId;
  public String title;
  public String fullTitle;
  public String fullImageCaption;
  public String postType;
  public String fullImage;
  public String thumbImage;
  public String mediumImage;
  public String byLine;
  public String shareUrl;
  /**
   * Stored as TEXT and compared as text by the date queries: the field test's "dateString-value"
   * counts as before "z", so dates sort correctly only in a fixed-width, year-first form such as
   * 2026-03-01.
   */
  public String dateString;
  public String cachedOn;
  public String categoryName;
  public String categoryId;
  public String excerpt;
  public String youTubeUrl;
  public String guid;
  public String tags;
  public String categoryNameDisplay;
  public String pollId;
  public String pollExpireTime;
  public String categoryType;
  public String body;
  public boolean isVideo;
  public boolean isGallery;
  public boolean isRead;
  public boolean isPinPost;
  public boolean isWebPage;
  public String slug;
  public String newsSourceId;
  public String newsObj;
  public ArrayList<String> entitiesArrayList;
  public ArrayList<String> categoryArray;
  /**
   * Holds the table's autoincrement key; a nonzero id set before insert reads back unchanged, as
   * the field test shows.
   */
  public int id;
  public boolean isLiveStory;
  /**
   * These four fields are private, unlike the rest, but they are still stored; the DAO test
   * reaches them by reflection and checks that they read back.
   */
  private int likes;
  private int dislikes;
  private int comments;
  private int reviews;
  public int reviewsAvgRating;

  public int getLikes() {
    return likes;
  }

  public void setLikes(int likes) {
    this.likes = likes;
  }

  public int getDislikes() {
    return dislikes;
  }

  public void setDislikes(int dislikes) {
    this.dislikes = dislikes;
  }

  public int getComments() {
    return comments;
  }

  public void setComments(int comments) {
    this.comments = comments;
  }

  public int getReviews() {
    return reviews;
  }

  public void setReviews(int reviews) {
    this.reviews = reviews;
  }
}
