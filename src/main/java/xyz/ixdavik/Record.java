/*
 * Holds 33 fields (strings, ints and longs) and moves them between memory, a tagged binary stream
 * driven through a Protocol, and a JSONObject. writeTo emits the fields in ascending id order and
 * ends with a stop marker. readFrom loops over field headers, dispatching on id and checking the
 * type, and skips anything it does not recognise. fromJson and readFrom both merge into the
 * current state: fields missing from the input keep their values and flags. The primitive setters
 * and both readers record assignment in the flag array, but output and sameAs look only at the
 * values and at whether each string is null.
 */
package xyz.ixdavik;

import org.json.JSONObject;

/**
 * A flat record of 33 optional fields that serializes two ways: to a field-tagged binary protocol
 * through writeTo/readFrom, and to a JSONObject keyed by each descriptor's name. A string field counts
 * as present when it is non-null. Primitive fields have no absent state on output and are always
 * emitted, zero included. A separate 14-slot flag array records which primitive fields were
 * assigned, one slot per primitive field in declaration order: 0 kind, 1 start, 2 end, 3
 * createdAt, 4 updatedAt, 5 expiresAt, 6 deletedAt, 7 level, 8 count, 9 port, 10 state, 11 size,
 * 12 rank, 13 total.
 */
public class Record implements Payload {

  /**
   * Passed to writeStructBegin to open the struct. readFrom keeps no result from readStructBegin,
   * so nothing in this descriptor affects decoding.
   */
  private static final StructDesc STRUCT_DESC = new StructDesc("");

  /**
   * Each descriptor holds three things. The string is the key used in JSON. The byte is the wire
   * type, and the short is the wire id that readFrom's switch matches. Ids and types form part of the
   * encoded data, so changing either one stops data written earlier from being read back into the
   * same field.
   */
  public static final FieldDesc idField = new FieldDesc("1A757E33D8325FEF7D98994A80030515", (byte) 11, (short) 1, FieldOptions.defaults());
  /**
   * Wire type 8 pairs with writeI32 and readI32, 10 with writeI64 and readI64, and 11 with
   * writeString and readString. A descriptor's type must agree with the call used for its field in
   * both writeTo and readFrom.
   */
  public static final FieldDesc kindField = new FieldDesc("CDC3DC1DE000EFE6E76C713E93BEB027", (byte) 8, (short) 2, FieldOptions.defaults());
  public static final FieldDesc labelField = new FieldDesc("A485FC312B8B54BB7F6F0ADF1C8433E7", (byte) 11, (short) 3, FieldOptions.defaults());
  public static final FieldDesc summaryField = new FieldDesc("631E25D9DC723F22C2EBDEC17987F31C", (byte) 11, (short) 4, FieldOptions.defaults());
  /**
   * Type 10 makes start a 64-bit field. readFrom only calls readI64 for id 5 when the header
   * carries this type.
   */
  public static final FieldDesc startField = new FieldDesc("B05391664CAABCE1AA72F8C000C13337", (byte) 10, (short) 5, FieldOptions.defaults());
  public static final FieldDesc endField = new FieldDesc("8FEF7F47DB116F5AC30202479A83E3D9", (byte) 10, (short) 6, FieldOptions.defaults());
  public static final FieldDesc titleField = new FieldDesc("80049BCD08FEB36FA5BBD060B7131862", (byte) 11, (short) 7, FieldOptions.defaults());
  public static final FieldDesc subtitleField = new FieldDesc("C714165C2DD6072A262112CC48EF6AE3", (byte) 11, (short) 8, FieldOptions.defaults());
  public static final FieldDesc urlField = new FieldDesc("91E8BF691F9226B7EFEE8403008884D25E5C9C5CE211EC80D4C4AF3502333D23", (byte) 11, (short) 9, FieldOptions.defaults());
  public static final FieldDesc imageUrlField = new FieldDesc("3806FC986A7000D4174E9FA7DB73CB9C", (byte) 11, (short) 10, FieldOptions.defaults());
  public static final FieldDesc createdAtField = new FieldDesc("3F7C6780889B105457FEA423A776895A", (byte) 10, (short) 11, FieldOptions.defaults());
  public static final FieldDesc descriptionField = new FieldDesc("93BFF3544E774467A0D868507E1DA901", (byte) 11, (short) 12, FieldOptions.defaults());
  public static final FieldDesc updatedAtField = new FieldDesc("04F3AEA9FE12B6B03EC28C062C817FFA", (byte) 10, (short) 13, FieldOptions.defaults());
  public static final FieldDesc expiresAtField = new FieldDesc("65BB5ABA48A719AEB8DAE1E2A07E5697", (byte) 10, (short) 14, FieldOptions.defaults());
  public static final FieldDesc deletedAtField = new FieldDesc("D1798DEE4358A7136A09FC4016206938", (byte) 10, (short) 15, FieldOptions.defaults());
  public static final FieldDesc ownerField = new FieldDesc("3513EA921DC0A6452BDDD8A520373A2C", (byte) 11, (short) 16, FieldOptions.defaults());
  public static final FieldDesc groupField = new FieldDesc("47AAF931F8690F800832983C0299F5B8", (byte) 11, (short) 17, FieldOptions.defaults());
  public static final FieldDesc levelField = new FieldDesc("4D8FA25BDBCCDBB4B14634610CDF2745", (byte) 8, (short) 18, FieldOptions.defaults());
  public static final FieldDesc tagField = new FieldDesc("90DEC0B522FB6C68CA2E368E2FD8B8F5", (byte) 11, (short) 19, FieldOptions.defaults());
  public static final FieldDesc noteField = new FieldDesc("3EAF7B1016D4FDE8413C60217F339474", (byte) 11, (short) 20, FieldOptions.defaults());
  /**
   * count shares type 8 with kind, level, port, state, rank and total. These are the seven int
   * fields, each read through readI32.
   */
  public static final FieldDesc countField = new FieldDesc("4AC8A8A702EF7E74FC02FD93157B58D7", (byte) 8, (short) 21, FieldOptions.defaults());
  public static final FieldDesc hostField = new FieldDesc("0DEE01F2BA774F58869683F20D529C84", (byte) 11, (short) 22, FieldOptions.defaults());
  public static final FieldDesc portField = new FieldDesc("81FB2E87A597E0CAA67CDBE93A972350", (byte) 8, (short) 23, FieldOptions.defaults());
  public static final FieldDesc pathField = new FieldDesc("ACF8805A635755906767A5D4ACBE071D", (byte) 11, (short) 24, FieldOptions.defaults());
  public static final FieldDesc queryField = new FieldDesc("15053E68AD3178BA5A51C5C1740DC5F0C23F4A2CC7EECFE947D89CFE35F4E6EB", (byte) 11, (short) 25, FieldOptions.defaults());
  public static final FieldDesc stateField = new FieldDesc("5AE7B8768CAB667E6B8586A61EFA122C", (byte) 8, (short) 26, FieldOptions.defaults());
  public static final FieldDesc sourceField = new FieldDesc("C61BC49443E61F59C13C8DB8FC17AF37", (byte) 11, (short) 27, FieldOptions.defaults());
  /**
   * size is the only long field outside the run of time-named fields. It is still type 10 and sits
   * at slot 11.
   */
  public static final FieldDesc sizeField = new FieldDesc("47CD004081E241949EF5ECA2C11DB71A", (byte) 10, (short) 28, FieldOptions.defaults());
  public static final FieldDesc targetField = new FieldDesc("B361E8E05BB9AC98074781030E1A27F2", (byte) 11, (short) 29, FieldOptions.defaults());
  public static final FieldDesc rankField = new FieldDesc("E8A1252B2DBBE616EDEE85F0CE5C2EDE", (byte) 8, (short) 30, FieldOptions.defaults());
  public static final FieldDesc regionField = new FieldDesc("92CCB10196F7C2B04EB36835E6639804", (byte) 11, (short) 31, FieldOptions.defaults());
  public static final FieldDesc totalField = new FieldDesc("B7CE529586394C325836E810FF1BE690", (byte) 8, (short) 32, FieldOptions.defaults());
  /**
   * Id 33 is the highest. readFrom's switch has one case for each id from 1 through 33, and any
   * other id goes to FieldSkipper.
   */
  public static final FieldDesc extraField = new FieldDesc("E324DDEAF37134F556CB3BBC2C91B745", (byte) 11, (short) 33, FieldOptions.defaults());

  // Flags recording which primitive fields have been assigned
  private boolean[] presenceFlags = new boolean[14];

  /**
   * A null value means absent, as for every String field here. writeTo and toJson leave it out,
   * and sameAs treats two nulls as a match.
   */
  private String id;
  /**
   * The default 0 is written like any assigned value. Whether kind was set is recorded only in
   * slot 0 of the flag array.
   */
  private int kind;
  private String label;
  private String summary;
  /**
   * A long sent with writeI64 and tracked in slot 1. end follows the same pattern in slot 2.
   */
  private long start;
  private long end;
  private String title;
  private String subtitle;
  private String url;
  private String imageUrl;
  private long createdAt;
  private String description;
  private long updatedAt;
  private long expiresAt;
  private long deletedAt;
  private String owner;
  private String group;
  private int level;
  private String tag;
  private String note;
  private int count;
  private String host;
  private int port;
  private String path;
  private String query;
  private int state;
  private String source;
  private long size;
  private String target;
  private int rank;
  private String region;
  private int total;
  private String extra;

  /**
   * Unlike the primitive setters, no flag is touched here. A string field's presence follows from
   * its nullness alone.
   */
  public void setDescription(String val) {
    this.description = val;
  }

  /**
   * Changes only slot 7. Passing false leaves level's value in place, and it is still written by
   * writeTo and toJson and still compared by sameAs.
   */
  public void markLevelSet(boolean value) {
    this.presenceFlags[7] = value;
  }

  /**
   * The presence test that sameAs relies on. Passing null to the setter makes the field absent
   * again and drops it from writeTo and toJson output.
   */
  public boolean hasDescription() {
    return this.description != null;
  }

  public void setOwner(String val) {
    // Keeps the reference it is given. Passing null removes owner from the next writeTo or toJson
    // and makes hasOwner false.
    this.owner = val;
  }

  /**
   * Updates only the flag for count, never its value. setCount, fromJson and readFrom call this
   * with true whenever they assign count.
   */
  public void markCountSet(boolean value) {
    this.presenceFlags[8] = value;
  }

  public boolean hasOwner() {
    return this.owner != null;
  }

  public void setHost(String val) {
    // Stores host with no check. The value reaches writeTo as a type-11 field with id 22.
    this.host = val;
  }

  /**
   * Slot 12 belongs to rank. Setting it to false does not reset rank, so its value still goes out
   * on the next write.
   */
  public void markRankSet(boolean value) {
    this.presenceFlags[12] = value;
  }

  public boolean hasHost() {
    return this.host != null;
  }

  /**
   * instanceof rejects null and every non-Record object before the cast. It accepts subclass
   * instances, and the field comparison itself is done by sameAs.
   */
  @Override
  public boolean equals(Object other) {
    return other instanceof Record && sameAs((Record) other);
  }

  /**
   * Assigning through this setter also raises the flag. The only way to clear it afterwards is
   * markCountSet(false), which keeps the value.
   */
  public void setCount(int val) {
    this.count = val;
    // Slot 8 is the count flag here, in fromJson and in readFrom.
    this.markCountSet(true);
  }

  public void setCreatedAt(long val) {
    // Takes any long, including negatives. The value is written through writeI64 with id 11.
    this.createdAt = val;
    // Slot 3 is the createdAt flag here, in fromJson and in readFrom.
    this.markCreatedAtSet(true);
  }

  public void setSummary(String val) {
    // A null argument makes summary absent, so writeTo skips id 4 and toJson omits its key.
    this.summary = val;
  }

  /**
   * Slot 2 is the end flag. setEnd, fromJson and readFrom raise it together with assigning end.
   */
  public void markEndSet(boolean value) {
    this.presenceFlags[2] = value;
  }

  public boolean hasSummary() {
    return this.summary != null;
  }

  public void setTarget(String val) {
    // target is compared by equals in sameAs once both sides are non-null.
    this.target = val;
  }

  public boolean hasQuery() {
    return this.query != null;
  }

  public boolean hasExtra() {
    return this.extra != null;
  }

  /**
   * Every instance hashes to the same constant. Records that sameAs finds equal therefore always
   * share a hash code, whichever fields they hold.
   */
  @Override
  public int hashCode() {
    return 0;
  }

  public void setTag(String val) {
    // Null clears tag. Any non-null value, whatever its content, counts as present.
    this.tag = val;
  }

  /**
   * Slot 10 belongs to state. Both readers and setState pass true here when they assign state.
   */
  public void markStateSet(boolean value) {
    this.presenceFlags[10] = value;
  }

  public boolean hasTag() {
    return this.tag != null;
  }

  /**
   * port is an int with no range check. Any int value, negative ones included, is stored and
   * written as is.
   */
  public void setPort(int val) {
    this.port = val;
    // Slot 9 is the port flag here, in fromJson and in readFrom.
    this.markPortSet(true);
  }

  public void setUpdatedAt(long val) {
    // A long written with writeI64 under id 13. The flag is raised even when val equals the value
    // already held.
    this.updatedAt = val;
    // Slot 4 is the updatedAt flag here, in fromJson and in readFrom.
    this.markUpdatedAtSet(true);
  }

  public void setTitle(String val) {
    // title is id 7 and is compared by equals in sameAs.
    this.title = val;
  }

  /**
   * Slot 3 is the createdAt flag. Setting it by hand does not change createdAt.
   */
  public void markCreatedAtSet(boolean value) {
    this.presenceFlags[3] = value;
  }

  public boolean hasTitle() {
    return this.title != null;
  }

  public void setLevel(int val) {
    // level is an int and is read back only when the incoming header has type 8.
    this.level = val;
    // Slot 7 is the level flag here, in fromJson and in readFrom.
    this.markLevelSet(true);
  }

  public void setEnd(long val) {
    this.end = val;
    // Slot 2 is the end flag here, in fromJson and in readFrom.
    this.markEndSet(true);
  }

  public void setLabel(String val) {
    this.label = val;
  }

  /**
   * Puts keys in descriptor id order. A null string adds no key, so any entry out already had
   * under that key stays, while each of the 14 primitives overwrites its key on every call.
   */
  @Override
  public void toJson(JSONObject out) throws SerializationException {
    this.validate();
    try {
      // A record holding only defaults still yields 14 keys, one per primitive, each mapped to 0.
      if (id != null) {
        out.put(idField.name(), id);
      }
      // put(String, int) is used here. kind goes out as 0 whether or not slot 0 was ever set.
      out.put(kindField.name(), kind);
      if (label != null) {
        out.put(labelField.name(), label);
      }
      if (summary != null) {
        out.put(summaryField.name(), summary);
      }
      // start and end go out as JSON numbers through put(String, long), and fromJson reads them
      // back with optLong.
      out.put(startField.name(), start);
      out.put(endField.name(), end);
      if (title != null) {
        out.put(titleField.name(), title);
      }
      if (subtitle != null) {
        out.put(subtitleField.name(), subtitle);
      }
      if (url != null) {
        out.put(urlField.name(), url);
      }
      if (imageUrl != null) {
        out.put(imageUrlField.name(), imageUrl);
      }
      out.put(createdAtField.name(), createdAt);
      if (description != null) {
        out.put(descriptionField.name(), description);
      }
      out.put(updatedAtField.name(), updatedAt);
      out.put(expiresAtField.name(), expiresAt);
      out.put(deletedAtField.name(), deletedAt);
      if (owner != null) {
        out.put(ownerField.name(), owner);
      }
      if (group != null) {
        out.put(groupField.name(), group);
      }
      out.put(levelField.name(), level);
      // The explicit this is redundant. The check is the same null test used for the earlier
      // string fields.
      if (this.tag != null) {
        out.put(tagField.name(), tag);
      }
      if (this.note != null) {
        out.put(noteField.name(), note);
      }
      out.put(countField.name(), count);
      if (this.host != null) {
        out.put(hostField.name(), host);
      }
      out.put(portField.name(), port);
      if (this.path != null) {
        out.put(pathField.name(), path);
      }
      if (this.query != null) {
        out.put(queryField.name(), query);
      }
      out.put(stateField.name(), state);
      if (this.source != null) {
        out.put(sourceField.name(), source);
      }
      // size is a long, so its JSON key holds the full 64-bit value.
      out.put(sizeField.name(), size);
      if (this.target != null) {
        out.put(targetField.name(), target);
      }
      out.put(rankField.name(), rank);
      if (this.region != null) {
        out.put(regionField.name(), region);
      }
      out.put(totalField.name(), total);
      if (this.extra != null) {
        out.put(extraField.name(), extra);
      }
    } catch (Exception e) {
      // Every exception, checked or unchecked, is rethrown wrapped, so callers handle one type.
      // Keys put before the failure stay in out.
      throw new SerializationException(e);
    }
  }

  /**
   * Each field is framed by writeFieldBegin with its descriptor and by writeFieldEnd. Order is
   * ascending by id, but readFrom does not depend on it because it dispatches on id.
   */
  @Override
  public void writeTo(Protocol proto) throws SerializationException {
    this.validate();
    // Opens the struct that writeStructEnd closes after the stop marker. Every field write must
    // fall between these two calls.
    proto.writeStructBegin(STRUCT_DESC);
    // A null string writes nothing, not even its header, so a reader never sees id 1 and leaves
    // its own id as it was.
    if (id != null) {
      proto.writeFieldBegin(idField);
      proto.writeString(id);
      proto.writeFieldEnd();
    }
    // Primitives have no presence check. kind is written even when it is 0 and was never assigned,
    // so a reader of this output ends up with slot 0 set.
    proto.writeFieldBegin(kindField);
    proto.writeI32(kind);
    proto.writeFieldEnd();
    if (label != null) {
      proto.writeFieldBegin(labelField);
      proto.writeString(label);
      proto.writeFieldEnd();
    }
    if (summary != null) {
      proto.writeFieldBegin(summaryField);
      proto.writeString(summary);
      proto.writeFieldEnd();
    }
    proto.writeFieldBegin(startField);
    // readFrom calls readI64 for this field only after seeing type 10 in the header. This call and
    // startField's type must change together.
    proto.writeI64(start);
    proto.writeFieldEnd();
    proto.writeFieldBegin(endField);
    proto.writeI64(end);
    proto.writeFieldEnd();
    if (title != null) {
      proto.writeFieldBegin(titleField);
      proto.writeString(title);
      proto.writeFieldEnd();
    }
    if (subtitle != null) {
      proto.writeFieldBegin(subtitleField);
      proto.writeString(subtitle);
      proto.writeFieldEnd();
    }
    if (url != null) {
      proto.writeFieldBegin(urlField);
      proto.writeString(url);
      proto.writeFieldEnd();
    }
    if (imageUrl != null) {
      proto.writeFieldBegin(imageUrlField);
      proto.writeString(imageUrl);
      proto.writeFieldEnd();
    }
    // createdAt goes out with id 11, between imageUrl (id 10) and description (id 12), keeping the
    // ascending order.
    proto.writeFieldBegin(createdAtField);
    proto.writeI64(createdAt);
    proto.writeFieldEnd();
    if (description != null) {
      proto.writeFieldBegin(descriptionField);
      proto.writeString(description);
      proto.writeFieldEnd();
    }
    proto.writeFieldBegin(updatedAtField);
    proto.writeI64(updatedAt);
    proto.writeFieldEnd();
    proto.writeFieldBegin(expiresAtField);
    proto.writeI64(expiresAt);
    proto.writeFieldEnd();
    // The three consecutive long fields, ids 13 to 15, are each written unconditionally.
    proto.writeFieldBegin(deletedAtField);
    proto.writeI64(deletedAt);
    proto.writeFieldEnd();
    if (owner != null) {
      proto.writeFieldBegin(ownerField);
      proto.writeString(owner);
      proto.writeFieldEnd();
    }
    if (group != null) {
      proto.writeFieldBegin(groupField);
      proto.writeString(group);
      proto.writeFieldEnd();
    }
    proto.writeFieldBegin(levelField);
    proto.writeI32(level);
    proto.writeFieldEnd();
    if (tag != null) {
      proto.writeFieldBegin(tagField);
      proto.writeString(tag);
      proto.writeFieldEnd();
    }
    if (note != null) {
      proto.writeFieldBegin(noteField);
      proto.writeString(note);
      proto.writeFieldEnd();
    }
    // count is written with writeI32 under type 8, matching case 21 in readFrom.
    proto.writeFieldBegin(countField);
    proto.writeI32(count);
    proto.writeFieldEnd();
    if (host != null) {
      proto.writeFieldBegin(hostField);
      proto.writeString(host);
      proto.writeFieldEnd();
    }
    proto.writeFieldBegin(portField);
    proto.writeI32(port);
    proto.writeFieldEnd();
    if (path != null) {
      proto.writeFieldBegin(pathField);
      proto.writeString(path);
      proto.writeFieldEnd();
    }
    if (query != null) {
      proto.writeFieldBegin(queryField);
      proto.writeString(query);
      proto.writeFieldEnd();
    }
    proto.writeFieldBegin(stateField);
    proto.writeI32(state);
    proto.writeFieldEnd();
    if (source != null) {
      proto.writeFieldBegin(sourceField);
      proto.writeString(source);
      proto.writeFieldEnd();
    }
    proto.writeFieldBegin(sizeField);
    proto.writeI64(size);
    proto.writeFieldEnd();
    if (target != null) {
      proto.writeFieldBegin(targetField);
      proto.writeString(target);
      proto.writeFieldEnd();
    }
    proto.writeFieldBegin(rankField);
    proto.writeI32(rank);
    proto.writeFieldEnd();
    if (region != null) {
      proto.writeFieldBegin(regionField);
      proto.writeString(region);
      proto.writeFieldEnd();
    }
    // total is id 32, the last primitive written before the final string field.
    proto.writeFieldBegin(totalField);
    proto.writeI32(total);
    proto.writeFieldEnd();
    if (extra != null) {
      proto.writeFieldBegin(extraField);
      proto.writeString(extra);
      proto.writeFieldEnd();
    }
    // The stop marker ends readFrom's loop. Without it, a reader would carry on into whatever follows
    // the struct.
    proto.writeFieldStop();
    // Closes the struct. It comes after the stop marker, mirroring readFrom, which calls
    // readStructEnd only after leaving its loop.
    proto.writeStructEnd();
  }

  public void markStartSet(boolean value) {
    // Slot 1 is the start flag. It is raised by setStart, fromJson and readFrom.
    this.presenceFlags[1] = value;
  }

  public boolean hasLabel() {
    return this.label != null;
  }

  public void setNote(String val) {
    // note is optional. Null keeps it out of every output.
    this.note = val;
  }

  public void markSizeSet(boolean value) {
    // Slot 11 belongs to size. A false value does not stop size from being written.
    this.presenceFlags[11] = value;
  }

  public boolean hasNote() {
    return this.note != null;
  }

  /**
   * Any int is accepted, so total can be negative or zero.
   */
  public void setTotal(int val) {
    this.total = val;
    // Slot 13 is the total flag here, in fromJson and in readFrom.
    this.markTotalSet(true);
  }

  public void setSize(long val) {
    this.size = val;
    // Slot 11 is the size flag here, in fromJson and in readFrom.
    this.markSizeSet(true);
  }

  public void setImageUrl(String val) {
    // imageUrl is id 10, type 11.
    this.imageUrl = val;
  }

  public void markDeletedAtSet(boolean value) {
    // Slot 6 is the deletedAt flag. Like every mark method, this one ignores the current value.
    this.presenceFlags[6] = value;
  }

  public boolean hasImageUrl() {
    return this.imageUrl != null;
  }

  public void setRank(int val) {
    // rank is stored without bounds and is written with writeI32.
    this.rank = val;
    // Slot 12 is the rank flag here, in fromJson and in readFrom.
    this.markRankSet(true);
  }

  public void setDeletedAt(long val) {
    // The value is written under id 15 whether or not it is zero.
    this.deletedAt = val;
    // Slot 6 is the deletedAt flag here, in fromJson and in readFrom.
    this.markDeletedAtSet(true);
  }

  public void setUrl(String val) {
    // url is id 9. Its JSON key comes from urlField's name.
    this.url = val;
  }

  public void markExpiresAtSet(boolean value) {
    // Slot 5 is the expiresAt flag. Clearing it does not remove expiresAt from the output.
    this.presenceFlags[5] = value;
  }

  public boolean hasUrl() {
    return this.url != null;
  }

  public void setGroup(String val) {
    // group is id 17. When both sides are non-null, sameAs compares it with equals.
    this.group = val;
  }

  public void markPortSet(boolean value) {
    // Slot 9 is the port flag. setPort raises it, and both readers raise it on a match.
    this.presenceFlags[9] = value;
  }

  public boolean hasGroup() {
    return this.group != null;
  }

  public void setExtra(String val) {
    // extra is the last field, id 33, and the last key toJson may add.
    this.extra = val;
  }

  public boolean hasTarget() {
    return this.target != null;
  }

  public void setKind(int val) {
    // The flag is raised even for 0, so a set-to-zero kind differs from a default one only in slot
    // 0.
    this.kind = val;
    // Slot 0 is the kind flag here, in fromJson and in readFrom.
    this.markKindSet(true);
  }

  public void setStart(long val) {
    this.start = val;
    // Slot 1 is the start flag here, in fromJson and in readFrom.
    this.markStartSet(true);
  }

  public void setId(String val) {
    // id is the first field compared in sameAs, so a mismatch here ends the comparison at once.
    this.id = val;
  }

  /**
   * Merges into the current state. A key missing from obj leaves its field and flag as they were,
   * so a reused instance keeps its old values unless they are reset first.
   */
  @Override
  public void fromJson(JSONObject obj) throws SerializationException {
    this.validate();
    try {
      // has() tests only that the key exists. optString then turns a non-string value into its
      // string form, so a numeric 5 becomes "5".
      if (obj.has(idField.name())) {
        id = obj.optString(idField.name());
      }
      if (obj.has(kindField.name())) {
        // optInt converts where it can: 7 and "7" both give 7, 3.9 gives 3, a long such as
        // 4294967297 is cut by intValue to 1, and a value it cannot convert gives 0. In every case
        // the flag is still raised.
        kind = obj.optInt(kindField.name());
        markKindSet(true);
      }
      if (obj.has(labelField.name())) {
        label = obj.optString(labelField.name());
      }
      if (obj.has(summaryField.name())) {
        summary = obj.optString(summaryField.name());
      }
      if (obj.has(startField.name())) {
        // optLong converts in the same way for the 64-bit fields, so a value it cannot convert
        // yields 0 rather than an exception.
        start = obj.optLong(startField.name());
        markStartSet(true);
      }
      if (obj.has(endField.name())) {
        end = obj.optLong(endField.name());
        markEndSet(true);
      }
      if (obj.has(titleField.name())) {
        title = obj.optString(titleField.name());
      }
      if (obj.has(subtitleField.name())) {
        subtitle = obj.optString(subtitleField.name());
      }
      if (obj.has(urlField.name())) {
        url = obj.optString(urlField.name());
      }
      if (obj.has(imageUrlField.name())) {
        imageUrl = obj.optString(imageUrlField.name());
      }
      if (obj.has(createdAtField.name())) {
        createdAt = obj.optLong(createdAtField.name());
        markCreatedAtSet(true);
      }
      if (obj.has(descriptionField.name())) {
        description = obj.optString(descriptionField.name());
      }
      if (obj.has(updatedAtField.name())) {
        updatedAt = obj.optLong(updatedAtField.name());
        markUpdatedAtSet(true);
      }
      if (obj.has(expiresAtField.name())) {
        expiresAt = obj.optLong(expiresAtField.name());
        markExpiresAtSet(true);
      }
      if (obj.has(deletedAtField.name())) {
        deletedAt = obj.optLong(deletedAtField.name());
        markDeletedAtSet(true);
      }
      if (obj.has(ownerField.name())) {
        owner = obj.optString(ownerField.name());
      }
      if (obj.has(groupField.name())) {
        group = obj.optString(groupField.name());
      }
      if (obj.has(levelField.name())) {
        // level takes the same int conversion as kind. An out-of-range number is truncated, not
        // rejected.
        level = obj.optInt(levelField.name());
        markLevelSet(true);
      }
      if (obj.has(tagField.name())) {
        tag = obj.optString(tagField.name());
      }
      if (obj.has(noteField.name())) {
        note = obj.optString(noteField.name());
      }
      if (obj.has(countField.name())) {
        count = obj.optInt(countField.name());
        markCountSet(true);
      }
      if (obj.has(hostField.name())) {
        host = obj.optString(hostField.name());
      }
      if (obj.has(portField.name())) {
        port = obj.optInt(portField.name());
        markPortSet(true);
      }
      if (obj.has(pathField.name())) {
        path = obj.optString(pathField.name());
      }
      if (obj.has(queryField.name())) {
        query = obj.optString(queryField.name());
      }
      if (obj.has(stateField.name())) {
        state = obj.optInt(stateField.name());
        markStateSet(true);
      }
      if (obj.has(sourceField.name())) {
        source = obj.optString(sourceField.name());
      }
      if (obj.has(sizeField.name())) {
        // size goes through optLong, so it keeps the full 64-bit range that toJson wrote.
        size = obj.optLong(sizeField.name());
        markSizeSet(true);
      }
      if (obj.has(targetField.name())) {
        target = obj.optString(targetField.name());
      }
      if (obj.has(rankField.name())) {
        rank = obj.optInt(rankField.name());
        markRankSet(true);
      }
      if (obj.has(regionField.name())) {
        region = obj.optString(regionField.name());
      }
      if (obj.has(totalField.name())) {
        total = obj.optInt(totalField.name());
        markTotalSet(true);
      }
      if (obj.has(extraField.name())) {
        // The final key. No later step clears fields that obj left out.
        extra = obj.optString(extraField.name());
      }
    } catch (Exception e) {
      // Fields assigned before the exception keep their new values. Nothing is rolled back.
      throw new SerializationException(e);
    }
  }

  public void markKindSet(boolean value) {
    // Slot 0 is the kind flag. It is the first of the 14 slots, which follow the order the
    // primitive fields are declared in.
    this.presenceFlags[0] = value;
  }

  public boolean hasId() {
    // Checks only for null, so hasId and sameAs agree on what absent means.
    return this.id != null;
  }

  /**
   * Reads tagged fields until the stop marker and assigns each one whose id and type match a
   * descriptor. Like fromJson, it merges into the current state.
   */
  @Override
  public void readFrom(Protocol proto) throws SerializationException {
    // The struct header is consumed but its content is not examined.
    proto.readStructBegin();
    while (true) {
      FieldDesc field = proto.readFieldBegin();
      // A field type of 0 marks the end of the struct
      if (field.type == 0) {
        // Leaving here skips readFieldEnd for the stop marker. readStructEnd follows directly.
        break;
      }
      // Dispatch is by id alone, so fields may arrive in any order, and a repeated id overwrites
      // the earlier value and raises the flag again.
      switch (field.id) {
        case 1:
          // A header with id 1 but another type is skipped whole, leaving id unchanged, so the
          // stream stays aligned with the next header.
          if (field.type == 11) {
            id = proto.readString();
          } else {
            FieldSkipper.skip(proto, field.type);
          }
          break;
        case 2:
          // For example, id 2 arriving with type 10 goes to FieldSkipper: kind keeps its earlier
          // value and slot 0 is not set.
          if (field.type == 8) {
            kind = proto.readI32();
            markKindSet(true);
          } else {
            FieldSkipper.skip(proto, field.type);
          }
          break;
        case 3:
          if (field.type == 11) {
            label = proto.readString();
          } else {
            FieldSkipper.skip(proto, field.type);
          }
          break;
        case 4:
          if (field.type == 11) {
            summary = proto.readString();
          } else {
            FieldSkipper.skip(proto, field.type);
          }
          break;
        case 5:
          if (field.type == 10) {
            start = proto.readI64();
            markStartSet(true);
          } else {
            FieldSkipper.skip(proto, field.type);
          }
          break;
        case 6:
          if (field.type == 10) {
            end = proto.readI64();
            markEndSet(true);
          } else {
            FieldSkipper.skip(proto, field.type);
          }
          break;
        case 7:
          if (field.type == 11) {
            title = proto.readString();
          } else {
            FieldSkipper.skip(proto, field.type);
          }
          break;
        case 8:
          if (field.type == 11) {
            subtitle = proto.readString();
          } else {
            FieldSkipper.skip(proto, field.type);
          }
          break;
        case 9:
          if (field.type == 11) {
            url = proto.readString();
          } else {
            FieldSkipper.skip(proto, field.type);
          }
          break;
        case 10:
          if (field.type == 11) {
            imageUrl = proto.readString();
          } else {
            FieldSkipper.skip(proto, field.type);
          }
          break;
        case 11:
          // Type 10 is required for createdAt. A type-8 value under id 11 is skipped, not widened.
          if (field.type == 10) {
            createdAt = proto.readI64();
            markCreatedAtSet(true);
          } else {
            FieldSkipper.skip(proto, field.type);
          }
          break;
        case 12:
          if (field.type == 11) {
            description = proto.readString();
          } else {
            FieldSkipper.skip(proto, field.type);
          }
          break;
        case 13:
          if (field.type == 10) {
            updatedAt = proto.readI64();
            markUpdatedAtSet(true);
          } else {
            FieldSkipper.skip(proto, field.type);
          }
          break;
        case 14:
          if (field.type == 10) {
            expiresAt = proto.readI64();
            markExpiresAtSet(true);
          } else {
            FieldSkipper.skip(proto, field.type);
          }
          break;
        case 15:
          if (field.type == 10) {
            deletedAt = proto.readI64();
            markDeletedAtSet(true);
          } else {
            FieldSkipper.skip(proto, field.type);
          }
          break;
        case 16:
          if (field.type == 11) {
            owner = proto.readString();
          } else {
            FieldSkipper.skip(proto, field.type);
          }
          break;
        case 17:
          if (field.type == 11) {
            group = proto.readString();
          } else {
            FieldSkipper.skip(proto, field.type);
          }
          break;
        case 18:
          if (field.type == 8) {
            level = proto.readI32();
            markLevelSet(true);
          } else {
            FieldSkipper.skip(proto, field.type);
          }
          break;
        case 19:
          if (field.type == 11) {
            tag = proto.readString();
          } else {
            FieldSkipper.skip(proto, field.type);
          }
          break;
        case 20:
          if (field.type == 11) {
            note = proto.readString();
          } else {
            FieldSkipper.skip(proto, field.type);
          }
          break;
        case 21:
          if (field.type == 8) {
            count = proto.readI32();
            markCountSet(true);
          } else {
            FieldSkipper.skip(proto, field.type);
          }
          break;
        case 22:
          if (field.type == 11) {
            host = proto.readString();
          } else {
            FieldSkipper.skip(proto, field.type);
          }
          break;
        case 23:
          if (field.type == 8) {
            port = proto.readI32();
            markPortSet(true);
          } else {
            FieldSkipper.skip(proto, field.type);
          }
          break;
        case 24:
          if (field.type == 11) {
            path = proto.readString();
          } else {
            FieldSkipper.skip(proto, field.type);
          }
          break;
        case 25:
          if (field.type == 11) {
            query = proto.readString();
          } else {
            FieldSkipper.skip(proto, field.type);
          }
          break;
        case 26:
          if (field.type == 8) {
            state = proto.readI32();
            markStateSet(true);
          } else {
            FieldSkipper.skip(proto, field.type);
          }
          break;
        case 27:
          if (field.type == 11) {
            source = proto.readString();
          } else {
            FieldSkipper.skip(proto, field.type);
          }
          break;
        case 28:
          if (field.type == 10) {
            size = proto.readI64();
            markSizeSet(true);
          } else {
            FieldSkipper.skip(proto, field.type);
          }
          break;
        case 29:
          if (field.type == 11) {
            target = proto.readString();
          } else {
            FieldSkipper.skip(proto, field.type);
          }
          break;
        case 30:
          if (field.type == 8) {
            rank = proto.readI32();
            markRankSet(true);
          } else {
            FieldSkipper.skip(proto, field.type);
          }
          break;
        case 31:
          if (field.type == 11) {
            region = proto.readString();
          } else {
            FieldSkipper.skip(proto, field.type);
          }
          break;
        case 32:
          if (field.type == 8) {
            total = proto.readI32();
            markTotalSet(true);
          } else {
            FieldSkipper.skip(proto, field.type);
          }
          break;
        case 33:
          if (field.type == 11) {
            extra = proto.readString();
          } else {
            FieldSkipper.skip(proto, field.type);
          }
          break;
        // An id outside 1 to 33 is skipped by its type, so data carrying extra fields can still be
        // read.
        default:
          FieldSkipper.skip(proto, field.type);
      }
      // Runs after every field, whether handled or skipped, pairing each readFieldBegin except the
      // stop marker's.
      proto.readFieldEnd();
    }
    proto.readStructEnd();
    // Here validate runs after all fields are read. In toJson, writeTo and fromJson it runs first.
    this.validate();
  }

  /**
   * Compares fields in id order and stops at the first difference. Strings match when both are
   * null or equal, primitives match by ==, and the flags are ignored, so a record whose count was
   * never set equals one where setCount(0) was called.
   */
  public boolean sameAs(Record other) {
    if (other == null) {
      return false;
    }
    // result becomes true only at the innermost test, after every one of the 33 fields has
    // matched.
    boolean result = false;
    boolean thisHasId = hasId();
    boolean otherHasId = other.hasId();
    // Checking presence first keeps equals off a null receiver. If only one side has id, as with
    // null against "x", the records differ.
    if (((!thisHasId) && (!otherHasId)) || (thisHasId && otherHasId && id.equals(other.id))) {
      if (kind == other.kind) {
        boolean thisHasLabel = hasLabel();
        boolean otherHasLabel = other.hasLabel();
        if (((!thisHasLabel) && (!otherHasLabel)) || (thisHasLabel && otherHasLabel && label.equals(other.label))) {
          boolean thisHasSummary = hasSummary();
          boolean otherHasSummary = other.hasSummary();
          if (((!thisHasSummary) && (!otherHasSummary)) || (thisHasSummary && otherHasSummary && summary.equals(other.summary))) {
            // start and end are compared together. Either one differing ends the comparison.
            if ((start == other.start) && (end == other.end)) {
              boolean thisHasTitle = hasTitle();
              boolean otherHasTitle = other.hasTitle();
              if (((!thisHasTitle) && (!otherHasTitle)) || (thisHasTitle && otherHasTitle && title.equals(other.title))) {
                boolean thisHasSubtitle = hasSubtitle();
                boolean otherHasSubtitle = other.hasSubtitle();
                if (((!thisHasSubtitle) && (!otherHasSubtitle)) || (thisHasSubtitle && otherHasSubtitle && subtitle.equals(other.subtitle))) {
                  boolean thisHasUrl = hasUrl();
                  boolean otherHasUrl = other.hasUrl();
                  if (((!thisHasUrl) && (!otherHasUrl)) || (thisHasUrl && otherHasUrl && url.equals(other.url))) {
                    boolean thisHasImageUrl = hasImageUrl();
                    boolean otherHasImageUrl = other.hasImageUrl();
                    if (((!thisHasImageUrl) && (!otherHasImageUrl)) || (thisHasImageUrl && otherHasImageUrl && imageUrl.equals(other.imageUrl))) {
                      if (createdAt == other.createdAt) {
                        boolean thisHasDescription = hasDescription();
                        boolean otherHasDescription = other.hasDescription();
                        if (((!thisHasDescription) && (!otherHasDescription)) || (thisHasDescription && otherHasDescription && description.equals(other.description))) {
                          // Three long fields are checked in one condition, in id order 13, 14,
                          // 15.
                          if ((updatedAt == other.updatedAt) && (expiresAt == other.expiresAt) && (deletedAt == other.deletedAt)) {
                            boolean thisHasOwner = hasOwner();
                            boolean otherHasOwner = other.hasOwner();
                            if (((!thisHasOwner) && (!otherHasOwner)) || (thisHasOwner && otherHasOwner && owner.equals(other.owner))) {
                              boolean thisHasGroup = hasGroup();
                              boolean otherHasGroup = other.hasGroup();
                              if (((!thisHasGroup) && (!otherHasGroup)) || (thisHasGroup && otherHasGroup && group.equals(other.group))) {
                                if (level == other.level) {
                                  boolean thisHasTag = hasTag();
                                  boolean otherHasTag = other.hasTag();
                                  if (((!thisHasTag) && (!otherHasTag)) || (thisHasTag && otherHasTag && tag.equals(other.tag))) {
                                    boolean thisHasNote = hasNote();
                                    boolean otherHasNote = other.hasNote();
                                    if (((!thisHasNote) && (!otherHasNote)) || (thisHasNote && otherHasNote && note.equals(other.note))) {
                                      if (count == other.count) {
                                        boolean thisHasHost = hasHost();
                                        boolean otherHasHost = other.hasHost();
                                        if (((!thisHasHost) && (!otherHasHost)) || (thisHasHost && otherHasHost && host.equals(other.host))) {
                                          // port is an int compared by value. Two records both
                                          // holding 0 match whatever their flags say.
                                          if (port == other.port) {
                                            boolean thisHasPath = hasPath();
                                            boolean otherHasPath = other.hasPath();
                                            if (((!thisHasPath) && (!otherHasPath)) || (thisHasPath && otherHasPath && path.equals(other.path))) {
                                              boolean thisHasQuery = hasQuery();
                                              boolean otherHasQuery = other.hasQuery();
                                              if (((!thisHasQuery) && (!otherHasQuery)) || (thisHasQuery && otherHasQuery && query.equals(other.query))) {
                                                if (state == other.state) {
                                                  boolean thisHasSource = hasSource();
                                                  boolean otherHasSource = other.hasSource();
                                                  if (((!thisHasSource) && (!otherHasSource)) || (thisHasSource && otherHasSource && source.equals(other.source))) {
                                                    if (size == other.size) {
                                                      boolean thisHasTarget = hasTarget();
                                                      boolean otherHasTarget = other.hasTarget();
                                                      if (((!thisHasTarget) && (!otherHasTarget)) || (thisHasTarget && otherHasTarget && target.equals(other.target))) {
                                                        if (rank == other.rank) {
                                                          boolean thisHasRegion = hasRegion();
                                                          boolean otherHasRegion = other.hasRegion();
                                                          if (((!thisHasRegion) && (!otherHasRegion)) || (thisHasRegion && otherHasRegion && region.equals(other.region))) {
                                                            // total is the last primitive checked. Only extra
                                                            // remains after it.
                                                            if (total == other.total) {
                                                              boolean thisHasExtra = hasExtra();
                                                              boolean otherHasExtra = other.hasExtra();
                                                              if (((!thisHasExtra) && (!otherHasExtra)) || (thisHasExtra && otherHasExtra && extra.equals(other.extra))) {
                                                                result = true;
                                                              }
                                                            }
                                                          }
                                                        }
                                                      }
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // false unless every nested test passed. It is also false when other is null.
    return result;
  }

  /**
   * Runs before toJson, writeTo and fromJson, and after readFrom. Its body is empty, so no field is
   * required at any of those points.
   */
  public void validate() {
  }

  public void setState(int val) {
    // The flag is raised on every call, including a repeat with the same value.
    this.state = val;
    // Slot 10 is the state flag here, in fromJson and in readFrom.
    this.markStateSet(true);
  }

  public void setExpiresAt(long val) {
    // expiresAt takes any long and is written under id 14.
    this.expiresAt = val;
    // Slot 5 is the expiresAt flag here, in fromJson and in readFrom.
    this.markExpiresAtSet(true);
  }

  public void setSubtitle(String val) {
    // subtitle is id 8. Null keeps it out of both outputs.
    this.subtitle = val;
  }

  public void markUpdatedAtSet(boolean value) {
    // Slot 4 is the updatedAt flag. Clearing it leaves updatedAt's value and output unchanged.
    this.presenceFlags[4] = value;
  }

  public boolean hasSubtitle() {
    return this.subtitle != null;
  }

  public void setSource(String val) {
    // source is id 27. It is compared only when both records hold a non-null value.
    this.source = val;
  }

  public void markTotalSet(boolean value) {
    // Slot 13, the last slot, is the total flag.
    this.presenceFlags[13] = value;
  }

  public boolean hasPath() {
    // path follows the same null test as the other string fields. sameAs relies on it before
    // calling equals.
    return this.path != null;
  }

  public boolean hasRegion() {
    return this.region != null;
  }

  public void setRegion(String val) {
    // region is id 31. A null value drops it from writeTo and toJson.
    this.region = val;
  }

  public boolean hasSource() {
    // The last presence test. sameAs uses it for id 27 before comparing source with equals.
    return this.source != null;
  }
}
