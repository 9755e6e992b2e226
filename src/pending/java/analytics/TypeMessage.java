/*
 * Generated-style message with a type, name, tag, label and enabled flag, each with a presence bit
 * in bitField0. A single default instance is created in the static block and registered with
 * GeneratedMessage; dynamicMethod lets the message runtime obtain new instances, builders, schema
 * info and a lazily created shared parser.
 */
package analytics;

import util.NumberUtil;

public final class TypeMessage extends GeneratedMessage<TypeMessage, TypeMessage.Builder>
    implements ConfigHolder {
  private String name_ = "";

  private int bitField0;
  private int type;

  private String tag_ = "";

  private String label_ = "";

  private boolean enabled;

  public TypeMessage() {}

  @Override
  public Object dynamicMethod(int methodToInvoke) {
    // methodToInvoke is shifted down by one to index the table, so it must be at least 1; numbers
    // outside 1 to 7 reach the default branch and throw.
    switch (ProtoTypeSwitchMap.fieldTypeMap[methodToInvoke - 1]) {
      case 1:
        return new TypeMessage();
      case 2:
        return new TypeMessage.Builder();
      case 3:
        return new MessageInfo(
            DEFAULT_INSTANCE,
            "",
            new Object[] {
                "",
                        "",
                        FieldInfoHolder.fieldInfos, "", "", "",""
            });
      case 4:
        return DEFAULT_INSTANCE;
      case 5:
        {
          // Double-checked locking on the volatile field ensures only one parser is created and
          // published across threads.
          Parser<TypeMessage> parser = PARSER;
          if (parser == null) {
            synchronized (TypeMessage.class) {
              parser = PARSER;
              if (parser == null) {
                PARSER = parser = new DefaultParser<>();
              }
            }
          }
          return parser;
        }
      case 6:
        return (byte) 1;
      case 7:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }

  private static final TypeMessage DEFAULT_INSTANCE;
  private static volatile Parser<TypeMessage> PARSER;

  public static TypeMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static TypeMessage getInstance() {
    return DEFAULT_INSTANCE;
  }

  public int getTypeNumber() {
    // A converted value of 0 is reported as 1; for example, an unset type of 0 yields 1.
    int number = NumberUtil.toNumber(this.type);
    return number == 0 ? 1 : number;
  }

  public String getName() {
    return this.name_;
  }

  public String getTag() {
    return this.tag_;
  }

  public String getLabel() {
    return this.label_;
  }


  public boolean isEnabled2() {
    return this.enabled;
  }

  /**
   * Presence bits are 1 for type, 2 for enabled, 4 for tag, 8 for name and 16 for label.
   */
  public boolean hasType() {
    return (this.bitField0 & 1) != 0;
  }

  public boolean hasTag() {
    return (this.bitField0 & 4) != 0;
  }
  public boolean hasEnabled() {
    return (this.bitField0 & 2) != 0;
  }

  public boolean hasLabel() {
    return (this.bitField0 & 16) != 0;
  }
  public boolean hasName() {
    return (this.bitField0 & 8) != 0;
  }


  static {
    TypeMessage defaultInstance = new TypeMessage();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessage.registerDefaultInstance(TypeMessage.class, DEFAULT_INSTANCE);
  }

  public static final class Builder
      extends GeneratedBuilder<TypeMessage, TypeMessage.Builder>
      implements ConfigHolder {
    public Builder() {
      super(TypeMessage.getDefaultInstance());
    }
  }

}
