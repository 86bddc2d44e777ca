/*
 * Defines an event record message and its nested device-info message on top of the protobuf
 * runtime, with wire encoding, parsing, equality, hashing and a builder for each. Static
 * initialization turns a serialized file descriptor and its three dependency descriptors into
 * message descriptors, then takes the nested descriptors and the reflection accessor tables that
 * both message classes and their builders read. Records come from the parsing constructor (through
 * PARSER), from a builder's buildPartial, or from the no-argument constructor for defaults. They
 * are written by writeTo, whose byte count getSerializedSize must predict exactly. String fields
 * hold either a String or UTF-8 bytes and swap between the two as they are read or written. Map
 * fields pass from builder to record under a copy-on-write rule.
 */
package ads.mediation.telemetry.proto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.Timestamp;
import com.google.protobuf.TimestampOrBuilder;
import com.google.protobuf.TimestampProto;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.util.Map;

/**
 * Outer holder whose static fields are read by both message classes. Static initializers run in
 * source order, so eventDescriptor is assigned before the blocks below look up its nested types.
 */
public final class EventRecords {

  /**
   * Builds the file descriptor from the serialized descriptor string and takes its first top-level
   * message type. The dependency array must supply the files the serialized descriptor refers to,
   * so each dependency's getDescriptor is forced here during class loading.
   */
  public static final Descriptors.Descriptor eventDescriptor =
      (Descriptors.Descriptor)
          Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
                  new String[] {
                    "\n\023event_records.proto\022\027ads.mediation.tel" +
      "emetry\032\021ad_metadata.proto\032\016ad_event.prot" +
      "o\032\037google/protobuf/timestamp.proto\"\237\006\n\013E" +
      "ventRecord\0223\n\010platform\030\001 \001(\0162!.ads.media" +
      "tion.telemetry.Platform\022D\n\013device_info\030\002" +
      " \001(\0132/.ads.mediation.telemetry.EventReco" +
      "rd.DeviceInfo\022\027\n\017made_with_unity\030\003 \001(\010\022\023" +
      "\n\013sdk_version\030\004 \001(\t\022\016\n\006app_id\030\005 \001(\t\022\025\n\rs" +
      "tring_field6\030\006 \001(\t\022\025\n\rstring_field7\030\007 \001(" +
      "\t\0228\n\nevent_type\030\010 \001(\0162$.ads.mediation.te" +
      "lemetry.AdEventType\022-\n\ttimestamp\030\t \001(\0132\032" +
      ".google.protobuf.Timestamp\022I\n\013string_tag" +
      "s\030\n \003(\01324.ads.mediation.telemetry.EventR" +
      "ecord.StringTagsEntry\022C\n\010int_tags\030\013 \003(\0132" +
      "1.ads.mediation.telemetry.EventRecord.In" +
      "tTagsEntry\022*\n\"configuration_response_ins" +
      "tance_id\030\014 \001(\t\022\022\n\nsession_id\030\r \001(\t\0321\n\017St" +
      "ringTagsEntry\022\013\n\003key\030\001 \001(\t\022\r\n\005value\030\002 \001(" +
      "\t:\0028\001\032.\n\014IntTagsEntry\022\013\n\003key\030\001 \001(\t\022\r\n\005va" +
      "lue\030\002 \001(\r:\0028\001\032\214\001\n\nDeviceInfo\022\014\n\004make\030\001 \001" +
      "(\t\022\r\n\005model\030\002 \001(\t\022\021\n\tapi_level\030\003 \001(\t\022\022\n\n" +
      "os_version\030\004 \001(\t\022:\n\014network_type\030\005 \001(\0162$" +
      ".ads.mediation.telemetry.NetworkTypeB-\n\035" +
      "ads.mediation.telemetry.protoB\014EventReco" +
      "rdsb\006proto3"
                  },
                  new Descriptors.FileDescriptor[] {
                    AdMetadataProto.getDescriptor(),
                    AdEventProto.getDescriptor(),
                    TimestampProto.getDescriptor()
                  })
              .getMessageTypes()
              .get(0);
  public static final GeneratedMessageV3.FieldAccessorTable eventFieldAccessors;

  static {

    // Maps each field, in field order, to the name stem that reflective access uses to find
    // matching methods. There is one entry per field, 13 in all, matching the field numbers 1 to
    // 13 used by writeTo.
    eventFieldAccessors =
        new GeneratedMessageV3.FieldAccessorTable(
            eventDescriptor,
            new String[] {
              "Platform",
              "DeviceInfo",
              "MadeWithUnity",
              "SdkVersion",
              "AppId",
              "",
              "",
              "EventType",
              "Timestamp",
              "StringTags",
              "IntTags",
              "ConfigurationResponseInstanceId",
              "SessionId"
            });
  }

  public static final Descriptors.Descriptor stringTagsEntryDescriptor;

  static {
    // Nested types are indexed in the order the serialized descriptor declares them: 0 is the
    // string-tag map entry, 1 the int-tag map entry, and 2 the device-info message. The indices
    // here and below must keep that order.
    stringTagsEntryDescriptor = (Descriptors.Descriptor) eventDescriptor.getNestedTypes().get(0);
    new GeneratedMessageV3.FieldAccessorTable(
        stringTagsEntryDescriptor, new String[] {"Key", "Value"});
  }

  public static final Descriptors.Descriptor intTagsEntryDescriptor;

  static {
    intTagsEntryDescriptor = (Descriptors.Descriptor) eventDescriptor.getNestedTypes().get(1);
    new GeneratedMessageV3.FieldAccessorTable(
        intTagsEntryDescriptor, new String[] {"Key", "Value"});
  }

  public static final Descriptors.Descriptor deviceInfoDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable deviceInfoFieldAccessors;

  static {
    // Device info is the third nested type, after the two map entry types.
    deviceInfoDescriptor = (Descriptors.Descriptor) eventDescriptor.getNestedTypes().get(2);
    deviceInfoFieldAccessors =
        new GeneratedMessageV3.FieldAccessorTable(
            deviceInfoDescriptor,
            new String[] {"Make", "Model", "ApiLevel", "OsVersion", "NetworkType"});
  }

  static {
    // Touch the dependency descriptors so they are initialized.
    Descriptors.FileDescriptor metadataFile = AdMetadataProto.getDescriptor();
    Descriptors.FileDescriptor eventTypesFile = AdEventProto.getDescriptor();
    TimestampProto.getDescriptor();
  }

  /**
   * Common read interface for the record and its builder. It declares nothing of its own, so
   * callers that need field access use the concrete types.
   */
  public interface EventOrBuilder extends MessageOrBuilder {
  }


  /**
   * Immutable by convention once constructed, although its fields are public. getSerializedSize
   * and hashCode cache their results on the first call, so assigning a field afterwards leaves
   * those caches stale.
   */
  public static final class EventRecord extends GeneratedMessageV3
      implements EventOrBuilder {

    /**
     * Every field is at its default. toBuilder and EventBuilder.mergeFrom compare against this
     * instance by identity to take a short path.
     */
    public static final EventRecord defaultInstance;

    static {
      defaultInstance = new EventRecord();
    }

  @Override
  public Message getDefaultInstanceForType() {
    return defaultInstance;
  }

  /**
   * Holds the raw enum number rather than the enum constant, so a number the enum type does not
   * know survives a parse and a later write unchanged.
   */
  public int platform;
  /**
   * Null means absent; getDeviceInfo substitutes the default instance, and hasDeviceInfo reports
   * presence from this null check.
   */
  public DeviceInfo deviceInfo;
  public boolean madeWithUnity;
  // String fields hold either a String or a ByteString and are converted lazily.
  public volatile Object sdkVersion;

  /**
   * Like sdkVersion, this holds either a String or a ByteString. It is volatile so that a
   * representation swapped in by one thread is seen whole by another.
   */
  public volatile Object appId;
  public volatile Object stringField6;
  public volatile Object stringField7;
  /**
   * Raw enum number, kept for the same reason as platform.
   */
  public int eventType;
  /**
   * Null means absent; getTimestamp substitutes the default Timestamp.
   */
  public Timestamp timestamp;

    /**
     * Stays null until a first entry is parsed or a builder supplies a map. Readers go through
     * internalGetStringTags, which substitutes an empty map.
     */
    public MapField<String, String> stringTags;

    public MapField<String, Integer> intTags;

    public volatile Object configurationResponseInstanceId;

    public volatile Object sessionId;

    /**
     * Cache for isInitialized: -1 means not yet computed, 1 means true and 0 means false.
     */
    public byte memoizedIsInitialized = -1;

    /**
     * Used by buildPartial, which assigns every field right after this call.
     */
    public EventRecord(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    /**
     * Sets the defaults: empty strings and enum number 0. Message fields and maps stay null, which
     * the getters treat as absent or empty.
     */
    public EventRecord() {
      platform = 0;
      sdkVersion = "";
      appId = "";
      stringField6 = "";
      stringField7 = "";
      eventType = 0;
      configurationResponseInstanceId = "";
      sessionId = "";
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    /**
     * Reads fields until end of input and fills this record in place. A field that appears more
     * than once is overwritten if it is scalar, merged if it is a message, and added to if it is a
     * map entry.
     */
    public EventRecord(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Runs the default constructor first, so any field missing from the input keeps its default
      // value.
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Bit 0x1 records that stringTags was created during this parse and bit 0x2 does the same
      // for intTags. Later entries are then added to the same map rather than replacing it.
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at end of input. Any other tag is (field number << 3) | wire type,
          // so each case below matches exactly one field number and encoding.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // 8 is (1 << 3) | 0: field 1, read as a varint.
            case 8:
              {
                int rawValue = input.readEnum();

                platform = rawValue;
                break;
              }
            // 18 is (2 << 3) | 2: field 2, length-delimited. If device info appears twice, the
            // second copy is merged into the first through a builder, so fields set only in the
            // first copy survive.
            case 18:
              {
                DeviceInfo.DeviceInfoBuilder subBuilder = null;
                if (deviceInfo != null) {
                  subBuilder = deviceInfo.toBuilder();
                }
                deviceInfo = input.readMessage(DeviceInfo.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(deviceInfo);
                  deviceInfo = subBuilder.buildPartial();
                }
                break;
              }
            // 24 is (3 << 3) | 0: field 3, read as a varint boolean.
            case 24:
              {
                madeWithUnity = input.readBool();
                break;
              }
            case 34:
              {
                // 34 is (4 << 3) | 2. readStringRequireUtf8 throws on invalid UTF-8, so a parsed
                // string field always holds a String, never raw bytes.
                String s = input.readStringRequireUtf8();

                sdkVersion = s;
                break;
              }
            // 42 is (5 << 3) | 2, and 50 and 58 below are fields 6 and 7 with the same encoding.
            case 42:
              {
                String s = input.readStringRequireUtf8();

                appId = s;
                break;
              }
            case 50:
              {
                String s = input.readStringRequireUtf8();

                stringField6 = s;
                break;
              }
            case 58:
              {
                String s = input.readStringRequireUtf8();

                stringField7 = s;
                break;
              }
            // 64 is (8 << 3) | 0: field 8, read as a raw enum number.
            case 64:
              {
                int rawValue = input.readEnum();

                eventType = rawValue;
                break;
              }
            // 74 is (9 << 3) | 2. A repeated timestamp is merged into the earlier one, in the same
            // way as device info.
            case 74:
              {
                Timestamp.Builder subBuilder = null;
                if (timestamp != null) {
                  subBuilder = timestamp.toBuilder();
                }
                timestamp = input.readMessage(Timestamp.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(timestamp);
                  timestamp = subBuilder.buildPartial();
                }
                break;
              }
            // 82 is (10 << 3) | 2. Each map entry arrives as its own small message that holds a
            // key and a value.
            case 82:
              {
                if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                  stringTags = MapField.newMapField(
                      StringTagsEntryHolder.defaultEntry);
                  mutable_bitField0_ |= 0x00000001;
                }
                MapEntry<String, String>
                    stringTags__ = input.readMessage(
                        StringTagsEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
                // A duplicate key overwrites the earlier value, so the last occurrence in the
                // input wins.
                stringTags.getMutableMap().put(
                    stringTags__.getKey(), stringTags__.getValue());
                break;
              }
            // 90 is (11 << 3) | 2: an int-tag entry, handled like the string-tag entries.
            case 90:
              {
                if (!((mutable_bitField0_ & 0x00000002) != 0)) {
                  intTags = MapField.newMapField(
                      IntTagsEntryHolder.defaultEntry);
                  mutable_bitField0_ |= 0x00000002;
                }
                MapEntry<String, Integer>
                    intTags__ = input.readMessage(
                        IntTagsEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
                intTags.getMutableMap().put(
                    intTags__.getKey(), intTags__.getValue());
                break;
              }
            // 98 is (12 << 3) | 2 and 106 below is (13 << 3) | 2; both are UTF-8 strings.
            case 98:
              {
                String s = input.readStringRequireUtf8();

                configurationResponseInstanceId = s;
                break;
              }
            case 106:
              {
                String s = input.readStringRequireUtf8();

                sessionId = s;
                break;
              }
            // Any other tag is kept in unknownFields so it can be written out again.
            // parseUnknownField returns false on an end-group tag, which ends this message.
            default:
              {
                if (!parseUnknownField(
                    input, unknownFields, extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled record to the exception, so EventBuilder.mergeFrom can still
        // merge what was read.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Any other I/O failure is wrapped in the protobuf exception type, with the partial record
        // attached.
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure alike, so a partial record still carries the unknown
        // fields read so far.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    /**
     * The record and its builder share one accessor table. The ensure call binds it to the two
     * classes on first use and does nothing on later calls.
     */
    @Override
    public GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      GeneratedMessageV3.FieldAccessorTable table = eventFieldAccessors;
      table.ensureFieldAccessorsInitialized(EventRecord.class,
          EventRecord.EventBuilder.class);
      return table;
    }

    /**
     * Default entry of the IntTags map (string keys, uint32 values).
     */
    public static final class IntTagsEntryHolder {
      /**
       * Because this sits in a nested holder class, it is created on the holder's first use, after
       * intTagsEntryDescriptor has been set. Its default key and value are used for an entry whose
       * key or value is missing.
       */
      public static final MapEntry<String, Integer> defaultEntry = MapEntry.newDefaultInstance(
          intTagsEntryDescriptor,
          WireFormat.FieldType.STRING,
          "",
          WireFormat.FieldType.UINT32,
          0);
    }

    /**
     * Default entry of the StringTags map (string keys, string values).
     */
    public static final class StringTagsEntryHolder {
      /**
       * Same pattern as the int-tag holder, with string values defaulting to empty.
       */
      public static final MapEntry<String, String> defaultEntry = MapEntry.newDefaultInstance(
          stringTagsEntryDescriptor,
          WireFormat.FieldType.STRING,
          "",
          WireFormat.FieldType.STRING,
          "");
    }

    /**
     * Never returns null. When no entries were parsed or built, it gives an empty map, so callers
     * need no null check.
     */
    public final MapField<String, String>
        internalGetStringTags() {
      if (stringTags == null) {
        return MapField.emptyMapField(
            StringTagsEntryHolder.defaultEntry);
      }
      return stringTags;
    }

    public final MapField<String, Integer>
        internalGetIntTags() {
      if (intTags == null) {
        return MapField.emptyMapField(
            IntTagsEntryHolder.defaultEntry);
      }
      return intTags;
    }

    /**
     * Reflection hook: field numbers 10 and 11 are the two map fields. Any other number is a
     * caller error and throws.
     */
    @Override
    public MapField internalGetMapField(
        int number) {
      switch (number) {
        case 10:
          return internalGetStringTags();
        case 11:
          return internalGetIntTags();
        default:
          throw new RuntimeException(
              "Invalid map field number: " + number);
      }
    }

    @Override
    public Parser<EventRecord> getParserForType() {
      return PARSER;
    }

    /**
     * The message declares no required fields, so the first call caches 1 and the result is always
     * true.
     */
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    public boolean hasDeviceInfo() {
      return deviceInfo != null;
    }

    public boolean hasTimestamp() {
      return timestamp != null;
    }

    /**
     * Writes fields in ascending field number, then the unknown fields. A field at its default
     * (enum equal to the UNKNOWN constant's number, false, empty string, null message) is left
     * out, and a reader restores it from its default.
     */
    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      if (platform
          != AdMetadataProto.Platform.PLATFORM_UNKNOWN.getNumber()) {
        output.writeEnum(1, platform);
      }
      if (deviceInfo != null) {
        output.writeMessage(2, getDeviceInfo());
      }
      if (madeWithUnity != false) {
        output.writeBool(3, madeWithUnity);
      }
      // A String is encoded to UTF-8 once, and the bytes replace the String in the field. Later
      // writes and size computations then reuse the bytes, and getSdkVersion turns them back into
      // a String on demand.
      Object sdkVersionRef = sdkVersion;
      ByteString sdkVersionBytes;
      if (sdkVersionRef instanceof String) {
        sdkVersionBytes = ByteString.copyFromUtf8((String) sdkVersionRef);
        sdkVersion = sdkVersionBytes;
      } else {
        sdkVersionBytes = (ByteString) sdkVersionRef;
      }
      // An empty string is not written. For example, the default "" adds no bytes to the output.
      if (!sdkVersionBytes.isEmpty()) {
        GeneratedMessageV3.writeString(output, 4, sdkVersion);
      }
      Object appIdRef = appId;
      ByteString appIdBytes;
      if (appIdRef instanceof String) {
        appIdBytes = ByteString.copyFromUtf8((String) appIdRef);
        appId = appIdBytes;
      } else {
        appIdBytes = (ByteString) appIdRef;
      }
      if (!appIdBytes.isEmpty()) {
        GeneratedMessageV3.writeString(output, 5, appId);
      }
      Object stringField6Ref = stringField6;
      ByteString stringField6Bytes;
      if (stringField6Ref instanceof String) {
        stringField6Bytes = ByteString.copyFromUtf8((String) stringField6Ref);
        stringField6 = stringField6Bytes;
      } else {
        stringField6Bytes = (ByteString) stringField6Ref;
      }
      if (!stringField6Bytes.isEmpty()) {
        GeneratedMessageV3.writeString(output, 6, stringField6);
      }
      Object stringField7Ref = stringField7;
      ByteString stringField7Bytes;
      if (stringField7Ref instanceof String) {
        stringField7Bytes = ByteString.copyFromUtf8((String) stringField7Ref);
        stringField7 = stringField7Bytes;
      } else {
        stringField7Bytes = (ByteString) stringField7Ref;
      }
      if (!stringField7Bytes.isEmpty()) {
        GeneratedMessageV3.writeString(output, 7, stringField7);
      }
      if (eventType
          != AdEventProto.AdEventType.EVENT_TYPE_UNKNOWN.getNumber()) {
        output.writeEnum(8, eventType);
      }
      if (timestamp != null) {
        output.writeMessage(9, getTimestamp());
      }
      // Writes each map entry as its own field-10 message. When the output stream is set to
      // deterministic serialization, the helper sorts by key first.
      GeneratedMessageV3
          .serializeStringMapTo(
              output,
              internalGetStringTags(),
              StringTagsEntryHolder.defaultEntry,
              10);
      // The int-tag map also goes through the string-map helper, because its keys are strings;
      // only the value codec differs, and that is taken from the default entry.
      GeneratedMessageV3
          .serializeStringMapTo(
              output,
              internalGetIntTags(),
              IntTagsEntryHolder.defaultEntry,
              11);
      Object configurationRef = configurationResponseInstanceId;
      ByteString configurationBytes;
      if (configurationRef instanceof String) {
        configurationBytes = ByteString.copyFromUtf8((String) configurationRef);
        configurationResponseInstanceId = configurationBytes;
      } else {
        configurationBytes = (ByteString) configurationRef;
      }
      if (!configurationBytes.isEmpty()) {
        GeneratedMessageV3.writeString(output, 12, configurationResponseInstanceId);
      }
      Object sessionIdRef = sessionId;
      ByteString sessionIdBytes;
      if (sessionIdRef instanceof String) {
        sessionIdBytes = ByteString.copyFromUtf8((String) sessionIdRef);
        sessionId = sessionIdBytes;
      } else {
        sessionIdBytes = (ByteString) sessionIdRef;
      }
      if (!sessionIdBytes.isEmpty()) {
        GeneratedMessageV3.writeString(output, 13, sessionId);
      }
      // Unknown fields are appended last, after all known fields.
      unknownFields.writeTo(output);
    }

    /**
     * Returns the exact byte count writeTo will produce, computed once and cached in memoizedSize,
     * where -1 means not yet computed. Each branch here must mirror one in writeTo, or the length
     * prefix written for this record by an enclosing message would be wrong.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (platform
          != AdMetadataProto.Platform.PLATFORM_UNKNOWN.getNumber()) {
        // A tag below field 16 takes one byte. For example, platform 3 costs 1 + 1 = 2 bytes,
        // while a negative enum number is sign-extended to a 10-byte varint, for 11 bytes.
        size += CodedOutputStream
          .computeEnumSize(1, platform);
      }
      if (deviceInfo != null) {
        size += CodedOutputStream
          .computeMessageSize(2, getDeviceInfo());
      }
      if (madeWithUnity != false) {
        size += CodedOutputStream
          .computeBoolSize(3, madeWithUnity);
      }
      // Performs the same String-to-bytes swap as writeTo, so whichever of the two runs first does
      // the encoding.
      Object sdkVersionRef = sdkVersion;
      ByteString sdkVersionBytes;
      if (sdkVersionRef instanceof String) {
        sdkVersionBytes = ByteString.copyFromUtf8((String) sdkVersionRef);
        sdkVersion = sdkVersionBytes;
      } else {
        sdkVersionBytes = (ByteString) sdkVersionRef;
      }
      if (!sdkVersionBytes.isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(4, sdkVersion);
      }
      Object appIdRef = appId;
      ByteString appIdBytes;
      if (appIdRef instanceof String) {
        appIdBytes = ByteString.copyFromUtf8((String) appIdRef);
        appId = appIdBytes;
      } else {
        appIdBytes = (ByteString) appIdRef;
      }
      if (!appIdBytes.isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(5, appId);
      }
      Object stringField6Ref = stringField6;
      ByteString stringField6Bytes;
      if (stringField6Ref instanceof String) {
        stringField6Bytes = ByteString.copyFromUtf8((String) stringField6Ref);
        stringField6 = stringField6Bytes;
      } else {
        stringField6Bytes = (ByteString) stringField6Ref;
      }
      if (!stringField6Bytes.isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(6, stringField6);
      }
      Object stringField7Ref = stringField7;
      ByteString stringField7Bytes;
      if (stringField7Ref instanceof String) {
        stringField7Bytes = ByteString.copyFromUtf8((String) stringField7Ref);
        stringField7 = stringField7Bytes;
      } else {
        stringField7Bytes = (ByteString) stringField7Ref;
      }
      if (!stringField7Bytes.isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(7, stringField7);
      }
      if (eventType
          != AdEventProto.AdEventType.EVENT_TYPE_UNKNOWN.getNumber()) {
        size += CodedOutputStream
          .computeEnumSize(8, eventType);
      }
      if (timestamp != null) {
        size += CodedOutputStream
          .computeMessageSize(9, getTimestamp());
      }
      // Each entry is sized as a full entry message. For example, the key "a" with value "b"
      // encodes to 3 + 3 = 6 bytes, and adding the one-byte tag and one-byte length gives 8 bytes
      // for that entry.
      for (Map.Entry<String, String> entry
           : internalGetStringTags().getMap().entrySet()) {
        MapEntry<String, String>
        stringTags__ = StringTagsEntryHolder.defaultEntry.newBuilderForType()
            .setKey(entry.getKey())
            .setValue(entry.getValue())
            .build();
        size += CodedOutputStream
            .computeMessageSize(10, stringTags__);
      }
      // For example, the key "k" with value 5 encodes to 3 bytes for the key and 2 for the value,
      // 5 in all, so with tag and length the entry takes 7 bytes.
      for (Map.Entry<String, Integer> entry
           : internalGetIntTags().getMap().entrySet()) {
        MapEntry<String, Integer>
        intTags__ = IntTagsEntryHolder.defaultEntry.newBuilderForType()
            .setKey(entry.getKey())
            .setValue(entry.getValue())
            .build();
        size += CodedOutputStream
            .computeMessageSize(11, intTags__);
      }
      Object configurationRef = configurationResponseInstanceId;
      ByteString configurationBytes;
      if (configurationRef instanceof String) {
        configurationBytes = ByteString.copyFromUtf8((String) configurationRef);
        configurationResponseInstanceId = configurationBytes;
      } else {
        configurationBytes = (ByteString) configurationRef;
      }
      if (!configurationBytes.isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(12, configurationResponseInstanceId);
      }
      Object sessionIdRef = sessionId;
      ByteString sessionIdBytes;
      if (sessionIdRef instanceof String) {
        sessionIdBytes = ByteString.copyFromUtf8((String) sessionIdRef);
        sessionId = sessionIdBytes;
      } else {
        sessionIdBytes = (ByteString) sessionIdRef;
      }
      if (!sessionIdBytes.isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(13, sessionId);
      }
      size += unknownFields.getSerializedSize();
      // The cache assumes no field changes after this first call.
      memoizedSize = size;
      return size;
    }

    /**
     * Compares field by field. For a non-EventRecord argument it defers to the superclass.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof EventRecord)) {
        return super.equals(obj);
      }
      EventRecord other = (EventRecord) obj;

      if (platform != other.platform) return false;
      // Presence is compared before content. For example, a record whose device info is the
      // default instance differs from one with no device info, even though getDeviceInfo returns
      // equal values for both.
      if (hasDeviceInfo() != other.hasDeviceInfo()) return false;
      if (hasDeviceInfo()) {
        if (!getDeviceInfo()
            .equals(other.getDeviceInfo())) return false;
      }
      if (madeWithUnity != other.madeWithUnity) return false;
      // Comparison goes through the getters, so a field held as bytes in one record and as a
      // String in the other still compares by text.
      if (!getSdkVersion()
          .equals(other.getSdkVersion())) return false;
      if (!getAppId()
          .equals(other.getAppId())) return false;
      if (!getStringField6()
          .equals(other.getStringField6())) return false;
      if (!getStringField7()
          .equals(other.getStringField7())) return false;
      if (eventType != other.eventType) return false;
      if (hasTimestamp() != other.hasTimestamp()) return false;
      if (hasTimestamp()) {
        if (!getTimestamp()
            .equals(other.getTimestamp())) return false;
      }
      // Comparing the internal views means a null map and an empty map count as equal.
      if (!internalGetStringTags().equals(
          other.internalGetStringTags())) return false;
      if (!internalGetIntTags().equals(
          other.internalGetIntTags())) return false;
      if (!getConfigurationResponseInstanceId()
          .equals(other.getConfigurationResponseInstanceId())) return false;
      if (!getSessionId()
          .equals(other.getSessionId())) return false;
      // Unknown fields take part, so two records that differ only in unrecognised data are not
      // equal.
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    /**
     * Cached in memoizedHashCode, where 0 means not yet computed, so a hash that really comes out
     * as 0 is recomputed on every call. Each included field mixes in its field number with
     * multiplier 37, then its value with multiplier 53.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + eventDescriptor.hashCode();
      hash = (37 * hash) + 1;
      hash = (53 * hash) + platform;
      // Message fields are mixed in only when present, matching the presence check in equals.
      if (hasDeviceInfo()) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + getDeviceInfo().hashCode();
      }
      hash = (37 * hash) + 3;
      hash = (53 * hash) + Internal.hashBoolean(
          madeWithUnity);
      hash = (37 * hash) + 4;
      hash = (53 * hash) + getSdkVersion().hashCode();
      hash = (37 * hash) + 5;
      hash = (53 * hash) + getAppId().hashCode();
      hash = (37 * hash) + 6;
      hash = (53 * hash) + getStringField6().hashCode();
      hash = (37 * hash) + 7;
      hash = (53 * hash) + getStringField7().hashCode();
      hash = (37 * hash) + 8;
      hash = (53 * hash) + eventType;
      if (hasTimestamp()) {
        hash = (37 * hash) + 9;
        hash = (53 * hash) + getTimestamp().hashCode();
      }
      // Empty maps are skipped, so a null map and an empty map hash alike, as equals also treats
      // them.
      if (!internalGetStringTags().getMap().isEmpty()) {
        hash = (37 * hash) + 10;
        hash = (53 * hash) + internalGetStringTags().hashCode();
      }
      if (!internalGetIntTags().getMap().isEmpty()) {
        hash = (37 * hash) + 11;
        hash = (53 * hash) + internalGetIntTags().hashCode();
      }
      hash = (37 * hash) + 12;
      hash = (53 * hash) + getConfigurationResponseInstanceId().hashCode();
      hash = (37 * hash) + 13;
      hash = (53 * hash) + getSessionId().hashCode();
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * The first call after a parse or a write may find bytes. It decodes them as UTF-8 and caches
     * the String back into the field, so later calls return it directly.
     */
    public String getAppId() {
      Object ref = appId;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        appId = s;
        return s;
      }
    }

    public String getStringField6() {
      Object ref = stringField6;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        stringField6 = s;
        return s;
      }
    }

    public String getStringField7() {
      Object ref = stringField7;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        stringField7 = s;
        return s;
      }
    }

    /**
     * Never returns null. An absent timestamp reads as the default Timestamp, so use hasTimestamp
     * to tell absent from default.
     */
    public Timestamp getTimestamp() {
      return timestamp == null ? Timestamp.getDefaultInstance() : timestamp;
    }

    public String getSdkVersion() {
      Object ref = sdkVersion;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        sdkVersion = s;
        return s;
      }
    }

    /**
     * Never returns null. An absent field reads as the device-info default instance.
     */
    public DeviceInfo getDeviceInfo() {
      return deviceInfo == null ? DeviceInfo.defaultInstance : deviceInfo;
    }

    public String getConfigurationResponseInstanceId() {
      Object ref = configurationResponseInstanceId;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        configurationResponseInstanceId = s;
        return s;
      }
    }

    public String getSessionId() {
      Object ref = sessionId;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        sessionId = s;
        return s;
      }
    }

    /**
     * A builder started from the default instance is an empty builder.
     */
    @Override
    public Message.Builder newBuilderForType() { return defaultInstance.toBuilder(); }

    /**
     * The default instance gets a fresh builder without a merge step. Any other record is merged
     * into a new builder, field by field.
     */
    @Override
    public EventBuilder toBuilder() {
      return this == defaultInstance
          ? new EventBuilder() : new EventBuilder().mergeFrom(this);
    }

    /**
     * Creates a builder attached to a parent builder, so that changes can be reported upward
     * through onChanged.
     */
    @Override
    public Message.Builder newBuilderForType(
        GeneratedMessageV3.BuilderParent parent) {
      EventBuilder builder = new EventBuilder(parent);
      return builder;
    }

    @Override
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new EventRecord();
    }

    /**
     * parsePartialFrom only runs the parsing constructor. AbstractParser's parseFrom variants call
     * it and then check isInitialized, which here is always true.
     */
    public static final Parser<EventRecord>
        PARSER = new AbstractParser<EventRecord>() {
      @Override
      public EventRecord parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new EventRecord(input, extensionRegistry);
      }
    };

    /**
     * Mutable counterpart of EventRecord. Its public fields mirror the record's and are copied
     * across by buildPartial. The two message fields may instead be held by the
     * SingleFieldBuilderV3 fields declared with them, and buildPartial and mergeFrom each check
     * which of the two is in use.
     */
    public static final class EventBuilder extends
        GeneratedMessageV3.Builder implements
            EventOrBuilder {

      /**
       * Read-only view that creates no map. A missing map is reported as empty.
       */
      @Override
      public MapField internalGetMapField(
          int number) {
        switch (number) {
          case 10:
            {
              MapField<String, String> field = stringTags;
              return field == null
                  ? MapField.emptyMapField(StringTagsEntryHolder.defaultEntry) : field;
            }
          case 11:
            {
              MapField<String, Integer> field = intTags;
              return field == null
                  ? MapField.emptyMapField(IntTagsEntryHolder.defaultEntry) : field;
            }
          default:
            throw new RuntimeException(
                "Invalid map field number: " + number);
        }
      }
      /**
       * Writable view for reflection. It goes through the copy-on-write getters, so a map shared
       * with a built record is copied before any change.
       */
      @Override
      public MapField internalGetMutableMapField(
          int number) {
        switch (number) {
          case 10:
            return internalGetMutableStringTags();
          case 11:
            return internalGetMutableIntTags();
          default:
            throw new RuntimeException(
                "Invalid map field number: " + number);
        }
      }
      @Override
      public GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = eventFieldAccessors;
        table.ensureFieldAccessorsInitialized(EventRecord.class, EventRecord.EventBuilder.class);
        return table;
      }

      public EventBuilder() {
        maybeForceBuilderInitialization();
      }

      public EventBuilder(
          GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      public final void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3
                .alwaysUseFieldBuilders) {
        }
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return eventDescriptor;
      }

      @Override
      public Message getDefaultInstanceForType() {
        return EventRecord.defaultInstance;
      }

      /**
       * Builds the record and then checks it. The check cannot fail here, because
       * EventRecord.isInitialized always returns true.
       */
      @Override
      public EventRecord build() {
        EventRecord result = buildPartial();
        if (!result.isInitialized()) {
          throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies field references into a new record. String fields pass through as whatever String
       * or bytes object they hold, and an active nested builder is built at this point.
       */
      @Override
      public EventRecord buildPartial() {
        EventRecord result = new EventRecord(this);
        result.platform = platform;
        if (deviceInfoBuilder == null) {
          result.deviceInfo = deviceInfo;
        } else {
          result.deviceInfo = deviceInfoBuilder.build();
        }
        result.madeWithUnity = madeWithUnity;
        result.sdkVersion = sdkVersion;
        result.appId = appId;
        result.stringField6 = stringField6;
        result.stringField7 = stringField7;
        result.eventType = eventType;
        if (timestampBuilder == null) {
          result.timestamp = timestamp;
        } else {
          result.timestamp = timestampBuilder.build();
        }
        MapField<String, String> builtStringTags = stringTags;
        if (builtStringTags == null) {
          builtStringTags = MapField.emptyMapField(StringTagsEntryHolder.defaultEntry);
        }
        result.stringTags = builtStringTags;
        // The map is now shared with the record and frozen. The builder's next map change goes
        // through internalGetMutableStringTags, which copies it first, so the record never sees
        // later edits.
        builtStringTags.makeImmutable();
        MapField<String, Integer> builtIntTags = intTags;
        if (builtIntTags == null) {
          builtIntTags = MapField.emptyMapField(IntTagsEntryHolder.defaultEntry);
        }
        result.intTags = builtIntTags;
        builtIntTags.makeImmutable();
        result.configurationResponseInstanceId = configurationResponseInstanceId;
        result.sessionId = sessionId;
        // Tells the runtime the builder has produced a message, which matters when it is attached
        // to a parent builder.
        onBuilt();
        return result;
      }

      @Override
      public GeneratedMessageV3.Builder clone() {
        return (EventBuilder) super.clone();
      }
      @Override
      public GeneratedMessageV3.Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        super.setField(field, value);
        return this;
      }
      @Override
      public GeneratedMessageV3.Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        super.addRepeatedField(field, value);
        return this;
      }
      @Override
      public GeneratedMessageV3.Builder mergeUnknownFields(
          UnknownFieldSet unknownFields) {
        return (EventBuilder) super.mergeUnknownFields(unknownFields);
      }
      @Override
      public GeneratedMessageV3.Builder setUnknownFields(
          UnknownFieldSet unknownFields) {
        super.setUnknownFields(unknownFields);
        return this;
      }

      /**
       * A record of this type takes the typed merge below. Any other message goes through the
       * generic reflective merge.
       */
      @Override
      public AbstractMessage.Builder mergeFrom(Message other) {
        if (other instanceof EventRecord) {
          mergeFrom((EventRecord) other);
        } else {
          super.mergeFrom(other);
        }
        return this;
      }

      /**
       * Merges in the usual proto3 way: a non-default scalar in other overwrites, a present
       * message merges field by field, map entries are added with other's values replacing equal
       * keys, and unknown fields are appended. Merging the default instance changes nothing.
       */
      public EventBuilder mergeFrom(EventRecord other) {
        if (other == EventRecord.defaultInstance) return this;
        int otherPlatform = other.platform;
        // Enum number 0 counts as unset, so it never overwrites a value already in this builder.
        if (otherPlatform != 0) {
          platform = otherPlatform;
          onChanged();
        }
        // Device info merges instead of replacing. For example, an existing make kept alongside an
        // incoming model yields both. The merged value is built over a fresh builder, so neither
        // source object is altered.
        if (other.hasDeviceInfo()) {
          DeviceInfo value = other.getDeviceInfo();
          if (deviceInfoBuilder == null) {
            DeviceInfo current = deviceInfo;
            if (current != null) {
              DeviceInfo.DeviceInfoBuilder merged = DeviceInfo.defaultInstance.toBuilder();
              merged.mergeFrom(current);
              merged.mergeFrom(value);
              value = merged.buildPartial();
            }
            deviceInfo = value;
            onChanged();
          } else {
            deviceInfoBuilder.mergeFrom(value);
          }
        }
        boolean otherMadeWithUnity = other.madeWithUnity;
        // Only true is copied. A false in other cannot clear a true already set here.
        if (otherMadeWithUnity) {
          madeWithUnity = otherMadeWithUnity;
          onChanged();
        }
        // The getter decodes other's bytes if needed and caches a String in other, then the raw
        // field is copied. An empty string never overwrites.
        if (!other.getSdkVersion().isEmpty()) {
          sdkVersion = other.sdkVersion;
          onChanged();
        }
        if (!other.getAppId().isEmpty()) {
          appId = other.appId;
          onChanged();
        }
        if (!other.getStringField6().isEmpty()) {
          stringField6 = other.stringField6;
          onChanged();
        }
        if (!other.getStringField7().isEmpty()) {
          stringField7 = other.stringField7;
          onChanged();
        }
        int otherEventType = other.eventType;
        if (otherEventType != 0) {
          eventType = otherEventType;
          onChanged();
        }
        if (other.hasTimestamp()) {
          Timestamp value = other.getTimestamp();
          if (timestampBuilder == null) {
            Timestamp current = timestamp;
            if (current != null) {
              Timestamp.Builder merged = Timestamp.newBuilder(current);
              merged.mergeFrom(value);
              value = merged.buildPartial();
            }
            timestamp = value;
            onChanged();
          } else {
            timestampBuilder.mergeFrom(value);
          }
        }
        // Obtaining the mutable map copies it first if it is shared with an earlier built record.
        internalGetMutableStringTags().mergeFrom(
            other.internalGetStringTags());
        internalGetMutableIntTags().mergeFrom(
            other.internalGetIntTags());
        if (!other.getConfigurationResponseInstanceId().isEmpty()) {
          configurationResponseInstanceId = other.configurationResponseInstanceId;
          onChanged();
        }
        if (!other.getSessionId().isEmpty()) {
          sessionId = other.sessionId;
          onChanged();
        }
        // Unknown fields from other are merged in, and onChanged runs even when nothing else
        // changed.
        super.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }


      /**
       * Parses a whole record and merges it in. On a parse error the partial record attached to
       * the exception is still merged by the finally block before the error propagates.
       */
      @Override
      public EventBuilder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        EventRecord parsedMessage = null;
        try {
          parsedMessage = EventRecord.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (EventRecord) e.getUnfinishedMessage();
          // Rethrows the underlying IOException when the parse error wraps one, and otherwise the
          // parse error itself.
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Raw enum number; 0 is the default and is not carried over by mergeFrom.
       */
      public int platform = 0;

      /**
       * Stores the enum constant's number. A null is rejected before any state changes.
       */
      public EventBuilder setPlatform(AdMetadataProto.Platform value) {
        if (value == null) {
          throw new NullPointerException();
        }

        platform = value.getNumber();
        onChanged();
        return this;
      }

      public DeviceInfo deviceInfo;
      public SingleFieldBuilderV3<
          DeviceInfo, DeviceInfo.DeviceInfoBuilder, DeviceInfoOrBuilder> deviceInfoBuilder;

      /**
       * With no nested builder active, the value is stored directly and null is rejected.
       * Otherwise the value is handed to the nested builder.
       */
      public EventBuilder setDeviceInfo(DeviceInfo value) {
        if (deviceInfoBuilder == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          deviceInfo = value;
          onChanged();
        } else {
          deviceInfoBuilder.setMessage(value);
        }

        return this;
      }

      public int eventType = 0;

      public EventBuilder setEventType(AdEventProto.AdEventType value) {
        if (value == null) {
          throw new NullPointerException();
        }

        eventType = value.getNumber();
        onChanged();
        return this;
      }

      public Timestamp timestamp;
      public SingleFieldBuilderV3<
          Timestamp, Timestamp.Builder, TimestampOrBuilder> timestampBuilder;

      /**
       * Same two paths as setDeviceInfo: store directly with a null check, or hand to the active
       * nested builder.
       */
      public EventBuilder setTimestamp(Timestamp value) {
        if (timestampBuilder == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          timestamp = value;
          onChanged();
        } else {
          timestampBuilder.setMessage(value);
        }

        return this;
      }

      public boolean madeWithUnity;

      /**
       * A primitive needs no null check. Setting false is stored here, but mergeFrom from such a
       * record will not carry the false over.
       */
      public EventBuilder setMadeWithUnity(boolean value) {
        
        madeWithUnity = value;
        onChanged();
        return this;
      }

      public Object sdkVersion = "";

      /**
       * Accepts only a String, rejecting null. An empty string is allowed and simply leaves the
       * field out of the output.
       */
      public EventBuilder setSdkVersion(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        sdkVersion = value;
        onChanged();
        return this;
      }

      public Object appId = "";

      public EventBuilder setAppId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        appId = value;
        onChanged();
        return this;
      }

      public Object stringField6 = "";

      public EventBuilder setStringField6(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        stringField6 = value;
        onChanged();
        return this;
      }

      public Object stringField7 = "";

      public EventBuilder setStringField7(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        stringField7 = value;
        onChanged();
        return this;
      }

      public MapField<String, String> stringTags;
      /**
       * Calls onChanged before anything else, even if the caller then changes nothing. It creates
       * the map on first use and copies it when a built record already holds the current one.
       */
      public final MapField<String, String>
          internalGetMutableStringTags() {
        onChanged();
        if (stringTags == null) {
          stringTags = MapField.newMapField(
              StringTagsEntryHolder.defaultEntry);
        }
        // A map frozen by buildPartial is copied before use. For example, calling build and then
        // adding a tag leaves the built record's map without that tag.
        if (!stringTags.isMutable()) {
          stringTags = stringTags.copy();
        }
        return stringTags;
      }

      public MapField<String, Integer> intTags;
      public final MapField<String, Integer>
          internalGetMutableIntTags() {
        onChanged();
        if (intTags == null) {
          intTags = MapField.newMapField(
              IntTagsEntryHolder.defaultEntry);
        }
        if (!intTags.isMutable()) {
          intTags = intTags.copy();
        }
        return intTags;
      }

      public Object configurationResponseInstanceId = "";

      public EventBuilder
      setConfigurationResponseInstanceId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        configurationResponseInstanceId = value;
        onChanged();
        return this;
      }

      public Object sessionId = "";

      public EventBuilder setSessionId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        sessionId = value;
        onChanged();
        return this;
      }

    }

  /**
   * Common read interface for DeviceInfo and its builder. Like EventOrBuilder, it declares nothing
   * of its own.
   */
  public interface DeviceInfoOrBuilder extends MessageOrBuilder {}


  /**
   * Device description carried in field 2 of the event record. It follows the same string caching,
   * parsing and default-skipping rules as EventRecord.
   */
  public static final class DeviceInfo extends GeneratedMessageV3 implements
          DeviceInfoOrBuilder {
    
    /**
     * Returned by EventRecord.getDeviceInfo when device info is absent. toBuilder and mergeFrom
     * compare against it by identity.
     */
    public static final DeviceInfo defaultInstance;

    static {
      defaultInstance = new DeviceInfo();
    }

    @Override
    public Message getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Like the other string fields, this holds a String or UTF-8 bytes. It is volatile so a
     * swapped representation is seen whole by other threads.
     */
    public volatile Object make;

    public volatile Object model;

    public volatile Object apiLevel;

    public volatile Object osVersion;

    /**
     * Raw enum number, so an unknown number survives parsing and writing.
     */
    public int networkType;

    public byte memoizedIsInitialized = -1;

    public DeviceInfo(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    public DeviceInfo() {
      make = "";
      model = "";
      apiLevel = "";
      osVersion = "";
      networkType = 0;
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }

    /**
     * Reads fields until end of input or an end-group tag. A later occurrence of a field
     * overwrites an earlier one.
     */
    public DeviceInfo(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // 10 is (1 << 3) | 2. Fields 2 to 4 follow as 18, 26 and 34, all UTF-8 strings checked
            // by readStringRequireUtf8.
            case 10:
              {
                String s = input.readStringRequireUtf8();

                make = s;
                break;
              }
            case 18:
              {
                String s = input.readStringRequireUtf8();

                model = s;
                break;
              }
            case 26:
              {
                String s = input.readStringRequireUtf8();

                apiLevel = s;
                break;
              }
            case 34:
              {
                String s = input.readStringRequireUtf8();

                osVersion = s;
                break;
              }
            // 40 is (5 << 3) | 0: the network type, read as a raw enum number.
            case 40:
              {
                int rawValue = input.readEnum();

                networkType = rawValue;
                break;
              }
            // Unrecognised tags are kept for re-serialization. A false return from
            // parseUnknownField, on an end-group tag, stops the loop.
            default:
              {
                if (!parseUnknownField(
                    input, unknownFields, extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partly filled device info travels with the exception, so DeviceInfoBuilder.mergeFrom
        // can still merge it.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      GeneratedMessageV3.FieldAccessorTable table = deviceInfoFieldAccessors;
      table.ensureFieldAccessorsInitialized(DeviceInfo.class,
          DeviceInfo.DeviceInfoBuilder.class);
      return table;
    }

    @Override
    public Parser<DeviceInfo> getParserForType() {
      return PARSER;
    }

    /**
     * No required fields, so the cached result is always true.
     */
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes fields 1 to 5 in order, skipping empty strings and the UNKNOWN network-type number,
     * then the unknown fields. Strings are swapped to bytes and cached, as in EventRecord.writeTo.
     */
    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      Object makeRef = make;
      ByteString makeBytes;
      if (makeRef instanceof String) {
        makeBytes = ByteString.copyFromUtf8((String) makeRef);
        make = makeBytes;
      } else {
        makeBytes = (ByteString) makeRef;
      }
      if (!makeBytes.isEmpty()) {
        GeneratedMessageV3.writeString(output, 1, make);
      }
      Object modelRef = model;
      ByteString modelBytes;
      if (modelRef instanceof String) {
        modelBytes = ByteString.copyFromUtf8((String) modelRef);
        model = modelBytes;
      } else {
        modelBytes = (ByteString) modelRef;
      }
      if (!modelBytes.isEmpty()) {
        GeneratedMessageV3.writeString(output, 2, model);
      }
      Object apiLevelRef = apiLevel;
      ByteString apiLevelBytes;
      if (apiLevelRef instanceof String) {
        apiLevelBytes = ByteString.copyFromUtf8((String) apiLevelRef);
        apiLevel = apiLevelBytes;
      } else {
        apiLevelBytes = (ByteString) apiLevelRef;
      }
      if (!apiLevelBytes.isEmpty()) {
        GeneratedMessageV3.writeString(output, 3, apiLevel);
      }
      Object osVersionRef = osVersion;
      ByteString osVersionBytes;
      if (osVersionRef instanceof String) {
        osVersionBytes = ByteString.copyFromUtf8((String) osVersionRef);
        osVersion = osVersionBytes;
      } else {
        osVersionBytes = (ByteString) osVersionRef;
      }
      if (!osVersionBytes.isEmpty()) {
        GeneratedMessageV3.writeString(output, 4, osVersion);
      }
      if (networkType
          != AdMetadataProto.NetworkType.NETWORK_TYPE_UNKNOWN.getNumber()) {
        output.writeEnum(5, networkType);
      }
      unknownFields.writeTo(output);
    }

    /**
     * Must mirror writeTo branch for branch. For example, make "ab" with nothing else set costs 1
     * byte for the tag, 1 for the length and 2 for the text, 4 bytes in all.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      Object makeRef = make;
      ByteString makeBytes;
      if (makeRef instanceof String) {
        makeBytes = ByteString.copyFromUtf8((String) makeRef);
        make = makeBytes;
      } else {
        makeBytes = (ByteString) makeRef;
      }
      if (!makeBytes.isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(1, make);
      }
      Object modelRef = model;
      ByteString modelBytes;
      if (modelRef instanceof String) {
        modelBytes = ByteString.copyFromUtf8((String) modelRef);
        model = modelBytes;
      } else {
        modelBytes = (ByteString) modelRef;
      }
      if (!modelBytes.isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(2, model);
      }
      Object apiLevelRef = apiLevel;
      ByteString apiLevelBytes;
      if (apiLevelRef instanceof String) {
        apiLevelBytes = ByteString.copyFromUtf8((String) apiLevelRef);
        apiLevel = apiLevelBytes;
      } else {
        apiLevelBytes = (ByteString) apiLevelRef;
      }
      if (!apiLevelBytes.isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(3, apiLevel);
      }
      Object osVersionRef = osVersion;
      ByteString osVersionBytes;
      if (osVersionRef instanceof String) {
        osVersionBytes = ByteString.copyFromUtf8((String) osVersionRef);
        osVersion = osVersionBytes;
      } else {
        osVersionBytes = (ByteString) osVersionRef;
      }
      if (!osVersionBytes.isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(4, osVersion);
      }
      if (networkType
          != AdMetadataProto.NetworkType.NETWORK_TYPE_UNKNOWN.getNumber()) {
        size += CodedOutputStream
          .computeEnumSize(5, networkType);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Compares strings through the getters, so stored bytes and Strings with the same text compare
     * equal.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof DeviceInfo)) {
        return super.equals(obj);
      }
      DeviceInfo other = (DeviceInfo) obj;

      if (!getMake()
          .equals(other.getMake())) return false;
      if (!getModel()
          .equals(other.getModel())) return false;
      if (!getApiLevel()
          .equals(other.getApiLevel())) return false;
      if (!getOsVersion()
          .equals(other.getOsVersion())) return false;
      if (networkType != other.networkType) return false;
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    /**
     * Same cached mixing scheme as EventRecord.hashCode. Every field is mixed in, since none of
     * them tracks presence.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + deviceInfoDescriptor.hashCode();
      hash = (37 * hash) + 1;
      hash = (53 * hash) + getMake().hashCode();
      hash = (37 * hash) + 2;
      hash = (53 * hash) + getModel().hashCode();
      hash = (37 * hash) + 3;
      hash = (53 * hash) + getApiLevel().hashCode();
      hash = (37 * hash) + 4;
      hash = (53 * hash) + getOsVersion().hashCode();
      hash = (37 * hash) + 5;
      hash = (53 * hash) + networkType;
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * <code>string Make = 1;</code>
     */
    public String getMake() {
      // Decodes bytes left by a parse or a write into a String once and caches the result in the
      // field.
      Object ref = make;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        make = s;
        return s;
      }
    }

    public String getModel() {
      Object ref = model;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        model = s;
        return s;
      }
    }

    /**
     * <code>string ApiLevel = 3;</code>
     */
    public String getApiLevel() {
      Object ref = apiLevel;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        apiLevel = s;
        return s;
      }
    }

    public String getOsVersion() {
      Object ref = osVersion;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        osVersion = s;
        return s;
      }
    }

    @Override
    public Message.Builder newBuilderForType() { return defaultInstance.toBuilder(); }

    @Override
    public DeviceInfoBuilder toBuilder() {
      return this == defaultInstance
          ? new DeviceInfoBuilder() : new DeviceInfoBuilder().mergeFrom(this);
    }

    @Override
    public Message.Builder newBuilderForType(
        GeneratedMessageV3.BuilderParent parent) {
      DeviceInfoBuilder builder = new DeviceInfoBuilder(parent);
      return builder;
    }

    @Override
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new DeviceInfo();
    }

    /**
     * Used by EventRecord's parsing constructor to read field 2 as a nested message.
     */
    public static Parser<DeviceInfo> parser() {
      return PARSER;
    }

    public static final Parser<DeviceInfo>
        PARSER = new AbstractParser<DeviceInfo>() {
      @Override
      public DeviceInfo parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new DeviceInfo(input, extensionRegistry);
      }
    };

    /**
     * Mutable counterpart of DeviceInfo. Its public fields are copied into a new record by
     * buildPartial, and it does no map handling.
     */
    public static final class DeviceInfoBuilder extends
        GeneratedMessageV3.Builder implements
            DeviceInfoOrBuilder {

      @Override
      public GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = deviceInfoFieldAccessors;
        table.ensureFieldAccessorsInitialized(DeviceInfo.class, DeviceInfoBuilder.class);
        return table;
      }

      public DeviceInfoBuilder() {
        maybeForceBuilderInitialization();
      }

      public DeviceInfoBuilder(
          GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      public final void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3
                .alwaysUseFieldBuilders) {
        }
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return deviceInfoDescriptor;
      }

      @Override
      public Message getDefaultInstanceForType() {
        return DeviceInfo.defaultInstance;
      }

      @Override
      public DeviceInfo build() {
        DeviceInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies the five field references into a new DeviceInfo. String fields pass through as
       * whatever String or bytes object they hold.
       */
      @Override
      public DeviceInfo buildPartial() {
        DeviceInfo result = new DeviceInfo(this);
        result.make = make;
        result.model = model;
        result.apiLevel = apiLevel;
        result.osVersion = osVersion;
        result.networkType = networkType;
        onBuilt();
        return result;
      }

      @Override
      public GeneratedMessageV3.Builder clone() {
        return (DeviceInfoBuilder) super.clone();
      }

      @Override
      public GeneratedMessageV3.Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        super.setField(field, value);
        return this;
      }

      @Override
      public GeneratedMessageV3.Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        super.addRepeatedField(field, value);
        return this;
      }

      @Override
      public GeneratedMessageV3.Builder mergeUnknownFields(
          UnknownFieldSet unknownFields) {
        return (DeviceInfoBuilder) super.mergeUnknownFields(unknownFields);
      }

      @Override
      public GeneratedMessageV3.Builder setUnknownFields(
          UnknownFieldSet unknownFields) {
        super.setUnknownFields(unknownFields);
        return this;
      }

      @Override
      public AbstractMessage.Builder mergeFrom(Message other) {
        if (other instanceof DeviceInfo) {
          mergeFrom((DeviceInfo) other);
        } else {
          super.mergeFrom(other);
        }
        return this;
      }

      /**
       * Non-empty strings and a nonzero network-type number overwrite the values here, and unknown
       * fields are appended. Merging the default instance changes nothing.
       */
      public DeviceInfoBuilder mergeFrom(DeviceInfo other) {
        if (other == DeviceInfo.defaultInstance) return this;
        if (!other.getMake().isEmpty()) {
          make = other.make;
          onChanged();
        }
        if (!other.getModel().isEmpty()) {
          model = other.model;
          onChanged();
        }
        if (!other.getApiLevel().isEmpty()) {
          apiLevel = other.apiLevel;
          onChanged();
        }
        if (!other.getOsVersion().isEmpty()) {
          osVersion = other.osVersion;
          onChanged();
        }
        int otherNetworkType = other.networkType;
        if (otherNetworkType != 0) {
          networkType = otherNetworkType;
          onChanged();
        }
        super.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Merges a parsed record, or the partial record from a failed parse, before any error
       * propagates.
       */
      @Override
      public DeviceInfoBuilder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        DeviceInfo parsedMessage = null;
        try {
          parsedMessage = DeviceInfo.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (DeviceInfo) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Holds a String or bytes. setMake stores only Strings, while a merge may copy in bytes.
       */
      public Object make = "";
      /**
       * <code>string Make = 1;</code>
       */
      public DeviceInfoBuilder setMake(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        make = value;
        onChanged();
        return this;
      }

      public Object model = "";

      public DeviceInfoBuilder setModel(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        model = value;
        onChanged();
        return this;
      }

      public Object apiLevel = "";
      /**
       * <code>string ApiLevel = 3;</code>
       */
      public DeviceInfoBuilder setApiLevel(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        apiLevel = value;
        onChanged();
        return this;
      }

      public Object osVersion = "";

      public DeviceInfoBuilder setOsVersion(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        osVersion = value;
        onChanged();
        return this;
      }

      public int networkType = 0;

      /**
       * Stores the constant's number and rejects null.
       */
      public DeviceInfoBuilder setNetworkType(AdMetadataProto.NetworkType value) {
        if (value == null) {
          throw new NullPointerException();
        }

        networkType = value.getNumber();
        onChanged();
        return this;
      }

    }

  }
  }
}
