/*
 * Holds a protocol-buffer style message: an int that starts at 1, a bit field and a list of
 * NodeCredentialsProvider elements. dispatchMethod answers the GeneratedMessage base's requests,
 * picking a case through the MethodSwitchMap table. The shared default instance is registered when
 * the class loads.
 */
package analytics;

public final class EventListMessage extends GeneratedMessage<EventListMessage, EventListMessage.Builder> implements SkuSyncMode {
  private int bitField;
  
  /**
   * Every new instance, the default instance included, starts this at 1 rather than 0.
   */
  private int payloadVersion = 1;
  
  private ProtobufList<NodeCredentialsProvider> events = (ProtobufList<NodeCredentialsProvider>) (ProtobufList) ArrayBackedList.EMPTY;
  
  private static final EventListMessage DEFAULT_INSTANCE = new EventListMessage();
  
  private static volatile Parser<EventListMessage> PARSER;
  
  static {
    GeneratedMessage.registerDefaultInstance(EventListMessage.class, DEFAULT_INSTANCE);
  }
  
  @Override
  public final Object dispatchMethod(int paramInt) {
    // paramInt is 1-based; a table entry with no matching case reaches default and throws
    // UnsupportedOperationException.
    switch (MethodSwitchMap.methodMap[paramInt - 1]) {
      default:
        throw new UnsupportedOperationException();
      case 7:
        return null;
      case 6:
        return Byte.valueOf((byte)1);
      case 5: {
        Parser<EventListMessage> parser = PARSER;
        // The second read under the class lock keeps concurrent first calls from publishing two
        // parsers; the volatile field makes the result visible without locking.
        if (parser == null)
          synchronized (EventListMessage.class) {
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
        return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[] { "", "", EventEnumVerifier.INSTANCE, "", NodeCredentialsProvider.class });
      case 2:
        return new Builder();
      case 1:
        break;
    } 
    return new EventListMessage();
  }
  
  public static EventListMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  public static final class Builder extends GeneratedMessage.GeneratedBuilder<EventListMessage, Builder> implements SkuSyncMode {
    public Builder() {
      // Each builder starts from the shared default instance.
      super(EventListMessage.getDefaultInstance());
    }
  }
}
