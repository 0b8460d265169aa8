/*
 * Reads and throws away one value chosen by its type code. It recurses into structs and lists so
 * that nested values are consumed whole and the stream stops at the next field header.
 */
package xyz.ixdavik;

/**
 * Consumes one value of a given type code from a Protocol, so that a reader can pass over a field
 * it does not know or that arrives with another type.
 */
public final class FieldSkipper {

  private FieldSkipper() {
  }

  public static void skip(Protocol protocol, byte type) throws SerializationException {
    switch (type) {
      case 4:
        protocol.readDouble();
        break;
      case 8:
        protocol.readI32();
        break;
      case 10:
        protocol.readI64();
        break;
      case 11:
        protocol.readString();
        break;
      case 12:
        // A struct is skipped field by field until readFieldBegin returns the stop marker of type
        // 0. Each field's value may itself be a struct or a list.
        protocol.readStructBegin();
        for (FieldDesc field = protocol.readFieldBegin(); field.type != 0;
            field = protocol.readFieldBegin()) {
          skip(protocol, field.type);
          protocol.readFieldEnd();
        }
        protocol.readStructEnd();
        break;
      case 15:
        // For example, a list with count 3 and element type 8 consumes three 4-byte ints, and a
        // count of 0 reads nothing past the header.
        ListSpec list = protocol.readListBegin();
        for (int i = 0; i < list.size; i++) {
          skip(protocol, list.elementType);
        }
        protocol.readListEnd();
        break;
      // Any other code, 0 included, has no known size, so the read stops with an exception instead
      // of going on out of step with the bytes.
      default:
        throw new SerializationException("Unknown type code " + type);
    }
  }
}
