/*
 * Protocol wraps each IOException through the Throwable constructor, and uses the String
 * constructor for negative sizes and unknown type codes.
 */
package xyz.ixdavik;

/**
 * Any failure while a record is turned into JSON or the binary form, or read back from either.
 */
public class SerializationException extends Exception {

  public SerializationException(String message) {
    super(message);
  }

  public SerializationException(Throwable cause) {
    super(cause);
  }
}
