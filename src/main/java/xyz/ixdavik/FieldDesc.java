/*
 * Holds one field's header. Writers pass it to Protocol.writeFieldBegin, which emits the type and
 * then the id. Readers get one back from readFieldBegin, whose type is 0 at a struct's end.
 */
package xyz.ixdavik;

/**
 * Describes one field: its JSON key, its wire type code and its wire id. The key is returned
 * exactly as given.
 */
public class FieldDesc {

  private final String name;
  public final byte type;
  public final short id;

  public FieldDesc(String name, byte type, short id, FieldOptions options) {
    this.name = name;
    this.type = type;
    this.id = id;
  }

  public String name() {
    return name;
  }

  public String getName() {
    return name;
  }
}
