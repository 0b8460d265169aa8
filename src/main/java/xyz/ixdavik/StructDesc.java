/*
 * Holds only a private name with no accessor. A struct's bytes are just its fields and the stop
 * byte.
 */
package xyz.ixdavik;

/**
 * Names a struct for writeStructBegin. The binary form writes nothing for it.
 */
public class StructDesc {

  private final String name;

  public StructDesc(String name) {
    this.name = name;
  }
}
