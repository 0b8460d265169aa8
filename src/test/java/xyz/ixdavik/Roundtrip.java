/*
 * Static helpers used by every test. json and bytes serialize a Payload, while viaJson and read
 * fill a target the caller gives and return it, so a test can compare in one expression.
 */
package xyz.ixdavik;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import org.json.JSONObject;

/** Sends records through the JSON text and the binary form, as a caller would. */
final class Roundtrip {

  private Roundtrip() {
  }

  static JSONObject json(Payload record) throws SerializationException {
    JSONObject json = new JSONObject();
    record.toJson(json);
    // Reparsing the printed text means readers see only what survives as text, such as numbers
    // parsed back from digits, rather than the objects toJson stored.
    return new JSONObject(json.toString());
  }

  static <T extends Payload> T viaJson(Payload record, T into) throws SerializationException {
    into.fromJson(json(record));
    return into;
  }

  static byte[] bytes(Payload record) throws SerializationException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    record.writeTo(new Protocol(out));
    return out.toByteArray();
  }

  static <T extends Payload> T read(byte[] bytes, T into) throws SerializationException {
    into.readFrom(new Protocol(new ByteArrayInputStream(bytes)));
    return into;
  }
}
