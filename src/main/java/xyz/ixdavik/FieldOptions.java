/*
 * The private constructor leaves defaults() as the only instance, and Protocol.readFieldBegin
 * passes it to every header it builds.
 */
package xyz.ixdavik;

/**
 * Options of a field descriptor. Every field uses the defaults.
 */
public final class FieldOptions {

  private static final FieldOptions DEFAULTS = new FieldOptions();

  private FieldOptions() {
  }

  public static FieldOptions defaults() {
    return DEFAULTS;
  }
}
