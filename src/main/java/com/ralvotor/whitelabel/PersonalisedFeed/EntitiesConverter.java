package com.ralvotor.whitelabel.PersonalisedFeed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/** Stores a list of strings as JSON text. A null list is stored as NULL and NULL reads back as null. */
public final class EntitiesConverter {
  private static final Gson GSON = new Gson();

  private EntitiesConverter() {
  }

  public static String fromEntities(ArrayList<String> entities) {
    return entities == null ? null : GSON.toJson(entities);
  }

  public static ArrayList<String> toEntities(String value) {
    return GSON.fromJson(value, new TypeToken<ArrayList<String>>() {}.getType());
  }
}
