/*
 * Implements the eight script comparison operators over ScriptValue operands. put resolves both
 * arguments through the ExecutionContext, dispatches on the operator name and returns the shared
 * TRUE or FALSE value. Equality goes through looselyEquals, which coerces mismatched types step by
 * step. Ordering goes through lessThan, and the greater-than forms are computed by swapping the
 * operands.
 */
package analytics;

import java.util.List;

public final class ComparisonOperation extends OperationBase {

    /**
     * Registers every operator name that put can dispatch; put's switch covers the same eight.
     */
    public ComparisonOperation() {
        this.operators.add(OperatorKind.EQUALS);
        this.operators.add(OperatorKind.GREATER_THAN);
        this.operators.add(OperatorKind.GREATER_THAN_EQUALS);
        this.operators.add(OperatorKind.IDENTITY_EQUALS);
        this.operators.add(OperatorKind.IDENTITY_NOT_EQUALS);
        this.operators.add(OperatorKind.LESS_THAN);
        this.operators.add(OperatorKind.LESS_THAN_EQUALS);
        this.operators.add(OperatorKind.NOT_EQUALS);
    }

    // Loose equality: coerces both sides until their types match, then compares
    public static boolean looselyEquals(ScriptValue left, ScriptValue right) {
        // Each pass converts one side, so a pair can take several passes: Boolean true against
        // String "1" turns the boolean into 1, then the string into 1, and then they compare
        // equal.
        while (!left.getClass().equals(right.getClass())) {
            // Undefined and null equal each other in any mix; pairs of the same class are handled
            // after the loop.
            if ((left instanceof UndefinedValue || left instanceof NullValue) && (right instanceof UndefinedValue || right instanceof NullValue)) {
                return true;
            }
            boolean leftIsNumber = left instanceof NumberValue;
            if (leftIsNumber && right instanceof StringValue) {
                right = new NumberValue(right.toNumber());
                continue;
            }
            boolean leftIsString = left instanceof StringValue;
            if (leftIsString && right instanceof NumberValue) {
                left = new NumberValue(left.toNumber());
                continue;
            }
            if (left instanceof BooleanValue) {
                left = new NumberValue(left.toNumber());
                continue;
            }
            if (right instanceof BooleanValue) {
                right = new NumberValue(right.toNumber());
                continue;
            }
            // A string or number against a ScriptName skips to the end of the loop, which turns
            // the name into a string. A ScriptName against a string or number is turned into a
            // string here. Any other mismatch, such as undefined against a number, is unequal.
            if (!leftIsString && !leftIsNumber || !(right instanceof ScriptName)) {
                if (left instanceof ScriptName && (right instanceof StringValue || right instanceof NumberValue)) {
                    left = new StringValue(left.toStringValue());
                    continue;
                }
                return false;
            }
            right = new StringValue(right.toStringValue());
        }
        if (!(left instanceof UndefinedValue) && !(left instanceof NullValue)) {
            if (left instanceof NumberValue) {
                // NaN is never equal, not even to itself.
                return !Double.isNaN(left.toNumber().doubleValue()) && !Double.isNaN(right.toNumber().doubleValue())
                        && left.toNumber().doubleValue() == right.toNumber().doubleValue();
            }
            if (left instanceof StringValue) {
                return left.toStringValue().equals(right.toStringValue());
            }
            if (left instanceof BooleanValue) {
                return left.toBoolean().equals(right.toBoolean());
            }
            // Other same-class values are equal only when they are the same object.
            return left == right;
        }
        // Both undefined or both null.
        return true;
    }

    public static boolean lessThan(ScriptValue left, ScriptValue right) {
        if (left instanceof ScriptName) {
            left = new StringValue(left.toStringValue());
        }
        if (right instanceof ScriptName) {
            right = new StringValue(right.toStringValue());
        }
        // Two strings are ordered by String.compareTo, so "B" is less than "a".
        if (left instanceof StringValue && right instanceof StringValue) {
            return left.toStringValue().compareTo(right.toStringValue()) < 0;
        }
        double number = left.toNumber();
        double number2 = right.toNumber();
        if (!Double.isNaN(number) && !Double.isNaN(number2)) {
            // Because 0.0 == -0.0 is true in Java, this catches any pair of zeros; without it,
            // Double.compare(-0.0, 0.0) would report less-than.
            if (number == 0.0 && number2 == -0.0 || number == -0.0 && number2 == 0.0) {
                return false;
            }
            if (Double.compare(number, number2) < 0) {
                return true;
            }
        }
        return false;
    }

    public static boolean lessThanOrEquals(ScriptValue left, ScriptValue right) {
        if (left instanceof ScriptName) {
            left = new StringValue(left.toStringValue());
        }
        if (right instanceof ScriptName) {
            right = new StringValue(right.toStringValue());
        }
        // True for two strings, or for two non-NaN numbers, when right is not less than left; any
        // NaN operand gives false, as it does in lessThan.
        return (left instanceof StringValue && right instanceof StringValue
                || !Double.isNaN(left.toNumber().doubleValue()) && !Double.isNaN(right.toNumber().doubleValue())) && !lessThan(right, left);
    }

    @Override
    public final ScriptValue put(String str, ExecutionContext context, List<ScriptValue> list) {
        OperatorUtils.checkArgCount(OperatorUtils.fromName(str).name(), 2, list);
        ScriptValue first = context.acquire(list.get(0));
        ScriptValue second = context.acquire(list.get(1));
        boolean same;
        boolean result;
        switch (OperatorUtils.fromName(str)) {
            case EQUALS:
                result = looselyEquals(first, second);
                break;
            case GREATER_THAN:
                // a > b is computed as b < a, and a >= b as b <= a.
                result = lessThan(second, first);
                break;
            case GREATER_THAN_EQUALS:
                result = lessThanOrEquals(second, first);
                break;
            case IDENTITY_EQUALS:
                result = OperatorUtils.isSameInstance(first, second);
                break;
            case IDENTITY_NOT_EQUALS:
                same = OperatorUtils.isSameInstance(first, second);
                result = !same;
                break;
            case LESS_THAN:
                result = lessThan(first, second);
                break;
            case LESS_THAN_EQUALS:
                result = lessThanOrEquals(first, second);
                break;
            case NOT_EQUALS:
                same = looselyEquals(first, second);
                result = !same;
                break;
            default:
                {
                    unsupported(str);
                    throw null;
                }
        }
        if (result) {
            return ScriptValue.TRUE;
        }
        return ScriptValue.FALSE;
    }
}
