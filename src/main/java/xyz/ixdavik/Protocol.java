/*
 * Wraps one stream in a DataOutputStream or a DataInputStream and maps each value to the bytes the
 * class comment describes. A reader must call the read methods in the same order the writer called
 * the write methods. Every IOException, end of input included, becomes a SerializationException,
 * so callers see one failure type. The begin and end calls for structs, fields and lists write
 * nothing, but they keep the call pattern that FieldSkipper follows.
 */
package xyz.ixdavik;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The field-tagged binary form. A field header is the type code byte then the 16-bit id, and a
 * single 0 byte stops a struct. A list header is the element type code then a 32-bit count. Ints
 * and longs are big-endian, a double is its 64-bit IEEE bits, and a string is a 32-bit byte length
 * then its UTF-8 bytes. Struct begin and end, field end and list end take no bytes.
 */
public class Protocol {

  /**
   * Exactly one of out and in is non-null, chosen by the constructor. The write methods use only
   * out, and the read methods use only in.
   */
  private final DataOutputStream out;
  private final DataInputStream in;

  /** A protocol that writes to the stream. */
  public Protocol(OutputStream stream) {
    this.out = new DataOutputStream(stream);
    this.in = null;
  }

  /** A protocol that reads from the stream. */
  public Protocol(InputStream stream) {
    this.out = null;
    this.in = new DataInputStream(stream);
  }

  public void writeStructBegin(StructDesc struct) {
  }

  public void writeStructEnd() {
  }

  /**
   * Each header takes three bytes: for type 11 and id 1 the bytes are 11, 0, 1, since writeShort
   * puts the high byte first.
   */
  public void writeFieldBegin(FieldDesc field) throws SerializationException {
    try {
      out.writeByte(field.type);
      out.writeShort(field.id);
    } catch (IOException e) {
      throw new SerializationException(e);
    }
  }

  public void writeFieldEnd() {
  }

  /**
   * A single 0 byte with no id follows, which matches readFieldBegin reading an id only after a
   * nonzero type.
   */
  public void writeFieldStop() throws SerializationException {
    try {
      out.writeByte(0);
    } catch (IOException e) {
      throw new SerializationException(e);
    }
  }

  public void writeListBegin(ListSpec list) throws SerializationException {
    try {
      out.writeByte(list.elementType);
      out.writeInt(list.size);
    } catch (IOException e) {
      throw new SerializationException(e);
    }
  }

  public void writeListEnd() {
  }

  public void writeI32(int value) throws SerializationException {
    try {
      out.writeInt(value);
    } catch (IOException e) {
      throw new SerializationException(e);
    }
  }

  public void writeI64(long value) throws SerializationException {
    try {
      out.writeLong(value);
    } catch (IOException e) {
      throw new SerializationException(e);
    }
  }

  public void writeDouble(double value) throws SerializationException {
    try {
      out.writeDouble(value);
    } catch (IOException e) {
      throw new SerializationException(e);
    }
  }

  /**
   * The length counts UTF-8 bytes, not chars: "Ada" writes 0, 0, 0, 3 and then three bytes, and
   * each two-byte character adds 2 to the length.
   */
  public void writeString(String value) throws SerializationException {
    byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
    try {
      out.writeInt(bytes.length);
      out.write(bytes);
    } catch (IOException e) {
      throw new SerializationException(e);
    }
  }

  public void readStructBegin() {
  }

  public void readStructEnd() {
  }

  /** Returns the next field's header; at the stop marker its type is 0. */
  public FieldDesc readFieldBegin() throws SerializationException {
    try {
      byte type = in.readByte();
      // No id follows the stop marker, so reading one here would consume bytes that belong to
      // whatever comes after the struct.
      short id = type == 0 ? 0 : in.readShort();
      return new FieldDesc("", type, id, FieldOptions.defaults());
    } catch (IOException e) {
      throw new SerializationException(e);
    }
  }

  public void readFieldEnd() {
  }

  public ListSpec readListBegin() throws SerializationException {
    try {
      byte elementType = in.readByte();
      // readSize rejects a negative count before any element is read, and end of input there is
      // caught below.
      return new ListSpec(elementType, readSize("list size"));
    } catch (IOException e) {
      throw new SerializationException(e);
    }
  }

  public void readListEnd() {
  }

  public int readI32() throws SerializationException {
    try {
      return in.readInt();
    } catch (IOException e) {
      throw new SerializationException(e);
    }
  }

  public long readI64() throws SerializationException {
    try {
      return in.readLong();
    } catch (IOException e) {
      throw new SerializationException(e);
    }
  }

  public double readDouble() throws SerializationException {
    try {
      return in.readDouble();
    } catch (IOException e) {
      throw new SerializationException(e);
    }
  }

  /** Reads a 32-bit list count or string length; a negative one means the input is corrupt. */
  private int readSize(String what) throws IOException, SerializationException {
    int size = in.readInt();
    // Four bytes of 0xFF read as -1. Without this check, readString would fail while allocating a
    // negative-sized array, with an exception that is not a SerializationException.
    if (size < 0) {
      throw new SerializationException("Negative " + what + " " + size);
    }
    return size;
  }

  public String readString() throws SerializationException {
    try {
      // A short input makes readFully throw EOFException, an IOException that is wrapped below. A
      // length of 0 allocates no room and reads no bytes.
      byte[] bytes = new byte[readSize("string length")];
      in.readFully(bytes);
      return new String(bytes, StandardCharsets.UTF_8);
    } catch (IOException e) {
      throw new SerializationException(e);
    }
  }
}
