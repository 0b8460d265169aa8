/*
 * Tests ContactRecord through the Roundtrip helpers. It covers JSON and binary round trips with
 * nested Record children, equality rules, the presence flag of priority, skipping by a reader of
 * another record type, and the failures that must surface as SerializationException. The contact
 * builder gives every test the same base values, so each test changes one thing and compares.
 */
package xyz.ixdavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.Vector;
import org.json.JSONObject;
import org.junit.Test;

public class ContactRecordTest {

  /**
   * Children come from RecordTest.record with port 8080, so two calls with the same labels give
   * equal contacts, and the label order sets the child order.
   */
  static ContactRecord contact(String... childLabels) {
    ContactRecord contact = new ContactRecord();
    contact.setId(42L);
    contact.setDisplayName("Ada");
    contact.setCity("London");
    contact.setStatus(2);
    contact.setRating(4.5);
    contact.setPriority(1);
    Vector<Record> children = new Vector<>();
    for (String label : childLabels) {
      children.add(RecordTest.record(label, 8080));
    }
    contact.setChildren(children);
    return contact;
  }

  @Test
  public void jsonRoundTripKeepsFieldsAndChildren() throws Exception {
    ContactRecord original = contact("home", "work");
    JSONObject json = Roundtrip.json(original);
    // Keys come from the tags' getName, so these checks follow any change to a key string. The
    // second child's label shows that the children array keeps its order.
    assertEquals("Ada", json.getString(ContactRecord.displayNameTag.getName()));
    assertEquals("work", json.getJSONArray(ContactRecord.childrenTag.getName())
        .getJSONObject(1).getString(Record.labelField.name()));
    assertEquals(original, Roundtrip.viaJson(original, new ContactRecord()));
  }

  @Test
  public void binaryRoundTripKeepsFieldsAndChildren() throws Exception {
    ContactRecord original = contact("home", "work");
    assertEquals(original, Roundtrip.read(Roundtrip.bytes(original), new ContactRecord()));
  }

  @Test
  public void recordsDifferingInOneFieldOrInChildOrderAreNotEqual() {
    assertEquals(contact("home", "work"), contact("home", "work"));
    ContactRecord renamed = contact("home", "work");
    renamed.setDisplayName("Grace");
    assertNotEquals(contact("home", "work"), renamed);
    // The same children in swapped order are not equal, so equality compares the child list by
    // position.
    assertNotEquals(contact("home", "work"), contact("work", "home"));
  }

  @Test
  public void priorityIsWrittenOnlyOnceSet() throws Exception {
    ContactRecord unset = contact();
    // Presence is tracked apart from the value: clearing it drops the key from the JSON and the
    // field from the bytes.
    unset.setPriorityPresent(false);
    assertFalse(Roundtrip.json(unset).has(ContactRecord.priorityTag.getName()));
    assertFalse(Roundtrip.read(Roundtrip.bytes(unset), new ContactRecord()).isPriorityPresent());

    ContactRecord zero = contact();
    // Zero is still written once set, so an unset priority is not the same as a priority of 0.
    zero.setPriority(0);
    assertTrue(Roundtrip.json(zero).has(ContactRecord.priorityTag.getName()));
    assertTrue(Roundtrip.read(Roundtrip.bytes(zero), new ContactRecord()).isPriorityPresent());
    assertNotEquals(unset, zero);

    ContactRecord otherValue = contact();
    otherValue.setPriority(9);
    // With presence off, equals ignores the stored 9, which is why this contact equals the unset
    // one.
    otherValue.setPriorityPresent(false);
    assertEquals(unset, otherValue);
  }

  @Test
  public void recordReadingContactBytesSkipsEveryField() throws Exception {
    ByteArrayInputStream in = new ByteArrayInputStream(Roundtrip.bytes(contact("home", "work")));
    Record record = new Record();
    // A Record reading contact bytes must pass over every field, nested child structs included. It
    // must leave its own fields at their defaults and consume the stream through the final stop
    // byte, which an available() of 0 confirms.
    record.readFrom(new Protocol(in));
    assertEquals(new Record(), record);
    assertEquals(0, in.available());
  }

  @Test
  public void failuresAreSerializationExceptions() throws Exception {
    byte[] bytes = Roundtrip.bytes(contact("home"));
    // Keeping half the bytes cuts through a value, so the read hits end of input, and that
    // EOFException must come out wrapped.
    byte[] cut = Arrays.copyOf(bytes, bytes.length / 2);
    assertThrows(SerializationException.class, () -> Roundtrip.read(cut, new ContactRecord()));

    // Type byte 99 comes first, then id bytes 0 and 7. No reader knows this type's size, so it
    // must reject the type.
    byte[] unknownType = {99, 0, 7};
    assertThrows(SerializationException.class, () -> Roundtrip.read(unknownType, new Record()));

    // A string header of type 11 whose four length bytes read as -1, which readSize rejects.
    byte[] negativeLength = {11, 0, 1, -1, -1, -1, -1};
    assertThrows(SerializationException.class, () -> Roundtrip.read(negativeLength, new Record()));
    // A list header with element code 12 whose count reads as -1. The trailing 0 would be the stop
    // byte if the count were accepted.
    byte[] negativeCount = {15, 0, 21, 12, -1, -1, -1, -1, 0};
    assertThrows(SerializationException.class,
        () -> Roundtrip.read(negativeCount, new ContactRecord()));

    ContactRecord nan = contact();
    // JSONObject refuses NaN as a number, and toJson must turn that refusal into a
    // SerializationException.
    nan.setRating(Double.NaN);
    assertThrows(SerializationException.class, () -> nan.toJson(new JSONObject()));

    // A string where the children array belongs must fail as a SerializationException, not as a
    // raw JSON error.
    JSONObject notArray = new JSONObject().put(ContactRecord.childrenTag.getName(), "x");
    assertThrows(SerializationException.class, () -> new ContactRecord().fromJson(notArray));
  }
}
