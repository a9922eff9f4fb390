package com.ralvotor.whitelabel.PersonalisedFeed;

import java.util.ArrayList;

/**
 * Stores a story's categories as the same JSON text as EntitiesConverter. Both category queries
 * match a substring of this text.
 */
public final class CategoryArrayConverter {
  private CategoryArrayConverter() {
  }

  public static String fromCategories(ArrayList<String> categories) {
    return EntitiesConverter.fromEntities(categories);
  }

  public static ArrayList<String> toCategories(String value) {
    return EntitiesConverter.toEntities(value);
  }
}
