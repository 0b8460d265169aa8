package xyz.ixdavik;

import org.json.JSONObject;

/**
 * A record of string, int, long and double fields that converts to and from JSON and a
 * field-tagged binary protocol. A string counts as present when it is non-null. Each primitive has
 * an assigned flag, but only the level flag affects output and equality.
 */
public class ContentRecord implements Payload {

	private static final StructDesc STRUCT_DESC = new StructDesc("");

	/**
	 * Each descriptor's name() is its JSON key. Its type code and id are what writeTo emits and
	 * what readFrom's cases test, so changing either stops data already written from being read
	 * into that field. Ids are not contiguous; 11, 16 to 19, 34 and several later ranges have no
	 * field.
	 */
	public static final FieldDesc TITLE_KEY = new FieldDesc("0DEE01F2BA774F58869683F20D529C84", (byte)11, (short)1, FieldOptions.defaults());
	public static final FieldDesc SUBTITLE_KEY = new FieldDesc("200AE320C644AB9D00559BA88126828A", (byte)11, (short)2, FieldOptions.defaults());
	public static final FieldDesc SUMMARY_KEY = new FieldDesc("63C746FB5D9C62382EA855DF8A9D576A", (byte)11, (short)3, FieldOptions.defaults());
	public static final FieldDesc SORT_ORDER_KEY = new FieldDesc("E8A1252B2DBBE616EDEE85F0CE5C2EDE", (byte)8, (short)4, FieldOptions.defaults());
	public static final FieldDesc BODY_KEY = new FieldDesc("92CCB10196F7C2B04EB36835E6639804", (byte)11, (short)5, FieldOptions.defaults());
	public static final FieldDesc PRIORITY_KEY = new FieldDesc("5AE7B8768CAB667E6B8586A61EFA122C", (byte)8, (short)6, FieldOptions.defaults());
	public static final FieldDesc NOTE_KEY = new FieldDesc("C61BC49443E61F59C13C8DB8FC17AF37", (byte)11, (short)7, FieldOptions.defaults());
	/**
	 * Type 10 pairs with readI64 and writeI64, matching the long field.
	 */
	public static final FieldDesc CREATED_AT_KEY = new FieldDesc("8FEF7F47DB116F5AC30202479A83E3D9", (byte)10, (short)8, FieldOptions.defaults());
	public static final FieldDesc MODIFIED_AT_KEY = new FieldDesc("3F7C6780889B105457FEA423A776895A", (byte)10, (short)9, FieldOptions.defaults());
	public static final FieldDesc LABEL_KEY = new FieldDesc("E324DDEAF37134F556CB3BBC2C91B745", (byte)11, (short)10, FieldOptions.defaults());
	public static final FieldDesc RANK_KEY = new FieldDesc("E87E669C7C4ED0BAC8A52741BFECEEDB", (byte)8, (short)12, FieldOptions.defaults());
	public static final FieldDesc TAG_KEY = new FieldDesc("91E8BF691F9226B7EFEE8403008884D25E5C9C5CE211EC80D4C4AF3502333D23", (byte)11, (short)13, FieldOptions.defaults());
	public static final FieldDesc EXPIRES_AT_KEY = new FieldDesc("6A366A77CC0ACA631F0A30EF387B397B", (byte)10, (short)14, FieldOptions.defaults());
	public static final FieldDesc STARTED_AT_KEY = new FieldDesc("8363445367A3D2721F269604E5977C09", (byte)10, (short)15, FieldOptions.defaults());
	public static final FieldDesc OWNER_KEY = new FieldDesc("1A757E33D8325FEF7D98994A80030515", (byte)11, (short)20, FieldOptions.defaults());
	public static final FieldDesc REGION_KEY = new FieldDesc("EBAFCA5830F14947BA41A40F70F13D1A", (byte)11, (short)21, FieldOptions.defaults());
	public static final FieldDesc CATEGORY_KEY = new FieldDesc("6EE2F46A26036E1897E795FD32094797", (byte)11, (short)22, FieldOptions.defaults());
	public static final FieldDesc SOURCE_KEY = new FieldDesc("894452FED6BACD36B4B518FCF885C765", (byte)11, (short)23, FieldOptions.defaults());
	public static final FieldDesc TARGET_KEY = new FieldDesc("80049BCD08FEB36FA5BBD060B7131862", (byte)11, (short)24, FieldOptions.defaults());
	public static final FieldDesc REFERENCE_KEY = new FieldDesc("769DE0616925A12FE827D6449E0C077B", (byte)11, (short)25, FieldOptions.defaults());
	public static final FieldDesc COUNT_KEY = new FieldDesc("4D8FA25BDBCCDBB4B14634610CDF2745", (byte)8, (short)26, FieldOptions.defaults());
	public static final FieldDesc DETAIL_KEY = new FieldDesc("90DEC0B522FB6C68CA2E368E2FD8B8F5", (byte)11, (short)27, FieldOptions.defaults());
	public static final FieldDesc EXTRA_KEY = new FieldDesc("A485FC312B8B54BB7F6F0ADF1C8433E7", (byte)11, (short)28, FieldOptions.defaults());
	public static final FieldDesc FORMAT_KEY = new FieldDesc("3513EA921DC0A6452BDDD8A520373A2C", (byte)11, (short)29, FieldOptions.defaults());
	public static final FieldDesc VERSION_KEY = new FieldDesc("A148506457A393423BA7E020FCE5452C", (byte)11, (short)30, FieldOptions.defaults());
	public static final FieldDesc WIDTH_KEY = new FieldDesc("8212C27CC5A89B53970BC94EA78FE8E9", (byte)8, (short)31, FieldOptions.defaults());
	public static final FieldDesc HEIGHT_KEY = new FieldDesc("840D265FCA0D1797129B015C01DD3873", (byte)8, (short)32, FieldOptions.defaults());
	public static final FieldDesc COLOR_KEY = new FieldDesc("312955D8B751A744725B3DCE38D5C186", (byte)11, (short)33, FieldOptions.defaults());
	public static final FieldDesc ICON_KEY = new FieldDesc("2A89DB58578BA6AE722DAE74A11A954C", (byte)11, (short)35, FieldOptions.defaults());
	public static final FieldDesc URL_KEY = new FieldDesc("7ACF663610B0A9F77D3BF68D4B2251D8", (byte)11, (short)36, FieldOptions.defaults());
	public static final FieldDesc PATH_KEY = new FieldDesc("4006A10FB2040E2512C1422EC75FDD79", (byte)11, (short)37, FieldOptions.defaults());
	public static final FieldDesc HOST_KEY = new FieldDesc("79599D574E8566053356583745A3BBE7", (byte)11, (short)38, FieldOptions.defaults());
	public static final FieldDesc SCHEME_KEY = new FieldDesc("AE89180B7F7B3B8DDEEB6905412CBF3A", (byte)11, (short)39, FieldOptions.defaults());
	public static final FieldDesc CODE_KEY = new FieldDesc("6B0CF41233879EAC12454AF4C737F80C", (byte)11, (short)90, FieldOptions.defaults());
	public static final FieldDesc LEVEL_KEY = new FieldDesc("55ADC29376CDAA0FC3AAD23BE1ABA4AB", (byte)8, (short)91, FieldOptions.defaults());
	public static final FieldDesc TOKEN_KEY = new FieldDesc("C714165C2DD6072A262112CC48EF6AE3", (byte)11, (short)92, FieldOptions.defaults());
	public static final FieldDesc ALIAS_KEY = new FieldDesc("A6C92BE58E20C6FA6086EC8D9A1A2472", (byte)11, (short)40, FieldOptions.defaults());
	public static final FieldDesc HINT_KEY = new FieldDesc("65D3734CD47FD53F55CC95623291EB7C", (byte)11, (short)41, FieldOptions.defaults());
	public static final FieldDesc NICKNAME_KEY = new FieldDesc("1081256135E87A16FF4D44057411607C", (byte)11, (short)42, FieldOptions.defaults());
	public static final FieldDesc EMAIL_KEY = new FieldDesc("8C95B7C6FF731B17B8666D70232F36CC", (byte)11, (short)43, FieldOptions.defaults());
	public static final FieldDesc PHONE_KEY = new FieldDesc("F7F453774EE608FB70C2F908EF27554A", (byte)11, (short)44, FieldOptions.defaults());
	/**
	 * Type 4 pairs with readDouble and writeDouble in the binary form.
	 */
	public static final FieldDesc LATITUDE_KEY = new FieldDesc("2F301B9AE017AA2D564870F1E09D8D0F", (byte)4, (short)45, FieldOptions.defaults());
	public static final FieldDesc LONGITUDE_KEY = new FieldDesc("84AC84C14352FE30A47ED0D6AA379433", (byte)4, (short)46, FieldOptions.defaults());
	public static final FieldDesc ADDRESS_KEY = new FieldDesc("ADD9098950E0E852DCDA8FA77FD9F8B8", (byte)11, (short)47, FieldOptions.defaults());
	public static final FieldDesc STATUS_KEY = new FieldDesc("E025CD726F17228C0C313706B54C3014", (byte)8, (short)60, FieldOptions.defaults());
	public static final FieldDesc ZONE_KEY = new FieldDesc("3806FC986A7000D4174E9FA7DB73CB9C", (byte)11, (short)61, FieldOptions.defaults());
	public static final FieldDesc WEIGHT_KEY = new FieldDesc("2387C390B0FFEC84EF6E701360282290", (byte)8, (short)62, FieldOptions.defaults());
	public static final FieldDesc DEPTH_KEY = new FieldDesc("2E92E58C4FC0BF552F753669E08965C3", (byte)8, (short)63, FieldOptions.defaults());
	public static final FieldDesc OFFSET_KEY = new FieldDesc("71423A4ABD7CAA0C7FA06574AC936CE8", (byte)8, (short)64, FieldOptions.defaults());
	public static final FieldDesc LIMIT_KEY = new FieldDesc("05033B4CF7F46C4DE0A1037020A96C0E", (byte)8, (short)65, FieldOptions.defaults());
	public static final FieldDesc QUOTA_KEY = new FieldDesc("8F7F9AE77AB29C567B448494BF51DB49", (byte)8, (short)66, FieldOptions.defaults());
	public static final FieldDesc TOTAL_KEY = new FieldDesc("1EC8C8418651B7C17143BE3921F909FD", (byte)8, (short)67, FieldOptions.defaults());
	public static final FieldDesc SIZE_KEY = new FieldDesc("B0FE79354DCC6F6D5EF3161AAAA603AC", (byte)8, (short)68, FieldOptions.defaults());
	public static final FieldDesc RETRIES_KEY = new FieldDesc("0C9FEAB6399329C5B9714A02DF8D0770", (byte)8, (short)69, FieldOptions.defaults());
	public static final FieldDesc ATTEMPTS_KEY = new FieldDesc("4AC8A8A702EF7E74FC02FD93157B58D7", (byte)8, (short)70, FieldOptions.defaults());
	public static final FieldDesc BATCH_KEY = new FieldDesc("B7CE529586394C325836E810FF1BE690", (byte)8, (short)71, FieldOptions.defaults());
	public static final FieldDesc CITY_KEY = new FieldDesc("859CDF5BD7A36CCE94F4184DF41C12B8", (byte)11, (short)72, FieldOptions.defaults());
	public static final FieldDesc DISTRICT_KEY = new FieldDesc("939D25F2A3B9293F8CE5C5025F0E0764", (byte)11, (short)73, FieldOptions.defaults());
	public static final FieldDesc STREET_KEY = new FieldDesc("377A59C955CBCF7226C08E7619A11EF5", (byte)11, (short)74, FieldOptions.defaults());
	public static final FieldDesc POSTCODE_KEY = new FieldDesc("D06AC6544BC55105EF58BEE5E2ADBF5B", (byte)11, (short)75, FieldOptions.defaults());
	public static final FieldDesc KIND_KEY = new FieldDesc("297ACE40544E65CCF43B214FFE3FA651", (byte)8, (short)80, FieldOptions.defaults());
	public static final FieldDesc SUBJECT_KEY = new FieldDesc("782518D0D2E842CF114757F0CC22568F", (byte)11, (short)81, FieldOptions.defaults());
	public static final FieldDesc MESSAGE_KEY = new FieldDesc("63ECF20944CBCF02BE41450E8B5365F2", (byte)11, (short)82, FieldOptions.defaults());
	public static final FieldDesc MODE_KEY = new FieldDesc("CDC3DC1DE000EFE6E76C713E93BEB027", (byte)8, (short)100, FieldOptions.defaults());

	private long startedAt;
	private String owner;
	private String region;
	private String category;
	private String source;
	private String target;
	private String reference;
	private int count;
	private String detail;
	private String extra;
	private String format;
	private String version;
	private int width;
	private int height;
	private String color;
	private String icon;
	private String url;
	private String path;
	private String host;
	private String scheme;
	private String code;
	private int level;
	private String token;
	private String alias;
	private String hint;
	private String nickname;
	private String title;
	private String subtitle;
	private String summary;
	private int sortOrder;
	private String body;
	private int priority;
	private String note;
	private long createdAt;
	private long modifiedAt;
	private String label;
	private int rank;
	private String tag;
	private long expiresAt;
	private String email;
	private String phone;
	private double latitude;
	private double longitude;
	private String address;
	private int status;
	private String zone;
	private int weight;
	private int depth;
	private int offset;
	private int limit;
	private int quota;
	private int total;
	private int size;
	private int retries;
	private int attempts;
	private int batch;
	private String city;
	private String district;
	private String street;
	private String postcode;
	private int kind;
	private String subject;
	private String message;
	private int mode;
	// marks which primitive fields have been assigned
	private boolean[] flags = new boolean[26];

	/**
	 * A new record has every string null, every number 0 and every flag false. Its output
	 * therefore holds every primitive except level, each as 0, and no strings.
	 */
	public ContentRecord() {
		super();
	}

	/**
	 * This does nothing as shown. It runs first in fromJson, toJson and writeTo and last in
	 * readFrom, so code added here sees the record at each of those points.
	 */
	public void prepare() {
	}

	/**
	 * For strings, presence means non-null; an empty string counts as present.
	 */
	public boolean hasTitle() {
		return title != null;
	}

	/**
	 * Passing null clears the title. hasTitle then turns false, and the title is left out of both
	 * outputs and compared as absent.
	 */
	public void setTitle(final String value) {
		this.title = value;
	}

	public boolean hasSubtitle() {
		return subtitle != null;
	}

	public void setSubtitle(final String value) {
		this.subtitle = value;
	}

	public boolean hasSummary() {
		return summary != null;
	}

	public void setSummary(final String value) {
		this.summary = value;
	}

	/**
	 * This also marks the field as assigned; setting 0 still counts as assigned.
	 */
	public void setSortOrder(final int value) {
		this.sortOrder = value;
		setSortOrderPresent(true);
	}

	public boolean hasBody() {
		return body != null;
	}

	public void setBody(final String value) {
		this.body = value;
	}

	public void setPriority(final int value) {
		this.priority = value;
		setPriorityPresent(true);
	}

	public boolean hasNote() {
		return note != null;
	}

	public void setNote(final String value) {
		this.note = value;
	}

	public void setCreatedAt(final long value) {
		this.createdAt = value;
		setCreatedAtPresent(true);
	}

	public void setModifiedAt(final long value) {
		this.modifiedAt = value;
		setModifiedAtPresent(true);
	}

	public boolean hasLabel() {
		return label != null;
	}

	public void setLabel(final String value) {
		this.label = value;
	}

	public void setRank(final int value) {
		this.rank = value;
		setRankPresent(true);
	}

	public boolean hasTag() {
		return tag != null;
	}

	public void setTag(final String value) {
		this.tag = value;
	}

	public void setExpiresAt(final long value) {
		this.expiresAt = value;
		setExpiresAtPresent(true);
	}

	public void setStartedAt(final long value) {
		this.startedAt = value;
		setStartedAtPresent(true);
	}

	public boolean hasOwner() {
		return owner != null;
	}

	public void setOwner(final String value) {
		this.owner = value;
	}

	public boolean hasRegion() {
		return region != null;
	}

	public boolean hasCategory() {
		return category != null;
	}

	public boolean hasSource() {
		return source != null;
	}

	public boolean hasTarget() {
		return target != null;
	}

	public void setTarget(final String value) {
		this.target = value;
	}

	public boolean hasReference() {
		return reference != null;
	}

	public void setReference(final String value) {
		this.reference = value;
	}

	public void setCount(final int value) {
		this.count = value;
		setCountPresent(true);
	}

	public boolean hasDetail() {
		return detail != null;
	}

	public void setDetail(final String value) {
		this.detail = value;
	}

	public boolean hasExtra() {
		return extra != null;
	}

	public void setExtra(final String value) {
		this.extra = value;
	}

	public boolean hasFormat() {
		return format != null;
	}

	public void setFormat(final String value) {
		this.format = value;
	}

	public boolean hasVersion() {
		return version != null;
	}

	public void setVersion(final String value) {
		this.version = value;
	}

	public void setWidth(final int value) {
		this.width = value;
		setWidthPresent(true);
	}

	public void setHeight(final int value) {
		this.height = value;
		setHeightPresent(true);
	}

	public boolean hasColor() {
		return color != null;
	}

	public void setColor(final String value) {
		this.color = value;
	}

	public boolean hasIcon() {
		return icon != null;
	}

	public boolean hasUrl() {
		return url != null;
	}

	public void setUrl(final String value) {
		this.url = value;
	}

	public boolean hasPath() {
		return path != null;
	}

	public boolean hasHost() {
		return host != null;
	}

	public boolean hasScheme() {
		return scheme != null;
	}

	public void setScheme(final String value) {
		this.scheme = value;
	}

	public boolean hasAlias() {
		return alias != null;
	}

	public void setAlias(final String value) {
		this.alias = value;
	}

	public boolean hasHint() {
		return hint != null;
	}

	public void setHint(final String value) {
		this.hint = value;
	}

	public boolean hasNickname() {
		return nickname != null;
	}

	public void setNickname(final String value) {
		this.nickname = value;
	}

	public boolean hasEmail() {
		return email != null;
	}

	public void setEmail(final String value) {
		this.email = value;
	}

	public boolean hasPhone() {
		return phone != null;
	}

	public void setPhone(final String value) {
		this.phone = value;
	}

	public void setLatitude(final double value) {
		this.latitude = value;
		setLatitudePresent(true);
	}

	public void setLongitude(final double value) {
		this.longitude = value;
		setLongitudePresent(true);
	}

	public boolean hasAddress() {
		return address != null;
	}

	public void setAddress(final String value) {
		this.address = value;
	}

	public void setStatus(final int value) {
		this.status = value;
		setStatusPresent(true);
	}

	public boolean hasZone() {
		return zone != null;
	}

	public void setZone(final String value) {
		this.zone = value;
	}

	public void setWeight(final int value) {
		this.weight = value;
		setWeightPresent(true);
	}

	public void setDepth(final int value) {
		this.depth = value;
		setDepthPresent(true);
	}

	public void setOffset(final int value) {
		this.offset = value;
		setOffsetPresent(true);
	}

	public void setLimit(final int value) {
		this.limit = value;
		setLimitPresent(true);
	}

	public void setQuota(final int value) {
		this.quota = value;
		setQuotaPresent(true);
	}

	public void setTotal(final int value) {
		this.total = value;
		setTotalPresent(true);
	}

	public void setSize(final int value) {
		this.size = value;
		setSizePresent(true);
	}

	public void setRetries(final int value) {
		this.retries = value;
		setRetriesPresent(true);
	}

	public void setAttempts(final int value) {
		this.attempts = value;
		setAttemptsPresent(true);
	}

	public void setBatch(final int value) {
		this.batch = value;
		setBatchPresent(true);
	}

	public boolean hasCity() {
		return city != null;
	}

	public void setCity(final String value) {
		this.city = value;
	}

	public boolean hasDistrict() {
		return district != null;
	}

	public void setDistrict(final String value) {
		this.district = value;
	}

	public boolean hasStreet() {
		return street != null;
	}

	public void setStreet(final String value) {
		this.street = value;
	}

	public boolean hasPostcode() {
		return postcode != null;
	}

	public void setPostcode(final String value) {
		this.postcode = value;
	}

	public void setKind(final int value) {
		this.kind = value;
		setKindPresent(true);
	}

	public boolean hasSubject() {
		return subject != null;
	}

	public void setSubject(final String value) {
		this.subject = value;
	}

	public boolean hasMessage() {
		return message != null;
	}

	public void setMessage(final String value) {
		this.message = value;
	}

	public boolean hasCode() {
		return code != null;
	}

	/**
	 * The flag set here is the one toJson, writeTo and equals consult. After setLevel(0), level is
	 * written as 0, while a record never given a level leaves it out.
	 */
	public void setLevel(final int value) {
		this.level = value;
		setLevelPresent(true);
	}

	public boolean hasToken() {
		return token != null;
	}

	public void setToken(final String value) {
		this.token = value;
	}

	public void setMode(final int value) {
		this.mode = value;
		setModePresent(true);
	}

	/**
	 * Reads the JSON form that toJson produces, using the descriptor names as keys.
	 */
	@Override
	public void fromJson(final JSONObject json) throws SerializationException {
		prepare();
		// Any exception inside, including the one from a null json argument, is rethrown as
		// SerializationException with the original as its cause. Fields assigned before the
		// failure stay assigned.
		try {
			// Only keys that are present are applied. An absent key leaves the current value and
			// flag untouched, so fromJson over a reused record merges into it.
			if (json.has(TITLE_KEY.name())) {
				// The JSON keys come from each descriptor's name(), not from the Java field names.
				this.title = json.optString(TITLE_KEY.name());
			}
			if (json.has(SUBTITLE_KEY.name())) {
				this.subtitle = json.optString(SUBTITLE_KEY.name());
			}
			if (json.has(SUMMARY_KEY.name())) {
				this.summary = json.optString(SUMMARY_KEY.name());
			}
			if (json.has(SORT_ORDER_KEY.name())) {
				// optInt does not fail on a bad value: a non-numeric value yields 0, and a
				// fractional number is truncated, so 3.7 becomes 3. The flag is set either way,
				// since only the key's presence is checked.
				this.sortOrder = json.optInt(SORT_ORDER_KEY.name());
				this.flags[0] = true;
			}
			if (json.has(BODY_KEY.name())) {
				this.body = json.optString(BODY_KEY.name());
			}
			if (json.has(PRIORITY_KEY.name())) {
				this.priority = json.optInt(PRIORITY_KEY.name());
				this.flags[1] = true;
			}
			if (json.has(NOTE_KEY.name())) {
				this.note = json.optString(NOTE_KEY.name());
			}
			if (json.has(CREATED_AT_KEY.name())) {
				// optLong follows the same rule: the key's presence sets the flag, and a
				// non-numeric value reads as 0.
				this.createdAt = json.optLong(CREATED_AT_KEY.name());
				this.flags[2] = true;
			}
			if (json.has(MODIFIED_AT_KEY.name())) {
				this.modifiedAt = json.optLong(MODIFIED_AT_KEY.name());
				this.flags[3] = true;
			}
			if (json.has(LABEL_KEY.name())) {
				this.label = json.optString(LABEL_KEY.name());
			}
			if (json.has(RANK_KEY.name())) {
				this.rank = json.optInt(RANK_KEY.name());
				this.flags[4] = true;
			}
			if (json.has(TAG_KEY.name())) {
				this.tag = json.optString(TAG_KEY.name());
			}
			if (json.has(EXPIRES_AT_KEY.name())) {
				this.expiresAt = json.optLong(EXPIRES_AT_KEY.name());
				this.flags[5] = true;
			}
			if (json.has(STARTED_AT_KEY.name())) {
				this.startedAt = json.optLong(STARTED_AT_KEY.name());
				this.flags[6] = true;
			}
			if (json.has(OWNER_KEY.name())) {
				this.owner = json.optString(OWNER_KEY.name());
			}
			if (json.has(REGION_KEY.name())) {
				this.region = json.optString(REGION_KEY.name());
			}
			if (json.has(CATEGORY_KEY.name())) {
				this.category = json.optString(CATEGORY_KEY.name());
			}
			if (json.has(SOURCE_KEY.name())) {
				this.source = json.optString(SOURCE_KEY.name());
			}
			if (json.has(TARGET_KEY.name())) {
				this.target = json.optString(TARGET_KEY.name());
			}
			if (json.has(REFERENCE_KEY.name())) {
				this.reference = json.optString(REFERENCE_KEY.name());
			}
			if (json.has(COUNT_KEY.name())) {
				this.count = json.optInt(COUNT_KEY.name());
				this.flags[7] = true;
			}
			if (json.has(DETAIL_KEY.name())) {
				this.detail = json.optString(DETAIL_KEY.name());
			}
			if (json.has(EXTRA_KEY.name())) {
				this.extra = json.optString(EXTRA_KEY.name());
			}
			if (json.has(FORMAT_KEY.name())) {
				this.format = json.optString(FORMAT_KEY.name());
			}
			if (json.has(VERSION_KEY.name())) {
				this.version = json.optString(VERSION_KEY.name());
			}
			if (json.has(WIDTH_KEY.name())) {
				this.width = json.optInt(WIDTH_KEY.name());
				this.flags[8] = true;
			}
			if (json.has(HEIGHT_KEY.name())) {
				this.height = json.optInt(HEIGHT_KEY.name());
				this.flags[9] = true;
			}
			if (json.has(COLOR_KEY.name())) {
				this.color = json.optString(COLOR_KEY.name());
			}
			if (json.has(ICON_KEY.name())) {
				this.icon = json.optString(ICON_KEY.name());
			}
			if (json.has(URL_KEY.name())) {
				this.url = json.optString(URL_KEY.name());
			}
			if (json.has(PATH_KEY.name())) {
				this.path = json.optString(PATH_KEY.name());
			}
			if (json.has(HOST_KEY.name())) {
				this.host = json.optString(HOST_KEY.name());
			}
			if (json.has(SCHEME_KEY.name())) {
				this.scheme = json.optString(SCHEME_KEY.name());
			}
			if (json.has(ALIAS_KEY.name())) {
				this.alias = json.optString(ALIAS_KEY.name());
			}
			if (json.has(HINT_KEY.name())) {
				this.hint = json.optString(HINT_KEY.name());
			}
			if (json.has(NICKNAME_KEY.name())) {
				this.nickname = json.optString(NICKNAME_KEY.name());
			}
			if (json.has(EMAIL_KEY.name())) {
				this.email = json.optString(EMAIL_KEY.name());
			}
			if (json.has(PHONE_KEY.name())) {
				this.phone = json.optString(PHONE_KEY.name());
			}
			if (json.has(LATITUDE_KEY.name())) {
				// optDouble returns NaN for a value that isn't a number, and the flag is still
				// set. That NaN later makes toJson throw and never compares equal.
				this.latitude = json.optDouble(LATITUDE_KEY.name());
				this.flags[11] = true;
			}
			if (json.has(LONGITUDE_KEY.name())) {
				this.longitude = json.optDouble(LONGITUDE_KEY.name());
				this.flags[12] = true;
			}
			if (json.has(ADDRESS_KEY.name())) {
				this.address = json.optString(ADDRESS_KEY.name());
			}
			if (json.has(STATUS_KEY.name())) {
				this.status = json.optInt(STATUS_KEY.name());
				this.flags[13] = true;
			}
			if (json.has(ZONE_KEY.name())) {
				this.zone = json.optString(ZONE_KEY.name());
			}
			if (json.has(WEIGHT_KEY.name())) {
				this.weight = json.optInt(WEIGHT_KEY.name());
				this.flags[14] = true;
			}
			if (json.has(DEPTH_KEY.name())) {
				this.depth = json.optInt(DEPTH_KEY.name());
				this.flags[15] = true;
			}
			if (json.has(OFFSET_KEY.name())) {
				this.offset = json.optInt(OFFSET_KEY.name());
				this.flags[16] = true;
			}
			if (json.has(LIMIT_KEY.name())) {
				this.limit = json.optInt(LIMIT_KEY.name());
				this.flags[17] = true;
			}
			if (json.has(QUOTA_KEY.name())) {
				this.quota = json.optInt(QUOTA_KEY.name());
				this.flags[18] = true;
			}
			if (json.has(TOTAL_KEY.name())) {
				this.total = json.optInt(TOTAL_KEY.name());
				this.flags[19] = true;
			}
			if (json.has(SIZE_KEY.name())) {
				this.size = json.optInt(SIZE_KEY.name());
				this.flags[20] = true;
			}
			if (json.has(RETRIES_KEY.name())) {
				this.retries = json.optInt(RETRIES_KEY.name());
				this.flags[21] = true;
			}
			if (json.has(ATTEMPTS_KEY.name())) {
				this.attempts = json.optInt(ATTEMPTS_KEY.name());
				this.flags[22] = true;
			}
			if (json.has(BATCH_KEY.name())) {
				this.batch = json.optInt(BATCH_KEY.name());
				this.flags[23] = true;
			}
			if (json.has(CITY_KEY.name())) {
				this.city = json.optString(CITY_KEY.name());
			}
			if (json.has(DISTRICT_KEY.name())) {
				this.district = json.optString(DISTRICT_KEY.name());
			}
			if (json.has(STREET_KEY.name())) {
				this.street = json.optString(STREET_KEY.name());
			}
			if (json.has(POSTCODE_KEY.name())) {
				this.postcode = json.optString(POSTCODE_KEY.name());
			}
			if (json.has(KIND_KEY.name())) {
				this.kind = json.optInt(KIND_KEY.name());
				this.flags[24] = true;
			}
			if (json.has(SUBJECT_KEY.name())) {
				this.subject = json.optString(SUBJECT_KEY.name());
			}
			if (json.has(MESSAGE_KEY.name())) {
				this.message = json.optString(MESSAGE_KEY.name());
			}
			if (json.has(CODE_KEY.name())) {
				this.code = json.optString(CODE_KEY.name());
			}
			if (json.has(LEVEL_KEY.name())) {
				// Reading level from JSON is what makes toJson and writeTo emit it again. Without
				// this key, level stays unflagged and is left out of the output.
				this.level = json.optInt(LEVEL_KEY.name());
				this.flags[10] = true;
			}
			if (json.has(TOKEN_KEY.name())) {
				this.token = json.optString(TOKEN_KEY.name());
			}
			if (json.has(MODE_KEY.name())) {
				this.mode = json.optInt(MODE_KEY.name());
				this.flags[25] = true;
			}
		}
		catch (Exception x) {
			throw new SerializationException(x);
		}
	}

	/**
	 * This writes into the caller's object. Existing keys with the same names are replaced, and
	 * unrelated keys are left in place.
	 */
	@Override
	public void toJson(final JSONObject json) throws SerializationException {
		prepare();
		// Any exception, including a null json argument or a value that put rejects, is rethrown
		// as SerializationException. Keys put before the failure remain in json.
		try {
			// String keys appear only when the field is non-null; an empty string is still put.
			if (this.title != null) {
				final String value = this.title;
				json.put(TITLE_KEY.name(), value);
			}
			if (this.subtitle != null) {
				final String value = this.subtitle;
				json.put(SUBTITLE_KEY.name(), value);
			}
			if (this.summary != null) {
				final String value = this.summary;
				json.put(SUMMARY_KEY.name(), value);
			}
			{
				// Primitives are put whether or not their setter ever ran, so an unset sortOrder
				// appears as 0. Only level checks its flag.
				final Integer value = this.sortOrder;
				json.put(SORT_ORDER_KEY.name(), value);
			}
			if (this.body != null) {
				final String value = this.body;
				json.put(BODY_KEY.name(), value);
			}
			{
				final Integer value = this.priority;
				json.put(PRIORITY_KEY.name(), value);
			}
			if (this.note != null) {
				final String value = this.note;
				json.put(NOTE_KEY.name(), value);
			}
			{
				final Long value = this.createdAt;
				json.put(CREATED_AT_KEY.name(), value);
			}
			{
				final Long value = this.modifiedAt;
				json.put(MODIFIED_AT_KEY.name(), value);
			}
			if (this.label != null) {
				final String value = this.label;
				json.put(LABEL_KEY.name(), value);
			}
			{
				final Integer value = this.rank;
				json.put(RANK_KEY.name(), value);
			}
			if (this.tag != null) {
				final String value = this.tag;
				json.put(TAG_KEY.name(), value);
			}
			{
				final Long value = this.expiresAt;
				json.put(EXPIRES_AT_KEY.name(), value);
			}
			{
				final Long value = this.startedAt;
				json.put(STARTED_AT_KEY.name(), value);
			}
			if (this.owner != null) {
				final String value = this.owner;
				json.put(OWNER_KEY.name(), value);
			}
			if (this.region != null) {
				final String value = this.region;
				json.put(REGION_KEY.name(), value);
			}
			if (this.category != null) {
				final String value = this.category;
				json.put(CATEGORY_KEY.name(), value);
			}
			if (this.source != null) {
				final String value = this.source;
				json.put(SOURCE_KEY.name(), value);
			}
			if (this.target != null) {
				final String value = this.target;
				json.put(TARGET_KEY.name(), value);
			}
			if (this.reference != null) {
				final String value = this.reference;
				json.put(REFERENCE_KEY.name(), value);
			}
			{
				final Integer value = this.count;
				json.put(COUNT_KEY.name(), value);
			}
			if (this.detail != null) {
				final String value = this.detail;
				json.put(DETAIL_KEY.name(), value);
			}
			if (this.extra != null) {
				final String value = this.extra;
				json.put(EXTRA_KEY.name(), value);
			}
			if (this.format != null) {
				final String value = this.format;
				json.put(FORMAT_KEY.name(), value);
			}
			if (this.version != null) {
				final String value = this.version;
				json.put(VERSION_KEY.name(), value);
			}
			{
				final Integer value = this.width;
				json.put(WIDTH_KEY.name(), value);
			}
			{
				final Integer value = this.height;
				json.put(HEIGHT_KEY.name(), value);
			}
			if (this.color != null) {
				final String value = this.color;
				json.put(COLOR_KEY.name(), value);
			}
			if (this.icon != null) {
				final String value = this.icon;
				json.put(ICON_KEY.name(), value);
			}
			if (this.url != null) {
				final String value = this.url;
				json.put(URL_KEY.name(), value);
			}
			if (this.path != null) {
				final String value = this.path;
				json.put(PATH_KEY.name(), value);
			}
			if (this.host != null) {
				final String value = this.host;
				json.put(HOST_KEY.name(), value);
			}
			if (this.scheme != null) {
				final String value = this.scheme;
				json.put(SCHEME_KEY.name(), value);
			}
			if (this.alias != null) {
				final String value = this.alias;
				json.put(ALIAS_KEY.name(), value);
			}
			if (this.hint != null) {
				final String value = this.hint;
				json.put(HINT_KEY.name(), value);
			}
			if (this.nickname != null) {
				final String value = this.nickname;
				json.put(NICKNAME_KEY.name(), value);
			}
			if (this.email != null) {
				final String value = this.email;
				json.put(EMAIL_KEY.name(), value);
			}
			if (this.phone != null) {
				final String value = this.phone;
				json.put(PHONE_KEY.name(), value);
			}
			{
				// JSONObject rejects non-finite numbers in put. A NaN or infinite coordinate
				// therefore makes toJson fail with SerializationException, after the earlier keys
				// have already been put into json.
				final Double value = this.latitude;
				json.put(LATITUDE_KEY.name(), value);
			}
			{
				final Double value = this.longitude;
				json.put(LONGITUDE_KEY.name(), value);
			}
			if (this.address != null) {
				final String value = this.address;
				json.put(ADDRESS_KEY.name(), value);
			}
			{
				final Integer value = this.status;
				json.put(STATUS_KEY.name(), value);
			}
			if (this.zone != null) {
				final String value = this.zone;
				json.put(ZONE_KEY.name(), value);
			}
			{
				final Integer value = this.weight;
				json.put(WEIGHT_KEY.name(), value);
			}
			{
				final Integer value = this.depth;
				json.put(DEPTH_KEY.name(), value);
			}
			{
				final Integer value = this.offset;
				json.put(OFFSET_KEY.name(), value);
			}
			{
				final Integer value = this.limit;
				json.put(LIMIT_KEY.name(), value);
			}
			{
				final Integer value = this.quota;
				json.put(QUOTA_KEY.name(), value);
			}
			{
				final Integer value = this.total;
				json.put(TOTAL_KEY.name(), value);
			}
			{
				final Integer value = this.size;
				json.put(SIZE_KEY.name(), value);
			}
			{
				final Integer value = this.retries;
				json.put(RETRIES_KEY.name(), value);
			}
			{
				final Integer value = this.attempts;
				json.put(ATTEMPTS_KEY.name(), value);
			}
			{
				final Integer value = this.batch;
				json.put(BATCH_KEY.name(), value);
			}
			if (this.city != null) {
				final String value = this.city;
				json.put(CITY_KEY.name(), value);
			}
			if (this.district != null) {
				final String value = this.district;
				json.put(DISTRICT_KEY.name(), value);
			}
			if (this.street != null) {
				final String value = this.street;
				json.put(STREET_KEY.name(), value);
			}
			if (this.postcode != null) {
				final String value = this.postcode;
				json.put(POSTCODE_KEY.name(), value);
			}
			{
				final Integer value = this.kind;
				json.put(KIND_KEY.name(), value);
			}
			if (this.subject != null) {
				final String value = this.subject;
				json.put(SUBJECT_KEY.name(), value);
			}
			if (this.message != null) {
				final String value = this.message;
				json.put(MESSAGE_KEY.name(), value);
			}
			if (this.code != null) {
				final String value = this.code;
				json.put(CODE_KEY.name(), value);
			}
			// the level is only written once it has been assigned
			if (isLevelPresent()) {
				final Integer value = this.level;
				json.put(LEVEL_KEY.name(), value);
			}
			if (this.token != null) {
				final String value = this.token;
				json.put(TOKEN_KEY.name(), value);
			}
			{
				final Integer value = this.mode;
				json.put(MODE_KEY.name(), value);
			}
		}
		catch (Exception x) {
			throw new SerializationException(x);
		}
	}

	@Override
	public boolean equals(final Object other) {
		// The instanceof test already rejects null, and any non-ContentRecord argument returns
		// false. A call whose argument has static type ContentRecord binds directly to the
		// overload below.
		return other != null && other instanceof ContentRecord ? equals((ContentRecord) other) : false;
	}

	/**
	 * Every field takes part. A string is compared by presence first and then by content, so null
	 * and an empty string differ. The order of the checks affects only how early a mismatch
	 * returns, not the result.
	 */
	public boolean equals(final ContentRecord other) {
		if (other == null) {
			return false;
		}
		if (hasTitle() != other.hasTitle() || hasTitle() && !title.equals(other.title)) {
			return false;
		}
		if (hasSubtitle() != other.hasSubtitle() || hasSubtitle() && !subtitle.equals(other.subtitle)) {
			return false;
		}
		if (hasSummary() != other.hasSummary() || hasSummary() && !summary.equals(other.summary)) {
			return false;
		}
		if (this.sortOrder != other.sortOrder) {
			return false;
		}
		if (hasBody() != other.hasBody() || hasBody() && !body.equals(other.body)) {
			return false;
		}
		if (this.priority != other.priority) {
			return false;
		}
		if (hasNote() != other.hasNote() || hasNote() && !note.equals(other.note)) {
			return false;
		}
		// Timestamps are compared by value with no flag check, so an unset timestamp equals one
		// explicitly set to 0.
		if (this.createdAt != other.createdAt || this.modifiedAt != other.modifiedAt) {
			return false;
		}
		if (hasLabel() != other.hasLabel() || hasLabel() && !label.equals(other.label)) {
			return false;
		}
		if (this.rank != other.rank) {
			return false;
		}
		if (hasTag() != other.hasTag() || hasTag() && !tag.equals(other.tag)) {
			return false;
		}
		if (this.expiresAt != other.expiresAt || this.startedAt != other.startedAt) {
			return false;
		}
		if (hasOwner() != other.hasOwner() || hasOwner() && !owner.equals(other.owner)) {
			return false;
		}
		if (hasRegion() != other.hasRegion() || hasRegion() && !region.equals(other.region)) {
			return false;
		}
		if (hasCategory() != other.hasCategory() || hasCategory() && !category.equals(other.category)) {
			return false;
		}
		if (hasSource() != other.hasSource() || hasSource() && !source.equals(other.source)) {
			return false;
		}
		if (hasTarget() != other.hasTarget() || hasTarget() && !target.equals(other.target)) {
			return false;
		}
		if (hasReference() != other.hasReference() || hasReference() && !reference.equals(other.reference)) {
			return false;
		}
		if (this.count != other.count) {
			return false;
		}
		if (hasDetail() != other.hasDetail() || hasDetail() && !detail.equals(other.detail)) {
			return false;
		}
		if (hasExtra() != other.hasExtra() || hasExtra() && !extra.equals(other.extra)) {
			return false;
		}
		if (hasFormat() != other.hasFormat() || hasFormat() && !format.equals(other.format)) {
			return false;
		}
		if (hasVersion() != other.hasVersion() || hasVersion() && !version.equals(other.version)) {
			return false;
		}
		if (this.width != other.width || this.height != other.height) {
			return false;
		}
		if (hasColor() != other.hasColor() || hasColor() && !color.equals(other.color)) {
			return false;
		}
		if (hasIcon() != other.hasIcon() || hasIcon() && !icon.equals(other.icon)) {
			return false;
		}
		if (hasUrl() != other.hasUrl() || hasUrl() && !url.equals(other.url)) {
			return false;
		}
		if (hasPath() != other.hasPath() || hasPath() && !path.equals(other.path)) {
			return false;
		}
		if (hasHost() != other.hasHost() || hasHost() && !host.equals(other.host)) {
			return false;
		}
		if (hasScheme() != other.hasScheme() || hasScheme() && !scheme.equals(other.scheme)) {
			return false;
		}
		if (hasCode() != other.hasCode() || hasCode() && !code.equals(other.code)) {
			return false;
		}
		// Level is compared only when both sides have set it. Two records that differ only in an
		// unset level are equal, and a level set to 0 differs from one never set. All other
		// primitives are compared by raw value, whatever their flags say.
		if (isLevelPresent() != other.isLevelPresent() || isLevelPresent() && this.level != other.level) {
			return false;
		}
		if (hasToken() != other.hasToken() || hasToken() && !token.equals(other.token)) {
			return false;
		}
		if (hasAlias() != other.hasAlias() || hasAlias() && !alias.equals(other.alias)) {
			return false;
		}
		if (hasHint() != other.hasHint() || hasHint() && !hint.equals(other.hint)) {
			return false;
		}
		if (hasNickname() != other.hasNickname() || hasNickname() && !nickname.equals(other.nickname)) {
			return false;
		}
		if (hasEmail() != other.hasEmail() || hasEmail() && !email.equals(other.email)) {
			return false;
		}
		if (hasPhone() != other.hasPhone() || hasPhone() && !phone.equals(other.phone)) {
			return false;
		}
		// Doubles are compared with !=, so 0.0 equals -0.0, and a NaN coordinate makes a record
		// unequal even to itself. fromJson yields NaN when the key holds something that isn't a
		// number.
		if (this.latitude != other.latitude || this.longitude != other.longitude) {
			return false;
		}
		if (hasAddress() != other.hasAddress() || hasAddress() && !address.equals(other.address)) {
			return false;
		}
		if (this.status != other.status) {
			return false;
		}
		if (hasZone() != other.hasZone() || hasZone() && !zone.equals(other.zone)) {
			return false;
		}
		// These ten ints are compared by value only; their flags, 14 to 23, play no part.
		if (this.weight != other.weight || this.depth != other.depth
				|| this.offset != other.offset || this.limit != other.limit
				|| this.quota != other.quota || this.total != other.total
				|| this.size != other.size || this.retries != other.retries
				|| this.attempts != other.attempts || this.batch != other.batch) {
			return false;
		}
		if (hasCity() != other.hasCity() || hasCity() && !city.equals(other.city)) {
			return false;
		}
		if (hasDistrict() != other.hasDistrict() || hasDistrict() && !district.equals(other.district)) {
			return false;
		}
		if (hasStreet() != other.hasStreet() || hasStreet() && !street.equals(other.street)) {
			return false;
		}
		if (hasPostcode() != other.hasPostcode() || hasPostcode() && !postcode.equals(other.postcode)) {
			return false;
		}
		if (this.kind != other.kind) {
			return false;
		}
		if (hasSubject() != other.hasSubject() || hasSubject() && !subject.equals(other.subject)) {
			return false;
		}
		if (hasMessage() != other.hasMessage() || hasMessage() && !message.equals(other.message)) {
			return false;
		}
		// Reaching this line means every earlier field matched.
		return this.mode == other.mode;
	}

	@Override
	public void writeTo(final Protocol protocol) throws SerializationException {
		// prepare runs before anything is written. This method catches nothing, so whatever the
		// protocol throws reaches the caller unchanged.
		prepare();
		// Fields go out in ascending id order, which differs from the order the constants are
		// declared in. readFrom dispatches by id and does not rely on this order.
		protocol.writeStructBegin(STRUCT_DESC);

		// Strings are written only when non-null, so a record without a title emits no field 1 at
		// all. An empty string is still written.
		if (this.title != null) {
			protocol.writeFieldBegin(TITLE_KEY);
			final String value = this.title;
			protocol.writeString(value);
			protocol.writeFieldEnd();
		}
		if (this.subtitle != null) {
			protocol.writeFieldBegin(SUBTITLE_KEY);
			final String value = this.subtitle;
			protocol.writeString(value);
			protocol.writeFieldEnd();
		}
		if (this.summary != null) {
			protocol.writeFieldBegin(SUMMARY_KEY);
			final String value = this.summary;
			protocol.writeString(value);
			protocol.writeFieldEnd();
		}
		{
			// Primitives are written whether or not they were assigned, level excepted, so an
			// unset value goes out as 0.
			protocol.writeFieldBegin(SORT_ORDER_KEY);
			final int value = this.sortOrder;
			protocol.writeI32(value);
			protocol.writeFieldEnd();
		}
		if (this.body != null) {
			protocol.writeFieldBegin(BODY_KEY);
			final String value = this.body;
			protocol.writeString(value);
			protocol.writeFieldEnd();
		}
		{
			protocol.writeFieldBegin(PRIORITY_KEY);
			final int value = this.priority;
			protocol.writeI32(value);
			protocol.writeFieldEnd();
		}
		if (this.note != null) {
			protocol.writeFieldBegin(NOTE_KEY);
			final String value = this.note;
			protocol.writeString(value);
			protocol.writeFieldEnd();
		}
		{
			protocol.writeFieldBegin(CREATED_AT_KEY);
			final long value = this.createdAt;
			protocol.writeI64(value);
			protocol.writeFieldEnd();
		}
		{
			protocol.writeFieldBegin(MODIFIED_AT_KEY);
			final long value = this.modifiedAt;
			protocol.writeI64(value);
			protocol.writeFieldEnd();
		}
		if (this.label != null) {
			protocol.writeFieldBegin(LABEL_KEY);
			final String value = this.label;
			protocol.writeString(value);
			protocol.writeFieldEnd();
		}
		{
			protocol.writeFieldBegin(RANK_KEY);
			final int value = this.rank;
			protocol.writeI32(value);
			protocol.writeFieldEnd();
		}
		if (this.tag != null) {
			protocol.writeFieldBegin(TAG_KEY);
			final String value = this.tag;
			protocol.writeString(value);
			protocol.writeFieldEnd();
		}
		{
			protocol.writeFieldBegin(EXPIRES_AT_KEY);
			final long value = this.expiresAt;
			protocol.writeI64(value);
			protocol.writeFieldEnd();
		}
		{
			protocol.writeFieldBegin(STARTED_AT_KEY);
			final long value = this.startedAt;
			protocol.writeI64(value);
			protocol.writeFieldEnd();
		}
		if (this.owner != null) {
			protocol.writeFieldBegin(OWNER_KEY);
			final String value = this.owner;
			protocol.writeString(value);
			protocol.writeFieldEnd();
		}
		if (this.region != null) {
			protocol.writeFieldBegin(REGION_KEY);
			final String value = this.region;
			protocol.writeString(value);
			protocol.writeFieldEnd();
		}
		if (this.category != null) {
			protocol.writeFieldBegin(CATEGORY_KEY);
			final String value = this.category;
			protocol.writeString(value);
			protocol.writeFieldEnd();
		}
		if (this.source != null) {
			protocol.writeFieldBegin(SOURCE_KEY);
			final String value = this.source;
			protocol.writeString(value);
			protocol.writeFieldEnd();
		}
		if (this.target != null) {
			protocol.writeFieldBegin(TARGET_KEY);
			final String value = this.target;
			protocol.writeString(value);
			protocol.writeFieldEnd();
		}
		if (this.reference != null) {
			protocol.writeFieldBegin(REFERENCE_KEY);
			final String value = this.reference;
			protocol.writeString(value);
			protocol.writeFieldEnd();
		}
		{
			protocol.writeFieldBegin(COUNT_KEY);
			final int value = this.count;
			protocol.writeI32(value);
			protocol.writeFieldEnd();
		}
		if (this.detail != null) {
			protocol.writeFieldBegin(DETAIL_KEY);
			final String value = this.detail;
			protocol.writeString(value);
			protocol.writeFieldEnd();
		}
		if (this.extra != null) {
			protocol.writeFieldBegin(EXTRA_KEY);
			final String value = this.extra;
			protocol.writeString(value);
			protocol.writeFieldEnd();
		}
		if (this.format != null) {
			protocol.writeFieldBegin(FORMAT_KEY);
			final String value = this.format;
			protocol.writeString(value);
			protocol.writeFieldEnd();
		}
		if (this.version != null) {
			protocol.writeFieldBegin(VERSION_KEY);
			final String value = this.version;
			protocol.writeString(value);
			protocol.writeFieldEnd();
		}
		{
			protocol.writeFieldBegin(WIDTH_KEY);
			final int value = this.width;
			protocol.writeI32(value);
			protocol.writeFieldEnd();
		}
		{
			protocol.writeFieldBegin(HEIGHT_KEY);
			final int value = this.height;
			protocol.writeI32(value);
			protocol.writeFieldEnd();
		}
		if (this.color != null) {
			protocol.writeFieldBegin(COLOR_KEY);
			final String value = this.color;
			protocol.writeString(value);
			protocol.writeFieldEnd();
		}
		if (this.icon != null) {
			protocol.writeFieldBegin(ICON_KEY);
			final String value = this.icon;
			protocol.writeString(value);
			protocol.writeFieldEnd();
		}
		if (this.url != null) {
			protocol.writeFieldBegin(URL_KEY);
			final String value = this.url;
			protocol.writeString(value);
			protocol.writeFieldEnd();
		}
		if (this.path != null) {
			protocol.writeFieldBegin(PATH_KEY);
			final String value = this.path;
			protocol.writeString(value);
			protocol.writeFieldEnd();
		}
		if (this.host != null) {
			protocol.writeFieldBegin(HOST_KEY);
			final String value = this.host;
			protocol.writeString(value);
			protocol.writeFieldEnd();
		}
		if (this.scheme != null) {
			protocol.writeFieldBegin(SCHEME_KEY);
			final String value = this.scheme;
			protocol.writeString(value);
			protocol.writeFieldEnd();
		}
		if (this.alias != null) {
			protocol.writeFieldBegin(ALIAS_KEY);
			final String value = this.alias;
			protocol.writeString(value);
			protocol.writeFieldEnd();
		}
		if (this.hint != null) {
			protocol.writeFieldBegin(HINT_KEY);
			final String value = this.hint;
			protocol.writeString(value);
			protocol.writeFieldEnd();
		}
		if (this.nickname != null) {
			protocol.writeFieldBegin(NICKNAME_KEY);
			final String value = this.nickname;
			protocol.writeString(value);
			protocol.writeFieldEnd();
		}
		if (this.email != null) {
			protocol.writeFieldBegin(EMAIL_KEY);
			final String value = this.email;
			protocol.writeString(value);
			protocol.writeFieldEnd();
		}
		if (this.phone != null) {
			protocol.writeFieldBegin(PHONE_KEY);
			final String value = this.phone;
			protocol.writeString(value);
			protocol.writeFieldEnd();
		}
		{
			protocol.writeFieldBegin(LATITUDE_KEY);
			final double value = this.latitude;
			protocol.writeDouble(value);
			protocol.writeFieldEnd();
		}
		{
			protocol.writeFieldBegin(LONGITUDE_KEY);
			final double value = this.longitude;
			protocol.writeDouble(value);
			protocol.writeFieldEnd();
		}
		if (this.address != null) {
			protocol.writeFieldBegin(ADDRESS_KEY);
			final String value = this.address;
			protocol.writeString(value);
			protocol.writeFieldEnd();
		}
		{
			protocol.writeFieldBegin(STATUS_KEY);
			final int value = this.status;
			protocol.writeI32(value);
			protocol.writeFieldEnd();
		}
		if (this.zone != null) {
			protocol.writeFieldBegin(ZONE_KEY);
			final String value = this.zone;
			protocol.writeString(value);
			protocol.writeFieldEnd();
		}
		{
			protocol.writeFieldBegin(WEIGHT_KEY);
			final int value = this.weight;
			protocol.writeI32(value);
			protocol.writeFieldEnd();
		}
		{
			protocol.writeFieldBegin(DEPTH_KEY);
			final int value = this.depth;
			protocol.writeI32(value);
			protocol.writeFieldEnd();
		}
		{
			protocol.writeFieldBegin(OFFSET_KEY);
			final int value = this.offset;
			protocol.writeI32(value);
			protocol.writeFieldEnd();
		}
		{
			protocol.writeFieldBegin(LIMIT_KEY);
			final int value = this.limit;
			protocol.writeI32(value);
			protocol.writeFieldEnd();
		}
		{
			protocol.writeFieldBegin(QUOTA_KEY);
			final int value = this.quota;
			protocol.writeI32(value);
			protocol.writeFieldEnd();
		}
		{
			protocol.writeFieldBegin(TOTAL_KEY);
			final int value = this.total;
			protocol.writeI32(value);
			protocol.writeFieldEnd();
		}
		{
			protocol.writeFieldBegin(SIZE_KEY);
			final int value = this.size;
			protocol.writeI32(value);
			protocol.writeFieldEnd();
		}
		{
			protocol.writeFieldBegin(RETRIES_KEY);
			final int value = this.retries;
			protocol.writeI32(value);
			protocol.writeFieldEnd();
		}
		{
			protocol.writeFieldBegin(ATTEMPTS_KEY);
			final int value = this.attempts;
			protocol.writeI32(value);
			protocol.writeFieldEnd();
		}
		{
			protocol.writeFieldBegin(BATCH_KEY);
			final int value = this.batch;
			protocol.writeI32(value);
			protocol.writeFieldEnd();
		}
		if (this.city != null) {
			protocol.writeFieldBegin(CITY_KEY);
			final String value = this.city;
			protocol.writeString(value);
			protocol.writeFieldEnd();
		}
		if (this.district != null) {
			protocol.writeFieldBegin(DISTRICT_KEY);
			final String value = this.district;
			protocol.writeString(value);
			protocol.writeFieldEnd();
		}
		if (this.street != null) {
			protocol.writeFieldBegin(STREET_KEY);
			final String value = this.street;
			protocol.writeString(value);
			protocol.writeFieldEnd();
		}
		if (this.postcode != null) {
			protocol.writeFieldBegin(POSTCODE_KEY);
			final String value = this.postcode;
			protocol.writeString(value);
			protocol.writeFieldEnd();
		}
		{
			protocol.writeFieldBegin(KIND_KEY);
			final int value = this.kind;
			protocol.writeI32(value);
			protocol.writeFieldEnd();
		}
		if (this.subject != null) {
			protocol.writeFieldBegin(SUBJECT_KEY);
			final String value = this.subject;
			protocol.writeString(value);
			protocol.writeFieldEnd();
		}
		if (this.message != null) {
			protocol.writeFieldBegin(MESSAGE_KEY);
			final String value = this.message;
			protocol.writeString(value);
			protocol.writeFieldEnd();
		}
		if (this.code != null) {
			protocol.writeFieldBegin(CODE_KEY);
			final String value = this.code;
			protocol.writeString(value);
			protocol.writeFieldEnd();
		}
		// Level is the only primitive whose output depends on its flag. Every other primitive is
		// written unconditionally, so an unset int goes out as 0 and a reader cannot tell it from
		// an explicit 0. This check must stay in step with the ones in toJson and equals, or an
		// unset level would round-trip as set.
		if (isLevelPresent()) {
			protocol.writeFieldBegin(LEVEL_KEY);
			final int value = this.level;
			protocol.writeI32(value);
			protocol.writeFieldEnd();
		}
		if (this.token != null) {
			protocol.writeFieldBegin(TOKEN_KEY);
			final String value = this.token;
			protocol.writeString(value);
			protocol.writeFieldEnd();
		}
		{
			protocol.writeFieldBegin(MODE_KEY);
			final int value = this.mode;
			protocol.writeI32(value);
			protocol.writeFieldEnd();
		}

		// The stop marker must come before writeStructEnd, because readFrom's loop only exits on
		// it.
		protocol.writeFieldStop();
		protocol.writeStructEnd();
	}

	/**
	 * Reads the binary form that writeTo produces, one tagged field at a time, until the stop
	 * marker.
	 */
	@Override
	public void readFrom(final Protocol protocol) throws SerializationException {
		// Fields absent from the stream keep whatever value and flag this instance already had,
		// because nothing is reset first. Reading into a reused record therefore merges rather
		// than replaces. A repeated id overwrites the earlier value.
		protocol.readStructBegin();
		// Fields may arrive in any order because each one is dispatched by id, not by position.
		// The loop ends only on a field of type 0, which writeTo emits through writeFieldStop.
		for (;;) {
			final FieldDesc field = protocol.readFieldBegin();
			// type 0 marks the end of the struct
			if (field.type == 0) {
				break;
			}
			// An id with no case here, such as 11, 16 to 19, 34 or anything above 100, is skipped,
			// so a stream carrying extra fields still reads. A known id with an unexpected type is
			// skipped too, and the current value stays as it was. The type tested for each field
			// is the one its descriptor writes: 11 with strings, 8 with 32-bit ints, 10 with
			// 64-bit longs, 4 with doubles.
			switch (field.id) {
				case 1: {
					if (field.type == 11) {
						this.title = protocol.readString();
					}
					else {
						FieldSkipper.skip(protocol, field.type);
					}
					break;
				}
				case 2: {
					if (field.type == 11) {
						this.subtitle = protocol.readString();
					}
					else {
						FieldSkipper.skip(protocol, field.type);
					}
					break;
				}
				case 3: {
					if (field.type == 11) {
						this.summary = protocol.readString();
					}
					else {
						FieldSkipper.skip(protocol, field.type);
					}
					break;
				}
				case 4: {
					if (field.type == 8) {
						this.sortOrder = protocol.readI32();
						this.flags[0] = true;
					}
					else {
						FieldSkipper.skip(protocol, field.type);
					}
					break;
				}
				case 5: {
					if (field.type == 11) {
						this.body = protocol.readString();
					}
					else {
						FieldSkipper.skip(protocol, field.type);
					}
					break;
				}
				case 6: {
					if (field.type == 8) {
						this.priority = protocol.readI32();
						this.flags[1] = true;
					}
					else {
						FieldSkipper.skip(protocol, field.type);
					}
					break;
				}
				case 7: {
					if (field.type == 11) {
						this.note = protocol.readString();
					}
					else {
						FieldSkipper.skip(protocol, field.type);
					}
					break;
				}
				case 8: {
					if (field.type == 10) {
						this.createdAt = protocol.readI64();
						this.flags[2] = true;
					}
					else {
						FieldSkipper.skip(protocol, field.type);
					}
					break;
				}
				case 9: {
					if (field.type == 10) {
						this.modifiedAt = protocol.readI64();
						this.flags[3] = true;
					}
					else {
						FieldSkipper.skip(protocol, field.type);
					}
					break;
				}
				case 10: {
					if (field.type == 11) {
						this.label = protocol.readString();
					}
					else {
						FieldSkipper.skip(protocol, field.type);
					}
					break;
				}
				case 12: {
					if (field.type == 8) {
						this.rank = protocol.readI32();
						this.flags[4] = true;
					}
					else {
						FieldSkipper.skip(protocol, field.type);
					}
					break;
				}
				case 13: {
					if (field.type == 11) {
						this.tag = protocol.readString();
					}
					else {
						FieldSkipper.skip(protocol, field.type);
					}
					break;
				}
				case 14: {
					if (field.type == 10) {
						this.expiresAt = protocol.readI64();
						this.flags[5] = true;
					}
					else {
						FieldSkipper.skip(protocol, field.type);
					}
					break;
				}
				case 15: {
					if (field.type == 10) {
						this.startedAt = protocol.readI64();
						this.flags[6] = true;
					}
					else {
						FieldSkipper.skip(protocol, field.type);
					}
					break;
				}
				case 20: {
					if (field.type == 11) {
						this.owner = protocol.readString();
					}
					else {
						FieldSkipper.skip(protocol, field.type);
					}
					break;
				}
				case 21: {
					if (field.type == 11) {
						this.region = protocol.readString();
					}
					else {
						FieldSkipper.skip(protocol, field.type);
					}
					break;
				}
				case 22: {
					if (field.type == 11) {
						this.category = protocol.readString();
					}
					else {
						FieldSkipper.skip(protocol, field.type);
					}
					break;
				}
				case 23: {
					if (field.type == 11) {
						this.source = protocol.readString();
					}
					else {
						FieldSkipper.skip(protocol, field.type);
					}
					break;
				}
				case 24: {
					if (field.type == 11) {
						this.target = protocol.readString();
					}
					else {
						FieldSkipper.skip(protocol, field.type);
					}
					break;
				}
				case 25: {
					if (field.type == 11) {
						this.reference = protocol.readString();
					}
					else {
						FieldSkipper.skip(protocol, field.type);
					}
					break;
				}
				case 26: {
					if (field.type == 8) {
						this.count = protocol.readI32();
						this.flags[7] = true;
					}
					else {
						FieldSkipper.skip(protocol, field.type);
					}
					break;
				}
				case 27: {
					if (field.type == 11) {
						this.detail = protocol.readString();
					}
					else {
						FieldSkipper.skip(protocol, field.type);
					}
					break;
				}
				case 28: {
					if (field.type == 11) {
						this.extra = protocol.readString();
					}
					else {
						FieldSkipper.skip(protocol, field.type);
					}
					break;
				}
				case 29: {
					if (field.type == 11) {
						this.format = protocol.readString();
					}
					else {
						FieldSkipper.skip(protocol, field.type);
					}
					break;
				}
				case 30: {
					if (field.type == 11) {
						this.version = protocol.readString();
					}
					else {
						FieldSkipper.skip(protocol, field.type);
					}
					break;
				}
				case 31: {
					if (field.type == 8) {
						this.width = protocol.readI32();
						this.flags[8] = true;
					}
					else {
						FieldSkipper.skip(protocol, field.type);
					}
					break;
				}
				case 32: {
					if (field.type == 8) {
						this.height = protocol.readI32();
						this.flags[9] = true;
					}
					else {
						FieldSkipper.skip(protocol, field.type);
					}
					break;
				}
				case 33: {
					if (field.type == 11) {
						this.color = protocol.readString();
					}
					else {
						FieldSkipper.skip(protocol, field.type);
					}
					break;
				}
				case 35: {
					if (field.type == 11) {
						this.icon = protocol.readString();
					}
					else {
						FieldSkipper.skip(protocol, field.type);
					}
					break;
				}
				case 36: {
					if (field.type == 11) {
						this.url = protocol.readString();
					}
					else {
						FieldSkipper.skip(protocol, field.type);
					}
					break;
				}
				case 37: {
					if (field.type == 11) {
						this.path = protocol.readString();
					}
					else {
						FieldSkipper.skip(protocol, field.type);
					}
					break;
				}
				case 38: {
					if (field.type == 11) {
						this.host = protocol.readString();
					}
					else {
						FieldSkipper.skip(protocol, field.type);
					}
					break;
				}
				case 39: {
					if (field.type == 11) {
						this.scheme = protocol.readString();
					}
					else {
						FieldSkipper.skip(protocol, field.type);
					}
					break;
				}
				case 40: {
					if (field.type == 11) {
						this.alias = protocol.readString();
					}
					else {
						FieldSkipper.skip(protocol, field.type);
					}
					break;
				}
				case 41: {
					if (field.type == 11) {
						this.hint = protocol.readString();
					}
					else {
						FieldSkipper.skip(protocol, field.type);
					}
					break;
				}
				case 42: {
					if (field.type == 11) {
						this.nickname = protocol.readString();
					}
					else {
						FieldSkipper.skip(protocol, field.type);
					}
					break;
				}
				case 43: {
					if (field.type == 11) {
						this.email = protocol.readString();
					}
					else {
						FieldSkipper.skip(protocol, field.type);
					}
					break;
				}
				case 44: {
					if (field.type == 11) {
						this.phone = protocol.readString();
					}
					else {
						FieldSkipper.skip(protocol, field.type);
					}
					break;
				}
				case 45: {
					if (field.type == 4) {
						this.latitude = protocol.readDouble();
						this.flags[11] = true;
					}
					else {
						FieldSkipper.skip(protocol, field.type);
					}
					break;
				}
				case 46: {
					if (field.type == 4) {
						this.longitude = protocol.readDouble();
						this.flags[12] = true;
					}
					else {
						FieldSkipper.skip(protocol, field.type);
					}
					break;
				}
				case 47: {
					if (field.type == 11) {
						this.address = protocol.readString();
					}
					else {
						FieldSkipper.skip(protocol, field.type);
					}
					break;
				}
				case 60: {
					if (field.type == 8) {
						this.status = protocol.readI32();
						this.flags[13] = true;
					}
					else {
						FieldSkipper.skip(protocol, field.type);
					}
					break;
				}
				case 61: {
					if (field.type == 11) {
						this.zone = protocol.readString();
					}
					else {
						FieldSkipper.skip(protocol, field.type);
					}
					break;
				}
				case 62: {
					if (field.type == 8) {
						this.weight = protocol.readI32();
						this.flags[14] = true;
					}
					else {
						FieldSkipper.skip(protocol, field.type);
					}
					break;
				}
				case 63: {
					if (field.type == 8) {
						this.depth = protocol.readI32();
						this.flags[15] = true;
					}
					else {
						FieldSkipper.skip(protocol, field.type);
					}
					break;
				}
				case 64: {
					if (field.type == 8) {
						this.offset = protocol.readI32();
						this.flags[16] = true;
					}
					else {
						FieldSkipper.skip(protocol, field.type);
					}
					break;
				}
				case 65: {
					if (field.type == 8) {
						this.limit = protocol.readI32();
						this.flags[17] = true;
					}
					else {
						FieldSkipper.skip(protocol, field.type);
					}
					break;
				}
				case 66: {
					if (field.type == 8) {
						this.quota = protocol.readI32();
						this.flags[18] = true;
					}
					else {
						FieldSkipper.skip(protocol, field.type);
					}
					break;
				}
				case 67: {
					if (field.type == 8) {
						this.total = protocol.readI32();
						this.flags[19] = true;
					}
					else {
						FieldSkipper.skip(protocol, field.type);
					}
					break;
				}
				case 68: {
					if (field.type == 8) {
						this.size = protocol.readI32();
						this.flags[20] = true;
					}
					else {
						FieldSkipper.skip(protocol, field.type);
					}
					break;
				}
				case 69: {
					if (field.type == 8) {
						this.retries = protocol.readI32();
						this.flags[21] = true;
					}
					else {
						FieldSkipper.skip(protocol, field.type);
					}
					break;
				}
				case 70: {
					if (field.type == 8) {
						this.attempts = protocol.readI32();
						this.flags[22] = true;
					}
					else {
						FieldSkipper.skip(protocol, field.type);
					}
					break;
				}
				case 71: {
					if (field.type == 8) {
						this.batch = protocol.readI32();
						this.flags[23] = true;
					}
					else {
						FieldSkipper.skip(protocol, field.type);
					}
					break;
				}
				case 72: {
					if (field.type == 11) {
						this.city = protocol.readString();
					}
					else {
						FieldSkipper.skip(protocol, field.type);
					}
					break;
				}
				case 73: {
					if (field.type == 11) {
						this.district = protocol.readString();
					}
					else {
						FieldSkipper.skip(protocol, field.type);
					}
					break;
				}
				case 74: {
					if (field.type == 11) {
						this.street = protocol.readString();
					}
					else {
						FieldSkipper.skip(protocol, field.type);
					}
					break;
				}
				case 75: {
					if (field.type == 11) {
						this.postcode = protocol.readString();
					}
					else {
						FieldSkipper.skip(protocol, field.type);
					}
					break;
				}
				case 80: {
					if (field.type == 8) {
						this.kind = protocol.readI32();
						this.flags[24] = true;
					}
					else {
						FieldSkipper.skip(protocol, field.type);
					}
					break;
				}
				case 81: {
					if (field.type == 11) {
						this.subject = protocol.readString();
					}
					else {
						FieldSkipper.skip(protocol, field.type);
					}
					break;
				}
				case 82: {
					if (field.type == 11) {
						this.message = protocol.readString();
					}
					else {
						FieldSkipper.skip(protocol, field.type);
					}
					break;
				}
				case 90: {
					if (field.type == 11) {
						this.code = protocol.readString();
					}
					else {
						FieldSkipper.skip(protocol, field.type);
					}
					break;
				}
				case 91: {
					if (field.type == 8) {
						this.level = protocol.readI32();
						this.flags[10] = true;
					}
					else {
						FieldSkipper.skip(protocol, field.type);
					}
					break;
				}
				case 92: {
					if (field.type == 11) {
						this.token = protocol.readString();
					}
					else {
						FieldSkipper.skip(protocol, field.type);
					}
					break;
				}
				case 100: {
					if (field.type == 8) {
						this.mode = protocol.readI32();
						this.flags[25] = true;
					}
					else {
						FieldSkipper.skip(protocol, field.type);
					}
					break;
				}
				// An unknown id is passed to FieldSkipper with its type rather than rejected, so
				// unrecognised fields do not stop the read.
				default: {
					FieldSkipper.skip(protocol, field.type);
					break;
				}
			}
			// This runs for every field, whether it was read or skipped, so each readFieldBegin is
			// matched by one readFieldEnd.
			protocol.readFieldEnd();
		}
		protocol.readStructEnd();
		// prepare runs only after the whole struct has been read, whereas the other methods call
		// it before they start.
		prepare();
	}

	@Override
	public int hashCode() {
		// Every instance hashes to 0. This keeps hashCode consistent with equals whichever fields
		// equals compares, while all records share one bucket in hash-based collections.
		return 0;
	}

	/**
	 * Each flag index belongs to one primitive field: 0 sortOrder, 1 priority, 2 createdAt, 3
	 * modifiedAt, 4 rank, 5 expiresAt, 6 startedAt, 7 count, 8 width, 9 height, 10 level, 11
	 * latitude, 12 longitude, 13 status, 14 weight, 15 depth, 16 offset, 17 limit, 18 quota, 19
	 * total, 20 size, 21 retries, 22 attempts, 23 batch, 24 kind, 25 mode. The setter, fromJson
	 * and readFrom must all use the same index for a field. The array length of 26 must grow with
	 * any new primitive.
	 */
	public void setSortOrderPresent(final boolean value) {
		flags[0] = value;
	}

	public void setPriorityPresent(final boolean value) {
		flags[1] = value;
	}

	public void setCreatedAtPresent(final boolean value) {
		flags[2] = value;
	}

	public void setModifiedAtPresent(final boolean value) {
		flags[3] = value;
	}

	public void setRankPresent(final boolean value) {
		flags[4] = value;
	}

	public void setExpiresAtPresent(final boolean value) {
		flags[5] = value;
	}

	public void setStartedAtPresent(final boolean value) {
		flags[6] = value;
	}

	public void setCountPresent(final boolean value) {
		flags[7] = value;
	}

	public void setWidthPresent(final boolean value) {
		flags[8] = value;
	}

	public void setHeightPresent(final boolean value) {
		flags[9] = value;
	}

	/**
	 * This is the only flag read anywhere in this class.
	 */
	public boolean isLevelPresent() {
		return flags[10];
	}

	/**
	 * Clearing this flag drops level from both outputs and from equals without changing the stored
	 * value.
	 */
	public void setLevelPresent(final boolean value) {
		flags[10] = value;
	}

	public void setLatitudePresent(final boolean value) {
		flags[11] = value;
	}

	public void setLongitudePresent(final boolean value) {
		flags[12] = value;
	}

	public void setStatusPresent(final boolean value) {
		flags[13] = value;
	}

	public void setWeightPresent(final boolean value) {
		flags[14] = value;
	}

	public void setDepthPresent(final boolean value) {
		flags[15] = value;
	}

	public void setOffsetPresent(final boolean value) {
		flags[16] = value;
	}

	public void setLimitPresent(final boolean value) {
		flags[17] = value;
	}

	public void setQuotaPresent(final boolean value) {
		flags[18] = value;
	}

	public void setTotalPresent(final boolean value) {
		flags[19] = value;
	}

	public void setSizePresent(final boolean value) {
		flags[20] = value;
	}

	public void setRetriesPresent(final boolean value) {
		flags[21] = value;
	}

	public void setAttemptsPresent(final boolean value) {
		flags[22] = value;
	}

	public void setBatchPresent(final boolean value) {
		flags[23] = value;
	}

	public void setKindPresent(final boolean value) {
		flags[24] = value;
	}

	public void setModePresent(final boolean value) {
		flags[25] = value;
	}

}
