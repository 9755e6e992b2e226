package app.billing;

import java.util.Objects;

public final class ConnectionReport extends
    com.google.protobuf.GeneratedMessageLite<ConnectionReport, ConnectionReport.ConnectionReportBuilder> implements
    com.google.protobuf.MessageLiteOrBuilder {
  public static final int USER_FEEDBACK_FIELD_NUMBER = 1;
  private String userFeedback_ = "";
  public static final int TIMESTAMP_FIELD_NUMBER = 2;
  private long timestamp_;
  public static final int SHORTCUT_SLUG_FIELD_NUMBER = 3;
  private String shortcutSlug_ = "";
  public static final int CLIENT_COUNTRY_CODE_FIELD_NUMBER = 4;
  private String clientCountryCode_ = "";
  public static final int LAST_CONNECTION_ERROR_FIELD_NUMBER = 5;
  private String lastConnectionError_ = "";
  public static final int SERVER_ADDRESS_FIELD_NUMBER = 6;
  private String serverAddress_ = "";
  public static final int NODE_ID_FIELD_NUMBER = 7;
  private String nodeId_ = "";
  public static final int NODE_PROTOCOL_FIELD_NUMBER = 8;
  private String nodeProtocol_ = "";
  public static final int ACCOUNT_ID_FIELD_NUMBER = 9;
  private String accountId_ = "";
  public static final int TRACE_ROUTE_FIELD_NUMBER = 10;
  private String traceRoute_ = "";

  public static void setShortcutSlug(ConnectionReport report, String shortcutSlug) {
    Objects.requireNonNull(report);
    Objects.requireNonNull(shortcutSlug);
    report.shortcutSlug_ = shortcutSlug;
  }

  public static void setClientCountryCode(ConnectionReport report, String clientCountryCode) {
    Objects.requireNonNull(report);
    Objects.requireNonNull(clientCountryCode);
    report.clientCountryCode_ = clientCountryCode;
  }

  public static void setLastConnectionError(ConnectionReport report, String lastConnectionError) {
    Objects.requireNonNull(report);
    Objects.requireNonNull(lastConnectionError);
    report.lastConnectionError_ = lastConnectionError;
  }

  public static void setServerAddress(ConnectionReport report, String serverAddress) {
    Objects.requireNonNull(report);
    Objects.requireNonNull(serverAddress);
    report.serverAddress_ = serverAddress;
  }

  public static void setNodeId(ConnectionReport report, String nodeId) {
    Objects.requireNonNull(report);
    Objects.requireNonNull(nodeId);
    report.nodeId_ = nodeId;
  }

  public static void setNodeProtocol(ConnectionReport report, String nodeProtocol) {
    Objects.requireNonNull(report);
    Objects.requireNonNull(nodeProtocol);
    report.nodeProtocol_ = nodeProtocol;
  }

  public static void setAccountId(ConnectionReport report, String accountId) {
    Objects.requireNonNull(report);
    Objects.requireNonNull(accountId);
    report.accountId_ = accountId;
  }

  public static void setUserFeedback(ConnectionReport report, String userFeedback) {
    Objects.requireNonNull(report);
    Objects.requireNonNull(userFeedback);
    report.userFeedback_ = userFeedback;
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
          Object[] objects = new Object[] {
            "userFeedback_",
            "timestamp_",
            "shortcutSlug_",
            "clientCountryCode_",
            "lastConnectionError_",
            "serverAddress_",
            "nodeId_",
            "nodeProtocol_",
            "accountId_",
            "traceRoute_",
          };
          String info = "\u0000\n\u0000\u0000\u0001\n\n\u0000\u0000\u0000\u0001\u0208\u0002\u0002\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\u0008\u0208\u0009\u0208\n\u0208";
          return newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      // new instance
      case 3: {
        return new ConnectionReport();
      }
      // new builder
      case 4: {
        return new ConnectionReportBuilder();
      }
      // default instance
      case 5: {
        return DEFAULT_INSTANCE;
      }
      // lazily created parser
      case 6: {
        com.google.protobuf.Parser<ConnectionReport> parser = PARSER;
        if (parser == null) {
          synchronized (ConnectionReport.class) {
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

  public static void setTimestamp(ConnectionReport report, long timestamp) {
    report.timestamp_ = timestamp;
  }


  private static final ConnectionReport DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ConnectionReport();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      ConnectionReport.class, DEFAULT_INSTANCE);
  }

  public static ConnectionReport getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static ConnectionReport defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<ConnectionReport> PARSER;

  public static app.billing.ConnectionReport.ConnectionReportBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static final class ConnectionReportBuilder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        ConnectionReport, ConnectionReportBuilder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    public ConnectionReportBuilder() {
      super(ConnectionReport.defaultInstance());
    }

    public ConnectionReportBuilder setShortcutSlug(String value) {
      copyOnWrite();
      ConnectionReport.setShortcutSlug(instance, value);
      return this;
    }

    public ConnectionReportBuilder setClientCountryCode(String value) {
      copyOnWrite();
      ConnectionReport.setClientCountryCode(instance, value);
      return this;
    }

    public ConnectionReportBuilder setLastConnectionError(String value) {
      copyOnWrite();
      ConnectionReport.setLastConnectionError(instance, value);
      return this;
    }

    public ConnectionReportBuilder setServerAddress(String value) {
      copyOnWrite();
      ConnectionReport.setServerAddress(instance, value);
      return this;
    }

    public ConnectionReportBuilder setNodeId(String value) {
      copyOnWrite();
      ConnectionReport.setNodeId(instance, value);
      return this;
    }

    public ConnectionReportBuilder setNodeProtocol(String value) {
      copyOnWrite();
      ConnectionReport.setNodeProtocol(instance, value);
      return this;
    }

    public ConnectionReportBuilder setAccountId(String value) {
      copyOnWrite();
      ConnectionReport.setAccountId(instance, value);
      return this;
    }

    public ConnectionReportBuilder setUserFeedback(String value) {
      copyOnWrite();
      ConnectionReport.setUserFeedback(instance, value);
      return this;
    }

    public ConnectionReportBuilder setTimestamp(long value) {
      copyOnWrite();
      ConnectionReport.setTimestamp(instance, value);
      return this;
    }
  }

}
