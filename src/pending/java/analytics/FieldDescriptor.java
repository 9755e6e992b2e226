/*
 * Describes a field by number, types, and repeated and packed status; implementations compare only
 * to their own type.
 */
package analytics;

public interface FieldDescriptor<T extends FieldDescriptor<T>> extends Comparable<T> {
  int getNumber();
  
  EnumTypeMap getEnumType();
  
  MessageDescriptor getMessageType();
  
  FieldType getWireType();
  
  JavaType getDescriptor();
  
  boolean isRepeated();
  
  boolean isPacked();
}
