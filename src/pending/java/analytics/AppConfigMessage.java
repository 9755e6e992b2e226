/*
 * Holds a protocol-buffer style message: a version string, a list of strings, a boolean, an
 * enum-coded int and a bit field read through three checks. The GeneratedMessage base calls
 * dispatchMethod to get new instances, builders, the shared default instance, the parser and
 * schema info. The case comes from the ProtoTypeSwitchMap table. The default instance is
 * registered once, when the class loads.
 */
package analytics;

import enums.CountMode;

import java.util.List;

public final class AppConfigMessage extends GeneratedMessage<AppConfigMessage, AppConfigMessage.Builder> implements SkuSyncMode {
  /**
   * Only bits 0x1, 0x2 and 0x4 are read, by hasBitOne, hasBitTwo and hasBitFour.
   */
  private int bitField;
  
  private String appVersion = "";
  
  private ProtobufList<String> items = (ProtobufList<String>) (ProtobufList) ArrayBackedList.EMPTY;
  
  private boolean flag;
  
  private int countMode;
  
  private static final AppConfigMessage DEFAULT_INSTANCE = new AppConfigMessage();
  
  private static volatile Parser<AppConfigMessage> PARSER;
  
  static {
    // This runs after DEFAULT_INSTANCE is assigned, because static initializers run in declaration
    // order, so a non-null instance is registered.
    GeneratedMessage.registerDefaultInstance(AppConfigMessage.class, DEFAULT_INSTANCE);
  }
  
  public final int getItemsCount() {
    return this.items.size();
  }
  
  public final int getCountModeNumber() {
    int i = CountMode.fromNumber(this.countMode);
    // A fromNumber result of 0 is reported as 1, so callers never see 0; any other result passes
    // through unchanged.
    return (i == 0) ? 1 : i;
  }
  
  public final String getAppVersion() {
    return this.appVersion;
  }
  
  public final List<String> getItemsList() {
    return this.items;
  }
  
  public final boolean isFlagSet() {
    return this.flag;
  }
  
  public final boolean hasBitFour() {
    return ((this.bitField & 0x4) != 0);
  }
  
  public final boolean hasBitTwo() {
    return ((this.bitField & 0x2) != 0);
  }
  
  public final boolean hasBitOne() {
    return ((this.bitField & 0x1) != 0);
  }
  
  @Override
  public final Object dispatchMethod(int paramInt) {
    // paramInt is 1-based: paramInt 4 reads fieldTypeMap[3], which ProtoTypeSwitchMap sets to 1,
    // and so returns a new message; a slot left at 0 reaches default and throws.
    switch (ProtoTypeSwitchMap.fieldTypeMap[paramInt - 1]) {
      default:
        throw new UnsupportedOperationException();
      case 7:
        return null;
      case 6:
        return Byte.valueOf((byte)1);
      case 5: {
        Parser<AppConfigMessage> parser = PARSER;
        // The volatile field lets callers skip the lock once a parser is set, and the second read
        // under the lock stops two first callers from each publishing a parser.
        if (parser == null)
          synchronized (AppConfigMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessage.DefaultParser<>();
              PARSER = parser;
            } 
          }  
        return parser;
      }
      case 4:
        return DEFAULT_INSTANCE;
      case 3:
        return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[] { "", "", AppConfigEnumVerifier.INSTANCE, "", "", "" });
      case 2:
        return new Builder();
      case 1:
        break;
    } 
    return new AppConfigMessage();
  }
  
  public static AppConfigMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  /**
   * Returns the same shared object as getDefaultInstance, not a new message.
   */
  public static AppConfigMessage getDefaultInstanceCopy() {
    return DEFAULT_INSTANCE;
  }
  
  public static final class Builder extends GeneratedMessage.GeneratedBuilder<AppConfigMessage, Builder> implements SkuSyncMode {
    public Builder() {
      super(AppConfigMessage.getDefaultInstance());
    }
  }
}
