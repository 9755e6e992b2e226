/*
 * Runs a content-provider query and copies each row into a map from its first column string to its
 * second. A null cursor or zero rows yields an empty immutable map. The finally block closes the
 * cursor on every path after the query returns one, including the zero-row return.
 */
package analytics;

import android.database.Cursor;

import collection.CompactMap;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class CursorMapLoader implements ValueLoader {
  public ContentFlagCache query;
  
  @Override
  public final Object load() {
    ContentFlagCache source = this.query;
    Cursor cursor = source.resolver.query(source.uri, ContentFlagCache.PROJECTION, null, null, null);
    if (cursor == null)
      return Collections.emptyMap(); 
    try {
      int count = cursor.getCount();
      if (count == 0)
        return Collections.emptyMap(); 
      // small results use the compact map, larger ones a HashMap
      Map map;
      // The bound is inclusive: 256 rows still use CompactMap, and 257 rows get a HashMap with
      // load factor 1.0 sized to the row count.
      if (count <= 256) {
        map = new CompactMap<>(count);
      } else {
        map = new HashMap<>(count, 1.0F);
      } 
      // Under the Map.put contract, a later row with the same key replaces the earlier value.
      while (cursor.moveToNext())
        map.put(cursor.getString(0), cursor.getString(1)); 
      return map;
    } finally {
      cursor.close();
    } 
  }
  
  public CursorMapLoader(ContentFlagCache source) {
    this.query = source;
  }
}
