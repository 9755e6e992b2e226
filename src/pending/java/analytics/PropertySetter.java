/*
 * Function that stores its input under a fixed key in a scope and returns that same scope.
 */
package analytics;

public final class PropertySetter implements Function {
  public final ExecutionContext scope;
  public final String key;

  public PropertySetter(ExecutionContext scope, String key) {
    this.scope = scope;
    this.key = key;
  }

  @Override
  public ExecutionContext apply(ScriptValue in) {
    // Mutates the shared scope in place, so callers see the change through any other reference to
    // it.
    scope.set(key, in);
    return scope;
  }
}
