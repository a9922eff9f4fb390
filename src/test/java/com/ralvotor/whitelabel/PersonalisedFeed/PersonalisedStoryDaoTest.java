/*
 * Runs the DAO against a fresh in-memory Room database for each test, built under Robolectric and
 * closed afterwards, so no test sees another's rows. The tests cover counting and duplicate
 * postIds, a round trip of every field through both queries, the newest-first order of a category,
 * the exclusive before date, and refilling the table after deleteAll.
 */
package com.ralvotor.whitelabel.PersonalisedFeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import com.ralvotor.whitelabel.entity.NewsStory;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PersonalisedStoryDaoTest {
  private PersonalisedFeedDatabase db;
  private PersonalisedStoryDao dao;

  @Before
  public void open() {
    // Room refuses queries on the main thread unless they are allowed, and these tests call the
    // DAO directly on it.
    db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), PersonalisedFeedDatabase.class)
        .allowMainThreadQueries()
        .build();
    dao = db.personalisedStoryDao();
  }

  @After
  public void close() {
    db.close();
  }

  /**
   * Sets only postId, dateString and categoryArray; every other field keeps its default of null,
   * false or 0.
   */
  private static NewsStory story(String postId, String dateString, String... categories) {
    NewsStory story = new NewsStory();
    story.postId = postId;
    story.dateString = dateString;
    story.categoryArray = new ArrayList<>(Arrays.asList(categories));
    return story;
  }

  private static List<String> postIds(List<NewsStory> stories) {
    List<String> ids = new ArrayList<>();
    for (NewsStory story : stories) {
      ids.add(story.postId);
    }
    return ids;
  }

  @Test
  public void insertCountsStoriesAndIgnoresAStoredPostId() {
    assertEquals(Integer.valueOf(0), dao.countStories());
    NewsStory read = story("a", "2026-01-01", "sport");
    read.isRead = true;
    read.setLikes(5);
    dao.insert(read);
    dao.insert(story("b", "2026-01-02", "sport"));
    assertEquals(Integer.valueOf(2), dao.countStories());

    dao.insert(story("a", "2026-01-03", "sport"));
    assertEquals(Integer.valueOf(2), dao.countStories());
    // Index 1 because b, dated 2026-01-02, is newer and comes first; the checks show that the
    // second insert of a changed nothing, since a keeps its first date, read flag and likes.
    NewsStory stored = dao.getStoriesByCategory("sport").get(1);
    assertEquals("2026-01-01", stored.dateString);
    assertTrue(stored.isRead);
    assertEquals(5, stored.getLikes());
  }

  @Test
  public void storyReadsBackFieldForFieldFromBothQueries() throws Exception {
    NewsStory story = new NewsStory();
    Field[] fields = NewsStory.class.getDeclaredFields();
    int value = 1;
    for (Field field : fields) {
      field.setAccessible(true);
      if (field.getType() == String.class) {
        field.set(story, field.getName() + "-value");
      } else if (field.getType() == boolean.class) {
        field.setBoolean(story, value++ % 2 == 0);
      } else if (field.getType() == int.class) {
        field.setInt(story, value++);
      } else {
        // Only the two ArrayList fields reach this branch; each list holds its own field name and
        // "politics", so both queries match the story.
        field.set(story, new ArrayList<>(Arrays.asList(field.getName(), "politics")));
      }
    }
    dao.insert(story);

    // The before date "z" lets the story through, since its date text "dateString-value" sorts
    // before it.
    for (List<NewsStory> stories : Arrays.asList(dao.getStoriesByCategory("politics"), dao.getStoriesByCategoryBefore("politics", "z"))) {
      assertEquals(1, stories.size());
      for (Field field : fields) {
        assertEquals(field.getName(), field.get(story), field.get(stories.get(0)));
      }
    }
  }

  @Test
  public void categoryBringsItsStoriesNewestFirst() {
    dao.insert(story("old", "2026-01-01", "sport"));
    dao.insert(story("other", "2026-02-01", "politics"));
    dao.insert(story("new", "2026-03-01", "politics", "sport"));
    assertEquals(Arrays.asList("new", "old"), postIds(dao.getStoriesByCategory("sport")));
    // A null category matches no story.
    assertTrue(dao.getStoriesByCategory(null).isEmpty());
  }

  @Test
  public void beforeDateLeavesThatDateOut() {
    dao.insert(story("oldest", "2026-01-01", "sport"));
    dao.insert(story("older", "2026-02-01", "sport"));
    dao.insert(story("same", "2026-03-01", "sport"));
    dao.insert(story("politics", "2026-02-15", "politics"));
    // same falls on the cut-off date and is left out; the politics story is in range but belongs
    // to another category.
    assertEquals(Arrays.asList("older", "oldest"), postIds(dao.getStoriesByCategoryBefore("sport", "2026-03-01")));
  }

  @Test
  public void deleteAllEmptiesTheTableAndItTakesNewStories() {
    dao.insert(story("a", "2026-01-01", "sport"));
    dao.insert(story("b", "2026-01-02", "sport"));
    dao.deleteAll();
    assertEquals(Integer.valueOf(0), dao.countStories());
    // Reinserting postId a works because deleteAll removed its row from the unique index.
    dao.insert(story("a", "2026-01-03", "sport"));
    assertEquals(Arrays.asList("a"), postIds(dao.getStoriesByCategory("sport")));
  }
}
