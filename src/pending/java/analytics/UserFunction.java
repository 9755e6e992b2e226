/*
 * Script function made of parameter names, a statement list and the scope it was created in. A
 * call makes a child of that scope and binds each parameter to the caller's evaluated argument or
 * to UNDEFINED. It then runs the statements in order until one yields a control-flow signal, whose
 * value it returns. copy duplicates both lists but shares the captured scope.
 */
package analytics;

import java.util.ArrayList;
import java.util.List;

public final class UserFunction extends FunctionValue {
  public final ArrayList names;
  
  public final ArrayList statements;
  
  public ExecutionContext scope;
  
  public UserFunction(UserFunction paramUserFunction) {
    super(paramUserFunction.name);
    ArrayList<String> arrayList2 = new ArrayList(paramUserFunction.names.size());
    this.names = arrayList2;
    arrayList2.addAll(paramUserFunction.names);
    ArrayList<ScriptValue> arrayList1 = new ArrayList(paramUserFunction.statements.size());
    this.statements = arrayList1;
    arrayList1.addAll(paramUserFunction.statements);
    this.scope = paramUserFunction.scope;
  }
  
  @Override
  public final ScriptValue copy() {
    return new UserFunction(this);
  }
  
  @Override
  public final ScriptValue call(ExecutionContext paramExecutionContext, List<ScriptValue> paramList) {
    ExecutionContext executionContext1 = this.scope.createChild();
    for (int i = 0; i < this.names.size(); i++) {
      // Arguments are evaluated in the caller's context, and extras beyond the names are never
      // evaluated; with names (a, b) and one argument, b is bound to UNDEFINED.
      if (i < paramList.size()) {
        executionContext1.declare((String)this.names.get(i), paramExecutionContext.evaluate(paramList.get(i)));
      } else {
        executionContext1.declare((String)this.names.get(i), ScriptValue.UNDEFINED);
      } 
    } 
    for (ScriptValue statement : (ArrayList<ScriptValue>)this.statements) {
      ScriptValue result = executionContext1.evaluate(statement);
      // a TokenValue result is resolved in the function's scope
      if (result instanceof TokenValue)
        result = executionContext1.evaluate(result); 
      // Any ControlFlowSignal, not only RETURN, ends the call and yields its value field.
      if (result instanceof ControlFlowSignal)
        return ((ControlFlowSignal)result).value; 
    } 
    // Running out of statements, including an empty body, yields UNDEFINED.
    return ScriptValue.UNDEFINED;
  }
  
  public UserFunction(String paramString, List<ScriptValue> paramList1, List<ScriptValue> paramList2, ExecutionContext paramExecutionContext) {
    super(paramString);
    ArrayList<String> arrayList = new ArrayList();
    this.names = arrayList;
    this.scope = paramExecutionContext;
    if (!paramList1.isEmpty()) {
      // Each parameter is stored as its string form.
      for (ScriptValue parameter : paramList1)
        arrayList.add(parameter.toStringValue()); 
    } 
    this.statements = new ArrayList<>(paramList2);
  }
}
