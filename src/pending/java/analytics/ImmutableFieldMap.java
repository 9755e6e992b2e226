/*
 * Field map whose makeImmutable first wraps every repeated field's list, in both the array-backed
 * entries and the overflow entries, in an unmodifiable view.
 */
package analytics;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Field map whose repeated values become unmodifiable lists when it is made immutable.
 */
public final class ImmutableFieldMap<K> extends MapFieldBase<K> {

  @Override
  public void makeImmutable() {
    // Wrapping happens only while the map is still mutable, so repeated calls never wrap a list
    // twice; super.makeImmutable still runs on every call.
    if (!immutable) {
      for (int i = 0; i < arrayEntryCount(); ++i) {
        Map.Entry entry = entryAt(i);
        // Keys are assumed to be FieldDescriptors, and a repeated field's value a List, or the
        // casts throw.
        if (((FieldDescriptor) entry.getKey()).isRepeated()) {
          entry.setValue(Collections.unmodifiableList((List<?>) entry.getValue()));
        }
      }
      for (Map.Entry entry : overflowEntries()) {
        if (((FieldDescriptor) entry.getKey()).isRepeated()) {
          entry.setValue(Collections.unmodifiableList((List<?>) entry.getValue()));
        }
      }
    }
    super.makeImmutable();
  }
}
