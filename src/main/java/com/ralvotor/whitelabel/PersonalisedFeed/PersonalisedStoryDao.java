/*
 * Declares the story queries that Room implements; the tests show insert skipping a stored postId,
 * and getStoriesByCategoryBefore leaving out stories dated exactly beforeDate.
 */
package com.ralvotor.whitelabel.PersonalisedFeed;

import com.ralvotor.whitelabel.entity.NewsStory;

import java.util.List;

/** The personalised feed's stories; PersonalisedStoryDaoImpl implements it. */
public interface PersonalisedStoryDao {
  Integer countStories();

  List<NewsStory> getStoriesByCategory(String category);

  void deleteAll();

  void insert(NewsStory story);

  List<NewsStory> getStoriesByCategoryBefore(String category, String beforeDate);
}
