package app.billing;

import java.util.List;

public final class ServerConfig extends lc.w_2<app.billing.ServerConfig, ServerConfig.ServerConfigBuilder> implements lc.r0_2 {
  public static final int ID_FIELD_NUMBER = 1;
  private String id_ = "";
  public static final int HOSTNAME_FIELD_NUMBER = 2;
  private String hostname_ = "";
  public static final int LOCATION_FIELD_NUMBER = 3;
  private app.billing.ServerLocation location_;
  public static final int PROTOCOLS_FIELD_NUMBER = 4;
  private lc.y_2.d_2<app.billing.ServerConfig.ServerProtocol> protocols_ =
      (lc.y_2.d_2<app.billing.ServerConfig.ServerProtocol>) (lc.y_2.d_2) lc.b1_2.q;
  public static final int CAPACITY_FIELD_NUMBER = 9;
  private long capacity_;
  public static final int LOAD_INDEX_FIELD_NUMBER = 8;
  private long loadIndex_;
  public static final int PAYLOAD_FIELD_NUMBER = 5;
  private lc.k0_2<
      String, String> payload_ = (lc.k0_2<String, String>) lc.k0_2.o;
  public static final class PayloadDefaults {
    public static final lc.j0_2<
        String, String> defaultEntry;

    static {
      lc.r1_2 stringType = lc.r1_2.x;
      defaultEntry = new lc.j0_2<>(stringType, stringType);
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
      lc.w_2<
          ServerProtocol, ServerProtocol.ServerProtocolBuilder> implements
      lc.r0_2 {
    public static final int PORT_FIELD_NUMBER = 6;
    private long port_;
    public static final int PROTOCOL_FIELD_NUMBER = 7;
    private int protocol_;

    public final ProtocolType getProtocol() {
      ProtocolType protocol = ProtocolType.forNumber(protocol_);
      return protocol == null ? ProtocolType.UNRECOGNIZED : protocol;
    }

    public final long getPort() {
      return port_;
    }

    public static final class ServerProtocolBuilder extends
        lc.w_2.a_2<
          app.billing.ServerConfig.ServerProtocol, ServerProtocolBuilder> implements
        lc.r0_2 {
      public ServerProtocolBuilder() {
        super(app.billing.ServerConfig.ServerProtocol.defaultInstance());
      }
    }
    @Override
    @SuppressWarnings("unchecked")
    public final Object q(
        lc.w_2.f_2 method) {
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
            java.lang.String info = "";
            return new lc.c1_2(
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
          lc.y0_2<ServerProtocol> parser = PARSER;
          if (parser == null) {
            synchronized (app.billing.ServerConfig.ServerProtocol.class) {
              parser = PARSER;
              if (parser == null) {
                PARSER =
                    parser = new lc.w_2.b_2<>(DEFAULT_INSTANCE);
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
      lc.w_2.x(
        app.billing.ServerConfig.ServerProtocol.class, DEFAULT_INSTANCE);
    }

    public static app.billing.ServerConfig.ServerProtocol defaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile lc.y0_2<ServerProtocol> PARSER;
  }

  @Override
  @SuppressWarnings("unchecked")
  public final Object q(
      lc.w_2.f_2 method) {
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
            "",
            "hostname_",
            "location_",
            "protocols_",
            app.billing.ServerConfig.ServerProtocol.class,
            "payload_",
            PayloadDefaults.defaultEntry,
            "loadIndex_",
            "capacity_",
          };
          java.lang.String info = "";
          return new lc.c1_2(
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
        lc.y0_2<ServerConfig> parser = PARSER;
        if (parser == null) {
          synchronized (app.billing.ServerConfig.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser = new lc.w_2.b_2<>(DEFAULT_INSTANCE);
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
    lc.w_2.x(
      ServerConfig.class, DEFAULT_INSTANCE);
  }

  public static app.billing.ServerConfig defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile lc.y0_2<ServerConfig> PARSER;

  public static final class ServerConfigBuilder extends
      lc.w_2.a_2<
        ServerConfig, ServerConfigBuilder> implements
      lc.r0_2 {
    public ServerConfigBuilder() {
      super(ServerConfig.defaultInstance());
    }
  }

}
