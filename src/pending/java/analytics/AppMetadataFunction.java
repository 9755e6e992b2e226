/*
 * Script function that, on each call, runs a stored callable and converts its result into a script
 * value, ignoring the call's arguments.
 */
package analytics;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Function that returns the app metadata supplied by a callable.
 *
 */
public final class AppMetadataFunction extends FunctionValue {

  public final Callable<Object> callable;

  public AppMetadataFunction(Callable<Object> callable) {
    // Registers the function under a fixed internal name.
    super("internal.appMetadata");
    this.callable = callable;
  }

  @Override
  public ScriptValue invoke(ExecutionContext context, List<ScriptValue> params) {
    // The callable runs anew on every invocation; any exception it or the conversion throws yields
    // UNDEFINED.
    try {
      return ValueFactory.fromObject(callable.call());
    } catch (Exception e) {
      return UNDEFINED;
    }
  }
}
