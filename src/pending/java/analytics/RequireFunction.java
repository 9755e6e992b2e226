/*
 * Script function "require" that takes one argument, turns it into a string name and returns the
 * API built by the registry factory for that name. Function results are cached per name, so later
 * calls get the same object. Names with no factory return UNDEFINED.
 */
package analytics;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public final class RequireFunction extends FunctionValue {
  public final HashMap cache = new HashMap();
  
  public final ApiRegistry apis;
  
  public RequireFunction(ApiRegistry apiRegistry) {
    super("require");
    this.apis = apiRegistry;
  }
  
  @Override
  public final ScriptValue call(ExecutionContext paramExecutionContext, List<ScriptValue> paramList) {
    ScriptChecks.checkArgCount("require", 1, paramList);
    String str = paramExecutionContext.evaluate(paramList.get(0)).toStringValue();
    // Results that are not functions are not cached, so their factory runs again on every call.
    if (this.cache.containsKey(str))
      return (ScriptValue)this.cache.get(str); 
    ApiRegistry apiRegistry = this.apis;
    ScriptValue scriptValue;
    if (apiRegistry.factories.containsKey(str)) {
      Callable<ScriptValue> callable = (Callable)apiRegistry.factories.get(str);
      try {
        scriptValue = callable.call();
      } catch (Exception exception) {
        // Any factory exception becomes an IllegalStateException naming the API, without the
        // original as its cause.
        throw new IllegalStateException("Failed to create API implementation: ".concat(String.valueOf(str)));
      } 
    } else {
      scriptValue = ScriptValue.UNDEFINED;
    } 
    // only function implementations are cached
    if (scriptValue instanceof FunctionValue)
      this.cache.put(str, (FunctionValue)scriptValue); 
    return scriptValue;
  }
}
