/*
 * Common interface for script runtime values: conversions to number, boolean and string, copying,
 * iteration and calls to named methods. Its constants are shared instances for undefined, null,
 * the empty string, both booleans and the continue, break and return signals.
 */
package analytics;

import java.util.Iterator;
import java.util.List;

public interface ScriptValue {
  UndefinedValue UNDEFINED = new UndefinedValue();
  NullValue NULL = new NullValue();
  ControlFlowSignal CONTINUE = new ControlFlowSignal("continue");
  ControlFlowSignal BREAK = new ControlFlowSignal("break");
  ControlFlowSignal RETURN = new ControlFlowSignal("return");
  BooleanValue TRUE = new BooleanValue(Boolean.TRUE);
  BooleanValue FALSE = new BooleanValue(Boolean.FALSE);
  StringValue EMPTY_STRING = new StringValue("");
  
  ScriptValue copy();
  
  Double toNumber();
  
  Boolean toBoolean();
  
  String toStringValue();
  
  Iterator<ScriptValue> iterator();
  
  ScriptValue invokeMethod(
      String paramString, ExecutionContext paramExecutionContext, List<ScriptValue> paramList);
}
