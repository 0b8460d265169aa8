/*
 * Carries a list header both ways: writeListBegin emits it, and readListBegin builds it after
 * checking that the count is not negative.
 */
package xyz.ixdavik;

/**
 * The header of a list in the binary form: the type code of its elements and their count.
 */
public class ListSpec {

  public final byte elementType;
  public final int size;

  public ListSpec(byte elementType, int size) {
    this.elementType = elementType;
    this.size = size;
  }
}
