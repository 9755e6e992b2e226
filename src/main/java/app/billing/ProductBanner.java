package app.billing;

import java.util.Collections;
import java.util.Map;

public final class ProductBanner extends com.google.protobuf.GeneratedMessageLite<
        ProductBanner, ProductBanner.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
  public ProductBanner() {
    id_ = "";
    imageUrl_ = "";
  }
  public static final int ID_FIELD_NUMBER = 1;
  private String id_;
  public static final int TITLE_FIELD_NUMBER = 2;
  public static final class TitleDefaultEntryHolder {
    public static final com.google.protobuf.MapEntryLite<
        String, String> defaultEntry;

    static {
      com.google.protobuf.WireFormat.FieldType stringType = com.google.protobuf.WireFormat.FieldType.STRING;
      defaultEntry = com.google.protobuf.MapEntryLite.newDefaultInstance(stringType, "", stringType, "");
    }
  }
  private com.google.protobuf.MapFieldLite<
      String, String> title_ =
          com.google.protobuf.MapFieldLite.emptyMapField();
  public final Map<String, String>
  getTitleMap() {
    return Collections.unmodifiableMap(
        title_);
  }
  public static final int IMAGEURL_FIELD_NUMBER = 3;
  private String imageUrl_;
  public static final int URL_FIELD_NUMBER = 4;
  private Url url_;
  public static final int PLATFORM_FIELD_NUMBER = 5;
  private int platform_;
  public static final int SUBTITLE_FIELD_NUMBER = 6;
  public static final class SubtitleDefaultEntryHolder {
    public static final com.google.protobuf.MapEntryLite<
        String, String> defaultEntry;

    static {
      com.google.protobuf.WireFormat.FieldType stringType = com.google.protobuf.WireFormat.FieldType.STRING;
      defaultEntry = com.google.protobuf.MapEntryLite.newDefaultInstance(stringType, "", stringType, "");
    }
  }
  private com.google.protobuf.MapFieldLite<
      String, String> subtitle_ =
          com.google.protobuf.MapFieldLite.emptyMapField();
  public final Map<String, String>
  getSubtitleMap() {
    return Collections.unmodifiableMap(
        subtitle_);
  }
  /**
   * <code>string id = 1;</code>
   * @return The id.
   */
  public final String
  getId() {
    return id_;
  }
  /**
   * <code>string imageUrl = 3;</code>
   * @return The imageUrl.
   */
  public final String
  getImageUrl() {
    return imageUrl_;
  }
  /**
   * <code>Url url = 4;</code>
   * @return The url.
   */
  public final Url getUrl() {
    return url_ == null ? Url.getDefaultInstance() : url_;
  }

  private static volatile com.google.protobuf.Parser<ProductBanner> PARSER;

  @Override
  protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    // Dispatch on the ordinal of the requested operation.
    switch (method.ordinal()) {
      case 0: {
        return (byte) 1;
      }
      case 1: {
        return null;
      }
      case 2: {
        Object[] objects = {"id_", "title_", TitleDefaultEntryHolder.defaultEntry, "imageUrl_", "url_",
            "platform_", "subtitle_", SubtitleDefaultEntryHolder.defaultEntry};
        return newMessageInfo(DEFAULT_INSTANCE,
            "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0002\u0000\u0000\u0001\u0208\u00022\u0003\u0208\u0004\u0009\u0005\u000c\u00062",
            objects);
      }
      case 3: {
        return new ProductBanner();
      }
      case 4: {
        return new ProductBanner.Builder();
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        com.google.protobuf.Parser<ProductBanner> parser = PARSER;
        if (parser == null) {
          synchronized (ProductBanner.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<ProductBanner>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      default:
          throw new UnsupportedOperationException();
    }
  }

  private static final ProductBanner DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ProductBanner();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      ProductBanner.class, DEFAULT_INSTANCE);
  }

  public static ProductBanner getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        ProductBanner, Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    public Builder() {
      super(ProductBanner.defaultInstance());
    }

  }

  public static ProductBanner defaultInstance() {
    return DEFAULT_INSTANCE;
  }

}
