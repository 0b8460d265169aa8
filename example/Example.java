/*
 * One Protocol wraps the output buffer for writeTo, and a second wraps a stream over the copied
 * bytes for readFrom, because each Protocol instance only writes or only reads. The JSON is
 * printed with an indent of two spaces. Printing equals compares the fresh copy with the contact
 * it was read from.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Vector;
import org.json.JSONObject;
import xyz.ixdavik.ContactRecord;
import xyz.ixdavik.Protocol;
import xyz.ixdavik.Record;

/** Builds a contact with two child records, prints its JSON, and sends it through the binary form. */
public class Example {

  public static void main(String[] args) throws Exception {
    ContactRecord contact = new ContactRecord();
    contact.setId(42L);
    contact.setDisplayName("Ada");
    contact.setCity("London");
    contact.setPriority(1);
    Vector<Record> children = new Vector<>();
    for (String label : new String[] {"home", "work"}) {
      Record child = new Record();
      child.setLabel(label);
      child.setPort(8080);
      children.add(child);
    }
    contact.setChildren(children);

    JSONObject json = new JSONObject();
    contact.toJson(json);
    System.out.println(json.toString(2));

    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    contact.writeTo(new Protocol(bytes));
    ContactRecord copy = new ContactRecord();
    copy.readFrom(new Protocol(new ByteArrayInputStream(bytes.toByteArray())));
    // Prints true when every field and both children survived writeTo and readFrom, which the
    // tests also assert for round-tripped records.
    System.out.println(copy.equals(contact));
  }
}
