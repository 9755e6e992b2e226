package app.billing;

import java.util.List;

public final class ServerConfig extends com.google.protobuf.GeneratedMessageLite<app.billing.ServerConfig, ServerConfig.ServerConfigBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
  public static final int ID_FIELD_NUMBER = 1;
  private String id_ = "";
  public static final int HOSTNAME_FIELD_NUMBER = 2;
  private String hostname_ = "";
  public static final int LOCATION_FIELD_NUMBER = 3;
  private app.billing.ServerLocation location_;
  public static final int PROTOCOLS_FIELD_NUMBER = 4;
  private com.google.protobuf.Internal.ProtobufList<app.billing.ServerConfig.ServerProtocol> protocols_ =
      emptyProtobufList();
  public static final int CAPACITY_FIELD_NUMBER = 9;
  private long capacity_;
  public static final int LOAD_INDEX_FIELD_NUMBER = 8;
  private long loadIndex_;
  public static final int PAYLOAD_FIELD_NUMBER = 5;
  private com.google.protobuf.MapFieldLite<
      String, String> payload_ = com.google.protobuf.MapFieldLite.emptyMapField();
  public static final class PayloadDefaults {
    public static final com.google.protobuf.MapEntryLite<
        String, String> defaultEntry;

    static {
      com.google.protobuf.WireFormat.FieldType stringType = com.google.protobuf.WireFormat.FieldType.STRING;
      defaultEntry = com.google.protobuf.MapEntryLite.newDefaultInstance(stringType, "", stringType, "");
    }
  }

  public final String getHostname() {
    return hostname_;
  }

  public final String getId() {
    return id_;
  }

  public final long getLoadIndex() {
    return loadIndex_;
  }

  public final app.billing.ServerLocation getLocation() {
    app.billing.ServerLocation location = this.location_;
    return location == null ? app.billing.ServerLocation.getDefaultInstance() : location;
  }

  public final List<app.billing.ServerConfig.ServerProtocol> getProtocolsList() {
    return protocols_;
  }

  public final long getCapacity() {
    return capacity_;
  }

  public static final class ServerProtocol extends
      com.google.protobuf.GeneratedMessageLite<
          ServerProtocol, ServerProtocol.ServerProtocolBuilder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    public static final int PORT_FIELD_NUMBER = 6;
    private long port_;
    public static final int PROTOCOL_FIELD_NUMBER = 7;
    private int protocol_;

    public final VpnProtocol getProtocol() {
      VpnProtocol protocol = VpnProtocol.forNumber(protocol_);
      return protocol == null ? VpnProtocol.UNRECOGNIZED : protocol;
    }

    public final long getPort() {
      return port_;
    }

    public static final class ServerProtocolBuilder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          app.billing.ServerConfig.ServerProtocol, ServerProtocolBuilder> implements
        com.google.protobuf.MessageLiteOrBuilder {
      public ServerProtocolBuilder() {
        super(app.billing.ServerConfig.ServerProtocol.defaultInstance());
      }
    }
    @Override
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method.ordinal()) {
        // initialization state
        case 0: {
          return (byte) 1;
        }
        case 1: {
          return null;
        }
        // message info
        case 2: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "port_",
              "protocol_",
            };
            java.lang.String info = "\u0000\u0002\u0000\u0000\u0006\u0007\u0002\u0000\u0000\u0000\u0006\u0002\u0007\u000c";
            return newMessageInfo(
                DEFAULT_INSTANCE, info, objects);
        }
        // new instance
        case 3: {
          return new ServerProtocol();
        }
        // new builder
        case 4: {
          return new ServerProtocolBuilder();
        }
        // default instance
        case 5: {
          return DEFAULT_INSTANCE;
        }
        // lazily created parser
        case 6: {
          com.google.protobuf.Parser<ServerProtocol> parser = PARSER;
          if (parser == null) {
            synchronized (app.billing.ServerConfig.ServerProtocol.class) {
              parser = PARSER;
              if (parser == null) {
                PARSER =
                    parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return parser;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }


    private static final ServerProtocol DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ServerProtocol();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        app.billing.ServerConfig.ServerProtocol.class, DEFAULT_INSTANCE);
    }

    public static app.billing.ServerConfig.ServerProtocol defaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ServerProtocol> PARSER;
  }

  @Override
  @SuppressWarnings("unchecked")
  protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method.ordinal()) {
      // initialization state
      case 0: {
        return (byte) 1;
      }
      case 1: {
        return null;
      }
      // message info
      case 2: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "id_",
            "hostname_",
            "location_",
            "protocols_",
            app.billing.ServerConfig.ServerProtocol.class,
            "payload_",
            PayloadDefaults.defaultEntry,
            "loadIndex_",
            "capacity_",
          };
          java.lang.String info = "\u0000\u0007\u0000\u0000\u0001\u0009\u0007\u0001\u0001\u0000\u0001\u0208\u0002\u0208\u0003\u0009\u0004\u001b\u00052\u0008\u0002\u0009\u0002";
          return newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      // new instance
      case 3: {
        return new ServerConfig();
      }
      // new builder
      case 4: {
        return new ServerConfigBuilder();
      }
      // default instance
      case 5: {
        return DEFAULT_INSTANCE;
      }
      // lazily created parser
      case 6: {
        com.google.protobuf.Parser<ServerConfig> parser = PARSER;
        if (parser == null) {
          synchronized (app.billing.ServerConfig.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
      }
      default:
        throw new UnsupportedOperationException();
    }
  }


  private static final ServerConfig DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ServerConfig();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      ServerConfig.class, DEFAULT_INSTANCE);
  }

  public static app.billing.ServerConfig defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<ServerConfig> PARSER;

  public static final class ServerConfigBuilder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        ServerConfig, ServerConfigBuilder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    public ServerConfigBuilder() {
      super(ServerConfig.defaultInstance());
    }
  }

}
