/*
 * Holds a flat set of numeric and string fields plus a list of child Record objects, and converts
 * them both ways between an org.json JSONObject and a field-tagged Protocol stream. Each field
 * pairs with a static FieldDesc that supplies its JSON key name, a type code and a numeric id.
 * toJson and writeTo emit fields through these descriptors, fromJson looks keys up by name, and
 * readFrom dispatches on id and type code. Numeric setters and readers record presence in a shared
 * boolean array, while a string or the child list counts as present when non-null, and sameContent
 * compares every field to back equals.
 */
package xyz.ixdavik;

import java.util.Vector;

/**
 * The four conversion methods below work in pairs: whatever name, id and type code one side writes
 * for a field, the other side must look for, or fromJson ignores the value or readFrom skips it.
 * Adding a field therefore means touching the field list, its FieldDesc, all four methods and
 * sameContent. A numeric field also needs a presence slot and setter.
 */
public class ContactRecord implements Payload{
    /**
     * Written unconditionally by toJson and writeTo, so a record whose id was never set still
     * sends 0 under idTag. Its presence flag, slot 0, changes nothing in either output.
     */
    private long id;
    private String displayName;
    private String emailAddress;
    private String passwordHash;
    /**
     * Like every int, long and double field except priority, this value has a presence flag that
     * is set but never read. Output and sameContent therefore see only the value, and an unset
     * status looks exactly like one set to 0.
     */
    private int status;
    private String comment;
    private int level;
    private String timezone;
    private long createdAt;
    private long updatedAt;
    private String locale;
    private int version;
    private String ownerName;
    private long lastSeen;
    private long lastLogin;
    private String nickname;
    private String middleName;
    private String surname;
    private String mobileNumber;
    private String homeNumber;
    private String workNumber;
    private int rank;
    private String company;
    private String department;
    private String jobTitle;
    private String website;
    private int accessLevel;
    private int accessFlags;
    private String city;
    private String region;
    private String country;
    private String postalCode;
    private String line2;
    private String line1;
    private String title;
    /**
     * Priority is the only numeric field that toJson and writeTo emit conditionally, through
     * isPriorityPresent on slot 11. It is also the only one whose presence sameContent compares.
     * Every other number is written and compared by value alone.
     */
    private int priority;
    private String notes;
    private String fax;
    private String pager;
    private String telex;
    private String email2;
    private String photo;
    /**
     * fromJson fills this through optDouble, which yields NaN for a value it cannot convert. A NaN
     * or infinite rating makes toJson fail, because org.json refuses non-finite numbers. A NaN
     * also makes sameContent report a difference, even when a record is compared with itself.
     */
    private double rating;
    private double score;
    private String origin;
    private int mode;
    private String sourceUrl;
    private int counter1;
    private int counter2;
    private int counter3;
    private int counter4;
    private int counter5;
    private int counter6;
    private int counter7;
    private int counter8;
    private int counter9;
    private int counter10;
    private int counter11;
    private String tagLine;
    private String badge;
    private int revision;
    /**
     * A raw Vector whose elements must be Record instances for toJson and writeTo to succeed. null
     * means absent and leaves the field out of both outputs. An empty Vector is still written, as
     * an empty JSON array or as a list header with count 0.
     */
    private Vector children;

    /**
     * Struct descriptor handed to writeStructBegin. readFrom never consults it, because reading is
     * driven by field ids and type codes alone.
     */
    static final private StructDesc structName = new StructDesc("");
    /**
     * Each descriptor carries the key used by toJson and fromJson through getName, a type code and
     * a field id. The id and code must match a case label and type check in readFrom. Here code 10
     * and id 1 pair with case 1, where readFrom calls readI64.
     */
    static final public FieldDesc idTag = new FieldDesc("5C576A82E5466F68369662514AB49699", (byte)10, (short)1, xyz.ixdavik.FieldOptions.defaults());
    /**
     * String fields use code 11, the code readFrom pairs with readString. Declaration order here
     * follows neither id order nor write order, but matching depends only on the id and code.
     */
    static final public FieldDesc displayNameTag = new FieldDesc("0DEE01F2BA774F58869683F20D529C84", (byte)11, (short)101, xyz.ixdavik.FieldOptions.defaults());
    static final public FieldDesc emailAddressTag = new FieldDesc("200AE320C644AB9D00559BA88126828A", (byte)11, (short)102, xyz.ixdavik.FieldOptions.defaults());
    static final public FieldDesc passwordHashTag = new FieldDesc("63B270450F58E5F2804CF500C236361A", (byte)11, (short)103, xyz.ixdavik.FieldOptions.defaults());
    /**
     * Int fields use code 8, which readFrom pairs with readI32 and writeTo with writeI32.
     */
    static final public FieldDesc statusTag = new FieldDesc("E8A1252B2DBBE616EDEE85F0CE5C2EDE", (byte)8, (short)104, xyz.ixdavik.FieldOptions.defaults());
    static final public FieldDesc commentTag = new FieldDesc("92CCB10196F7C2B04EB36835E6639804", (byte)11, (short)105, xyz.ixdavik.FieldOptions.defaults());
    static final public FieldDesc levelTag = new FieldDesc("5AE7B8768CAB667E6B8586A61EFA122C", (byte)8, (short)106, xyz.ixdavik.FieldOptions.defaults());
    static final public FieldDesc timezoneTag = new FieldDesc("C61BC49443E61F59C13C8DB8FC17AF37", (byte)11, (short)107, xyz.ixdavik.FieldOptions.defaults());
    /**
     * createdAt and updatedAt are longs with code 10, the same code as id, read with readI64.
     */
    static final public FieldDesc createdAtTag = new FieldDesc("8FEF7F47DB116F5AC30202479A83E3D9", (byte)10, (short)108, xyz.ixdavik.FieldOptions.defaults());
    static final public FieldDesc updatedAtTag = new FieldDesc("3F7C6780889B105457FEA423A776895A", (byte)10, (short)109, xyz.ixdavik.FieldOptions.defaults());
    static final public FieldDesc localeTag = new FieldDesc("E324DDEAF37134F556CB3BBC2C91B745", (byte)11, (short)110, xyz.ixdavik.FieldOptions.defaults());
    /**
     * version takes id 112. No field has id 111, so incoming data under that id reaches readFrom's
     * default branch and is skipped.
     */
    static final public FieldDesc versionTag = new FieldDesc("E87E669C7C4ED0BAC8A52741BFECEEDB", (byte)8, (short)112, xyz.ixdavik.FieldOptions.defaults());
    static final public FieldDesc ownerNameTag = new FieldDesc("91E8BF691F9226B7EFEE8403008884D25E5C9C5CE211EC80D4C4AF3502333D23", (byte)11, (short)113, xyz.ixdavik.FieldOptions.defaults());
    static final public FieldDesc lastSeenTag = new FieldDesc("6A366A77CC0ACA631F0A30EF387B397B", (byte)10, (short)114, xyz.ixdavik.FieldOptions.defaults());
    static final public FieldDesc lastLoginTag = new FieldDesc("8363445367A3D2721F269604E5977C09", (byte)10, (short)115, xyz.ixdavik.FieldOptions.defaults());
    /**
     * nickname starts at 120, so ids 116 to 119 have no field and are skipped on read.
     */
    static final public FieldDesc nicknameTag = new FieldDesc("1A757E33D8325FEF7D98994A80030515", (byte)11, (short)120, xyz.ixdavik.FieldOptions.defaults());
    static final public FieldDesc middleNameTag = new FieldDesc("EBAFCA5830F14947BA41A40F70F13D1A", (byte)11, (short)121, xyz.ixdavik.FieldOptions.defaults());
    static final public FieldDesc surnameTag = new FieldDesc("6EE2F46A26036E1897E795FD32094797", (byte)11, (short)122, xyz.ixdavik.FieldOptions.defaults());
    static final public FieldDesc mobileNumberTag = new FieldDesc("894452FED6BACD36B4B518FCF885C765", (byte)11, (short)123, xyz.ixdavik.FieldOptions.defaults());
    static final public FieldDesc homeNumberTag = new FieldDesc("80049BCD08FEB36FA5BBD060B7131862", (byte)11, (short)124, xyz.ixdavik.FieldOptions.defaults());
    static final public FieldDesc workNumberTag = new FieldDesc("769DE0616925A12FE827D6449E0C077B", (byte)11, (short)125, xyz.ixdavik.FieldOptions.defaults());
    static final public FieldDesc rankTag = new FieldDesc("4D8FA25BDBCCDBB4B14634610CDF2745", (byte)8, (short)126, xyz.ixdavik.FieldOptions.defaults());
    static final public FieldDesc companyTag = new FieldDesc("90DEC0B522FB6C68CA2E368E2FD8B8F5", (byte)11, (short)127, xyz.ixdavik.FieldOptions.defaults());
    static final public FieldDesc departmentTag = new FieldDesc("A485FC312B8B54BB7F6F0ADF1C8433E7", (byte)11, (short)128, xyz.ixdavik.FieldOptions.defaults());
    static final public FieldDesc jobTitleTag = new FieldDesc("3513EA921DC0A6452BDDD8A520373A2C", (byte)11, (short)129, xyz.ixdavik.FieldOptions.defaults());
    static final public FieldDesc websiteTag = new FieldDesc("A148506457A393423BA7E020FCE5452C", (byte)11, (short)130, xyz.ixdavik.FieldOptions.defaults());
    static final public FieldDesc accessLevelTag = new FieldDesc("8212C27CC5A89B53970BC94EA78FE8E9", (byte)8, (short)131, xyz.ixdavik.FieldOptions.defaults());
    static final public FieldDesc accessFlagsTag = new FieldDesc("840D265FCA0D1797129B015C01DD3873", (byte)8, (short)132, xyz.ixdavik.FieldOptions.defaults());
    static final public FieldDesc cityTag = new FieldDesc("312955D8B751A744725B3DCE38D5C186", (byte)11, (short)133, xyz.ixdavik.FieldOptions.defaults());
    /**
     * region takes id 135. Id 134 belongs to no field, so city at 133 and region at 135 leave a
     * gap that readFrom covers only through default.
     */
    static final public FieldDesc regionTag = new FieldDesc("2A89DB58578BA6AE722DAE74A11A954C", (byte)11, (short)135, xyz.ixdavik.FieldOptions.defaults());
    static final public FieldDesc countryTag = new FieldDesc("7ACF663610B0A9F77D3BF68D4B2251D8", (byte)11, (short)136, xyz.ixdavik.FieldOptions.defaults());
    static final public FieldDesc postalCodeTag = new FieldDesc("4006A10FB2040E2512C1422EC75FDD79", (byte)11, (short)137, xyz.ixdavik.FieldOptions.defaults());
    static final public FieldDesc line2Tag = new FieldDesc("79599D574E8566053356583745A3BBE7", (byte)11, (short)138, xyz.ixdavik.FieldOptions.defaults());
    static final public FieldDesc line1Tag = new FieldDesc("AE89180B7F7B3B8DDEEB6905412CBF3A", (byte)11, (short)139, xyz.ixdavik.FieldOptions.defaults());
    /**
     * title, priority and notes use ids 190 to 192 even though they are declared between the
     * address fields and fax at 140. toJson and writeTo emit these three near the end, after
     * badge.
     */
    static final public FieldDesc titleTag = new FieldDesc("6B0CF41233879EAC12454AF4C737F80C", (byte)11, (short)190, xyz.ixdavik.FieldOptions.defaults());
    static final public FieldDesc priorityTag = new FieldDesc("55ADC29376CDAA0FC3AAD23BE1ABA4AB", (byte)8, (short)191, xyz.ixdavik.FieldOptions.defaults());
    static final public FieldDesc notesTag = new FieldDesc("C714165C2DD6072A262112CC48EF6AE3", (byte)11, (short)192, xyz.ixdavik.FieldOptions.defaults());
    static final public FieldDesc faxTag = new FieldDesc("A6C92BE58E20C6FA6086EC8D9A1A2472", (byte)11, (short)140, xyz.ixdavik.FieldOptions.defaults());
    static final public FieldDesc pagerTag = new FieldDesc("65D3734CD47FD53F55CC95623291EB7C", (byte)11, (short)141, xyz.ixdavik.FieldOptions.defaults());
    static final public FieldDesc telexTag = new FieldDesc("1081256135E87A16FF4D44057411607C", (byte)11, (short)142, xyz.ixdavik.FieldOptions.defaults());
    static final public FieldDesc email2Tag = new FieldDesc("8C95B7C6FF731B17B8666D70232F36CC", (byte)11, (short)143, xyz.ixdavik.FieldOptions.defaults());
    static final public FieldDesc photoTag = new FieldDesc("F7F453774EE608FB70C2F908EF27554A", (byte)11, (short)144, xyz.ixdavik.FieldOptions.defaults());
    /**
     * rating and score use code 4, which readFrom pairs with readDouble and writeTo with
     * writeDouble.
     */
    static final public FieldDesc ratingTag = new FieldDesc("2F301B9AE017AA2D564870F1E09D8D0F", (byte)4, (short)145, xyz.ixdavik.FieldOptions.defaults());
    static final public FieldDesc scoreTag = new FieldDesc("84AC84C14352FE30A47ED0D6AA379433", (byte)4, (short)146, xyz.ixdavik.FieldOptions.defaults());
    static final public FieldDesc originTag = new FieldDesc("ADD9098950E0E852DCDA8FA77FD9F8B8", (byte)11, (short)147, xyz.ixdavik.FieldOptions.defaults());
    /**
     * mode jumps to 160 after origin at 147, so ids 148 to 159 have no field.
     */
    static final public FieldDesc modeTag = new FieldDesc("E025CD726F17228C0C313706B54C3014", (byte)8, (short)160, xyz.ixdavik.FieldOptions.defaults());
    static final public FieldDesc sourceUrlTag = new FieldDesc("3806FC986A7000D4174E9FA7DB73CB9C", (byte)11, (short)161, xyz.ixdavik.FieldOptions.defaults());
    /**
     * counter1 through counter10 take ids 162 to 171 in order.
     */
    static final public FieldDesc counter1Tag = new FieldDesc("2387C390B0FFEC84EF6E701360282290", (byte)8, (short)162, xyz.ixdavik.FieldOptions.defaults());
    static final public FieldDesc counter2Tag = new FieldDesc("2E92E58C4FC0BF552F753669E08965C3", (byte)8, (short)163, xyz.ixdavik.FieldOptions.defaults());
    static final public FieldDesc counter3Tag = new FieldDesc("71423A4ABD7CAA0C7FA06574AC936CE8", (byte)8, (short)164, xyz.ixdavik.FieldOptions.defaults());
    static final public FieldDesc counter4Tag = new FieldDesc("05033B4CF7F46C4DE0A1037020A96C0E", (byte)8, (short)165, xyz.ixdavik.FieldOptions.defaults());
    static final public FieldDesc counter5Tag = new FieldDesc("8F7F9AE77AB29C567B448494BF51DB49", (byte)8, (short)166, xyz.ixdavik.FieldOptions.defaults());
    static final public FieldDesc counter6Tag = new FieldDesc("1EC8C8418651B7C17143BE3921F909FD", (byte)8, (short)167, xyz.ixdavik.FieldOptions.defaults());
    static final public FieldDesc counter7Tag = new FieldDesc("B0FE79354DCC6F6D5EF3161AAAA603AC", (byte)8, (short)168, xyz.ixdavik.FieldOptions.defaults());
    static final public FieldDesc counter8Tag = new FieldDesc("0C9FEAB6399329C5B9714A02DF8D0770", (byte)8, (short)169, xyz.ixdavik.FieldOptions.defaults());
    static final public FieldDesc counter9Tag = new FieldDesc("4AC8A8A702EF7E74FC02FD93157B58D7", (byte)8, (short)170, xyz.ixdavik.FieldOptions.defaults());
    static final public FieldDesc counter10Tag = new FieldDesc("B7CE529586394C325836E810FF1BE690", (byte)8, (short)171, xyz.ixdavik.FieldOptions.defaults());
    /**
     * counter11 takes id 180 rather than 172, so a field sent as 172 would be skipped rather than
     * read into counter11.
     */
    static final public FieldDesc counter11Tag = new FieldDesc("297ACE40544E65CCF43B214FFE3FA651", (byte)8, (short)180, xyz.ixdavik.FieldOptions.defaults());
    static final public FieldDesc tagLineTag = new FieldDesc("782518D0D2E842CF114757F0CC22568F", (byte)11, (short)181, xyz.ixdavik.FieldOptions.defaults());
    static final public FieldDesc badgeTag = new FieldDesc("63ECF20944CBCF02BE41450E8B5365F2", (byte)11, (short)182, xyz.ixdavik.FieldOptions.defaults());
    /**
     * revision has the highest id, 200, and is the last field emitted by both toJson and writeTo.
     */
    static final public FieldDesc revisionTag = new FieldDesc("CDC3DC1DE000EFE6E76C713E93BEB027", (byte)8, (short)200, xyz.ixdavik.FieldOptions.defaults());
    /**
     * Code 15 marks the list field that readFrom opens with readListBegin. Id 21 is lower than
     * every id except 1, and the field is emitted second, straight after id.
     */
    static final public FieldDesc childrenTag = new FieldDesc("515F8DE9710F2BD3894E801CFDCC8149",(byte)15,(short)21, xyz.ixdavik.FieldOptions.defaults());

    // Marks which primitive fields have been set.
    private boolean presenceFlags[] = new boolean[27];

    /**
     * Leaves every field at its Java default: numbers 0, strings and children null, and all 27
     * presence flags false. Such a record still produces output. toJson writes id and the other
     * numbers except priority as 0, with rating and score as 0.0, and omits every string, children
     * and priority.
     */
    public ContactRecord() {
    }

    /**
     * Fills the given JSONObject instead of returning one, so keys it already holds stay unless a
     * put here replaces them. Strings and children are put only when non-null, priority only when
     * its flag is set, and every other number always. Any exception inside the try, JSONException
     * from put included, reaches the caller wrapped in SerializationException.
     */
    @Override
    public void toJson(org.json.JSONObject json) throws SerializationException {
        // validate runs before the object is touched, so any check added there stops output before
        // any key is put.
        validate();
        try
        {
            // Put unconditionally, so a record never given an id writes 0 under this key.
            json.put(idTag.getName(), this.id);
            // Children become a JSON array of objects, each filled by Record.toJson. A null
            // vector omits the key, and an empty one writes an empty array.
            if (this.children != null) {
                org.json.JSONArray fieldArray = new org.json.JSONArray();
                for (java.util.Enumeration en = children.elements(); en.hasMoreElements();) {
                    // An element that is not a Record throws ClassCastException here. The
                    // catch below wraps it.
                    Record element = (Record) en.nextElement();
                    org.json.JSONObject fieldObject =  new org.json.JSONObject();
                    // Each child writes into its own fresh JSONObject, so children never share
                    // keys with this record or with each other.
                    element.toJson(fieldObject);
                    fieldArray.put(fieldObject);
                }

                // The array is put only after every child has converted. A child that fails leaves
                // this key absent, although keys put earlier, such as id, are already in the
                // object.
                json.put(childrenTag.getName(), fieldArray);
            }
            if (this.displayName != null) {
                json.put(displayNameTag.getName(), this.displayName);
            }
            if (this.emailAddress != null) {
                json.put(emailAddressTag.getName(), this.emailAddress);
            }
            if (this.passwordHash != null) {
                json.put(passwordHashTag.getName(), this.passwordHash);
            }
            // Put regardless of whether setStatus was called, because its presence flag is not
            // consulted. An unset status and an explicit 0 produce the same JSON.
            json.put(statusTag.getName(), this.status);
            if (this.comment != null) {
                json.put(commentTag.getName(), this.comment);
            }
            json.put(levelTag.getName(), this.level);
            if (this.timezone != null) {
                json.put(timezoneTag.getName(), this.timezone);
            }
            // Both timestamps are longs put as JSON numbers and copied unchanged. fromJson reads
            // them back with optLong.
            json.put(createdAtTag.getName(), this.createdAt);
            json.put(updatedAtTag.getName(), this.updatedAt);
            if (this.locale != null) {
                json.put(localeTag.getName(), this.locale);
            }
            json.put(versionTag.getName(), this.version);
            if (this.ownerName != null) {
                json.put(ownerNameTag.getName(), this.ownerName);
            }
            json.put(lastSeenTag.getName(), this.lastSeen);
            json.put(lastLoginTag.getName(), this.lastLogin);
            if (this.nickname != null) {
                json.put(nicknameTag.getName(), this.nickname);
            }
            if (this.middleName != null) {
                json.put(middleNameTag.getName(), this.middleName);
            }
            if (this.surname != null) {
                json.put(surnameTag.getName(), this.surname);
            }
            if (this.mobileNumber != null) {
                json.put(mobileNumberTag.getName(), this.mobileNumber);
            }
            if (this.homeNumber != null) {
                json.put(homeNumberTag.getName(), this.homeNumber);
            }
            if (this.workNumber != null) {
                json.put(workNumberTag.getName(), this.workNumber);
            }
            // rank, accessLevel and accessFlags below are written unconditionally as well, each as
            // a plain JSON number.
            json.put(rankTag.getName(), this.rank);
            if (this.company != null) {
                json.put(companyTag.getName(), this.company);
            }
            if (this.department != null) {
                json.put(departmentTag.getName(), this.department);
            }
            if (this.jobTitle != null) {
                json.put(jobTitleTag.getName(), this.jobTitle);
            }
            if (this.website != null) {
                json.put(websiteTag.getName(), this.website);
            }
            json.put(accessLevelTag.getName(), this.accessLevel);
            json.put(accessFlagsTag.getName(), this.accessFlags);
            if (this.city != null) {
                json.put(cityTag.getName(), this.city);
            }
            if (this.region != null) {
                json.put(regionTag.getName(), this.region);
            }
            if (this.country != null) {
                json.put(countryTag.getName(), this.country);
            }
            if (this.postalCode != null) {
                json.put(postalCodeTag.getName(), this.postalCode);
            }
            if (this.line2 != null) {
                json.put(line2Tag.getName(), this.line2);
            }
            if (this.line1 != null) {
                json.put(line1Tag.getName(), this.line1);
            }
            if (this.fax != null) {
                json.put(faxTag.getName(), this.fax);
            }
            if (this.pager != null) {
                json.put(pagerTag.getName(), this.pager);
            }
            if (this.telex != null) {
                json.put(telexTag.getName(), this.telex);
            }
            if (this.email2 != null) {
                json.put(email2Tag.getName(), this.email2);
            }
            if (this.photo != null) {
                json.put(photoTag.getName(), this.photo);
            }
            // Put as doubles. A NaN or infinite rating or score makes org.json throw here, and the
            // catch turns that into SerializationException. The JSON object then keeps every key
            // put before this line.
            json.put(ratingTag.getName(), this.rating);
            json.put(scoreTag.getName(), this.score);
            if (this.origin != null) {
                json.put(originTag.getName(), this.origin);
            }
            json.put(modeTag.getName(), this.mode);
            if (this.sourceUrl != null) {
                json.put(sourceUrlTag.getName(), this.sourceUrl);
            }
            // The eleven counters are always written, in numeric order, each under its own tag
            // name.
            json.put(counter1Tag.getName(), this.counter1);
            json.put(counter2Tag.getName(), this.counter2);
            json.put(counter3Tag.getName(), this.counter3);
            json.put(counter4Tag.getName(), this.counter4);
            json.put(counter5Tag.getName(), this.counter5);
            json.put(counter6Tag.getName(), this.counter6);
            json.put(counter7Tag.getName(), this.counter7);
            json.put(counter8Tag.getName(), this.counter8);
            json.put(counter9Tag.getName(), this.counter9);
            json.put(counter10Tag.getName(), this.counter10);
            json.put(counter11Tag.getName(), this.counter11);
            if (this.tagLine != null) {
                json.put(tagLineTag.getName(), this.tagLine);
            }
            if (this.badge != null) {
                json.put(badgeTag.getName(), this.badge);
            }
            // title, priority and notes come after badge here, although their ids are lower than
            // revision and they are declared earlier. Key order carries no meaning in a JSON
            // object.
            if (this.title != null) {
                json.put(titleTag.getName(), this.title);
            }
            // With priority never set, no key is written. After setPriority(0), the key is written
            // with value 0.
            if (this.isPriorityPresent()) {
                json.put(priorityTag.getName(), this.priority);
            }
            if (this.notes != null) {
                json.put(notesTag.getName(), this.notes);
            }
            json.put(revisionTag.getName(), this.revision);

        }
        catch (Exception e) {
            // The cause is kept inside the SerializationException, so callers can still inspect
            // the original JSONException or ClassCastException.
            throw new SerializationException(e);
        }
    }

    /**
     * Merges values from the JSONObject into this record. Each key found overwrites its field, and
     * each missing key leaves its field as it was, so reusing an object keeps stale values.
     * Numbers also set their presence flag, and keys this class does not look up are ignored. Any
     * exception is wrapped in SerializationException, and fields read before the failure stay
     * changed.
     */
    @Override
    public void fromJson(org.json.JSONObject json) throws SerializationException {
        // validate runs on the state before the JSON is applied, not after.
        validate();
        try
        {
            // A null json throws NullPointerException on this first has call, and the catch below
            // wraps it.
            if (json.has(idTag.getName())) {
                // optLong gives 0 for a value it cannot turn into a number, and the presence flag
                // is still set. For a value of "abc" under this key, id becomes 0 and slot 0 turns
                // true.
                this.id = json.optLong(idTag.getName());
                setIdPresent(true);
            }

            if (json.has(childrenTag.getName())) {
                // optJSONArray returns null when the value is not an array. The length call below
                // then throws NullPointerException, which the catch wraps.
                org.json.JSONArray fieldArray = json.optJSONArray(childrenTag.getName());
                // The new Vector replaces any earlier children. An empty array gives an empty,
                // non-null Vector, so hasChildren becomes true.
                this.children = new Vector(fieldArray.length());
                for (int ii = 0; ii < fieldArray.length(); ++ii) {
                    // Each element is a new Record filled in array order, so position i of the
                    // JSON array becomes element i of the Vector.
                    Record element = new Record();

                    // An array item that is not an object comes back from optJSONObject as null,
                    // and that null is passed as it is to Record.fromJson.
                    element.fromJson(fieldArray.optJSONObject(ii));
                    this.children.addElement(element);
                }
            }

            if (json.has(displayNameTag.getName())) {
                // optString turns a non-string value into its text form, so a number 5 under this
                // key becomes the string "5". The same holds for every string field below.
                this.displayName = json.optString(displayNameTag.getName());
            }
            if (json.has(emailAddressTag.getName())) {
                this.emailAddress = json.optString(emailAddressTag.getName());
            }
            if (json.has(passwordHashTag.getName())) {
                this.passwordHash = json.optString(passwordHashTag.getName());
            }
            if (json.has(statusTag.getName())) {
                // optInt also accepts numeric strings and truncates fractions, so 2.9 gives 2. The
                // flag is set even when the value fell back to 0.
                this.status = json.optInt(statusTag.getName());
                setStatusPresent(true);
            }
            if (json.has(commentTag.getName())) {
                this.comment = json.optString(commentTag.getName());
            }
            if (json.has(levelTag.getName())) {
                this.level = json.optInt(levelTag.getName());
                // level sets slot 2, and each numeric field below sets its own slot in the order
                // listed in the setPresent methods.
                setLevelPresent(true);
            }
            if (json.has(timezoneTag.getName())) {
                this.timezone = json.optString(timezoneTag.getName());
            }
            if (json.has(createdAtTag.getName())) {
                this.createdAt = json.optLong(createdAtTag.getName());
                // createdAt sets slot 3 and updatedAt slot 4. Neither flag affects output.
                setCreatedAtPresent(true);
            }
            if (json.has(updatedAtTag.getName())) {
                this.updatedAt = json.optLong(updatedAtTag.getName());
                setUpdatedAtPresent(true);
            }
            if (json.has(localeTag.getName())) {
                this.locale = json.optString(localeTag.getName());
            }
            if (json.has(versionTag.getName())) {
                this.version = json.optInt(versionTag.getName());
                setVersionPresent(true);
            }
            if (json.has(ownerNameTag.getName())) {
                this.ownerName = json.optString(ownerNameTag.getName());
            }
            if (json.has(lastSeenTag.getName())) {
                this.lastSeen = json.optLong(lastSeenTag.getName());
                setLastSeenPresent(true);
            }
            if (json.has(lastLoginTag.getName())) {
                this.lastLogin = json.optLong(lastLoginTag.getName());
                setLastLoginPresent(true);
            }
            if (json.has(nicknameTag.getName())) {
                this.nickname = json.optString(nicknameTag.getName());
            }
            if (json.has(middleNameTag.getName())) {
                this.middleName = json.optString(middleNameTag.getName());
            }
            if (json.has(surnameTag.getName())) {
                this.surname = json.optString(surnameTag.getName());
            }
            if (json.has(mobileNumberTag.getName())) {
                this.mobileNumber = json.optString(mobileNumberTag.getName());
            }
            if (json.has(homeNumberTag.getName())) {
                this.homeNumber = json.optString(homeNumberTag.getName());
            }
            if (json.has(workNumberTag.getName())) {
                this.workNumber = json.optString(workNumberTag.getName());
            }
            if (json.has(rankTag.getName())) {
                this.rank = json.optInt(rankTag.getName());
                setRankPresent(true);
            }
            if (json.has(companyTag.getName())) {
                this.company = json.optString(companyTag.getName());
            }
            if (json.has(departmentTag.getName())) {
                this.department = json.optString(departmentTag.getName());
            }
            if (json.has(jobTitleTag.getName())) {
                this.jobTitle = json.optString(jobTitleTag.getName());
            }
            if (json.has(websiteTag.getName())) {
                this.website = json.optString(websiteTag.getName());
            }
            if (json.has(accessLevelTag.getName())) {
                this.accessLevel = json.optInt(accessLevelTag.getName());
                setAccessLevelPresent(true);
            }
            if (json.has(accessFlagsTag.getName())) {
                this.accessFlags = json.optInt(accessFlagsTag.getName());
                setAccessFlagsPresent(true);
            }
            if (json.has(cityTag.getName())) {
                this.city = json.optString(cityTag.getName());
            }
            if (json.has(regionTag.getName())) {
                this.region = json.optString(regionTag.getName());
            }
            if (json.has(countryTag.getName())) {
                this.country = json.optString(countryTag.getName());
            }
            if (json.has(postalCodeTag.getName())) {
                this.postalCode = json.optString(postalCodeTag.getName());
            }
            if (json.has(line2Tag.getName())) {
                this.line2 = json.optString(line2Tag.getName());
            }
            if (json.has(line1Tag.getName())) {
                this.line1 = json.optString(line1Tag.getName());
            }
            if (json.has(faxTag.getName())) {
                this.fax = json.optString(faxTag.getName());
            }
            if (json.has(pagerTag.getName())) {
                this.pager = json.optString(pagerTag.getName());
            }
            if (json.has(telexTag.getName())) {
                this.telex = json.optString(telexTag.getName());
            }
            if (json.has(email2Tag.getName())) {
                this.email2 = json.optString(email2Tag.getName());
            }
            if (json.has(photoTag.getName())) {
                this.photo = json.optString(photoTag.getName());
            }
            if (json.has(ratingTag.getName())) {
                // optDouble returns NaN for a value it cannot convert, and the flag is still set.
                // That NaN then makes toJson fail and sameContent see a difference.
                this.rating = json.optDouble(ratingTag.getName());
                setRatingPresent(true);
            }
            if (json.has(scoreTag.getName())) {
                this.score = json.optDouble(scoreTag.getName());
                setScorePresent(true);
            }
            if (json.has(originTag.getName())) {
                this.origin = json.optString(originTag.getName());
            }
            if (json.has(modeTag.getName())) {
                this.mode = json.optInt(modeTag.getName());
                setModePresent(true);
            }
            if (json.has(sourceUrlTag.getName())) {
                this.sourceUrl = json.optString(sourceUrlTag.getName());
            }
            if (json.has(counter1Tag.getName())) {
                // The eleven counters read through optInt into slots 15 to 25, one slot per
                // counter in order.
                this.counter1 = json.optInt(counter1Tag.getName());
                setCounter1Present(true);
            }
            if (json.has(counter2Tag.getName())) {
                this.counter2 = json.optInt(counter2Tag.getName());
                setCounter2Present(true);
            }
            if (json.has(counter3Tag.getName())) {
                this.counter3 = json.optInt(counter3Tag.getName());
                setCounter3Present(true);
            }
            if (json.has(counter4Tag.getName())) {
                this.counter4 = json.optInt(counter4Tag.getName());
                setCounter4Present(true);
            }
            if (json.has(counter5Tag.getName())) {
                this.counter5 = json.optInt(counter5Tag.getName());
                setCounter5Present(true);
            }
            if (json.has(counter6Tag.getName())) {
                this.counter6 = json.optInt(counter6Tag.getName());
                setCounter6Present(true);
            }
            if (json.has(counter7Tag.getName())) {
                this.counter7 = json.optInt(counter7Tag.getName());
                setCounter7Present(true);
            }
            if (json.has(counter8Tag.getName())) {
                this.counter8 = json.optInt(counter8Tag.getName());
                setCounter8Present(true);
            }
            if (json.has(counter9Tag.getName())) {
                this.counter9 = json.optInt(counter9Tag.getName());
                setCounter9Present(true);
            }
            if (json.has(counter10Tag.getName())) {
                this.counter10 = json.optInt(counter10Tag.getName());
                setCounter10Present(true);
            }
            if (json.has(counter11Tag.getName())) {
                this.counter11 = json.optInt(counter11Tag.getName());
                setCounter11Present(true);
            }
            if (json.has(tagLineTag.getName())) {
                this.tagLine = json.optString(tagLineTag.getName());
            }
            if (json.has(badgeTag.getName())) {
                this.badge = json.optString(badgeTag.getName());
            }
            if (json.has(titleTag.getName())) {
                this.title = json.optString(titleTag.getName());
            }
            if (json.has(priorityTag.getName())) {
                // Reading priority sets slot 11, which makes toJson and writeTo emit it from then
                // on. No other flag set in this method changes any output.
                this.priority = json.optInt(priorityTag.getName());
                setPriorityPresent(true);
            }
            if (json.has(notesTag.getName())) {
                this.notes = json.optString(notesTag.getName());
            }
            if (json.has(revisionTag.getName())) {
                // revision sets slot 26, the last index of the presence array.
                this.revision = json.optInt(revisionTag.getName());
                setRevisionPresent(true);
            }

        }
        catch (Exception ex) {
            // As in toJson, the original exception is kept as the cause.
            throw new SerializationException(ex);
        }
    }


    /**
     * Writes this record as one struct: writeStructBegin, then each field framed by
     * writeFieldBegin and writeFieldEnd, then writeFieldStop and writeStructEnd. The field order
     * matches neither id order nor toJson order, and readFrom does not depend on it. No try block
     * surrounds this code, so an exception from the protocol or a child reaches the caller
     * directly and may leave a struct half written.
     */
    @Override
    public void writeTo(Protocol protocol) throws SerializationException {
        // validate runs before the struct header is written, so a failing check would leave the
        // protocol untouched.
        validate();
        protocol.writeStructBegin(structName);

        // id is written first and always, under code 10 with writeI64, which matches the check in
        // readFrom's case 1.
        protocol.writeFieldBegin(idTag);
        protocol.writeI64(this.id);
        protocol.writeFieldEnd();
            if (this.children != null) {
                protocol.writeFieldBegin(childrenTag);
                // The list header carries element type code 12 and the count. For 3 children it
                // records 3, and three structs follow, each written by Record.writeTo. An
                // element that is not a Record throws ClassCastException here, and writeTo
                // does not wrap it.
                protocol.writeListBegin(new ListSpec((byte)12, this.children.size()));

                // Children are written in Vector order, so readFrom rebuilds them in the same
                // order.
                for (java.util.Enumeration en = children.elements(); en.hasMoreElements();) {
                    ((Record)en.nextElement()).writeTo(protocol);

                }
                // readListEnd closes the list before writeFieldEnd closes field 21. readFrom
                // undoes them in the same nesting, with readListEnd inside the case and
                // readFieldEnd after the switch.
                protocol.writeListEnd();
            protocol.writeFieldEnd();
            }
            // Only a non-null string is written. An empty string is non-null, so it is written and
            // comes back as an empty string rather than as absent.
            if (this.displayName != null) {
                protocol.writeFieldBegin(displayNameTag);
                protocol.writeString(this.displayName);
                protocol.writeFieldEnd();
            }
            if (this.emailAddress != null) {
                protocol.writeFieldBegin(emailAddressTag);
                protocol.writeString(this.emailAddress);
                protocol.writeFieldEnd();
            }
            if (this.passwordHash != null) {
                protocol.writeFieldBegin(passwordHashTag);
                protocol.writeString(this.passwordHash);
                protocol.writeFieldEnd();
            }
            // Written unconditionally with writeI32, so an unset status goes out as 0, as in
            // toJson.
            protocol.writeFieldBegin(statusTag);
            protocol.writeI32(this.status);
            protocol.writeFieldEnd();
            if (this.comment != null) {
                protocol.writeFieldBegin(commentTag);
                protocol.writeString(this.comment);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldBegin(levelTag);
            protocol.writeI32(this.level);
            protocol.writeFieldEnd();
            if (this.timezone != null) {
                protocol.writeFieldBegin(timezoneTag);
                protocol.writeString(this.timezone);
                protocol.writeFieldEnd();
            }
            // Both timestamps go out with writeI64 under code 10 whether or not they were set.
            protocol.writeFieldBegin(createdAtTag);
            protocol.writeI64(this.createdAt);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin(updatedAtTag);
            protocol.writeI64(this.updatedAt);
            protocol.writeFieldEnd();
            if (this.locale != null) {
                protocol.writeFieldBegin(localeTag);
                protocol.writeString(this.locale);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldBegin(versionTag);
            protocol.writeI32(this.version);
            protocol.writeFieldEnd();
            if (this.ownerName != null) {
                protocol.writeFieldBegin(ownerNameTag);
                protocol.writeString(this.ownerName);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldBegin(lastSeenTag);
            protocol.writeI64(this.lastSeen);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin(lastLoginTag);
            protocol.writeI64(this.lastLogin);
            protocol.writeFieldEnd();
            if (this.nickname != null) {
                protocol.writeFieldBegin(nicknameTag);
                protocol.writeString(this.nickname);
                protocol.writeFieldEnd();
            }
            if (this.middleName != null) {
                protocol.writeFieldBegin(middleNameTag);
                protocol.writeString(this.middleName);
                protocol.writeFieldEnd();
            }
            if (this.surname != null) {
                protocol.writeFieldBegin(surnameTag);
                protocol.writeString(this.surname);
                protocol.writeFieldEnd();
            }
            if (this.mobileNumber != null) {
                protocol.writeFieldBegin(mobileNumberTag);
                protocol.writeString(this.mobileNumber);
                protocol.writeFieldEnd();
            }
            if (this.homeNumber != null) {
                protocol.writeFieldBegin(homeNumberTag);
                protocol.writeString(this.homeNumber);
                protocol.writeFieldEnd();
            }
            if (this.workNumber != null) {
                protocol.writeFieldBegin(workNumberTag);
                protocol.writeString(this.workNumber);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldBegin(rankTag);
            protocol.writeI32(this.rank);
            protocol.writeFieldEnd();
            if (this.company != null) {
                protocol.writeFieldBegin(companyTag);
                protocol.writeString(this.company);
                protocol.writeFieldEnd();
            }
            if (this.department != null) {
                protocol.writeFieldBegin(departmentTag);
                protocol.writeString(this.department);
                protocol.writeFieldEnd();
            }
            if (this.jobTitle != null) {
                protocol.writeFieldBegin(jobTitleTag);
                protocol.writeString(this.jobTitle);
                protocol.writeFieldEnd();
            }
            if (this.website != null) {
                protocol.writeFieldBegin(websiteTag);
                protocol.writeString(this.website);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldBegin(accessLevelTag);
            protocol.writeI32(this.accessLevel);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin(accessFlagsTag);
            protocol.writeI32(this.accessFlags);
            protocol.writeFieldEnd();
            if (this.city != null) {
                protocol.writeFieldBegin(cityTag);
                protocol.writeString(this.city);
                protocol.writeFieldEnd();
            }
            if (this.region != null) {
                protocol.writeFieldBegin(regionTag);
                protocol.writeString(this.region);
                protocol.writeFieldEnd();
            }
            if (this.country != null) {
                protocol.writeFieldBegin(countryTag);
                protocol.writeString(this.country);
                protocol.writeFieldEnd();
            }
            if (this.postalCode != null) {
                protocol.writeFieldBegin(postalCodeTag);
                protocol.writeString(this.postalCode);
                protocol.writeFieldEnd();
            }
            if (this.line2 != null) {
                protocol.writeFieldBegin(line2Tag);
                protocol.writeString(this.line2);
                protocol.writeFieldEnd();
            }
            if (this.line1 != null) {
                protocol.writeFieldBegin(line1Tag);
                protocol.writeString(this.line1);
                protocol.writeFieldEnd();
            }
            if (this.fax != null) {
                protocol.writeFieldBegin(faxTag);
                protocol.writeString(this.fax);
                protocol.writeFieldEnd();
            }
            if (this.pager != null) {
                protocol.writeFieldBegin(pagerTag);
                protocol.writeString(this.pager);
                protocol.writeFieldEnd();
            }
            if (this.telex != null) {
                protocol.writeFieldBegin(telexTag);
                protocol.writeString(this.telex);
                protocol.writeFieldEnd();
            }
            if (this.email2 != null) {
                protocol.writeFieldBegin(email2Tag);
                protocol.writeString(this.email2);
                protocol.writeFieldEnd();
            }
            if (this.photo != null) {
                protocol.writeFieldBegin(photoTag);
                protocol.writeString(this.photo);
                protocol.writeFieldEnd();
            }
            // rating and score are always written with writeDouble under code 4.
            protocol.writeFieldBegin(ratingTag);
            protocol.writeDouble(this.rating);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin(scoreTag);
            protocol.writeDouble(this.score);
            protocol.writeFieldEnd();
            if (this.origin != null) {
                protocol.writeFieldBegin(originTag);
                protocol.writeString(this.origin);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldBegin(modeTag);
            protocol.writeI32(this.mode);
            protocol.writeFieldEnd();
            if (this.sourceUrl != null) {
                protocol.writeFieldBegin(sourceUrlTag);
                protocol.writeString(this.sourceUrl);
                protocol.writeFieldEnd();
            }
            // The eleven counters are written unconditionally in order, ids 162 to 171 and then
            // 180.
            protocol.writeFieldBegin(counter1Tag);
            protocol.writeI32(this.counter1);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin(counter2Tag);
            protocol.writeI32(this.counter2);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin(counter3Tag);
            protocol.writeI32(this.counter3);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin(counter4Tag);
            protocol.writeI32(this.counter4);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin(counter5Tag);
            protocol.writeI32(this.counter5);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin(counter6Tag);
            protocol.writeI32(this.counter6);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin(counter7Tag);
            protocol.writeI32(this.counter7);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin(counter8Tag);
            protocol.writeI32(this.counter8);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin(counter9Tag);
            protocol.writeI32(this.counter9);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin(counter10Tag);
            protocol.writeI32(this.counter10);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin(counter11Tag);
            protocol.writeI32(this.counter11);
            protocol.writeFieldEnd();
            if (this.tagLine != null) {
                protocol.writeFieldBegin(tagLineTag);
                protocol.writeString(this.tagLine);
                protocol.writeFieldEnd();
            }
            if (this.badge != null) {
                protocol.writeFieldBegin(badgeTag);
                protocol.writeString(this.badge);
                protocol.writeFieldEnd();
            }
            if (this.title != null) {
                protocol.writeFieldBegin(titleTag);
                protocol.writeString(this.title);
                protocol.writeFieldEnd();
            }
            // As in toJson, priority is written only when slot 11 is set, so an unset priority
            // leaves no field 191 in the stream.
            if (this.isPriorityPresent()) {
                protocol.writeFieldBegin(priorityTag);
                protocol.writeI32(this.priority);
                protocol.writeFieldEnd();
            }
            if (this.notes != null) {
                protocol.writeFieldBegin(notesTag);
                protocol.writeString(this.notes);
                protocol.writeFieldEnd();
            }
            // revision, id 200, is the last field before the stop marker.
            protocol.writeFieldBegin(revisionTag);
            protocol.writeI32(this.revision);
            protocol.writeFieldEnd();
        // writeFieldStop ends the field sequence. readFrom's loop has no exit other than a field
        // of type 0, so the reader relies on this marker to stop before readStructEnd.
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }
    /**
     * Reads one struct by looping over fields until one has type 0, dispatching on id. A field is
     * stored only when both its id and its type code match, and any mismatch or unknown id goes to
     * FieldSkipper.skip, so such fields are consumed without error. Like fromJson it merges:
     * fields that do not appear keep their values, and a repeated id keeps the last one read.
     */
    @Override
    public void readFrom(Protocol protocol) throws SerializationException {
        // Reused for every field, and overwritten at the top of each loop pass.
        FieldDesc field;
        protocol.readStructBegin();
        while (true) {
            field = protocol.readFieldBegin();
            // Type 0 ends the loop before the id is examined, so a stop field's id is never used
            // and readFieldEnd is not called for it.
            if (field.type == 0) {
                break;
            }
            switch (field.id) {
                case 1:
                    // A field 1 with any code other than 10 is skipped, leaving id and slot 0
                    // unchanged.
                    if (field.type == 10) {
                        this.id = protocol.readI64();
                        setIdPresent(true);
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 21:
                    // The element type in the list header is never checked. Every element is read
                    // as a Record struct whatever type the header names.
                    if (field.type == 15) {
                        // The count from the list header decides exactly how many Record
                        // structs are read before readListEnd.
                        ListSpec listSpec = protocol.readListBegin();
                        // Any children held before are replaced, so a repeated field 21 keeps only
                        // the last list. readListBegin has already refused a negative count with
                        // SerializationException, so none reaches Vector's constructor.
                        this.children = new Vector(listSpec.size);

                        for (int ii = 0; ii < listSpec.size; ++ii) {
                            Record element = new Record();
                            // Each child reads its own struct from the same protocol before the
                            // next Record is created, so the elements are consumed strictly in
                            // order.
                            element.readFrom(protocol);

                            this.children.addElement(element);
                        }
                        protocol.readListEnd();
                        break;
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 101:
                    // String fields have no presence flag, so a match only assigns. A field 101
                    // with another code is skipped, and displayName keeps its old value.
                    if (field.type == 11) {
                        this.displayName = protocol.readString();
                        break;
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 102:
                    if (field.type == 11) {
                        this.emailAddress = protocol.readString();
                        break;
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 103:
                    if (field.type == 11) {
                        this.passwordHash = protocol.readString();
                        break;
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 104:
                    // Code 8 pairs with readI32. A matching field also sets its presence slot,
                    // here slot 1.
                    if (field.type == 8) {
                        this.status = protocol.readI32();
                        setStatusPresent(true);
                        break;
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 105:
                    if (field.type == 11) {
                        this.comment = protocol.readString();
                        break;
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 106:
                    if (field.type == 8) {
                        this.level = protocol.readI32();
                        setLevelPresent(true);
                        break;
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 107:
                    if (field.type == 11) {
                        this.timezone = protocol.readString();
                        break;
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 108:
                    // createdAt and updatedAt need code 10. A timestamp sent as an int under code
                    // 8 would be skipped, not widened.
                    if (field.type == 10) {
                        this.createdAt = protocol.readI64();
                        setCreatedAtPresent(true);
                        break;
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 109:
                    if (field.type == 10) {
                        this.updatedAt = protocol.readI64();
                        setUpdatedAtPresent(true);
                        break;
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 110:
                    if (field.type == 11) {
                        this.locale = protocol.readString();
                        break;
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 112:
                    if (field.type == 8) {
                        this.version = protocol.readI32();
                        setVersionPresent(true);
                        break;
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 113:
                    if (field.type == 11) {
                        this.ownerName = protocol.readString();
                        break;
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 114:
                    if (field.type == 10) {
                        this.lastSeen = protocol.readI64();
                        setLastSeenPresent(true);
                        break;
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 115:
                    if (field.type == 10) {
                        this.lastLogin = protocol.readI64();
                        setLastLoginPresent(true);
                        break;
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 120:
                    if (field.type == 11) {
                        this.nickname = protocol.readString();
                        break;
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 121:
                    if (field.type == 11) {
                        this.middleName = protocol.readString();
                        break;
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 122:
                    if (field.type == 11) {
                        this.surname = protocol.readString();
                        break;
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 123:
                    if (field.type == 11) {
                        this.mobileNumber = protocol.readString();
                        break;
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 124:
                    if (field.type == 11) {
                        this.homeNumber = protocol.readString();
                        break;
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 125:
                    if (field.type == 11) {
                        this.workNumber = protocol.readString();
                        break;
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 126:
                    if (field.type == 8) {
                        this.rank = protocol.readI32();
                        setRankPresent(true);
                        break;
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 127:
                    if (field.type == 11) {
                        this.company = protocol.readString();
                        break;
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 128:
                    if (field.type == 11) {
                        this.department = protocol.readString();
                        break;
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 129:
                    if (field.type == 11) {
                        this.jobTitle = protocol.readString();
                        break;
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 130:
                    if (field.type == 11) {
                        this.website = protocol.readString();
                        break;
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 131:
                    if (field.type == 8) {
                        this.accessLevel = protocol.readI32();
                        setAccessLevelPresent(true);
                        break;
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 132:
                    if (field.type == 8) {
                        this.accessFlags = protocol.readI32();
                        setAccessFlagsPresent(true);
                        break;
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 133:
                    if (field.type == 11) {
                        this.city = protocol.readString();
                        break;
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 135:
                    if (field.type == 11) {
                        this.region = protocol.readString();
                        break;
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 136:
                    if (field.type == 11) {
                        this.country = protocol.readString();
                        break;
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 137:
                    if (field.type == 11) {
                        this.postalCode = protocol.readString();
                        break;
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 138:
                    if (field.type == 11) {
                        this.line2 = protocol.readString();
                        break;
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 139:
                    if (field.type == 11) {
                        this.line1 = protocol.readString();
                        break;
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 140:
                    if (field.type == 11) {
                        this.fax = protocol.readString();
                        break;
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 141:
                    if (field.type == 11) {
                        this.pager = protocol.readString();
                        break;
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 142:
                    if (field.type == 11) {
                        this.telex = protocol.readString();
                        break;
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 143:
                    if (field.type == 11) {
                        this.email2 = protocol.readString();
                        break;
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 144:
                    if (field.type == 11) {
                        this.photo = protocol.readString();
                        break;
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 145:
                    // Code 4 pairs with readDouble. A rating sent under another code is skipped
                    // and leaves slot 12 unchanged.
                    if (field.type == 4) {
                        this.rating = protocol.readDouble();
                        setRatingPresent(true);
                        break;
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 146:
                    if (field.type == 4) {
                        this.score = protocol.readDouble();
                        setScorePresent(true);
                        break;
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 147:
                    if (field.type == 11) {
                        this.origin = protocol.readString();
                        break;
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 160:
                    if (field.type == 8) {
                        this.mode = protocol.readI32();
                        setModePresent(true);
                        break;
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 161:
                    if (field.type == 11) {
                        this.sourceUrl = protocol.readString();
                        break;
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 162:
                    if (field.type == 8) {
                        this.counter1 = protocol.readI32();
                        setCounter1Present(true);
                        break;
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 163:
                    if (field.type == 8) {
                        this.counter2 = protocol.readI32();
                        setCounter2Present(true);
                        break;
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 164:
                    if (field.type == 8) {
                        this.counter3 = protocol.readI32();
                        setCounter3Present(true);
                        break;
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 165:
                    if (field.type == 8) {
                        this.counter4 = protocol.readI32();
                        setCounter4Present(true);
                        break;
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 166:
                    if (field.type == 8) {
                        this.counter5 = protocol.readI32();
                        setCounter5Present(true);
                        break;
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 167:
                    if (field.type == 8) {
                        this.counter6 = protocol.readI32();
                        setCounter6Present(true);
                        break;
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 168:
                    if (field.type == 8) {
                        this.counter7 = protocol.readI32();
                        setCounter7Present(true);
                        break;
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 169:
                    if (field.type == 8) {
                        this.counter8 = protocol.readI32();
                        setCounter8Present(true);
                        break;
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 170:
                    if (field.type == 8) {
                        this.counter9 = protocol.readI32();
                        setCounter9Present(true);
                        break;
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 171:
                    if (field.type == 8) {
                        this.counter10 = protocol.readI32();
                        setCounter10Present(true);
                        break;
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 180:
                    if (field.type == 8) {
                        this.counter11 = protocol.readI32();
                        setCounter11Present(true);
                        break;
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 181:
                    if (field.type == 11) {
                        this.tagLine = protocol.readString();
                        break;
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 182:
                    if (field.type == 11) {
                        this.badge = protocol.readString();
                        break;
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 190:
                    if (field.type == 11) {
                        this.title = protocol.readString();
                        break;
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 191:
                    if (field.type == 8) {
                        // Reading priority sets slot 11, so a record read from a stream that
                        // carried field 191 will write it out again.
                        this.priority = protocol.readI32();
                        setPriorityPresent(true);
                        break;
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 192:
                    if (field.type == 11) {
                        this.notes = protocol.readString();
                        break;
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 200:
                    if (field.type == 8) {
                        this.revision = protocol.readI32();
                        setRevisionPresent(true);
                        break;
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;

                 // Ids with no case, such as 111 or 134, land here and are skipped by their type,
                 // so streams that carry extra fields still read.
                 default:
                    FieldSkipper.skip(protocol, field.type);
                    break;
            }

            // readFieldEnd follows every field that was read or skipped, which keeps each
            // readFieldBegin paired before the next one.
            protocol.readFieldEnd();

        }
        protocol.readStructEnd();
        // validate runs only after the whole struct has been consumed, so a failed check would
        // leave this record already changed.
        validate();

    }

    /**
     * Called at the start of toJson, fromJson and writeTo and at the end of readFrom. The body is
     * empty, so none of those calls can throw from here.
     */
    public void validate() {

    }

    /**
     * Non-null is the whole presence test, so an empty Vector counts as present and both outputs
     * write an empty list for it.
     */
    public boolean hasChildren() {
        return this.children != null;
    }

    public void setChildren(Vector value) {
        // The given Vector itself is stored, so later changes the caller makes to it appear in
        // what this record writes. Its elements must be Record instances for writeTo and
        // toJson to succeed.
        this.children = value;
    }

    /**
     * For strings, presence means non-null. An empty string counts as present, is written by both
     * outputs and differs from null in sameContent.
     */
    public boolean hasDisplayName() {
        return this.displayName != null;
    }

    /**
     * Passing null clears the field, so it drops out of toJson and writeTo and compares as absent.
     * The same holds for every string setter below.
     */
    public void setDisplayName(String value) {
        this.displayName = value;
    }

    public boolean hasEmailAddress() {
        return this.emailAddress != null;
    }

    public void setEmailAddress(String value) {
        this.emailAddress = value;
    }

    public boolean hasPasswordHash() {
        return this.passwordHash != null;
    }

    public void setPasswordHash(String value) {
        this.passwordHash = value;
    }

    public boolean hasComment() {
        return this.comment != null;
    }

    public void setComment(String value) {
        this.comment = value;
    }

    public boolean hasTimezone() {
        return this.timezone != null;
    }

    public void setTimezone(String value) {
        this.timezone = value;
    }

    public boolean hasLocale() {
        return this.locale != null;
    }

    public void setLocale(String value) {
        this.locale = value;
    }

    public boolean hasOwnerName() {
        return this.ownerName != null;
    }

    public void setOwnerName(String value) {
        this.ownerName = value;
    }

    public boolean hasNickname() {
        return this.nickname != null;
    }

    public void setNickname(String value) {
        this.nickname = value;
    }

    public boolean hasMiddleName() {
        return this.middleName != null;
    }

    public boolean hasSurname() {
        return this.surname != null;
    }

    public boolean hasMobileNumber() {
        return this.mobileNumber != null;
    }

    public boolean hasHomeNumber() {
        return this.homeNumber != null;
    }

    public void setHomeNumber(String value) {
        this.homeNumber = value;
    }

    public boolean hasWorkNumber() {
        return this.workNumber != null;
    }

    public void setWorkNumber(String value) {
        this.workNumber = value;
    }

    public boolean hasCompany() {
        return this.company != null;
    }

    public void setCompany(String value) {
        this.company = value;
    }

    public boolean hasDepartment() {
        return this.department != null;
    }

    public void setDepartment(String value) {
        this.department = value;
    }

    public boolean hasJobTitle() {
        return this.jobTitle != null;
    }

    public void setJobTitle(String value) {
        this.jobTitle = value;
    }

    public boolean hasWebsite() {
        return this.website != null;
    }

    public void setWebsite(String value) {
        this.website = value;
    }

    public boolean hasCity() {
        return this.city != null;
    }

    public void setCity(String value) {
        this.city = value;
    }

    public boolean hasRegion() {
        return this.region != null;
    }

    public boolean hasCountry() {
        return this.country != null;
    }

    public void setCountry(String value) {
        this.country = value;
    }

    public boolean hasPostalCode() {
        return this.postalCode != null;
    }

    public boolean hasLine2() {
        return this.line2 != null;
    }

    public boolean hasLine1() {
        return this.line1 != null;
    }

    public void setLine1(String value) {
        this.line1 = value;
    }

    public boolean hasTitle() {
        return this.title != null;
    }

    public boolean hasNotes() {
        return this.notes != null;
    }

    public void setNotes(String value) {
        this.notes = value;
    }

    public boolean hasFax() {
        return this.fax != null;
    }

    public void setFax(String value) {
        this.fax = value;
    }

    public boolean hasPager() {
        return this.pager != null;
    }

    public void setPager(String value) {
        this.pager = value;
    }

    public boolean hasTelex() {
        return this.telex != null;
    }

    public void setTelex(String value) {
        this.telex = value;
    }

    public boolean hasEmail2() {
        return this.email2 != null;
    }

    public void setEmail2(String value) {
        this.email2 = value;
    }

    public boolean hasPhoto() {
        return this.photo != null;
    }

    public void setPhoto(String value) {
        this.photo = value;
    }

    public boolean hasOrigin() {
        return this.origin != null;
    }

    public void setOrigin(String value) {
        this.origin = value;
    }

    public boolean hasSourceUrl() {
        return this.sourceUrl != null;
    }

    public void setSourceUrl(String value) {
        this.sourceUrl = value;
    }

    public boolean hasTagLine() {
        return this.tagLine != null;
    }

    public void setTagLine(String value) {
        this.tagLine = value;
    }

    public boolean hasBadge() {
        return this.badge != null;
    }

    public void setBadge(String value) {
        this.badge = value;
    }

    /**
     * Sets id and slot 0. The flag changes no output, because id is written in every case.
     */
    public void setId(long value) {
        this.id = value;
        setIdPresent(true);
    }

    public void setStatus(int value) {
        this.status = value;
        setStatusPresent(true);
    }

    public void setLevel(int value) {
        this.level = value;
        setLevelPresent(true);
    }

    public void setCreatedAt(long value) {
        this.createdAt = value;
        setCreatedAtPresent(true);
    }

    public void setUpdatedAt(long value) {
        this.updatedAt = value;
        setUpdatedAtPresent(true);
    }

    public void setVersion(int value) {
        this.version = value;
        setVersionPresent(true);
    }

    public void setLastSeen(long value) {
        this.lastSeen = value;
        setLastSeenPresent(true);
    }

    public void setLastLogin(long value) {
        this.lastLogin = value;
        setLastLoginPresent(true);
    }

    public void setRank(int value) {
        this.rank = value;
        setRankPresent(true);
    }

    public void setAccessLevel(int value) {
        this.accessLevel = value;
        setAccessLevelPresent(true);
    }

    public void setAccessFlags(int value) {
        this.accessFlags = value;
        setAccessFlagsPresent(true);
    }

    /**
     * The only setter whose flag changes output. After it runs, toJson and writeTo emit priority
     * even when the value is 0, and sameContent compares it.
     */
    public void setPriority(int value) {
        this.priority = value;
        setPriorityPresent(true);
    }

    /**
     * Any double is accepted, NaN and infinities included. Such values make toJson fail, and a NaN
     * makes sameContent report a difference.
     */
    public void setRating(double value) {
        this.rating = value;
        setRatingPresent(true);
    }

    public void setScore(double value) {
        this.score = value;
        setScorePresent(true);
    }

    public void setMode(int value) {
        this.mode = value;
        setModePresent(true);
    }

    public void setCounter1(int value) {
        this.counter1 = value;
        setCounter1Present(true);
    }

    public void setCounter2(int value) {
        this.counter2 = value;
        setCounter2Present(true);
    }

    public void setCounter3(int value) {
        this.counter3 = value;
        setCounter3Present(true);
    }

    public void setCounter4(int value) {
        this.counter4 = value;
        setCounter4Present(true);
    }

    public void setCounter5(int value) {
        this.counter5 = value;
        setCounter5Present(true);
    }

    public void setCounter6(int value) {
        this.counter6 = value;
        setCounter6Present(true);
    }

    public void setCounter7(int value) {
        this.counter7 = value;
        setCounter7Present(true);
    }

    public void setCounter8(int value) {
        this.counter8 = value;
        setCounter8Present(true);
    }

    public void setCounter9(int value) {
        this.counter9 = value;
        setCounter9Present(true);
    }

    public void setCounter10(int value) {
        this.counter10 = value;
        setCounter10Present(true);
    }

    public void setCounter11(int value) {
        this.counter11 = value;
        setCounter11Present(true);
    }

    public void setRevision(int value) {
        this.revision = value;
        setRevisionPresent(true);
    }

    /**
     * Reads slot 11, the only slot any method in this class reads. setPriority, fromJson and
     * readFrom set it, and only setPriorityPresent(false) clears it.
     */
    public boolean isPriorityPresent() {
        return this.presenceFlags[11];
    }

    /**
     * presenceFlags has 27 slots. They run from 0 (id) to 26 (revision) in the order of
     * these setters. Strings and children have no slot, because a non-null reference is their
     * presence. A new primitive field needs a new index and a larger array, or its setter throws
     * ArrayIndexOutOfBoundsException.
     */
    public void setIdPresent(boolean value) {
        this.presenceFlags[0] = value;
    }

    public void setStatusPresent(boolean value) {
        this.presenceFlags[1] = value;
    }

    public void setLevelPresent(boolean value) {
        this.presenceFlags[2] = value;
    }

    public void setCreatedAtPresent(boolean value) {
        this.presenceFlags[3] = value;
    }

    public void setUpdatedAtPresent(boolean value) {
        this.presenceFlags[4] = value;
    }

    public void setVersionPresent(boolean value) {
        this.presenceFlags[5] = value;
    }

    public void setLastSeenPresent(boolean value) {
        this.presenceFlags[6] = value;
    }

    public void setLastLoginPresent(boolean value) {
        this.presenceFlags[7] = value;
    }

    public void setRankPresent(boolean value) {
        this.presenceFlags[8] = value;
    }

    public void setAccessLevelPresent(boolean value) {
        this.presenceFlags[9] = value;
    }

    public void setAccessFlagsPresent(boolean value) {
        this.presenceFlags[10] = value;
    }

    /**
     * Passing false drops priority from both outputs without touching the stored value. Passing
     * true on a fresh record makes 0 be written.
     */
    public void setPriorityPresent(boolean value) {
        this.presenceFlags[11] = value;
    }

    public void setRatingPresent(boolean value) {
        this.presenceFlags[12] = value;
    }

    public void setScorePresent(boolean value) {
        this.presenceFlags[13] = value;
    }

    public void setModePresent(boolean value) {
        this.presenceFlags[14] = value;
    }

    /**
     * The counter slots run from 15 for counter1 through 25 for counter11, one slot per counter in
     * order.
     */
    public void setCounter1Present(boolean value) {
        this.presenceFlags[15] = value;
    }

    public void setCounter2Present(boolean value) {
        this.presenceFlags[16] = value;
    }

    public void setCounter3Present(boolean value) {
        this.presenceFlags[17] = value;
    }

    public void setCounter4Present(boolean value) {
        this.presenceFlags[18] = value;
    }

    public void setCounter5Present(boolean value) {
        this.presenceFlags[19] = value;
    }

    public void setCounter6Present(boolean value) {
        this.presenceFlags[20] = value;
    }

    public void setCounter7Present(boolean value) {
        this.presenceFlags[21] = value;
    }

    public void setCounter8Present(boolean value) {
        this.presenceFlags[22] = value;
    }

    public void setCounter9Present(boolean value) {
        this.presenceFlags[23] = value;
    }

    public void setCounter10Present(boolean value) {
        this.presenceFlags[24] = value;
    }

    public void setCounter11Present(boolean value) {
        this.presenceFlags[25] = value;
    }

    /**
     * Slot 26 is the last index of the 27-slot array, so any further numeric field needs the array
     * enlarged first.
     */
    public void setRevisionPresent(boolean value) {
        this.presenceFlags[26] = value;
    }

    /**
     * Delegates to sameContent for any ContactRecord, subclasses included. Any other object, and
     * null, gives false.
     */
    @Override
    public boolean equals(Object obj) {
        boolean result = false;

        if ((obj != null) && (obj instanceof ContactRecord)) {
            result = sameContent((ContactRecord)obj);
        }

        return result;
    }

    /**
     * Compares field by field and stops testing after the first difference, with id checked before
     * everything else. Strings match when both are null or both are equal, and one null against
     * one set, even to an empty string, is a difference. Numbers other than priority are compared
     * by value only, so an unset status matches setStatus(0). A null other gives false.
     */
    public boolean sameContent(ContactRecord other) {
        boolean result = false;

        if (other != null) {
            // When the ids differ, the whole diff chain is skipped and result stays false.
            if (this.id == other.id) {
                // diff is set by the first mismatch, and each later block runs only while it is
                // still false, so no further fields are read after a difference.
                boolean diff = false;

                if (!diff) {
                    boolean lthere = this.hasDisplayName();
                    boolean rthere = other.hasDisplayName();

                    // The test means that if either side has a value, both must have it and it
                    // must be equal. For null against "x", lthere is false and rthere true, so
                    // diff is set. For null against null, neither side has a value and the check
                    // passes.
                    if ((lthere || rthere) && !(lthere && rthere &&
                                                this.displayName.equals(
                                                           other.displayName))) {
                        diff = true;
                    }
                }

                if (!diff) {
                    boolean lthere = this.hasEmailAddress();
                    boolean rthere = other.hasEmailAddress();

                    if ((lthere || rthere) && !(lthere && rthere &&
                                                this.emailAddress.equals(
                                                          other.emailAddress))) {
                        diff = true;
                    }
                }

                if (!diff) {
                    boolean lthere = this.hasPasswordHash();
                    boolean rthere = other.hasPasswordHash();

                    if ((lthere || rthere) && !(lthere && rthere &&
                                                this.passwordHash.equals(
                                                         other.passwordHash))) {
                        diff = true;
                    }
                }

                if (!diff) {
                    // Compared by value alone. An unset status on one side (0) and setStatus(0) on
                    // the other count as equal.
                    if (this.status != other.status) {
                        diff = true;
                    }
                }

                if (!diff) {
                    boolean lthere = this.hasComment();
                    boolean rthere = other.hasComment();

                    if ((lthere || rthere) && !(lthere && rthere &&
                                                this.comment.equals(
                                                          other.comment))) {
                        diff = true;
                    }
                }

                if (!diff) {
                    if (this.level != other.level) {
                        diff = true;
                    }
                }

                if (!diff) {
                    boolean lthere = this.hasTimezone();
                    boolean rthere = other.hasTimezone();

                    if ((lthere || rthere) && !(lthere && rthere &&
                                                this.timezone.equals(
                                                          other.timezone))) {
                        diff = true;
                    }
                }

                if (!diff) {
                    if (this.createdAt != other.createdAt) {
                        diff = true;
                    }
                }

                if (!diff) {
                    if (this.updatedAt != other.updatedAt) {
                        diff = true;
                    }
                }

                if (!diff) {
                    boolean lthere = this.hasLocale();
                    boolean rthere = other.hasLocale();

                    if ((lthere || rthere) && !(lthere && rthere &&
                                                this.locale.equals(
                                                         other.locale))) {
                        diff = true;
                    }
                }

                if (!diff) {
                    if (this.version != other.version) {
                        diff = true;
                    }
                }

                if (!diff) {
                    boolean lthere = this.hasOwnerName();
                    boolean rthere = other.hasOwnerName();

                    if ((lthere || rthere) && !(lthere && rthere &&
                                                this.ownerName.equals(
                                                          other.ownerName))) {
                        diff = true;
                    }
                }

                if (!diff) {
                    if (this.lastSeen != other.lastSeen) {
                        diff = true;
                    }
                }

                if (!diff) {
                    if (this.lastLogin != other.lastLogin) {
                        diff = true;
                    }
                }

                if (!diff) {
                    boolean lthere = this.hasNickname();
                    boolean rthere = other.hasNickname();

                    if ((lthere || rthere) && !(lthere && rthere &&
                                                this.nickname.equals(
                                                          other.nickname))) {
                        diff = true;
                    }
                }

                if (!diff) {
                    boolean lthere = this.hasMiddleName();
                    boolean rthere = other.hasMiddleName();

                    if ((lthere || rthere) && !(lthere && rthere &&
                                                this.middleName.equals(
                                                            other.middleName))) {
                        diff = true;
                    }
                }

                if (!diff) {
                    boolean lthere = this.hasSurname();
                    boolean rthere = other.hasSurname();

                    if ((lthere || rthere) && !(lthere && rthere &&
                                                this.surname.equals(
                                                          other.surname))) {
                        diff = true;
                    }
                }

                if (!diff) {
                    boolean lthere = this.hasMobileNumber();
                    boolean rthere = other.hasMobileNumber();

                    if ((lthere || rthere) && !(lthere && rthere &&
                                                this.mobileNumber.equals(
                                                              other.mobileNumber))) {
                        diff = true;
                    }
                }

                if (!diff) {
                    boolean lthere = this.hasHomeNumber();
                    boolean rthere = other.hasHomeNumber();

                    if ((lthere || rthere) && !(lthere && rthere &&
                                                this.homeNumber.equals(
                                                            other.homeNumber))) {
                        diff = true;
                    }
                }

                if (!diff) {
                    boolean lthere = this.hasWorkNumber();
                    boolean rthere = other.hasWorkNumber();

                    if ((lthere || rthere) && !(lthere && rthere &&
                                                this.workNumber.equals(
                                                            other.workNumber))) {
                        diff = true;
                    }
                }

                if (!diff) {
                    if (this.rank != other.rank) {
                        diff = true;
                    }
                }

                if (!diff) {
                    boolean lthere = this.hasCompany();
                    boolean rthere = other.hasCompany();

                    if ((lthere || rthere) && !(lthere && rthere &&
                                                this.company.equals(
                                                          other.company))) {
                        diff = true;
                    }
                }

                if (!diff) {
                    boolean lthere = this.hasDepartment();
                    boolean rthere = other.hasDepartment();

                    if ((lthere || rthere) && !(lthere && rthere &&
                                                this.department.equals(
                                                            other.department))) {
                        diff = true;
                    }
                }

                if (!diff) {
                    boolean lthere = this.hasJobTitle();
                    boolean rthere = other.hasJobTitle();

                    if ((lthere || rthere) && !(lthere && rthere &&
                                                this.jobTitle.equals(
                                                           other.jobTitle))) {
                        diff = true;
                    }
                }

                if (!diff) {
                    boolean lthere = this.hasWebsite();
                    boolean rthere = other.hasWebsite();

                    if ((lthere || rthere) && !(lthere && rthere &&
                                                this.website.equals(
                                                          other.website))) {
                        diff = true;
                    }
                }

                if (!diff) {
                    if (this.accessLevel != other.accessLevel) {
                        diff = true;
                    }
                }

                if (!diff) {
                    if (this.accessFlags != other.accessFlags) {
                        diff = true;
                    }
                }

                if (!diff) {
                    boolean lthere = this.hasCity();
                    boolean rthere = other.hasCity();

                    if ((lthere || rthere) && !(lthere && rthere &&
                                                this.city.equals(other.city))) {
                        diff = true;
                    }
                }

                if (!diff) {
                    boolean lthere = this.hasRegion();
                    boolean rthere = other.hasRegion();

                    if ((lthere || rthere) && !(lthere && rthere &&
                                                this.region.equals(other.region))) {
                        diff = true;
                    }
                }

                if (!diff) {
                    boolean lthere = this.hasCountry();
                    boolean rthere = other.hasCountry();

                    if ((lthere || rthere) && !(lthere && rthere &&
                                                this.country.equals(other.country))) {
                        diff = true;
                    }
                }

                if (!diff) {
                    boolean lthere = this.hasPostalCode();
                    boolean rthere = other.hasPostalCode();

                    if ((lthere || rthere) && !(lthere && rthere &&
                                                this.postalCode.equals(
                                                           other.postalCode))) {
                        diff = true;
                    }
                }

                if (!diff) {
                    boolean lthere = this.hasLine2();
                    boolean rthere = other.hasLine2();

                    if ((lthere || rthere) && !(lthere && rthere &&
                                                this.line2.equals(other.line2))) {
                        diff = true;
                    }
                }

                if (!diff) {
                    boolean lthere = this.hasLine1();
                    boolean rthere = other.hasLine1();

                    if ((lthere || rthere) && !(lthere && rthere &&
                                                this.line1.equals(other.line1))) {
                        diff = true;
                    }
                }

                if (!diff) {
                    boolean lthere = this.hasTitle();
                    boolean rthere = other.hasTitle();

                    if ((lthere || rthere) && !(lthere && rthere &&
                                                this.title.equals(other.title))) {
                        diff = true;
                    }
                }

                if (!diff) {
                    // Same shape as the string checks but on the presence flag. When priority was
                    // never set on either side, the stored values are not compared. When it was
                    // set on one side only, that is a difference even if both values are 0.
                    boolean lthere = this.isPriorityPresent();
                    boolean rthere = other.isPriorityPresent();

                    if ((lthere || rthere) && !(lthere && rthere &&
                                                this.priority == other.priority)) {
                        diff = true;
                    }
                }

                if (!diff) {
                    boolean lthere = this.hasNotes();
                    boolean rthere = other.hasNotes();

                    if ((lthere || rthere) && !(lthere && rthere &&
                                                this.notes.equals(other.notes))) {
                        diff = true;
                    }
                }

                if (!diff) {
                    boolean lthere = this.hasFax();
                    boolean rthere = other.hasFax();

                    if ((lthere || rthere) && !(lthere && rthere &&
                                                this.fax.equals(other.fax))) {
                        diff = true;
                    }
                }

                if (!diff) {
                    boolean lthere = this.hasPager();
                    boolean rthere = other.hasPager();

                    if ((lthere || rthere) && !(lthere && rthere &&
                                                this.pager.equals(other.pager))) {
                        diff = true;
                    }
                }

                if (!diff) {
                    boolean lthere = this.hasTelex();
                    boolean rthere = other.hasTelex();

                    if ((lthere || rthere) && !(lthere && rthere &&
                                                this.telex.equals(other.telex))) {
                        diff = true;
                    }
                }

                if (!diff) {
                    boolean lthere = this.hasEmail2();
                    boolean rthere = other.hasEmail2();

                    if ((lthere || rthere) && !(lthere && rthere &&
                                                this.email2.equals(other.email2))) {
                        diff = true;
                    }
                }

                if (!diff) {
                    boolean lthere = this.hasPhoto();
                    boolean rthere = other.hasPhoto();

                    if ((lthere || rthere) && !(lthere && rthere &&
                                                this.photo.equals(other.photo))) {
                        diff = true;
                    }
                }

                if (!diff) {
                    // Doubles use !=, so 0.0 and -0.0 count as equal, and a NaN never equals
                    // anything, not even itself.
                    if (this.rating != other.rating) {
                        diff = true;
                    }
                }

                if (!diff) {
                    if (this.score != other.score) {
                        diff = true;
                    }
                }

                if (!diff) {
                    boolean lthere = this.hasOrigin();
                    boolean rthere = other.hasOrigin();

                    if ((lthere || rthere) && !(lthere && rthere &&
                                                this.origin.equals(other.origin))) {
                        diff = true;
                    }
                }

                if (!diff) {
                    if (this.mode != other.mode) {
                        diff = true;
                    }
                }

                if (!diff) {
                    boolean lthere = this.hasSourceUrl();
                    boolean rthere = other.hasSourceUrl();

                    if ((lthere || rthere) && !(lthere && rthere &&
                                                this.sourceUrl.equals(
                                                          other.sourceUrl))) {
                        diff = true;
                    }
                }

                if (!diff) {
                    if (this.counter1 != other.counter1) {
                        diff = true;
                    }
                }

                if (!diff) {
                    if (this.counter2 != other.counter2) {
                        diff = true;
                    }
                }

                if (!diff) {
                    if (this.counter3 != other.counter3) {
                        diff = true;
                    }
                }

                if (!diff) {
                    if (this.counter4 != other.counter4) {
                        diff = true;
                    }
                }

                if (!diff) {
                    if (this.counter5 != other.counter5) {
                        diff = true;
                    }
                }

                if (!diff) {
                    if (this.counter6 != other.counter6) {
                        diff = true;
                    }
                }

                if (!diff) {
                    if (this.counter7 != other.counter7) {
                        diff = true;
                    }
                }

                if (!diff) {
                    if (this.counter8 != other.counter8) {
                        diff = true;
                    }
                }

                if (!diff) {
                    if (this.counter9 != other.counter9) {
                        diff = true;
                    }
                }

                if (!diff) {
                    if (this.counter10 != other.counter10) {
                        diff = true;
                    }
                }

                if (!diff) {
                    if (this.counter11 != other.counter11) {
                        diff = true;
                    }
                }

                if (!diff) {
                    boolean lthere = this.hasTagLine();
                    boolean rthere = other.hasTagLine();

                    if ((lthere || rthere) && !(lthere && rthere &&
                                                this.tagLine.equals(
                                                         other.tagLine))) {
                        diff = true;
                    }
                }

                if (!diff) {
                    boolean lthere = this.hasBadge();
                    boolean rthere = other.hasBadge();

                    if ((lthere || rthere) && !(lthere && rthere &&
                                                this.badge.equals(other.badge))) {
                        diff = true;
                    }
                }

                if (!diff) {
                    if (this.revision != other.revision) {
                        diff = true;
                    }
                }

                if (!diff) {
                    // Vector.equals compares sizes and then each pair of elements in order through
                    // each Record's equals. Two child lists holding the same Records in another
                    // order differ, and an empty Vector differs from null.
                    boolean lthere = this.hasChildren();
                    boolean rthere = other.hasChildren();

                    if ((lthere || rthere) && !(lthere && rthere &&
                                                this.children.equals(
                                                          other.children))) {
                        diff = true;
                    }
                }

                // result becomes true only when the id matched and no block set diff.
                if (!diff) {
                    result = true;
                }
            }
        }

        return result;
    }

    /**
     * Returns one constant for every record, so equal records always share a hash whatever
     * sameContent decides. The hash also stays the same when fields change after a record is put
     * in a hash-based collection, though every record falls into the same bucket.
     */
    @Override
    public int hashCode() {
        return 0;
    }

}
