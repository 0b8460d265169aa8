/*
 * Tests ContentRecord's JSON and binary round trips, equality field by field, and the presence
 * flag of level. One builder gives every test the same values, so each test varies a single value.
 * The builder never sets level, so level starts out unset in every test.
 */
package xyz.ixdavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;

public class ContentRecordTest {

  static ContentRecord content(String title) {
    ContentRecord content = new ContentRecord();
    content.setTitle(title);
    content.setEmail("a@example.org");
    content.setWidth(640);
    // The values span an int, a long and two doubles, one of them negative, so each numeric width
    // goes through both forms.
    content.setCreatedAt(1700000000000L);
    content.setLatitude(51.5);
    content.setLongitude(-0.125);
    return content;
  }

  @Test
  public void jsonRoundTripKeepsEveryField() throws Exception {
    ContentRecord original = content("Notes");
    JSONObject json = Roundtrip.json(original);
    assertEquals("Notes", json.getString(ContentRecord.TITLE_KEY.name()));
    // A delta of 0 demands the exact double back from the JSON text. That holds because 51.5 is
    // exact in binary.
    assertEquals(51.5, json.getDouble(ContentRecord.LATITUDE_KEY.name()), 0);
    assertEquals(original, Roundtrip.viaJson(original, new ContentRecord()));
  }

  @Test
  public void binaryRoundTripKeepsEveryField() throws Exception {
    ContentRecord original = content("Notes");
    assertEquals(original, Roundtrip.read(Roundtrip.bytes(original), new ContentRecord()));
  }

  @Test
  public void recordsDifferingInOneFieldAreNotEqual() {
    assertEquals(content("Notes"), content("Notes"));
    assertNotEquals(content("Notes"), content("Other"));
    ContentRecord moved = content("Notes");
    moved.setLatitude(48.85);
    assertNotEquals(content("Notes"), moved);
  }

  @Test
  public void levelIsWrittenOnlyOnceSet() throws Exception {
    ContentRecord unset = content("Notes");
    assertFalse(Roundtrip.json(unset).has(ContentRecord.LEVEL_KEY.name()));
    assertFalse(Roundtrip.read(Roundtrip.bytes(unset), new ContentRecord()).isLevelPresent());

    ContentRecord zero = content("Notes");
    // Setting 0 marks level present, so presence, not the value, decides whether the key is
    // written and whether records are equal.
    zero.setLevel(0);
    assertTrue(Roundtrip.json(zero).has(ContentRecord.LEVEL_KEY.name()));
    assertTrue(Roundtrip.read(Roundtrip.bytes(zero), new ContentRecord()).isLevelPresent());
    assertNotEquals(unset, zero);

    ContentRecord cleared = content("Notes");
    cleared.setLevel(7);
    // Clearing presence after setting 7 makes this record equal the one that never set level, so
    // equals ignores the value of an absent level.
    cleared.setLevelPresent(false);
    assertEquals(unset, cleared);
  }
}
