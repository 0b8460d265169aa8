/*
 * Tests Record on its own: both round trips, inequality when a single field changes, and that both
 * reads overwrite only the fields present in their input.
 */
package xyz.ixdavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.json.JSONObject;
import org.junit.Test;

public class RecordTest {

  /**
   * Every field except note is set, which leaves note free to show what a read does with a field
   * its input lacks.
   */
  static Record record(String label, int port) {
    Record record = new Record();
    record.setId("r-1");
    record.setLabel(label);
    record.setHost("example.org");
    record.setPort(port);
    record.setStart(1700000000000L);
    record.setRank(3);
    return record;
  }

  @Test
  public void jsonRoundTripKeepsEveryField() throws Exception {
    Record original = record("home", 8080);
    JSONObject json = Roundtrip.json(original);
    assertEquals("home", json.getString(Record.labelField.name()));
    assertEquals(8080, json.getInt(Record.portField.name()));
    assertEquals(original, Roundtrip.viaJson(original, new Record()));
  }

  @Test
  public void binaryRoundTripKeepsEveryField() throws Exception {
    Record original = record("home", 8080);
    assertEquals(original, Roundtrip.read(Roundtrip.bytes(original), new Record()));
  }

  @Test
  public void recordsDifferingInOneFieldAreNotEqual() {
    assertEquals(record("home", 8080), record("home", 8080));
    assertNotEquals(record("home", 8080), record("home", 8081));
    assertNotEquals(record("home", 8080), record("work", 8080));
  }

  @Test
  public void bothReadsLeaveFieldsTheInputLacks() throws Exception {
    // The input sets only label, so reading it into a target holding label "old" and note "kept"
    // must replace the label and keep the note.
    Record input = new Record();
    input.setLabel("new");
    Record expected = new Record();
    expected.setLabel("new");
    expected.setNote("kept");

    Record fromBytes = new Record();
    fromBytes.setLabel("old");
    fromBytes.setNote("kept");
    assertEquals(expected, Roundtrip.read(Roundtrip.bytes(input), fromBytes));

    Record fromJson = new Record();
    fromJson.setLabel("old");
    fromJson.setNote("kept");
    // The JSON path must follow the same rule: fromJson must not reset fields whose keys are
    // missing from the object.
    assertEquals(expected, Roundtrip.viaJson(input, fromJson));
  }
}
