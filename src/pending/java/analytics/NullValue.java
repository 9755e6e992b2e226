/*
 * Script value standing for null: it converts to 0.0, false and the text "null", and refuses any
 * method call.
 */
package analytics;

import java.util.Iterator;
import java.util.List;

/**
 * Represents the null value.
 *
 */
public final class NullValue implements ScriptValue {

  @Override
  public ScriptValue copy() {
    // Returns the shared null value.
    return NULL;
  }

  @Override
  public Double toNumber() {
    return 0.0;
  }

  @Override
  public Boolean toBoolean() {
    return false;
  }

  /**
   * Every NullValue instance equals every other, matching the constant hashCode of 1.
   */
  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }

    return obj instanceof NullValue;
  }

  @Override
  public String toStringValue() {
    return "null";
  }

  @Override
  public Iterator<ScriptValue> iterator() {
    return null;
  }

  @Override
  public int hashCode() {
    return 1;
  }

  @Override
  public ScriptValue invokeMethod(String name, ExecutionContext context, List<ScriptValue> args) {
    // For example, calling "foo" throws IllegalStateException with "null has no function foo".
    throw new IllegalStateException(String.format("null has no function %s", name));
  }
}
