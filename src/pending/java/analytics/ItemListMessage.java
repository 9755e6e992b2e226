/*
 * Generated-style message holding a level, a repeated list of Item entries, a description and a
 * name. A single default instance is built in the static block and registered with
 * GeneratedMessage, and newBuilder derives builders from it. dynamicMethod is the dispatch point
 * through which the message runtime obtains new instances, builders, schema info and the shared
 * parser.
 */
package analytics;

import java.util.List;
import java.util.Objects;

public final class ItemListMessage extends GeneratedMessage<
    ItemListMessage, ItemListMessage.Builder>implements ConfigHolder
{



  /**
   * Presence bits; 0x2 marks that name was set explicitly.
   */
  private int bitField0;
  private int level;
  private ProtobufList<Item> items;
  private String description;

  private String name;

  public ItemListMessage()
  {
    // Starts out sharing the immutable empty list; addItem swaps in a mutable copy before the
    // first insertion.
    this.items = (ProtobufList<Item>) (ProtobufList) ProtoArrayList.EMPTY;
    this.description = "";
    this.name = "";
  }

  @Override
  public Object dynamicMethod(int methodToInvoke)
  {
    // methodToInvoke must be at least 1, since it indexes the table at methodToInvoke - 1; any
    // case number outside 1 to 7 falls through to the exception below.
    switch (MethodSwitchMap.methodTypeMap[methodToInvoke - 1])
    {
      case 1:
        return new ItemListMessage();
      case 2:
        return new Builder();
      case 3:
        return new MessageInfo(DEFAULT_INSTANCE, "", new Object[] { "",
                "",Item.class, "", "", "", ItemFieldInfoHolder.fieldInfo });
      case 4:
        return DEFAULT_INSTANCE;
      case 5:
        // Double-checked locking: the volatile field is read once without the lock and again
        // inside it, so only one parser is ever stored even when threads race.
        Parser<ItemListMessage> parser = PARSER;
        if (parser == null)
          synchronized (ItemListMessage.class)
          {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser = new GeneratedMessage.DefaultParser<>();
            }
          }
        return parser;
      case 6:
        // Returned as a byte value of 1 rather than a boolean.
        return (byte)1;
      case 7:
        return null;
    }
    throw new UnsupportedOperationException();
  }
  private static final ItemListMessage DEFAULT_INSTANCE;
  private static volatile Parser<ItemListMessage> PARSER;

  public static Builder newBuilder()
  {
    return (Builder)DEFAULT_INSTANCE.createBuilder();
  }

  public static ItemListMessage getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  public int getItemsCount()
  {
    return this.items.size();
  }

  public Item getItem(int index)
  {

    return (Item)this.items.get(index);
  }

  public String getName()
  {
    return this.name;
  }

  public List<Item> getItemsList() {
    return this.items;
  }

  public boolean hasName() {
    return (this.bitField0 & 0x2) != 0;
  }
  static
  {
    ItemListMessage defaultInstance = new ItemListMessage();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessage.registerDefaultInstance(ItemListMessage.class, DEFAULT_INSTANCE);
  }

  /**
   * Sets bit 0x2 together with the value, so hasName turns true even when value is the empty
   * string.
   */
  public static void setName(ItemListMessage result, String value) {
    Objects.requireNonNull(result);
    Objects.requireNonNull(value);
    result.bitField0 |= 0x2;
    result.name = value;
  }

  public static void addItem(ItemListMessage result, Item value) {
    Objects.requireNonNull(result);
    Objects.requireNonNull(value);
    ProtobufList<Item> tmp = result.items;
    // Copy-on-write: for example, adding the first Item to a fresh message replaces the shared
    // empty list with a mutable copy, and later adds reuse that copy.
    if (!tmp.isModifiable()) {
      result.items = GeneratedMessage.mutableCopy(tmp);
    }
    result.items.add(value);
  }

  public static final class Builder extends GeneratedMessage.GeneratedBuilder<ItemListMessage, Builder>
      implements ConfigHolder

  {
    public Builder()
    {
      super(ItemListMessage.getDefaultInstance());
    }
  }
}
