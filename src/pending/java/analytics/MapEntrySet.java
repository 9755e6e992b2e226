/*
 * Presents a MapFieldBase's entries as a set. add, contains and remove look up the entry's key and
 * compare the stored value. clear, size and iteration go straight to the backing map, so changes
 * show in both.
 */
package analytics;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class MapEntrySet extends AbstractSet {
  public final MapFieldBase backingMap;
  
  @Override
  public final boolean add(Object paramObject) {
    Map.Entry entry = (Map.Entry)paramObject;
    // Nothing is written when the key already maps to an equal value. Otherwise the pair goes to
    // insert, and the key must be Comparable or the cast throws.
    if (contains(entry))
      return false; 
    this.backingMap.insert((Comparable)entry.getKey(), entry.getValue());
    return true;
  }
  
  @Override
  public final boolean contains(Object paramObject) {
    Map.Entry entry = (Map.Entry)paramObject;
    Object object = this.backingMap.get(entry.getKey());
    paramObject = entry.getValue();
    // Values match when identical or equal, so a null value matches any key whose get returns
    // null, including an absent key.
    return (object == paramObject || (object != null && object
      .equals(paramObject)));
  }
  
  @Override
  public final boolean remove(Object paramObject) {
    Map.Entry entry = (Map.Entry)paramObject;
    // A key is removed only when its value matches too; a key mapped to a different value stays.
    if (contains(entry)) {
      this.backingMap.remove(entry.getKey());
      return true;
    } 
    return false;
  }
  
  @Override
  public final void clear() {
    this.backingMap.clear();
  }
  
  @Override
  public Iterator iterator() {
    return new SmallSortedMapIterator(this.backingMap);
  }
  
  @Override
  public final int size() {
    return this.backingMap.size();
  }
  
  public MapEntrySet(MapFieldBase paramMapFieldBase) {
    this.backingMap = paramMapFieldBase;
  }
}
