/*
 * Defines four telemetry messages for ad loads, line items, waterfalls and configuration
 * responses; each has a nested Builder, a static PARSER and a shared DEFAULT_INSTANCE. A message
 * is made either by Builder setters followed by build or buildPartial, which copy the builder's
 * fields into a new message, or by PARSER, which runs the stream constructor and reads tagged
 * fields until the input ends. writeTo and getSerializedSize follow the same skip rules for empty
 * strings, zero enum numbers and absent timestamps, and both cache UTF-8 bytes back into the
 * string fields. The outer static block builds the file descriptor and one descriptor and field
 * accessor table per message, which the reflective methods of every message and builder read.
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
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.Timestamp;
import com.google.protobuf.TimestampOrBuilder;
import com.google.protobuf.TimestampProto;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/** Protobuf messages for ad load, line item, waterfall and configuration response events. */
public final class ConfigEventsProto {

  /**
   * Marker shared by AdLoadEvent and its Builder; it adds nothing to MessageOrBuilder, so the
   * typed getters exist only on the concrete classes and callers holding the interface reach
   * fields through reflection.
   */
  public interface AdLoadEventOrBuilder extends MessageOrBuilder {}

  /** Ad load event message. */
  public static final class AdLoadEvent extends GeneratedMessageV3
      implements AdLoadEventOrBuilder {
    /**
     * Tri-state cache for isInitialized: -1 means not yet computed, 1 means initialized, 0 means
     * not initialized; it starts at -1 on every new message, including those made by buildPartial.
     */
    public byte memoizedIsInitialized = -1;

    /**
     * Sets every string to "" and every enum number to 0 so getters never see null and writeTo
     * skips them as defaults; timestamp_ stays null, which hasTimestamp reports as absent.
     * DEFAULT_INSTANCE, newInstance and the stream constructor (through this()) all start from
     * this state.
     */
    public AdLoadEvent() {
      instanceId_ = "";
      appId_ = "";
      platform_ = 0;
      adUnitId_ = "";
      waterfallId_ = "";
      lineItemId_ = "";
      adNetworkId_ = "";
      action_ = 0;
      configVersion_ = "";
      adUnitName_ = "";
      sessionId_ = "";
      sdkVersion_ = "";
      loadCallId_ = "";
      usageType_ = 0;
    }

    /**
     * Leaves the fields at Java defaults, with strings null, so Builder.buildPartial must assign
     * every field straight after this call; a field it skipped would make getters and writeTo fail
     * on null.
     */
    public AdLoadEvent(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    /**
     * Reads one encoded AdLoadEvent. Each tag is the field number times 8 plus the wire type, and
     * the switch maps all 15 known tags onto fields; if a tag repeats, the last string or enum
     * wins. The loop ends at tag 0, the end of input, or when parseUnknownField meets an end-group
     * tag.
     */
    public AdLoadEvent(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      // The registry is rejected before any byte is read, so a null argument never leaves a
      // half-consumed stream behind.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Fields this class does not recognise are kept here, so parsing and re-serializing a newer
      // event does not drop them.
      UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 once the input or the current length limit is exhausted, which the
          // first case turns into loop exit.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // 10 = 1*8+2: field 1, length-delimited. readStringRequireUtf8 throws
            // InvalidProtocolBufferException on malformed UTF-8, so a stored string is valid text.
            case 10:
              instanceId_ = input.readStringRequireUtf8();
              break;
            case 18:
              appId_ = input.readStringRequireUtf8();
              break;
            // 24 = 3*8+0: field 3 as a varint. The number is stored raw, so a value that Platform
            // does not define survives parsing and re-serialization unchanged.
            case 24:
              platform_ = input.readEnum();
              break;
            case 34:
              adUnitId_ = input.readStringRequireUtf8();
              break;
            case 42:
              waterfallId_ = input.readStringRequireUtf8();
              break;
            case 50:
              lineItemId_ = input.readStringRequireUtf8();
              break;
            case 58:
              adNetworkId_ = input.readStringRequireUtf8();
              break;
            // 64 = 8*8+0: the action field, stored as a raw LineItemAction number.
            case 64:
              action_ = input.readEnum();
              break;
            case 74:
              configVersion_ = input.readStringRequireUtf8();
              break;
            case 82:
              adUnitName_ = input.readStringRequireUtf8();
              break;
            // 90 = 11*8+2: the timestamp. When the tag occurs twice, the second copy is merged
            // into the first instead of replacing it; a first copy with seconds=5 and a second
            // with only nanos=7 yield seconds=5, nanos=7.
            case 90: {
              Timestamp.Builder subBuilder = null;
              if (timestamp_ != null) {
                subBuilder = timestamp_.toBuilder();
              }
              timestamp_ = input.readMessage(Timestamp.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(timestamp_);
                timestamp_ = subBuilder.buildPartial();
              }
              break;
            }
            // 98 = 12*8+2 is the session id; 106 and 114 follow as fields 13 and 14, all
            // length-delimited strings.
            case 98:
              sessionId_ = input.readStringRequireUtf8();
              break;
            case 106:
              sdkVersion_ = input.readStringRequireUtf8();
              break;
            case 114:
              loadCallId_ = input.readStringRequireUtf8();
              break;
            // 120 = 15*8+0: usage type, the highest field number this message reads.
            case 120:
              usageType_ = input.readEnum();
              break;
            // parseUnknownField stores the field in unknownFieldsBuilder and returns true, or
            // returns false for an end-group tag, which stops the loop without error.
            default:
              if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                done = true;
              }
              break;
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partly filled message travels with the exception, so
        // Builder.mergeFrom(CodedInputStream) can still merge the fields read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Any other stream error is wrapped so that this constructor, and PARSER with it, throws
        // only InvalidProtocolBufferException.
        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure alike, so even an unfinished message handed out with an
        // exception has a non-null unknownFields for writeTo, equals and hashCode.
        this.unknownFields = unknownFieldsBuilder.build();
        makeExtensionsImmutable();
      }
    }

    @Override
    @SuppressWarnings({"unused"})
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      // Lets the runtime create a blank instance reflectively; the result matches DEFAULT_INSTANCE
      // field for field but is a distinct object.
      return new AdLoadEvent();
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      // The table is built in the outer static block; ensureFieldAccessorsInitialized binds the
      // reflective accessors on first use and returns the same table afterwards.
      return ConfigEventsProto.adLoadEventFieldAccessorTable.ensureFieldAccessorsInitialized(
              AdLoadEvent.class, Builder.class);
    }

    /**
     * Holds either a String or a ByteString: getters leave a String here, while writeTo and
     * getSerializedSize leave the encoded bytes. volatile makes a converted value written by one
     * thread visible to readers in another.
     */
    public volatile Object instanceId_;

    /**
     * Decodes a cached ByteString once and stores the String back. After writeTo the field holds
     * bytes, so the next call decodes and swaps back to a String; two threads racing here store
     * equal values, so either write may win.
     */
    public String getInstanceId() {
      Object ref = instanceId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        instanceId_ = s;
        return s;
      }
    }

    public volatile Object appId_;

    public String getAppId() {
      Object ref = appId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        appId_ = s;
        return s;
      }
    }

    /**
     * Raw Platform number; 0 is the default, which writeTo skips and mergeFrom never copies.
     */
    public int platform_;

    public volatile Object adUnitId_;

    public String getAdUnitId() {
      Object ref = adUnitId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        adUnitId_ = s;
        return s;
      }
    }

    public volatile Object waterfallId_;

    public String getWaterfallId() {
      Object ref = waterfallId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        waterfallId_ = s;
        return s;
      }
    }

    public volatile Object lineItemId_;

    public String getLineItemId() {
      Object ref = lineItemId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        lineItemId_ = s;
        return s;
      }
    }

    public volatile Object adNetworkId_;

    public String getAdNetworkId() {
      Object ref = adNetworkId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        adNetworkId_ = s;
        return s;
      }
    }

    /**
     * Raw LineItemAction number, set through Builder.setAction; 0 is the default that writeTo and
     * mergeFrom both skip.
     */
    public int action_;

    public volatile Object configVersion_;

    public String getConfigVersion() {
      Object ref = configVersion_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        configVersion_ = s;
        return s;
      }
    }

    public volatile Object adUnitName_;

    public String getAdUnitName() {
      Object ref = adUnitName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        adUnitName_ = s;
        return s;
      }
    }

    /**
     * null means the timestamp is absent; a set but all-zero Timestamp is present and still
     * written and compared.
     */
    public Timestamp timestamp_;

    public boolean hasTimestamp() {
      // The only presence test on this message: strings and enums carry no presence, so "" and 0
      // cannot be told apart from unset.
      return timestamp_ != null;
    }

    public Timestamp getTimestamp() {
      // Returns the shared default Timestamp instead of null, so callers can read seconds and
      // nanos without checking hasTimestamp first.
      return timestamp_ == null ? Timestamp.getDefaultInstance() : timestamp_;
    }

    public volatile Object sessionId_;

    public String getSessionId() {
      Object ref = sessionId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        sessionId_ = s;
        return s;
      }
    }

    public volatile Object sdkVersion_;

    public String getSdkVersion() {
      Object ref = sdkVersion_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        sdkVersion_ = s;
        return s;
      }
    }

    public volatile Object loadCallId_;

    public String getLoadCallId() {
      Object ref = loadCallId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        loadCallId_ = s;
        return s;
      }
    }

    /**
     * Raw UsageType number, field 15; 0 is the default that is neither written nor merged.
     */
    public int usageType_;

    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes fields in ascending field number and appends unknown fields at the end; each string
     * or enum equal to its default is left out, so an appId of "" contributes no bytes for field
     * 2.
     */
    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      // String fields are encoded to UTF-8 once and the bytes are cached back into the field.
      Object instanceIdRef = instanceId_;
      ByteString instanceIdBytes;
      if (instanceIdRef instanceof String) {
        instanceIdBytes = ByteString.copyFromUtf8((String) instanceIdRef);
        instanceId_ = instanceIdBytes;
      } else {
        instanceIdBytes = (ByteString) instanceIdRef;
      }
      // The emptiness test runs on the encoded bytes, and writeString then receives the field,
      // which by now holds those same bytes, so the string is encoded only once.
      if (!instanceIdBytes.isEmpty()) {
        GeneratedMessageV3.writeString(output, 1, instanceId_);
      }
      Object appIdRef = appId_;
      ByteString appIdBytes;
      if (appIdRef instanceof String) {
        appIdBytes = ByteString.copyFromUtf8((String) appIdRef);
        appId_ = appIdBytes;
      } else {
        appIdBytes = (ByteString) appIdRef;
      }
      if (!appIdBytes.isEmpty()) {
        GeneratedMessageV3.writeString(output, 2, appId_);
      }
      // Enums are skipped when equal to the UNKNOWN constant's number; mergeFrom uses a literal 0
      // for the same test, so these two must stay in agreement.
      if (platform_ != AdMetadataProto.Platform.PLATFORM_UNKNOWN.getNumber()) {
        output.writeEnum(3, platform_);
      }
      Object adUnitIdRef = adUnitId_;
      ByteString adUnitIdBytes;
      if (adUnitIdRef instanceof String) {
        adUnitIdBytes = ByteString.copyFromUtf8((String) adUnitIdRef);
        adUnitId_ = adUnitIdBytes;
      } else {
        adUnitIdBytes = (ByteString) adUnitIdRef;
      }
      if (!adUnitIdBytes.isEmpty()) {
        GeneratedMessageV3.writeString(output, 4, adUnitId_);
      }
      Object waterfallIdRef = waterfallId_;
      ByteString waterfallIdBytes;
      if (waterfallIdRef instanceof String) {
        waterfallIdBytes = ByteString.copyFromUtf8((String) waterfallIdRef);
        waterfallId_ = waterfallIdBytes;
      } else {
        waterfallIdBytes = (ByteString) waterfallIdRef;
      }
      if (!waterfallIdBytes.isEmpty()) {
        GeneratedMessageV3.writeString(output, 5, waterfallId_);
      }
      Object lineItemIdRef = lineItemId_;
      ByteString lineItemIdBytes;
      if (lineItemIdRef instanceof String) {
        lineItemIdBytes = ByteString.copyFromUtf8((String) lineItemIdRef);
        lineItemId_ = lineItemIdBytes;
      } else {
        lineItemIdBytes = (ByteString) lineItemIdRef;
      }
      if (!lineItemIdBytes.isEmpty()) {
        GeneratedMessageV3.writeString(output, 6, lineItemId_);
      }
      Object adNetworkIdRef = adNetworkId_;
      ByteString adNetworkIdBytes;
      if (adNetworkIdRef instanceof String) {
        adNetworkIdBytes = ByteString.copyFromUtf8((String) adNetworkIdRef);
        adNetworkId_ = adNetworkIdBytes;
      } else {
        adNetworkIdBytes = (ByteString) adNetworkIdRef;
      }
      if (!adNetworkIdBytes.isEmpty()) {
        GeneratedMessageV3.writeString(output, 7, adNetworkId_);
      }
      // Uses LineItemAction's unknown constant, the enum type that setAction accepts for this
      // message.
      if (action_ != MediationActionProto.LineItemAction.LINE_ITEM_ACTION_UNKNOWN.getNumber()) {
        output.writeEnum(8, action_);
      }
      Object configVersionRef = configVersion_;
      ByteString configVersionBytes;
      if (configVersionRef instanceof String) {
        configVersionBytes = ByteString.copyFromUtf8((String) configVersionRef);
        configVersion_ = configVersionBytes;
      } else {
        configVersionBytes = (ByteString) configVersionRef;
      }
      if (!configVersionBytes.isEmpty()) {
        GeneratedMessageV3.writeString(output, 9, configVersion_);
      }
      Object adUnitNameRef = adUnitName_;
      ByteString adUnitNameBytes;
      if (adUnitNameRef instanceof String) {
        adUnitNameBytes = ByteString.copyFromUtf8((String) adUnitNameRef);
        adUnitName_ = adUnitNameBytes;
      } else {
        adUnitNameBytes = (ByteString) adUnitNameRef;
      }
      if (!adUnitNameBytes.isEmpty()) {
        GeneratedMessageV3.writeString(output, 10, adUnitName_);
      }
      // Presence decides here, not content, so even a default Timestamp produces the tag plus a
      // zero length.
      if (timestamp_ != null) {
        output.writeMessage(11, getTimestamp());
      }
      Object sessionIdRef = sessionId_;
      ByteString sessionIdBytes;
      if (sessionIdRef instanceof String) {
        sessionIdBytes = ByteString.copyFromUtf8((String) sessionIdRef);
        sessionId_ = sessionIdBytes;
      } else {
        sessionIdBytes = (ByteString) sessionIdRef;
      }
      if (!sessionIdBytes.isEmpty()) {
        GeneratedMessageV3.writeString(output, 12, sessionId_);
      }
      Object sdkVersionRef = sdkVersion_;
      ByteString sdkVersionBytes;
      if (sdkVersionRef instanceof String) {
        sdkVersionBytes = ByteString.copyFromUtf8((String) sdkVersionRef);
        sdkVersion_ = sdkVersionBytes;
      } else {
        sdkVersionBytes = (ByteString) sdkVersionRef;
      }
      if (!sdkVersionBytes.isEmpty()) {
        GeneratedMessageV3.writeString(output, 13, sdkVersion_);
      }
      Object loadCallIdRef = loadCallId_;
      ByteString loadCallIdBytes;
      if (loadCallIdRef instanceof String) {
        loadCallIdBytes = ByteString.copyFromUtf8((String) loadCallIdRef);
        loadCallId_ = loadCallIdBytes;
      } else {
        loadCallIdBytes = (ByteString) loadCallIdRef;
      }
      if (!loadCallIdBytes.isEmpty()) {
        GeneratedMessageV3.writeString(output, 14, loadCallId_);
      }
      if (usageType_
          != AdMetadataProto.UsageType.USAGE_TYPE_UNKNOWN.getNumber()) {
        output.writeEnum(15, usageType_);
      }
      // Unknown fields go last; a round trip therefore moves them after the known fields, whatever
      // their original position.
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // -1 means the size has not been computed; once set, the stored value is returned without
      // looking at the fields again.
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }

      // Mirrors writeTo field by field: the sum must equal the bytes writeTo emits, because an
      // enclosing message writes this value as its length prefix.
      size = 0;
      Object instanceIdRef = instanceId_;
      ByteString instanceIdBytes;
      if (instanceIdRef instanceof String) {
        instanceIdBytes = ByteString.copyFromUtf8((String) instanceIdRef);
        instanceId_ = instanceIdBytes;
      } else {
        instanceIdBytes = (ByteString) instanceIdRef;
      }
      if (!instanceIdBytes.isEmpty()) {
        // computeStringSize counts tag, length varint and bytes: for "abc" in field 1 that is 1 +
        // 1 + 3 = 5 bytes.
        size += GeneratedMessageV3.computeStringSize(1, instanceId_);
      }
      Object appIdRef = appId_;
      ByteString appIdBytes;
      if (appIdRef instanceof String) {
        appIdBytes = ByteString.copyFromUtf8((String) appIdRef);
        appId_ = appIdBytes;
      } else {
        appIdBytes = (ByteString) appIdRef;
      }
      if (!appIdBytes.isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(2, appId_);
      }
      if (platform_ != AdMetadataProto.Platform.PLATFORM_UNKNOWN.getNumber()) {
        // An enum costs its tag plus its varint: platform number 2 in field 3 takes 1 + 1 = 2
        // bytes.
        size += CodedOutputStream.computeEnumSize(3, platform_);
      }
      Object adUnitIdRef = adUnitId_;
      ByteString adUnitIdBytes;
      if (adUnitIdRef instanceof String) {
        adUnitIdBytes = ByteString.copyFromUtf8((String) adUnitIdRef);
        adUnitId_ = adUnitIdBytes;
      } else {
        adUnitIdBytes = (ByteString) adUnitIdRef;
      }
      if (!adUnitIdBytes.isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(4, adUnitId_);
      }
      Object waterfallIdRef = waterfallId_;
      ByteString waterfallIdBytes;
      if (waterfallIdRef instanceof String) {
        waterfallIdBytes = ByteString.copyFromUtf8((String) waterfallIdRef);
        waterfallId_ = waterfallIdBytes;
      } else {
        waterfallIdBytes = (ByteString) waterfallIdRef;
      }
      if (!waterfallIdBytes.isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(5, waterfallId_);
      }
      Object lineItemIdRef = lineItemId_;
      ByteString lineItemIdBytes;
      if (lineItemIdRef instanceof String) {
        lineItemIdBytes = ByteString.copyFromUtf8((String) lineItemIdRef);
        lineItemId_ = lineItemIdBytes;
      } else {
        lineItemIdBytes = (ByteString) lineItemIdRef;
      }
      if (!lineItemIdBytes.isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(6, lineItemId_);
      }
      Object adNetworkIdRef = adNetworkId_;
      ByteString adNetworkIdBytes;
      if (adNetworkIdRef instanceof String) {
        adNetworkIdBytes = ByteString.copyFromUtf8((String) adNetworkIdRef);
        adNetworkId_ = adNetworkIdBytes;
      } else {
        adNetworkIdBytes = (ByteString) adNetworkIdRef;
      }
      if (!adNetworkIdBytes.isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(7, adNetworkId_);
      }
      // Skip rule identical to writeTo's field 8 check, so size and written bytes agree.
      if (action_ != MediationActionProto.LineItemAction.LINE_ITEM_ACTION_UNKNOWN.getNumber()) {
        size += CodedOutputStream.computeEnumSize(8, action_);
      }
      Object configVersionRef = configVersion_;
      ByteString configVersionBytes;
      if (configVersionRef instanceof String) {
        configVersionBytes = ByteString.copyFromUtf8((String) configVersionRef);
        configVersion_ = configVersionBytes;
      } else {
        configVersionBytes = (ByteString) configVersionRef;
      }
      if (!configVersionBytes.isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(9, configVersion_);
      }
      Object adUnitNameRef = adUnitName_;
      ByteString adUnitNameBytes;
      if (adUnitNameRef instanceof String) {
        adUnitNameBytes = ByteString.copyFromUtf8((String) adUnitNameRef);
        adUnitName_ = adUnitNameBytes;
      } else {
        adUnitNameBytes = (ByteString) adUnitNameRef;
      }
      if (!adUnitNameBytes.isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(10, adUnitName_);
      }
      if (timestamp_ != null) {
        // Counts tag, length prefix and the nested message's own size; a default Timestamp in
        // field 11 still adds 1 + 1 + 0 = 2 bytes.
        size += CodedOutputStream.computeMessageSize(11, getTimestamp());
      }
      Object sessionIdRef = sessionId_;
      ByteString sessionIdBytes;
      if (sessionIdRef instanceof String) {
        sessionIdBytes = ByteString.copyFromUtf8((String) sessionIdRef);
        sessionId_ = sessionIdBytes;
      } else {
        sessionIdBytes = (ByteString) sessionIdRef;
      }
      if (!sessionIdBytes.isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(12, sessionId_);
      }
      Object sdkVersionRef = sdkVersion_;
      ByteString sdkVersionBytes;
      if (sdkVersionRef instanceof String) {
        sdkVersionBytes = ByteString.copyFromUtf8((String) sdkVersionRef);
        sdkVersion_ = sdkVersionBytes;
      } else {
        sdkVersionBytes = (ByteString) sdkVersionRef;
      }
      if (!sdkVersionBytes.isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(13, sdkVersion_);
      }
      Object loadCallIdRef = loadCallId_;
      ByteString loadCallIdBytes;
      if (loadCallIdRef instanceof String) {
        loadCallIdBytes = ByteString.copyFromUtf8((String) loadCallIdRef);
        loadCallId_ = loadCallIdBytes;
      } else {
        loadCallIdBytes = (ByteString) loadCallIdRef;
      }
      if (!loadCallIdBytes.isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(14, loadCallId_);
      }
      // usageType_ uses UsageType's unknown constant, the same test that writeTo applies to field
      // 15.
      if (usageType_
          != AdMetadataProto.UsageType.USAGE_TYPE_UNKNOWN.getNumber()) {
        size += CodedOutputStream.computeEnumSize(15, usageType_);
      }
      // Unknown fields are included so the size covers what writeTo appends after the known
      // fields.
      size += unknownFields.getSerializedSize();
      // Cached for later calls, including the ones writeMessage makes when this event is nested in
      // another message.
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof AdLoadEvent)) {
        // A different message type falls back to the superclass's descriptor-based comparison
        // rather than returning false outright.
        return super.equals(obj);
      }
      AdLoadEvent other = (AdLoadEvent) obj;

      if (!getInstanceId()
          .equals(other.getInstanceId())) return false;
      if (!getAppId()
          .equals(other.getAppId())) return false;
      if (platform_ != other.platform_) return false;
      if (!getAdUnitId()
          .equals(other.getAdUnitId())) return false;
      if (!getWaterfallId()
          .equals(other.getWaterfallId())) return false;
      if (!getLineItemId()
          .equals(other.getLineItemId())) return false;
      if (!getAdNetworkId()
          .equals(other.getAdNetworkId())) return false;
      if (action_ != other.action_) return false;
      if (!getConfigVersion()
          .equals(other.getConfigVersion())) return false;
      if (!getAdUnitName()
          .equals(other.getAdUnitName())) return false;
      // Presence is compared before content, so an absent timestamp never equals a present default
      // one.
      if (hasTimestamp() != other.hasTimestamp()) return false;
      if (hasTimestamp()) {
        if (!getTimestamp()
            .equals(other.getTimestamp())) return false;
      }
      if (!getSessionId()
          .equals(other.getSessionId())) return false;
      if (!getSdkVersion()
          .equals(other.getSdkVersion())) return false;
      if (!getLoadCallId()
          .equals(other.getLoadCallId())) return false;
      if (usageType_ != other.usageType_) return false;
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // 0 means not yet computed, so a hash that really comes out as 0 is recomputed on every call
      // rather than cached.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Starts at 41 and mixes in the descriptor hash, so messages of different types with equal
      // field values tend to hash apart.
      int hash = 41;
      hash = (19 * hash) + ConfigEventsProto.adLoadEventDescriptor.hashCode();
      // Each field adds its field number times 37, then its value times 53; equal messages give
      // equal results because the same getters and presence rule as equals are used.
      hash = (37 * hash) + 1;
      hash = (53 * hash) + getInstanceId().hashCode();
      hash = (37 * hash) + 2;
      hash = (53 * hash) + getAppId().hashCode();
      hash = (37 * hash) + 3;
      hash = (53 * hash) + platform_;
      hash = (37 * hash) + 4;
      hash = (53 * hash) + getAdUnitId().hashCode();
      hash = (37 * hash) + 5;
      hash = (53 * hash) + getWaterfallId().hashCode();
      hash = (37 * hash) + 6;
      hash = (53 * hash) + getLineItemId().hashCode();
      hash = (37 * hash) + 7;
      hash = (53 * hash) + getAdNetworkId().hashCode();
      hash = (37 * hash) + 8;
      hash = (53 * hash) + action_;
      hash = (37 * hash) + 9;
      hash = (53 * hash) + getConfigVersion().hashCode();
      hash = (37 * hash) + 10;
      hash = (53 * hash) + getAdUnitName().hashCode();
      // An absent timestamp adds nothing, matching equals, where absence on both sides counts as
      // equal.
      if (hasTimestamp()) {
        hash = (37 * hash) + 11;
        hash = (53 * hash) + getTimestamp().hashCode();
      }
      hash = (37 * hash) + 12;
      hash = (53 * hash) + getSessionId().hashCode();
      hash = (37 * hash) + 13;
      hash = (53 * hash) + getSdkVersion().hashCode();
      hash = (37 * hash) + 14;
      hash = (53 * hash) + getLoadCallId().hashCode();
      hash = (37 * hash) + 15;
      hash = (53 * hash) + usageType_;
      // Unknown fields are mixed in last, as equals also compares them.
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    @Override
    public Message.Builder newBuilderForType() {
      // Goes through the default instance, whose toBuilder returns a fresh empty Builder without a
      // merge.
      return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public Builder toBuilder() {
      // The default instance has nothing to copy, so merging is skipped; any other message is
      // copied by mergeFrom, which brings over only non-default fields, and that is enough since
      // defaults match the new builder.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Message.Builder newBuilderForType(
        GeneratedMessageV3.BuilderParent parent) {
      // The parent receives change notifications from onChanged, for a builder nested inside
      // another builder.
      Builder builder = new Builder(parent);
      return builder;
    }

    /** Builder for {@link AdLoadEvent}. */
    public static final class Builder extends
        GeneratedMessageV3.Builder
        implements AdLoadEventOrBuilder {

      @Override
      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // The same table the message uses, so reflective access on a builder and on a built
        // message see the same field layout.
        return ConfigEventsProto.adLoadEventFieldAccessorTable
            .ensureFieldAccessorsInitialized(AdLoadEvent.class, Builder.class);
      }

      public Builder() {
        // Reads a global flag only; the existing body creates nothing, so a new builder starts
        // with every field at its declared default.
        maybeForceBuilderInitialization();
      }

      public Builder(
          GeneratedMessageV3.BuilderParent parent) {
        // Registers the parent so that later onChanged calls propagate to it.
        super(parent);
        maybeForceBuilderInitialization();
      }

      public final void maybeForceBuilderInitialization() {
        // Only the flag is read; no field builder is created eagerly.
        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
        }
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        // Reads the descriptor set up by the outer static block, so the outer class must finish
        // static initialization before reflection works.
        return ConfigEventsProto.adLoadEventDescriptor;
      }

      @Override
      public Message getDefaultInstanceForType() {
        // The shared empty message, returned so reflective code can learn the type without
        // building anything.
        return AdLoadEvent.DEFAULT_INSTANCE;
      }

      @Override
      public AdLoadEvent build() {
        // result.isInitialized returns true for this message, so the exception branch is never
        // taken and build returns what buildPartial made.
        AdLoadEvent result = buildPartial();
        if (!result.isInitialized()) {
          throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public AdLoadEvent buildPartial() {
        // Every call makes a new message and copies field references into it, including raw String
        // or ByteString string objects; the builder stays usable for further changes and builds.
        AdLoadEvent result =
            new AdLoadEvent(this);
        result.instanceId_ = instanceId_;
        result.appId_ = appId_;
        result.platform_ = platform_;
        result.adUnitId_ = adUnitId_;
        result.waterfallId_ = waterfallId_;
        result.lineItemId_ = lineItemId_;
        result.adNetworkId_ = adNetworkId_;
        result.action_ = action_;
        result.configVersion_ = configVersion_;
        result.adUnitName_ = adUnitName_;
        // Without a field builder the stored Timestamp object is shared with the result; a field
        // builder would produce a fresh built copy instead.
        if (timestampBuilder_ == null) {
          result.timestamp_ = timestamp_;
        } else {
          result.timestamp_ = timestampBuilder_.build();
        }
        result.sessionId_ = sessionId_;
        result.sdkVersion_ = sdkVersion_;
        result.loadCallId_ = loadCallId_;
        result.usageType_ = usageType_;
        // Tells the builder framework that a message was produced, so a later change notifies a
        // parent again.
        onBuilt();
        return result;
      }

      @Override
      public GeneratedMessageV3.Builder clone(
          ) {
        // Delegates to the superclass clone and narrows the result to this Builder type.
        return (Builder) super.clone();
      }
      @Override
      public GeneratedMessageV3.Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        // Reflective write path, resolved through the field accessor table rather than through the
        // typed setters.
        super.setField(field, value);
        return this;
      }
      @Override
      public GeneratedMessageV3.Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        // No field of this message is repeated, so this override only keeps the fluent return
        // type.
        super.addRepeatedField(field, value);
        return this;
      }
      @Override
      public AbstractMessage.Builder mergeFrom(Message other) {
        // A message of the same type takes the typed path; anything else goes through the
        // superclass's descriptor-driven merge.
        if (other instanceof AdLoadEvent) {
          mergeFrom((AdLoadEvent) other);
        } else {
          super.mergeFrom(other);
        }
        return this;
      }

      public Builder mergeFrom(AdLoadEvent other) {
        // Identity shortcut: merging the default instance changes nothing, so the method returns
        // before onChanged runs.
        if (other == AdLoadEvent.DEFAULT_INSTANCE) return this;
        // Only non-empty strings overwrite: with appId "a" here and "" in other, appId stays "a",
        // so merging can never clear a string.
        if (!other.getInstanceId().isEmpty()) {
          // The raw field object is copied, so a ByteString left by other's writeTo is taken over
          // without decoding.
          instanceId_ = other.instanceId_;
          onChanged();
        }
        if (!other.getAppId().isEmpty()) {
          appId_ = other.appId_;
          onChanged();
        }
        // Literal 0 stands for the unknown platform here, the same value writeTo refuses to write.
        if (other.platform_ != 0) {
          platform_ = other.platform_;
          onChanged();
        }
        if (!other.getAdUnitId().isEmpty()) {
          adUnitId_ = other.adUnitId_;
          onChanged();
        }
        if (!other.getWaterfallId().isEmpty()) {
          waterfallId_ = other.waterfallId_;
          onChanged();
        }
        if (!other.getLineItemId().isEmpty()) {
          lineItemId_ = other.lineItemId_;
          onChanged();
        }
        if (!other.getAdNetworkId().isEmpty()) {
          adNetworkId_ = other.adNetworkId_;
          onChanged();
        }
        if (other.action_ != 0) {
          action_ = other.action_;
          onChanged();
        }
        if (!other.getConfigVersion().isEmpty()) {
          configVersion_ = other.configVersion_;
          onChanged();
        }
        if (!other.getAdUnitName().isEmpty()) {
          adUnitName_ = other.adUnitName_;
          onChanged();
        }
        // A present timestamp is merged field by field with the one already held, not replaced:
        // held seconds=5 plus incoming nanos=7 gives both.
        if (other.hasTimestamp()) {
          Timestamp value = other.getTimestamp();
          if (timestampBuilder_ == null) {
            if (timestamp_ != null) {
              value = Timestamp.newBuilder(timestamp_).mergeFrom(value).buildPartial();
            }
            timestamp_ = value;
            onChanged();
          } else {
            timestampBuilder_.mergeFrom(value);
          }
        }
        if (!other.getSessionId().isEmpty()) {
          sessionId_ = other.sessionId_;
          onChanged();
        }
        if (!other.getSdkVersion().isEmpty()) {
          sdkVersion_ = other.sdkVersion_;
          onChanged();
        }
        if (!other.getLoadCallId().isEmpty()) {
          loadCallId_ = other.loadCallId_;
          onChanged();
        }
        if (other.usageType_ != 0) {
          usageType_ = other.usageType_;
          onChanged();
        }
        // Unknown fields are merged last, and onChanged runs even when no known field was copied.
        super.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        // With no required fields the builder reports initialized in every state, even when empty.
        return true;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // On failure the catch records the partial message and throws, the finally merges it, and
        // only then does the exception reach the caller, so the builder keeps what was read before
        // the error.
        AdLoadEvent parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (AdLoadEvent) e.getUnfinishedMessage();
          // unwrapIOException rethrows the original stream exception when one caused the failure,
          // otherwise the protocol exception itself.
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Starts as "", the default that writeTo skips; set to a String by setInstanceId or to a raw
       * object by mergeFrom.
       */
      public Object instanceId_ = "";

      /**
       * Null is rejected; "" is accepted, but as the default it is neither written nor merged into
       * another builder.
       */
      public Builder setInstanceId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }

        instanceId_ = value;
        onChanged();
        return this;
      }

      public Object appId_ = "";

      public Builder setAppId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }

        appId_ = value;
        onChanged();
        return this;
      }

      /**
       * Raw Platform number; 0 until setPlatform or mergeFrom stores another number.
       */
      public int platform_ = 0;

      public Builder setPlatform(AdMetadataProto.Platform value) {
        if (value == null) {
          throw new NullPointerException();
        }

        // Stores the enum's number, not the constant, so the message keeps numbers even for values
        // it cannot name.
        platform_ = value.getNumber();
        onChanged();
        return this;
      }

      public Object adUnitId_ = "";

      public Builder setAdUnitId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }

        adUnitId_ = value;
        onChanged();
        return this;
      }

      public Object waterfallId_ = "";

      public Builder setWaterfallId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }

        waterfallId_ = value;
        onChanged();
        return this;
      }

      public Object lineItemId_ = "";

      public Builder setLineItemId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }

        lineItemId_ = value;
        onChanged();
        return this;
      }

      public Object adNetworkId_ = "";

      public Builder setAdNetworkId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }

        adNetworkId_ = value;
        onChanged();
        return this;
      }

      /**
       * Raw LineItemAction number; matches the enum type that writeTo compares field 8 against.
       */
      public int action_ = 0;

      public Builder setAction(MediationActionProto.LineItemAction value) {
        if (value == null) {
          throw new NullPointerException();
        }

        action_ = value.getNumber();
        onChanged();
        return this;
      }

      public Object configVersion_ = "";

      public Builder setConfigVersion(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }

        configVersion_ = value;
        onChanged();
        return this;
      }

      public Object adUnitName_ = "";

      public Builder setAdUnitName(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }

        adUnitName_ = value;
        onChanged();
        return this;
      }

      /**
       * null means unset and passes to the message as an absent timestamp.
       */
      public Timestamp timestamp_;
      /**
       * When non-null, this builder owns the timestamp and timestamp_ is bypassed by setTimestamp,
       * mergeFrom and buildPartial.
       */
      public SingleFieldBuilderV3<
          Timestamp, Timestamp.Builder, TimestampOrBuilder> timestampBuilder_;

      public Builder setTimestamp(Timestamp value) {
        // Null is refused only on the direct path; with a field builder, the value is handed to
        // setMessage instead.
        if (timestampBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          timestamp_ = value;
          onChanged();
        } else {
          timestampBuilder_.setMessage(value);
        }

        return this;
      }

      public Object sessionId_ = "";

      public Builder setSessionId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }

        sessionId_ = value;
        onChanged();
        return this;
      }

      public Object sdkVersion_ = "";

      public Builder setSdkVersion(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }

        sdkVersion_ = value;
        onChanged();
        return this;
      }

      public Object loadCallId_ = "";

      public Builder setLoadCallId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }

        loadCallId_ = value;
        onChanged();
        return this;
      }

      /**
       * Raw UsageType number, copied by buildPartial and skipped by writeTo while 0.
       */
      public int usageType_ = 0;

      public Builder setUsageType(AdMetadataProto.UsageType value) {
        if (value == null) {
          throw new NullPointerException();
        }

        usageType_ = value.getNumber();
        onChanged();
        return this;
      }

      @Override
      public GeneratedMessageV3.Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Replaces, not merges, the whole unknown-field set; the override only restores the fluent
        // return.
        super.setUnknownFields(unknownFields);
        return this;
      }

      @Override
      public GeneratedMessageV3.Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Merges into the existing unknown fields, which mergeFrom(AdLoadEvent) also reaches
        // through the superclass method.
        return (Builder) super.mergeUnknownFields(unknownFields);
      }
    }

    /**
     * One shared empty message, used by getDefaultInstanceForType, newBuilderForType and the
     * identity checks in toBuilder and mergeFrom.
     */
    public static final AdLoadEvent DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new AdLoadEvent();
    }

    public static final Parser<AdLoadEvent>
        PARSER = new AbstractParser<AdLoadEvent>() {
      @Override
      public AdLoadEvent parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new AdLoadEvent(input, extensionRegistry);
      }
    };

    @Override
    public Parser<AdLoadEvent> getParserForType() {
      // Returns the single static parser, so all AdLoadEvent parsing shares one stream
      // constructor.
      return PARSER;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      // Set by the stream constructor or by the builder's unknown-field methods; a message from
      // the no-arg constructor keeps the superclass's default empty set.
      return unknownFields;
    }

    @Override
    public Message getDefaultInstanceForType() {
      // Same object as DEFAULT_INSTANCE, for callers reaching it through the Message interface.
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Marker shared by LineItemEvent and its Builder, adding no methods beyond MessageOrBuilder.
   */
  public interface LineItemEventOrBuilder extends MessageOrBuilder {}

  /** Line item event message. */
  public static final class LineItemEvent extends GeneratedMessageV3
      implements LineItemEventOrBuilder {
    /**
     * Same tri-state cache as the other messages: -1 unknown, then 1 after the first isInitialized
     * call.
     */
    public byte memoizedIsInitialized = -1;

    /**
     * Initializes the eleven strings and enums this message has, with no line item, network or
     * usage type fields; timestamp_ stays null.
     */
    public LineItemEvent() {
      instanceId_ = "";
      appId_ = "";
      platform_ = 0;
      adUnitId_ = "";
      waterfallId_ = "";
      action_ = 0;
      configVersion_ = "";
      adUnitName_ = "";
      sessionId_ = "";
      sdkVersion_ = "";
      loadCallId_ = "";
    }

    /**
     * Fields stay at Java defaults until Builder.buildPartial assigns all twelve right after this
     * call.
     */
    public LineItemEvent(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    /**
     * Reads twelve fields; the numbering differs from AdLoadEvent's, so the same tag value can
     * mean a different field here, such as 42, which is the waterfall id here.
     */
    public LineItemEvent(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // 10 = 1*8+2: instance id in field 1, read as validated UTF-8 text.
            case 10:
              instanceId_ = input.readStringRequireUtf8();
              break;
            case 18:
              appId_ = input.readStringRequireUtf8();
              break;
            // 24 = 3*8+0: platform as a varint, stored raw.
            case 24:
              platform_ = input.readEnum();
              break;
            case 34:
              adUnitId_ = input.readStringRequireUtf8();
              break;
            case 42:
              waterfallId_ = input.readStringRequireUtf8();
              break;
            // 48 = 6*8+0: action as a varint; in this message it holds the number of a
            // WaterfallAction, as setAction shows.
            case 48:
              action_ = input.readEnum();
              break;
            // 58 = 7*8+2 is the config version and 66 = 8*8+2 the ad unit name; fields 7 and 8
            // here, versus 9 and 10 in AdLoadEvent.
            case 58:
              configVersion_ = input.readStringRequireUtf8();
              break;
            case 66:
              adUnitName_ = input.readStringRequireUtf8();
              break;
            // 74 = 9*8+2: timestamp; repeated copies are merged into the held one, as in the other
            // messages.
            case 74: {
              Timestamp.Builder subBuilder = null;
              if (timestamp_ != null) {
                subBuilder = timestamp_.toBuilder();
              }
              timestamp_ = input.readMessage(Timestamp.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(timestamp_);
                timestamp_ = subBuilder.buildPartial();
              }
              break;
            }
            case 82:
              sessionId_ = input.readStringRequireUtf8();
              break;
            case 90:
              sdkVersion_ = input.readStringRequireUtf8();
              break;
            // 98 = 12*8+2: load call id, the highest field number this message reads.
            case 98:
              loadCallId_ = input.readStringRequireUtf8();
              break;
            default:
              // Unknown fields are kept for re-serialization; an end-group tag ends the loop.
              if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                done = true;
              }
              break;
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly read message, which Builder.mergeFrom recovers before rethrowing.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
      } finally {
        // Runs on every path, so a message handed out with a parse error still has its unknown
        // fields set.
        this.unknownFields = unknownFieldsBuilder.build();
        makeExtensionsImmutable();
      }
    }

    @Override
    @SuppressWarnings({"unused"})
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      // Blank instance created reflectively by the runtime, matching DEFAULT_INSTANCE in content.
      return new LineItemEvent();
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      // Table built in the outer static block, bound lazily on first reflective access.
      return ConfigEventsProto.lineItemEventFieldAccessorTable.ensureFieldAccessorsInitialized(
              LineItemEvent.class, Builder.class);
    }

    /**
     * String or ByteString, switched by getters and serialization; volatile so cached conversions
     * are visible across threads.
     */
    public volatile Object instanceId_;

    /**
     * Decodes and caches a ByteString left by writeTo or getSerializedSize; a String is returned
     * directly.
     */
    public String getInstanceId() {
      Object ref = instanceId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        instanceId_ = s;
        return s;
      }
    }

    public volatile Object appId_;

    public String getAppId() {
      Object ref = appId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        appId_ = s;
        return s;
      }
    }

    /**
     * Raw Platform number, skipped on write and merge while 0.
     */
    public int platform_;

    public volatile Object adUnitId_;

    public String getAdUnitId() {
      Object ref = adUnitId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        adUnitId_ = s;
        return s;
      }
    }

    public volatile Object waterfallId_;

    public String getWaterfallId() {
      Object ref = waterfallId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        waterfallId_ = s;
        return s;
      }
    }

    /**
     * Raw number of a WaterfallAction, the enum that Builder.setAction takes and that writeTo
     * compares against.
     */
    public int action_;

    public volatile Object configVersion_;

    public String getConfigVersion() {
      Object ref = configVersion_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        configVersion_ = s;
        return s;
      }
    }

    public volatile Object adUnitName_;

    public String getAdUnitName() {
      Object ref = adUnitName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        adUnitName_ = s;
        return s;
      }
    }

    /**
     * null means absent; hasTimestamp and getTimestamp read this field directly.
     */
    public Timestamp timestamp_;

    public boolean hasTimestamp() {
      return timestamp_ != null;
    }

    public Timestamp getTimestamp() {
      // Never returns null: an absent timestamp reads as the shared default Timestamp.
      return timestamp_ == null ? Timestamp.getDefaultInstance() : timestamp_;
    }

    public volatile Object sessionId_;

    public String getSessionId() {
      Object ref = sessionId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        sessionId_ = s;
        return s;
      }
    }

    public volatile Object sdkVersion_;

    public String getSdkVersion() {
      Object ref = sdkVersion_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        sdkVersion_ = s;
        return s;
      }
    }

    public volatile Object loadCallId_;

    public String getLoadCallId() {
      Object ref = loadCallId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        loadCallId_ = s;
        return s;
      }
    }

    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      // String fields are encoded to UTF-8 once and the bytes are cached back into the field.
      Object instanceIdRef = instanceId_;
      ByteString instanceIdBytes;
      if (instanceIdRef instanceof String) {
        instanceIdBytes = ByteString.copyFromUtf8((String) instanceIdRef);
        instanceId_ = instanceIdBytes;
      } else {
        instanceIdBytes = (ByteString) instanceIdRef;
      }
      if (!instanceIdBytes.isEmpty()) {
        GeneratedMessageV3.writeString(output, 1, instanceId_);
      }
      Object appIdRef = appId_;
      ByteString appIdBytes;
      if (appIdRef instanceof String) {
        appIdBytes = ByteString.copyFromUtf8((String) appIdRef);
        appId_ = appIdBytes;
      } else {
        appIdBytes = (ByteString) appIdRef;
      }
      if (!appIdBytes.isEmpty()) {
        GeneratedMessageV3.writeString(output, 2, appId_);
      }
      if (platform_ != AdMetadataProto.Platform.PLATFORM_UNKNOWN.getNumber()) {
        output.writeEnum(3, platform_);
      }
      Object adUnitIdRef = adUnitId_;
      ByteString adUnitIdBytes;
      if (adUnitIdRef instanceof String) {
        adUnitIdBytes = ByteString.copyFromUtf8((String) adUnitIdRef);
        adUnitId_ = adUnitIdBytes;
      } else {
        adUnitIdBytes = (ByteString) adUnitIdRef;
      }
      if (!adUnitIdBytes.isEmpty()) {
        GeneratedMessageV3.writeString(output, 4, adUnitId_);
      }
      Object waterfallIdRef = waterfallId_;
      ByteString waterfallIdBytes;
      if (waterfallIdRef instanceof String) {
        waterfallIdBytes = ByteString.copyFromUtf8((String) waterfallIdRef);
        waterfallId_ = waterfallIdBytes;
      } else {
        waterfallIdBytes = (ByteString) waterfallIdRef;
      }
      if (!waterfallIdBytes.isEmpty()) {
        GeneratedMessageV3.writeString(output, 5, waterfallId_);
      }
      // Unlike AdLoadEvent's action, this field is compared with WaterfallAction's unknown
      // constant.
      if (action_ != MediationActionProto.WaterfallAction.WATERFALL_ACTION_UNKNOWN.getNumber()) {
        output.writeEnum(6, action_);
      }
      Object configVersionRef = configVersion_;
      ByteString configVersionBytes;
      if (configVersionRef instanceof String) {
        configVersionBytes = ByteString.copyFromUtf8((String) configVersionRef);
        configVersion_ = configVersionBytes;
      } else {
        configVersionBytes = (ByteString) configVersionRef;
      }
      if (!configVersionBytes.isEmpty()) {
        GeneratedMessageV3.writeString(output, 7, configVersion_);
      }
      Object adUnitNameRef = adUnitName_;
      ByteString adUnitNameBytes;
      if (adUnitNameRef instanceof String) {
        adUnitNameBytes = ByteString.copyFromUtf8((String) adUnitNameRef);
        adUnitName_ = adUnitNameBytes;
      } else {
        adUnitNameBytes = (ByteString) adUnitNameRef;
      }
      if (!adUnitNameBytes.isEmpty()) {
        GeneratedMessageV3.writeString(output, 8, adUnitName_);
      }
      // Field 9 is written whenever the timestamp is present, even if all its values are zero.
      if (timestamp_ != null) {
        output.writeMessage(9, getTimestamp());
      }
      Object sessionIdRef = sessionId_;
      ByteString sessionIdBytes;
      if (sessionIdRef instanceof String) {
        sessionIdBytes = ByteString.copyFromUtf8((String) sessionIdRef);
        sessionId_ = sessionIdBytes;
      } else {
        sessionIdBytes = (ByteString) sessionIdRef;
      }
      if (!sessionIdBytes.isEmpty()) {
        GeneratedMessageV3.writeString(output, 10, sessionId_);
      }
      Object sdkVersionRef = sdkVersion_;
      ByteString sdkVersionBytes;
      if (sdkVersionRef instanceof String) {
        sdkVersionBytes = ByteString.copyFromUtf8((String) sdkVersionRef);
        sdkVersion_ = sdkVersionBytes;
      } else {
        sdkVersionBytes = (ByteString) sdkVersionRef;
      }
      if (!sdkVersionBytes.isEmpty()) {
        GeneratedMessageV3.writeString(output, 11, sdkVersion_);
      }
      Object loadCallIdRef = loadCallId_;
      ByteString loadCallIdBytes;
      if (loadCallIdRef instanceof String) {
        loadCallIdBytes = ByteString.copyFromUtf8((String) loadCallIdRef);
        loadCallId_ = loadCallIdBytes;
      } else {
        loadCallIdBytes = (ByteString) loadCallIdRef;
      }
      if (!loadCallIdBytes.isEmpty()) {
        GeneratedMessageV3.writeString(output, 12, loadCallId_);
      }
      // Unknown fields follow the known ones.
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // Returns the cached total once computed; -1 marks the not-yet-computed state.
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      Object instanceIdRef = instanceId_;
      ByteString instanceIdBytes;
      if (instanceIdRef instanceof String) {
        instanceIdBytes = ByteString.copyFromUtf8((String) instanceIdRef);
        instanceId_ = instanceIdBytes;
      } else {
        instanceIdBytes = (ByteString) instanceIdRef;
      }
      if (!instanceIdBytes.isEmpty()) {
        // For instance id "ab" in field 1: 1 tag byte + 1 length byte + 2 = 4 bytes.
        size += GeneratedMessageV3.computeStringSize(1, instanceId_);
      }
      Object appIdRef = appId_;
      ByteString appIdBytes;
      if (appIdRef instanceof String) {
        appIdBytes = ByteString.copyFromUtf8((String) appIdRef);
        appId_ = appIdBytes;
      } else {
        appIdBytes = (ByteString) appIdRef;
      }
      if (!appIdBytes.isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(2, appId_);
      }
      if (platform_ != AdMetadataProto.Platform.PLATFORM_UNKNOWN.getNumber()) {
        size += CodedOutputStream.computeEnumSize(3, platform_);
      }
      Object adUnitIdRef = adUnitId_;
      ByteString adUnitIdBytes;
      if (adUnitIdRef instanceof String) {
        adUnitIdBytes = ByteString.copyFromUtf8((String) adUnitIdRef);
        adUnitId_ = adUnitIdBytes;
      } else {
        adUnitIdBytes = (ByteString) adUnitIdRef;
      }
      if (!adUnitIdBytes.isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(4, adUnitId_);
      }
      Object waterfallIdRef = waterfallId_;
      ByteString waterfallIdBytes;
      if (waterfallIdRef instanceof String) {
        waterfallIdBytes = ByteString.copyFromUtf8((String) waterfallIdRef);
        waterfallId_ = waterfallIdBytes;
      } else {
        waterfallIdBytes = (ByteString) waterfallIdRef;
      }
      if (!waterfallIdBytes.isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(5, waterfallId_);
      }
      // Skip test identical to writeTo's check for field 6, keeping the computed size equal to the
      // bytes written.
      if (action_ != MediationActionProto.WaterfallAction.WATERFALL_ACTION_UNKNOWN.getNumber()) {
        size += CodedOutputStream.computeEnumSize(6, action_);
      }
      Object configVersionRef = configVersion_;
      ByteString configVersionBytes;
      if (configVersionRef instanceof String) {
        configVersionBytes = ByteString.copyFromUtf8((String) configVersionRef);
        configVersion_ = configVersionBytes;
      } else {
        configVersionBytes = (ByteString) configVersionRef;
      }
      if (!configVersionBytes.isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(7, configVersion_);
      }
      Object adUnitNameRef = adUnitName_;
      ByteString adUnitNameBytes;
      if (adUnitNameRef instanceof String) {
        adUnitNameBytes = ByteString.copyFromUtf8((String) adUnitNameRef);
        adUnitName_ = adUnitNameBytes;
      } else {
        adUnitNameBytes = (ByteString) adUnitNameRef;
      }
      if (!adUnitNameBytes.isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(8, adUnitName_);
      }
      if (timestamp_ != null) {
        // A default Timestamp in field 9 counts 1 tag byte + 1 zero length = 2 bytes.
        size += CodedOutputStream.computeMessageSize(9, getTimestamp());
      }
      Object sessionIdRef = sessionId_;
      ByteString sessionIdBytes;
      if (sessionIdRef instanceof String) {
        sessionIdBytes = ByteString.copyFromUtf8((String) sessionIdRef);
        sessionId_ = sessionIdBytes;
      } else {
        sessionIdBytes = (ByteString) sessionIdRef;
      }
      if (!sessionIdBytes.isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(10, sessionId_);
      }
      Object sdkVersionRef = sdkVersion_;
      ByteString sdkVersionBytes;
      if (sdkVersionRef instanceof String) {
        sdkVersionBytes = ByteString.copyFromUtf8((String) sdkVersionRef);
        sdkVersion_ = sdkVersionBytes;
      } else {
        sdkVersionBytes = (ByteString) sdkVersionRef;
      }
      if (!sdkVersionBytes.isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(11, sdkVersion_);
      }
      Object loadCallIdRef = loadCallId_;
      ByteString loadCallIdBytes;
      if (loadCallIdRef instanceof String) {
        loadCallIdBytes = ByteString.copyFromUtf8((String) loadCallIdRef);
        loadCallId_ = loadCallIdBytes;
      } else {
        loadCallIdBytes = (ByteString) loadCallIdRef;
      }
      if (!loadCallIdBytes.isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(12, loadCallId_);
      }
      // Includes unknown fields, then caches the total for writeMessage and later calls.
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof LineItemEvent)) {
        // Other types go to the superclass's descriptor-based comparison.
        return super.equals(obj);
      }
      LineItemEvent other = (LineItemEvent) obj;

      if (!getInstanceId()
          .equals(other.getInstanceId())) return false;
      if (!getAppId()
          .equals(other.getAppId())) return false;
      if (platform_ != other.platform_) return false;
      if (!getAdUnitId()
          .equals(other.getAdUnitId())) return false;
      if (!getWaterfallId()
          .equals(other.getWaterfallId())) return false;
      if (action_ != other.action_) return false;
      if (!getConfigVersion()
          .equals(other.getConfigVersion())) return false;
      if (!getAdUnitName()
          .equals(other.getAdUnitName())) return false;
      // Absent and present-but-default timestamps are unequal because presence is checked first.
      if (hasTimestamp() != other.hasTimestamp()) return false;
      if (hasTimestamp()) {
        if (!getTimestamp()
            .equals(other.getTimestamp())) return false;
      }
      if (!getSessionId()
          .equals(other.getSessionId())) return false;
      if (!getSdkVersion()
          .equals(other.getSdkVersion())) return false;
      if (!getLoadCallId()
          .equals(other.getLoadCallId())) return false;
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // A cached 0 is indistinguishable from not yet computed, so such a hash is recomputed on
      // each call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Same mixing scheme as the other messages, over field numbers 1 to 12 and the LineItemEvent
      // descriptor.
      int hash = 41;
      hash = (19 * hash) + ConfigEventsProto.lineItemEventDescriptor.hashCode();
      hash = (37 * hash) + 1;
      hash = (53 * hash) + getInstanceId().hashCode();
      hash = (37 * hash) + 2;
      hash = (53 * hash) + getAppId().hashCode();
      hash = (37 * hash) + 3;
      hash = (53 * hash) + platform_;
      hash = (37 * hash) + 4;
      hash = (53 * hash) + getAdUnitId().hashCode();
      hash = (37 * hash) + 5;
      hash = (53 * hash) + getWaterfallId().hashCode();
      hash = (37 * hash) + 6;
      hash = (53 * hash) + action_;
      hash = (37 * hash) + 7;
      hash = (53 * hash) + getConfigVersion().hashCode();
      hash = (37 * hash) + 8;
      hash = (53 * hash) + getAdUnitName().hashCode();
      // Absent timestamp adds nothing, consistent with equals.
      if (hasTimestamp()) {
        hash = (37 * hash) + 9;
        hash = (53 * hash) + getTimestamp().hashCode();
      }
      hash = (37 * hash) + 10;
      hash = (53 * hash) + getSessionId().hashCode();
      hash = (37 * hash) + 11;
      hash = (53 * hash) + getSdkVersion().hashCode();
      hash = (37 * hash) + 12;
      hash = (53 * hash) + getLoadCallId().hashCode();
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    @Override
    public Message.Builder newBuilderForType() {
      // A fresh empty builder, reached through the default instance's toBuilder.
      return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public Builder toBuilder() {
      // Default instance gives an empty builder directly; any other message is copied by
      // mergeFrom.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Message.Builder newBuilderForType(
        GeneratedMessageV3.BuilderParent parent) {
      // Builder wired to a parent that receives change notifications.
      Builder builder = new Builder(parent);
      return builder;
    }

    /** Builder for {@link LineItemEvent}. */
    public static final class Builder extends
        GeneratedMessageV3.Builder
        implements LineItemEventOrBuilder {

      @Override
      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Same table as the message, so reflection on builder and message agree.
        return ConfigEventsProto.lineItemEventFieldAccessorTable.ensureFieldAccessorsInitialized(
                LineItemEvent.class, Builder.class);
      }

      public Builder() {
        // Starts with every field at its declared default.
        maybeForceBuilderInitialization();
      }

      public Builder(
          GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      public final void maybeForceBuilderInitialization() {
        // Only the flag is read; no field builder is created eagerly.
        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
        }
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        // Descriptor from the outer static block, index 1 of the file's message types.
        return ConfigEventsProto.lineItemEventDescriptor;
      }

      @Override
      public Message getDefaultInstanceForType() {
        return LineItemEvent.DEFAULT_INSTANCE;
      }

      @Override
      public LineItemEvent build() {
        // isInitialized on the new message returns true, so build hands back buildPartial's
        // result.
        LineItemEvent result = buildPartial();
        if (!result.isInitialized()) {
          throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public LineItemEvent buildPartial() {
        // New message per call, with field references copied; the builder stays reusable
        // afterwards.
        LineItemEvent result =
            new LineItemEvent(this);
        result.instanceId_ = instanceId_;
        result.appId_ = appId_;
        result.platform_ = platform_;
        result.adUnitId_ = adUnitId_;
        result.waterfallId_ = waterfallId_;
        result.action_ = action_;
        result.configVersion_ = configVersion_;
        result.adUnitName_ = adUnitName_;
        // The held Timestamp object is shared with the result when no field builder exists.
        if (timestampBuilder_ == null) {
          result.timestamp_ = timestamp_;
        } else {
          result.timestamp_ = timestampBuilder_.build();
        }
        result.sessionId_ = sessionId_;
        result.sdkVersion_ = sdkVersion_;
        result.loadCallId_ = loadCallId_;
        onBuilt();
        return result;
      }

      @Override
      public GeneratedMessageV3.Builder clone(
          ) {
        // Superclass clone, narrowed to this Builder type.
        return (Builder) super.clone();
      }
      @Override
      public GeneratedMessageV3.Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        // Reflective write path through the accessor table.
        super.setField(field, value);
        return this;
      }
      @Override
      public GeneratedMessageV3.Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        // No repeated fields exist in this message; the override keeps the return type.
        super.addRepeatedField(field, value);
        return this;
      }
      @Override
      public AbstractMessage.Builder mergeFrom(Message other) {
        // Same-type merges use the typed method; others fall back to descriptor-driven merging.
        if (other instanceof LineItemEvent) {
          mergeFrom((LineItemEvent) other);
        } else {
          super.mergeFrom(other);
        }
        return this;
      }

      public Builder mergeFrom(LineItemEvent other) {
        // Merging the default instance is a no-op and skips onChanged.
        if (other == LineItemEvent.DEFAULT_INSTANCE) return this;
        // Non-empty strings and non-zero enums overwrite, defaults never clear: with waterfallId
        // "w1" held and "" incoming, "w1" stays.
        if (!other.getInstanceId().isEmpty()) {
          instanceId_ = other.instanceId_;
          onChanged();
        }
        if (!other.getAppId().isEmpty()) {
          appId_ = other.appId_;
          onChanged();
        }
        if (other.platform_ != 0) {
          platform_ = other.platform_;
          onChanged();
        }
        if (!other.getAdUnitId().isEmpty()) {
          adUnitId_ = other.adUnitId_;
          onChanged();
        }
        if (!other.getWaterfallId().isEmpty()) {
          waterfallId_ = other.waterfallId_;
          onChanged();
        }
        // action_ 0 is treated as unset, matching the unknown WaterfallAction that writeTo skips.
        if (other.action_ != 0) {
          action_ = other.action_;
          onChanged();
        }
        if (!other.getConfigVersion().isEmpty()) {
          configVersion_ = other.configVersion_;
          onChanged();
        }
        if (!other.getAdUnitName().isEmpty()) {
          adUnitName_ = other.adUnitName_;
          onChanged();
        }
        // An incoming timestamp is merged into the held one field by field.
        if (other.hasTimestamp()) {
          Timestamp value = other.getTimestamp();
          if (timestampBuilder_ == null) {
            if (timestamp_ != null) {
              value = Timestamp.newBuilder(timestamp_).mergeFrom(value).buildPartial();
            }
            timestamp_ = value;
            onChanged();
          } else {
            timestampBuilder_.mergeFrom(value);
          }
        }
        if (!other.getSessionId().isEmpty()) {
          sessionId_ = other.sessionId_;
          onChanged();
        }
        if (!other.getSdkVersion().isEmpty()) {
          sdkVersion_ = other.sdkVersion_;
          onChanged();
        }
        if (!other.getLoadCallId().isEmpty()) {
          loadCallId_ = other.loadCallId_;
          onChanged();
        }
        // Unknown fields merge last; onChanged runs unconditionally.
        super.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        // Builder state is always reported initialized, as the message has no required fields.
        return true;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // The partial message recorded in the catch is merged by the finally before the exception
        // leaves, so fields read before a failure stay in the builder.
        LineItemEvent parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (LineItemEvent) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * "" until set; setInstanceId stores a String, mergeFrom may store a ByteString.
       */
      public Object instanceId_ = "";

      /**
       * Null is rejected before any state changes, so a failed call leaves the builder as it was.
       */
      public Builder setInstanceId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }

        instanceId_ = value;
        onChanged();
        return this;
      }

      public Object appId_ = "";

      public Builder setAppId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }

        appId_ = value;
        onChanged();
        return this;
      }

      /**
       * Platform number, 0 until changed.
       */
      public int platform_ = 0;

      public Builder setPlatform(AdMetadataProto.Platform value) {
        if (value == null) {
          throw new NullPointerException();
        }

        platform_ = value.getNumber();
        onChanged();
        return this;
      }

      public Object adUnitId_ = "";

      public Builder setAdUnitId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }

        adUnitId_ = value;
        onChanged();
        return this;
      }

      public Object waterfallId_ = "";

      public Builder setWaterfallId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }

        waterfallId_ = value;
        onChanged();
        return this;
      }

      /**
       * Holds a WaterfallAction number; mergeFrom and writeTo treat 0 as unset.
       */
      public int action_ = 0;

      /**
       * Stores the number of the given WaterfallAction; null is rejected.
       */
      public Builder setAction(MediationActionProto.WaterfallAction value) {
        if (value == null) {
          throw new NullPointerException();
        }

        action_ = value.getNumber();
        onChanged();
        return this;
      }

      public Object configVersion_ = "";

      public Builder setConfigVersion(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }

        configVersion_ = value;
        onChanged();
        return this;
      }

      public Object adUnitName_ = "";

      public Builder setAdUnitName(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }

        adUnitName_ = value;
        onChanged();
        return this;
      }

      /**
       * null marks an unset timestamp, carried into the message as absent.
       */
      public Timestamp timestamp_;
      public SingleFieldBuilderV3<
          Timestamp, Timestamp.Builder, TimestampOrBuilder> timestampBuilder_;

      /**
       * Direct path refuses null; with a field builder present, the value is delegated to
       * setMessage.
       */
      public Builder setTimestamp(Timestamp value) {
        if (timestampBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          timestamp_ = value;
          onChanged();
        } else {
          timestampBuilder_.setMessage(value);
        }

        return this;
      }

      public Object sessionId_ = "";

      public Builder setSessionId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }

        sessionId_ = value;
        onChanged();
        return this;
      }

      public Object sdkVersion_ = "";

      public Builder setSdkVersion(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }

        sdkVersion_ = value;
        onChanged();
        return this;
      }

      public Object loadCallId_ = "";

      public Builder setLoadCallId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }

        loadCallId_ = value;
        onChanged();
        return this;
      }

      @Override
      public GeneratedMessageV3.Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Replaces the whole unknown-field set, returning this builder for chaining.
        super.setUnknownFields(unknownFields);
        return this;
      }

      @Override
      public GeneratedMessageV3.Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Merges into the existing unknown fields rather than replacing them.
        return (Builder) super.mergeUnknownFields(unknownFields);
      }
    }

    /**
     * Shared empty LineItemEvent used for identity checks and default lookups.
     */
    public static final LineItemEvent DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new LineItemEvent();
    }

    public static final Parser<LineItemEvent>
        PARSER = new AbstractParser<LineItemEvent>() {
      @Override
      public LineItemEvent parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new LineItemEvent(input, extensionRegistry);
      }
    };

    @Override
    public Parser<LineItemEvent> getParserForType() {
      return PARSER;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      // Unknown fields kept from parsing or set through the builder.
      return unknownFields;
    }

    @Override
    public Message getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Marker shared by WaterfallEvent and its Builder; it declares nothing beyond MessageOrBuilder.
   */
  public interface WaterfallEventOrBuilder extends MessageOrBuilder {}

  /** Waterfall event message. */
  public static final class WaterfallEvent extends GeneratedMessageV3
      implements WaterfallEventOrBuilder {
    /**
     * Tri-state initialization cache, -1 until the first isInitialized call.
     */
    public byte memoizedIsInitialized = -1;

    /**
     * Eight strings and enums set to defaults; this message has no ad unit, line item or config
     * version fields, and timestamp_ stays null.
     */
    public WaterfallEvent() {
      appId_ = "";
      platform_ = 0;
      waterfallId_ = "";
      adUnitAction_ = 0;
      instanceId_ = "";
      sessionId_ = "";
      sdkVersion_ = "";
      loadCallId_ = "";
    }

    /**
     * Fields stay unset until Builder.buildPartial assigns all nine.
     */
    public WaterfallEvent(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    /**
     * Reads nine fields with their own numbering: app id is field 1 here and the instance id moves
     * to field 5.
     */
    public WaterfallEvent(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // 10 = 1*8+2: app id, whereas the same tag carries the instance id in AdLoadEvent and
            // LineItemEvent.
            case 10:
              appId_ = input.readStringRequireUtf8();
              break;
            // 16 = 2*8+0: platform as a varint.
            case 16:
              platform_ = input.readEnum();
              break;
            case 26:
              waterfallId_ = input.readStringRequireUtf8();
              break;
            // 32 = 4*8+0: the ad unit action number, stored raw.
            case 32:
              adUnitAction_ = input.readEnum();
              break;
            // 42 = 5*8+2: instance id as validated UTF-8.
            case 42:
              instanceId_ = input.readStringRequireUtf8();
              break;
            // 50 = 6*8+2: timestamp, merged into any copy already read.
            case 50: {
              Timestamp.Builder subBuilder = null;
              if (timestamp_ != null) {
                subBuilder = timestamp_.toBuilder();
              }
              timestamp_ = input.readMessage(Timestamp.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(timestamp_);
                timestamp_ = subBuilder.buildPartial();
              }
              break;
            }
            case 58:
              sessionId_ = input.readStringRequireUtf8();
              break;
            case 66:
              sdkVersion_ = input.readStringRequireUtf8();
              break;
            // 74 = 9*8+2: load call id; in LineItemEvent the same tag is the timestamp.
            case 74:
              loadCallId_ = input.readStringRequireUtf8();
              break;
            default:
              // Unknown fields are kept; an end-group tag stops reading.
              if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                done = true;
              }
              break;
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partly read message rides on the exception for recovery by Builder.mergeFrom.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
      } finally {
        // Unknown fields are assigned whether parsing succeeded or not.
        this.unknownFields = unknownFieldsBuilder.build();
        makeExtensionsImmutable();
      }
    }

    @Override
    @SuppressWarnings({"unused"})
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      // Reflective blank instance, equal in content to DEFAULT_INSTANCE.
      return new WaterfallEvent();
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      // Table from the outer static block, bound on first use.
      return ConfigEventsProto.waterfallEventFieldAccessorTable.ensureFieldAccessorsInitialized(
              WaterfallEvent.class, Builder.class);
    }

    /**
     * String or ByteString depending on whether a getter or serialization ran last.
     */
    public volatile Object appId_;

    /**
     * Converts a cached ByteString back to a String and stores it for later calls.
     */
    public String getAppId() {
      Object ref = appId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        appId_ = s;
        return s;
      }
    }

    /**
     * Raw Platform number; 0 is unset.
     */
    public int platform_;

    public volatile Object waterfallId_;

    public String getWaterfallId() {
      Object ref = waterfallId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        waterfallId_ = s;
        return s;
      }
    }

    /**
     * Raw AdUnitAction number, set by Builder.setAdUnitAction; 0 is unset.
     */
    public int adUnitAction_;

    public volatile Object instanceId_;

    public String getInstanceId() {
      Object ref = instanceId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        instanceId_ = s;
        return s;
      }
    }

    /**
     * null means no timestamp.
     */
    public Timestamp timestamp_;

    public boolean hasTimestamp() {
      return timestamp_ != null;
    }

    public Timestamp getTimestamp() {
      // Absent reads as the default Timestamp, never null.
      return timestamp_ == null ? Timestamp.getDefaultInstance() : timestamp_;
    }

    public volatile Object sessionId_;

    public String getSessionId() {
      Object ref = sessionId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        sessionId_ = s;
        return s;
      }
    }

    public volatile Object sdkVersion_;

    public String getSdkVersion() {
      Object ref = sdkVersion_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        sdkVersion_ = s;
        return s;
      }
    }

    public volatile Object loadCallId_;

    public String getLoadCallId() {
      Object ref = loadCallId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        loadCallId_ = s;
        return s;
      }
    }

    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      // String fields are encoded to UTF-8 once and the bytes are cached back into the field.
      Object appIdRef = appId_;
      ByteString appIdBytes;
      if (appIdRef instanceof String) {
        appIdBytes = ByteString.copyFromUtf8((String) appIdRef);
        appId_ = appIdBytes;
      } else {
        appIdBytes = (ByteString) appIdRef;
      }
      if (!appIdBytes.isEmpty()) {
        GeneratedMessageV3.writeString(output, 1, appId_);
      }
      if (platform_ != AdMetadataProto.Platform.PLATFORM_UNKNOWN.getNumber()) {
        output.writeEnum(2, platform_);
      }
      Object waterfallIdRef = waterfallId_;
      ByteString waterfallIdBytes;
      if (waterfallIdRef instanceof String) {
        waterfallIdBytes = ByteString.copyFromUtf8((String) waterfallIdRef);
        waterfallId_ = waterfallIdBytes;
      } else {
        waterfallIdBytes = (ByteString) waterfallIdRef;
      }
      if (!waterfallIdBytes.isEmpty()) {
        GeneratedMessageV3.writeString(output, 3, waterfallId_);
      }
      // adUnitAction_ is compared against AdUnitAction's unknown constant before field 4 is
      // written.
      if (adUnitAction_
          != MediationActionProto.AdUnitAction.AD_UNIT_ACTION_UNKNOWN.getNumber()) {
        output.writeEnum(4, adUnitAction_);
      }
      Object instanceIdRef = instanceId_;
      ByteString instanceIdBytes;
      if (instanceIdRef instanceof String) {
        instanceIdBytes = ByteString.copyFromUtf8((String) instanceIdRef);
        instanceId_ = instanceIdBytes;
      } else {
        instanceIdBytes = (ByteString) instanceIdRef;
      }
      if (!instanceIdBytes.isEmpty()) {
        GeneratedMessageV3.writeString(output, 5, instanceId_);
      }
      // Field 6 is written for any present timestamp, including an all-zero one.
      if (timestamp_ != null) {
        output.writeMessage(6, getTimestamp());
      }
      Object sessionIdRef = sessionId_;
      ByteString sessionIdBytes;
      if (sessionIdRef instanceof String) {
        sessionIdBytes = ByteString.copyFromUtf8((String) sessionIdRef);
        sessionId_ = sessionIdBytes;
      } else {
        sessionIdBytes = (ByteString) sessionIdRef;
      }
      if (!sessionIdBytes.isEmpty()) {
        GeneratedMessageV3.writeString(output, 7, sessionId_);
      }
      Object sdkVersionRef = sdkVersion_;
      ByteString sdkVersionBytes;
      if (sdkVersionRef instanceof String) {
        sdkVersionBytes = ByteString.copyFromUtf8((String) sdkVersionRef);
        sdkVersion_ = sdkVersionBytes;
      } else {
        sdkVersionBytes = (ByteString) sdkVersionRef;
      }
      if (!sdkVersionBytes.isEmpty()) {
        GeneratedMessageV3.writeString(output, 8, sdkVersion_);
      }
      Object loadCallIdRef = loadCallId_;
      ByteString loadCallIdBytes;
      if (loadCallIdRef instanceof String) {
        loadCallIdBytes = ByteString.copyFromUtf8((String) loadCallIdRef);
        loadCallId_ = loadCallIdBytes;
      } else {
        loadCallIdBytes = (ByteString) loadCallIdRef;
      }
      if (!loadCallIdBytes.isEmpty()) {
        GeneratedMessageV3.writeString(output, 9, loadCallId_);
      }
      // Unknown fields appended after the known ones.
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // Returns the cached total when present; -1 means compute now.
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      Object appIdRef = appId_;
      ByteString appIdBytes;
      if (appIdRef instanceof String) {
        appIdBytes = ByteString.copyFromUtf8((String) appIdRef);
        appId_ = appIdBytes;
      } else {
        appIdBytes = (ByteString) appIdRef;
      }
      if (!appIdBytes.isEmpty()) {
        // App id "app" in field 1 costs 1 + 1 + 3 = 5 bytes.
        size += GeneratedMessageV3.computeStringSize(1, appId_);
      }
      if (platform_ != AdMetadataProto.Platform.PLATFORM_UNKNOWN.getNumber()) {
        size += CodedOutputStream.computeEnumSize(2, platform_);
      }
      Object waterfallIdRef = waterfallId_;
      ByteString waterfallIdBytes;
      if (waterfallIdRef instanceof String) {
        waterfallIdBytes = ByteString.copyFromUtf8((String) waterfallIdRef);
        waterfallId_ = waterfallIdBytes;
      } else {
        waterfallIdBytes = (ByteString) waterfallIdRef;
      }
      if (!waterfallIdBytes.isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(3, waterfallId_);
      }
      // Same skip rule as writeTo's field 4, so the size matches the output.
      if (adUnitAction_
          != MediationActionProto.AdUnitAction.AD_UNIT_ACTION_UNKNOWN.getNumber()) {
        size += CodedOutputStream.computeEnumSize(4, adUnitAction_);
      }
      Object instanceIdRef = instanceId_;
      ByteString instanceIdBytes;
      if (instanceIdRef instanceof String) {
        instanceIdBytes = ByteString.copyFromUtf8((String) instanceIdRef);
        instanceId_ = instanceIdBytes;
      } else {
        instanceIdBytes = (ByteString) instanceIdRef;
      }
      if (!instanceIdBytes.isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(5, instanceId_);
      }
      if (timestamp_ != null) {
        // A default timestamp in field 6 still adds 2 bytes: tag and zero length.
        size += CodedOutputStream.computeMessageSize(6, getTimestamp());
      }
      Object sessionIdRef = sessionId_;
      ByteString sessionIdBytes;
      if (sessionIdRef instanceof String) {
        sessionIdBytes = ByteString.copyFromUtf8((String) sessionIdRef);
        sessionId_ = sessionIdBytes;
      } else {
        sessionIdBytes = (ByteString) sessionIdRef;
      }
      if (!sessionIdBytes.isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(7, sessionId_);
      }
      Object sdkVersionRef = sdkVersion_;
      ByteString sdkVersionBytes;
      if (sdkVersionRef instanceof String) {
        sdkVersionBytes = ByteString.copyFromUtf8((String) sdkVersionRef);
        sdkVersion_ = sdkVersionBytes;
      } else {
        sdkVersionBytes = (ByteString) sdkVersionRef;
      }
      if (!sdkVersionBytes.isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(8, sdkVersion_);
      }
      Object loadCallIdRef = loadCallId_;
      ByteString loadCallIdBytes;
      if (loadCallIdRef instanceof String) {
        loadCallIdBytes = ByteString.copyFromUtf8((String) loadCallIdRef);
        loadCallId_ = loadCallIdBytes;
      } else {
        loadCallIdBytes = (ByteString) loadCallIdRef;
      }
      if (!loadCallIdBytes.isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(9, loadCallId_);
      }
      // Adds unknown fields, then caches the result for reuse.
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof WaterfallEvent)) {
        // Other message types use the superclass's descriptor-based comparison.
        return super.equals(obj);
      }
      WaterfallEvent other = (WaterfallEvent) obj;

      if (!getAppId()
          .equals(other.getAppId())) return false;
      if (platform_ != other.platform_) return false;
      if (!getWaterfallId()
          .equals(other.getWaterfallId())) return false;
      if (adUnitAction_ != other.adUnitAction_) return false;
      if (!getInstanceId()
          .equals(other.getInstanceId())) return false;
      // Timestamp presence must match before content is compared.
      if (hasTimestamp() != other.hasTimestamp()) return false;
      if (hasTimestamp()) {
        if (!getTimestamp()
            .equals(other.getTimestamp())) return false;
      }
      if (!getSessionId()
          .equals(other.getSessionId())) return false;
      if (!getSdkVersion()
          .equals(other.getSdkVersion())) return false;
      if (!getLoadCallId()
          .equals(other.getLoadCallId())) return false;
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // A computed hash of exactly 0 is not retained between calls.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Same mixing scheme over field numbers 1 to 9 and the WaterfallEvent descriptor.
      int hash = 41;
      hash = (19 * hash) + ConfigEventsProto.waterfallEventDescriptor.hashCode();
      hash = (37 * hash) + 1;
      hash = (53 * hash) + getAppId().hashCode();
      hash = (37 * hash) + 2;
      hash = (53 * hash) + platform_;
      hash = (37 * hash) + 3;
      hash = (53 * hash) + getWaterfallId().hashCode();
      hash = (37 * hash) + 4;
      hash = (53 * hash) + adUnitAction_;
      hash = (37 * hash) + 5;
      hash = (53 * hash) + getInstanceId().hashCode();
      // An absent timestamp contributes nothing, as in equals.
      if (hasTimestamp()) {
        hash = (37 * hash) + 6;
        hash = (53 * hash) + getTimestamp().hashCode();
      }
      hash = (37 * hash) + 7;
      hash = (53 * hash) + getSessionId().hashCode();
      hash = (37 * hash) + 8;
      hash = (53 * hash) + getSdkVersion().hashCode();
      hash = (37 * hash) + 9;
      hash = (53 * hash) + getLoadCallId().hashCode();
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    @Override
    public Message.Builder newBuilderForType() {
      // Fresh empty builder through the default instance.
      return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public Builder toBuilder() {
      // Default instance skips the merge; others are copied field by field.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Message.Builder newBuilderForType(
        GeneratedMessageV3.BuilderParent parent) {
      // Builder that notifies the given parent on change.
      Builder builder = new Builder(parent);
      return builder;
    }

    /** Builder for {@link WaterfallEvent}. */
    public static final class Builder extends
        GeneratedMessageV3.Builder
        implements WaterfallEventOrBuilder {

      @Override
      public GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        // Same accessor table as the message.
        return ConfigEventsProto.waterfallEventFieldAccessorTable
            .ensureFieldAccessorsInitialized(WaterfallEvent.class, Builder.class);
      }

      public Builder() {
        // Every builder field starts at its declared default.
        maybeForceBuilderInitialization();
      }

      public Builder(
          GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      public final void maybeForceBuilderInitialization() {
        // Only the flag is read; no field builder is created eagerly.
        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
        }
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        // Descriptor at index 2 of the file's message types, set in the outer static block.
        return ConfigEventsProto.waterfallEventDescriptor;
      }

      @Override
      public Message getDefaultInstanceForType() {
        return WaterfallEvent.DEFAULT_INSTANCE;
      }

      @Override
      public WaterfallEvent build() {
        // isInitialized is true for the new message, so build returns buildPartial's result.
        WaterfallEvent result = buildPartial();
        if (!result.isInitialized()) {
          throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public WaterfallEvent buildPartial() {
        // Builds a new message per call from the builder's current field references.
        WaterfallEvent result =
            new WaterfallEvent(this);
        result.appId_ = appId_;
        result.platform_ = platform_;
        result.waterfallId_ = waterfallId_;
        result.adUnitAction_ = adUnitAction_;
        result.instanceId_ = instanceId_;
        // Shares the held Timestamp with the result when no field builder is present.
        if (timestampBuilder_ == null) {
          result.timestamp_ = timestamp_;
        } else {
          result.timestamp_ = timestampBuilder_.build();
        }
        result.sessionId_ = sessionId_;
        result.sdkVersion_ = sdkVersion_;
        result.loadCallId_ = loadCallId_;
        onBuilt();
        return result;
      }

      @Override
      public GeneratedMessageV3.Builder clone(
          ) {
        // Superclass clone, cast to this Builder.
        return (Builder) super.clone();
      }
      @Override
      public GeneratedMessageV3.Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        // Reflective write path through the accessor table.
        super.setField(field, value);
        return this;
      }
      @Override
      public GeneratedMessageV3.Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        // No repeated fields here; only the return type changes.
        super.addRepeatedField(field, value);
        return this;
      }
      @Override
      public AbstractMessage.Builder mergeFrom(Message other) {
        // Same type merges via the typed method; other messages merge by descriptor.
        if (other instanceof WaterfallEvent) {
          mergeFrom((WaterfallEvent) other);
        } else {
          super.mergeFrom(other);
        }
        return this;
      }

      public Builder mergeFrom(WaterfallEvent other) {
        // Default instance merge returns at once without onChanged.
        if (other == WaterfallEvent.DEFAULT_INSTANCE) return this;
        // Only non-empty or non-zero values overwrite: held appId "a1" stays when the incoming
        // appId is "".
        if (!other.getAppId().isEmpty()) {
          appId_ = other.appId_;
          onChanged();
        }
        if (other.platform_ != 0) {
          platform_ = other.platform_;
          onChanged();
        }
        if (!other.getWaterfallId().isEmpty()) {
          waterfallId_ = other.waterfallId_;
          onChanged();
        }
        // Literal 0 is the unset ad unit action, the same value writeTo omits.
        if (other.adUnitAction_ != 0) {
          adUnitAction_ = other.adUnitAction_;
          onChanged();
        }
        if (!other.getInstanceId().isEmpty()) {
          instanceId_ = other.instanceId_;
          onChanged();
        }
        // A present incoming timestamp is merged into the held one.
        if (other.hasTimestamp()) {
          Timestamp value = other.getTimestamp();
          if (timestampBuilder_ == null) {
            if (timestamp_ != null) {
              value = Timestamp.newBuilder(timestamp_).mergeFrom(value).buildPartial();
            }
            timestamp_ = value;
            onChanged();
          } else {
            timestampBuilder_.mergeFrom(value);
          }
        }
        if (!other.getSessionId().isEmpty()) {
          sessionId_ = other.sessionId_;
          onChanged();
        }
        if (!other.getSdkVersion().isEmpty()) {
          sdkVersion_ = other.sdkVersion_;
          onChanged();
        }
        if (!other.getLoadCallId().isEmpty()) {
          loadCallId_ = other.loadCallId_;
          onChanged();
        }
        // Unknown fields merge last; onChanged runs either way.
        super.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        // Always true: nothing in this message is required.
        return true;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // Partial results from a failed parse are merged in the finally before the exception
        // propagates.
        WaterfallEvent parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (WaterfallEvent) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * "" until set through setAppId or mergeFrom.
       */
      public Object appId_ = "";

      /**
       * Rejects null; an empty value is stored but, as the default, never written.
       */
      public Builder setAppId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }

        appId_ = value;
        onChanged();
        return this;
      }

      /**
       * Platform number held by the builder, 0 until set.
       */
      public int platform_ = 0;

      public Builder setPlatform(AdMetadataProto.Platform value) {
        if (value == null) {
          throw new NullPointerException();
        }

        platform_ = value.getNumber();
        onChanged();
        return this;
      }

      public Object waterfallId_ = "";

      public Builder setWaterfallId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }

        waterfallId_ = value;
        onChanged();
        return this;
      }

      /**
       * Raw AdUnitAction number, copied into the message by buildPartial.
       */
      public int adUnitAction_ = 0;

      /**
       * Stores the AdUnitAction's number; null is rejected.
       */
      public Builder setAdUnitAction(MediationActionProto.AdUnitAction value) {
        if (value == null) {
          throw new NullPointerException();
        }

        adUnitAction_ = value.getNumber();
        onChanged();
        return this;
      }

      public Object instanceId_ = "";

      public Builder setInstanceId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }

        instanceId_ = value;
        onChanged();
        return this;
      }

      /**
       * null means the built message will have no timestamp.
       */
      public Timestamp timestamp_;
      public SingleFieldBuilderV3<
          Timestamp, Timestamp.Builder, TimestampOrBuilder> timestampBuilder_;

      /**
       * Direct path rejects null; a field builder, when present, receives the value instead.
       */
      public Builder setTimestamp(Timestamp value) {
        if (timestampBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          timestamp_ = value;
          onChanged();
        } else {
          timestampBuilder_.setMessage(value);
        }

        return this;
      }

      public Object sessionId_ = "";

      public Builder setSessionId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }

        sessionId_ = value;
        onChanged();
        return this;
      }

      public Object sdkVersion_ = "";

      public Builder setSdkVersion(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }

        sdkVersion_ = value;
        onChanged();
        return this;
      }

      public Object loadCallId_ = "";

      public Builder setLoadCallId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }

        loadCallId_ = value;
        onChanged();
        return this;
      }

      @Override
      public GeneratedMessageV3.Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Replaces the unknown-field set and returns this builder.
        super.setUnknownFields(unknownFields);
        return this;
      }

      @Override
      public GeneratedMessageV3.Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Merges unknown fields into those already held.
        return (Builder) super.mergeUnknownFields(unknownFields);
      }
    }

    /**
     * Shared empty WaterfallEvent for defaults and identity checks.
     */
    public static final WaterfallEvent DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new WaterfallEvent();
    }

    public static final Parser<WaterfallEvent>
        PARSER = new AbstractParser<WaterfallEvent>() {
      @Override
      public WaterfallEvent parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new WaterfallEvent(input, extensionRegistry);
      }
    };

    @Override
    public Parser<WaterfallEvent> getParserForType() {
      return PARSER;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      // Unknown fields from parsing or the builder.
      return unknownFields;
    }

    @Override
    public Message getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Marker shared by ConfigurationResponse and its Builder, with no methods of its own.
   */
  public interface ConfigurationResponseOrBuilder extends MessageOrBuilder {}

  /** Configuration response event message. */
  public static final class ConfigurationResponse extends GeneratedMessageV3
      implements ConfigurationResponseOrBuilder {
    /**
     * Tri-state initialization cache starting at -1.
     */
    public byte memoizedIsInitialized = -1;

    /**
     * Defaults for the six strings and enums; this message has no load call id and keeps
     * timestamp_ null.
     */
    public ConfigurationResponse() {
      appId_ = "";
      platform_ = 0;
      initializationAction_ = 0;
      instanceId_ = "";
      sessionId_ = "";
      sdkVersion_ = "";
    }

    /**
     * Fields stay unset until Builder.buildPartial assigns all seven.
     */
    public ConfigurationResponse(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    /**
     * Reads seven fields; tags 10 to 58 map onto field numbers 1 to 7.
     */
    public ConfigurationResponse(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // 10 = 1*8+2: app id.
            case 10:
              appId_ = input.readStringRequireUtf8();
              break;
            // 16 = 2*8+0: platform.
            case 16:
              platform_ = input.readEnum();
              break;
            // 24 = 3*8+0: initialization action number, stored raw.
            case 24:
              initializationAction_ = input.readEnum();
              break;
            // 34 = 4*8+2: instance id.
            case 34:
              instanceId_ = input.readStringRequireUtf8();
              break;
            // 42 = 5*8+2: timestamp, merged into an already-read copy if the tag repeats.
            case 42: {
              Timestamp.Builder subBuilder = null;
              if (timestamp_ != null) {
                subBuilder = timestamp_.toBuilder();
              }
              timestamp_ = input.readMessage(Timestamp.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(timestamp_);
                timestamp_ = subBuilder.buildPartial();
              }
              break;
            }
            case 50:
              sessionId_ = input.readStringRequireUtf8();
              break;
            // 58 = 7*8+2: SDK version, the last known field.
            case 58:
              sdkVersion_ = input.readStringRequireUtf8();
              break;
            default:
              // Unknown fields are kept; an end-group tag ends the loop.
              if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                done = true;
              }
              break;
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Partial message attached for Builder.mergeFrom to recover.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
      } finally {
        // Unknown fields are set on every path out of the parse.
        this.unknownFields = unknownFieldsBuilder.build();
        makeExtensionsImmutable();
      }
    }

    @Override
    @SuppressWarnings({"unused"})
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      // Reflective blank instance, equal in content to DEFAULT_INSTANCE.
      return new ConfigurationResponse();
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      // Table from the outer static block, bound on first use.
      return ConfigEventsProto.configurationResponseFieldAccessorTable.ensureFieldAccessorsInitialized(
              ConfigurationResponse.class, Builder.class);
    }

    /**
     * String or ByteString, switched by getters and serialization.
     */
    public volatile Object appId_;

    /**
     * Decodes a cached ByteString once and stores the String.
     */
    public String getAppId() {
      Object ref = appId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        appId_ = s;
        return s;
      }
    }

    /**
     * Raw Platform number; 0 is unset.
     */
    public int platform_;

    /**
     * Raw InitializationAction number from Builder.setInitializationAction; 0 is unset.
     */
    public int initializationAction_;

    public volatile Object instanceId_;

    public String getInstanceId() {
      Object ref = instanceId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        instanceId_ = s;
        return s;
      }
    }

    /**
     * null means no timestamp.
     */
    public Timestamp timestamp_;

    public boolean hasTimestamp() {
      return timestamp_ != null;
    }

    public Timestamp getTimestamp() {
      // Absent timestamps read as the default Timestamp.
      return timestamp_ == null ? Timestamp.getDefaultInstance() : timestamp_;
    }

    public volatile Object sessionId_;

    public String getSessionId() {
      Object ref = sessionId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        sessionId_ = s;
        return s;
      }
    }

    public volatile Object sdkVersion_;

    public String getSdkVersion() {
      Object ref = sdkVersion_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        sdkVersion_ = s;
        return s;
      }
    }

    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      // String fields are encoded to UTF-8 once and the bytes are cached back into the field.
      Object appIdRef = appId_;
      ByteString appIdBytes;
      if (appIdRef instanceof String) {
        appIdBytes = ByteString.copyFromUtf8((String) appIdRef);
        appId_ = appIdBytes;
      } else {
        appIdBytes = (ByteString) appIdRef;
      }
      if (!appIdBytes.isEmpty()) {
        GeneratedMessageV3.writeString(output, 1, appId_);
      }
      if (platform_ != AdMetadataProto.Platform.PLATFORM_UNKNOWN.getNumber()) {
        output.writeEnum(2, platform_);
      }
      // initializationAction_ is skipped when equal to InitializationAction's unknown constant.
      if (initializationAction_ != MediationActionProto.InitializationAction.INITIALIZATION_ACTION_UNKNOWN.getNumber()) {
        output.writeEnum(3, initializationAction_);
      }
      Object instanceIdRef = instanceId_;
      ByteString instanceIdBytes;
      if (instanceIdRef instanceof String) {
        instanceIdBytes = ByteString.copyFromUtf8((String) instanceIdRef);
        instanceId_ = instanceIdBytes;
      } else {
        instanceIdBytes = (ByteString) instanceIdRef;
      }
      if (!instanceIdBytes.isEmpty()) {
        GeneratedMessageV3.writeString(output, 4, instanceId_);
      }
      // Field 5 is written for any present timestamp.
      if (timestamp_ != null) {
        output.writeMessage(5, getTimestamp());
      }
      Object sessionIdRef = sessionId_;
      ByteString sessionIdBytes;
      if (sessionIdRef instanceof String) {
        sessionIdBytes = ByteString.copyFromUtf8((String) sessionIdRef);
        sessionId_ = sessionIdBytes;
      } else {
        sessionIdBytes = (ByteString) sessionIdRef;
      }
      if (!sessionIdBytes.isEmpty()) {
        GeneratedMessageV3.writeString(output, 6, sessionId_);
      }
      Object sdkVersionRef = sdkVersion_;
      ByteString sdkVersionBytes;
      if (sdkVersionRef instanceof String) {
        sdkVersionBytes = ByteString.copyFromUtf8((String) sdkVersionRef);
        sdkVersion_ = sdkVersionBytes;
      } else {
        sdkVersionBytes = (ByteString) sdkVersionRef;
      }
      if (!sdkVersionBytes.isEmpty()) {
        GeneratedMessageV3.writeString(output, 7, sdkVersion_);
      }
      // Unknown fields follow the known ones.
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // Returns the cached size once computed.
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      Object appIdRef = appId_;
      ByteString appIdBytes;
      if (appIdRef instanceof String) {
        appIdBytes = ByteString.copyFromUtf8((String) appIdRef);
        appId_ = appIdBytes;
      } else {
        appIdBytes = (ByteString) appIdRef;
      }
      if (!appIdBytes.isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(1, appId_);
      }
      if (platform_ != AdMetadataProto.Platform.PLATFORM_UNKNOWN.getNumber()) {
        // Platform 1 in field 2 costs 1 tag byte + 1 value byte = 2 bytes.
        size += CodedOutputStream.computeEnumSize(2, platform_);
      }
      // Skip rule identical to writeTo's field 3 check.
      if (initializationAction_ != MediationActionProto.InitializationAction.INITIALIZATION_ACTION_UNKNOWN.getNumber()) {
        size += CodedOutputStream.computeEnumSize(3, initializationAction_);
      }
      Object instanceIdRef = instanceId_;
      ByteString instanceIdBytes;
      if (instanceIdRef instanceof String) {
        instanceIdBytes = ByteString.copyFromUtf8((String) instanceIdRef);
        instanceId_ = instanceIdBytes;
      } else {
        instanceIdBytes = (ByteString) instanceIdRef;
      }
      if (!instanceIdBytes.isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(4, instanceId_);
      }
      if (timestamp_ != null) {
        // Default timestamp in field 5 still counts 2 bytes.
        size += CodedOutputStream.computeMessageSize(5, getTimestamp());
      }
      Object sessionIdRef = sessionId_;
      ByteString sessionIdBytes;
      if (sessionIdRef instanceof String) {
        sessionIdBytes = ByteString.copyFromUtf8((String) sessionIdRef);
        sessionId_ = sessionIdBytes;
      } else {
        sessionIdBytes = (ByteString) sessionIdRef;
      }
      if (!sessionIdBytes.isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(6, sessionId_);
      }
      Object sdkVersionRef = sdkVersion_;
      ByteString sdkVersionBytes;
      if (sdkVersionRef instanceof String) {
        sdkVersionBytes = ByteString.copyFromUtf8((String) sdkVersionRef);
        sdkVersion_ = sdkVersionBytes;
      } else {
        sdkVersionBytes = (ByteString) sdkVersionRef;
      }
      if (!sdkVersionBytes.isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(7, sdkVersion_);
      }
      // Adds unknown fields, then caches the total.
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof ConfigurationResponse)) {
        // Other types fall back to the superclass comparison.
        return super.equals(obj);
      }
      ConfigurationResponse other = (ConfigurationResponse) obj;

      if (!getAppId()
          .equals(other.getAppId())) return false;
      if (platform_ != other.platform_) return false;
      if (initializationAction_ != other.initializationAction_) return false;
      if (!getInstanceId()
          .equals(other.getInstanceId())) return false;
      // Presence compared before content for the timestamp.
      if (hasTimestamp() != other.hasTimestamp()) return false;
      if (hasTimestamp()) {
        if (!getTimestamp()
            .equals(other.getTimestamp())) return false;
      }
      if (!getSessionId()
          .equals(other.getSessionId())) return false;
      if (!getSdkVersion()
          .equals(other.getSdkVersion())) return false;
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // A hash of exactly 0 is recomputed each call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Same mixing scheme over field numbers 1 to 7 and this message's descriptor.
      int hash = 41;
      hash = (19 * hash) + ConfigEventsProto.configurationResponseDescriptor.hashCode();
      hash = (37 * hash) + 1;
      hash = (53 * hash) + getAppId().hashCode();
      hash = (37 * hash) + 2;
      hash = (53 * hash) + platform_;
      hash = (37 * hash) + 3;
      hash = (53 * hash) + initializationAction_;
      hash = (37 * hash) + 4;
      hash = (53 * hash) + getInstanceId().hashCode();
      // Absent timestamp adds nothing, matching equals.
      if (hasTimestamp()) {
        hash = (37 * hash) + 5;
        hash = (53 * hash) + getTimestamp().hashCode();
      }
      hash = (37 * hash) + 6;
      hash = (53 * hash) + getSessionId().hashCode();
      hash = (37 * hash) + 7;
      hash = (53 * hash) + getSdkVersion().hashCode();
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    @Override
    public Message.Builder newBuilderForType() {
      // Fresh empty builder through the default instance.
      return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public Builder toBuilder() {
      // Default instance gives an empty builder; others are copied with mergeFrom.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Message.Builder newBuilderForType(
        GeneratedMessageV3.BuilderParent parent) {
      // Builder wired to a parent for change notifications.
      Builder builder = new Builder(parent);
      return builder;
    }

    /** Builder for {@link ConfigurationResponse}. */
    public static final class Builder extends
        GeneratedMessageV3.Builder
        implements ConfigurationResponseOrBuilder {

      @Override
      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Same table the message uses.
        return ConfigEventsProto.configurationResponseFieldAccessorTable.ensureFieldAccessorsInitialized(
                ConfigurationResponse.class, Builder.class);
      }

      public Builder() {
        // Builder fields start at their declared defaults.
        maybeForceBuilderInitialization();
      }

      public Builder(
          GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      public final void maybeForceBuilderInitialization() {
        // Only the flag is read; no field builder is created eagerly.
        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
        }
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
        // Descriptor at index 3 of the file's message types.
        return ConfigEventsProto.configurationResponseDescriptor;
      }

      @Override
      public Message getDefaultInstanceForType() {
        return ConfigurationResponse.DEFAULT_INSTANCE;
      }

      @Override
      public ConfigurationResponse build() {
        // isInitialized is true for the new message, so build returns buildPartial's result.
        ConfigurationResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public ConfigurationResponse buildPartial() {
        // New message per call with the builder's field references copied in.
        ConfigurationResponse result =
            new ConfigurationResponse(this);
        result.appId_ = appId_;
        result.platform_ = platform_;
        result.initializationAction_ = initializationAction_;
        result.instanceId_ = instanceId_;
        // Held Timestamp shared with the result when no field builder exists.
        if (timestampBuilder_ == null) {
          result.timestamp_ = timestamp_;
        } else {
          result.timestamp_ = timestampBuilder_.build();
        }
        result.sessionId_ = sessionId_;
        result.sdkVersion_ = sdkVersion_;
        onBuilt();
        return result;
      }

      @Override
      public GeneratedMessageV3.Builder clone(
          ) {
        // Superclass clone narrowed to this Builder.
        return (Builder) super.clone();
      }
      @Override
      public GeneratedMessageV3.Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        // Reflective write via the accessor table.
        super.setField(field, value);
        return this;
      }
      @Override
      public GeneratedMessageV3.Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        // No repeated fields; only the return type is adjusted.
        super.addRepeatedField(field, value);
        return this;
      }
      @Override
      public AbstractMessage.Builder mergeFrom(Message other) {
        // Same-type merge uses the typed method; others merge by descriptor.
        if (other instanceof ConfigurationResponse) {
          mergeFrom((ConfigurationResponse) other);
        } else {
          super.mergeFrom(other);
        }
        return this;
      }

      public Builder mergeFrom(ConfigurationResponse other) {
        // Merging the default instance is a no-op.
        if (other == ConfigurationResponse.DEFAULT_INSTANCE) return this;
        // Non-empty and non-zero values overwrite; defaults never clear held values.
        if (!other.getAppId().isEmpty()) {
          appId_ = other.appId_;
          onChanged();
        }
        if (other.platform_ != 0) {
          platform_ = other.platform_;
          onChanged();
        }
        // Literal 0 is the unset initialization action, omitted by writeTo.
        if (other.initializationAction_ != 0) {
          initializationAction_ = other.initializationAction_;
          onChanged();
        }
        if (!other.getInstanceId().isEmpty()) {
          instanceId_ = other.instanceId_;
          onChanged();
        }
        // Incoming timestamp merged field by field into the held one.
        if (other.hasTimestamp()) {
          Timestamp value = other.getTimestamp();
          if (timestampBuilder_ == null) {
            if (timestamp_ != null) {
              value = Timestamp.newBuilder(timestamp_).mergeFrom(value).buildPartial();
            }
            timestamp_ = value;
            onChanged();
          } else {
            timestampBuilder_.mergeFrom(value);
          }
        }
        if (!other.getSessionId().isEmpty()) {
          sessionId_ = other.sessionId_;
          onChanged();
        }
        if (!other.getSdkVersion().isEmpty()) {
          sdkVersion_ = other.sdkVersion_;
          onChanged();
        }
        // Unknown fields merge last; onChanged runs unconditionally.
        super.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        // Always true: nothing here is required.
        return true;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // Fields parsed before a failure are merged in the finally before the exception leaves.
        ConfigurationResponse parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (ConfigurationResponse) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * "" until set by setAppId or mergeFrom.
       */
      public Object appId_ = "";

      public Builder setAppId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }

        appId_ = value;
        onChanged();
        return this;
      }

      /**
       * Platform number, 0 until set.
       */
      public int platform_ = 0;

      public Builder setPlatform(AdMetadataProto.Platform value) {
        if (value == null) {
          throw new NullPointerException();
        }

        platform_ = value.getNumber();
        onChanged();
        return this;
      }

      /**
       * InitializationAction number, 0 until set.
       */
      public int initializationAction_ = 0;

      /**
       * Stores the number of the given InitializationAction; null is rejected.
       */
      public Builder setInitializationAction(MediationActionProto.InitializationAction value) {
        if (value == null) {
          throw new NullPointerException();
        }

        initializationAction_ = value.getNumber();
        onChanged();
        return this;
      }

      public Object instanceId_ = "";

      public Builder setInstanceId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }

        instanceId_ = value;
        onChanged();
        return this;
      }

      /**
       * null means the built response has no timestamp.
       */
      public Timestamp timestamp_;
      public SingleFieldBuilderV3<
          Timestamp, Timestamp.Builder, TimestampOrBuilder> timestampBuilder_;

      /**
       * Direct path rejects null; a present field builder receives the value.
       */
      public Builder setTimestamp(Timestamp value) {
        if (timestampBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          timestamp_ = value;
          onChanged();
        } else {
          timestampBuilder_.setMessage(value);
        }

        return this;
      }

      public Object sessionId_ = "";

      public Builder setSessionId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }

        sessionId_ = value;
        onChanged();
        return this;
      }

      public Object sdkVersion_ = "";

      public Builder setSdkVersion(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }

        sdkVersion_ = value;
        onChanged();
        return this;
      }

      @Override
      public GeneratedMessageV3.Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Replaces the unknown-field set and returns this builder.
        super.setUnknownFields(unknownFields);
        return this;
      }

      @Override
      public GeneratedMessageV3.Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Merges into the unknown fields already held.
        return (Builder) super.mergeUnknownFields(unknownFields);
      }
    }

    /**
     * Shared empty ConfigurationResponse for defaults and identity checks.
     */
    public static final ConfigurationResponse DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ConfigurationResponse();
    }

    public static final Parser<ConfigurationResponse>
        PARSER = new AbstractParser<ConfigurationResponse>() {
      @Override
      public ConfigurationResponse parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ConfigurationResponse(input, extensionRegistry);
      }
    };

    @Override
    public Parser<ConfigurationResponse> getParserForType() {
      return PARSER;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      // Unknown fields from parsing or the builder.
      return unknownFields;
    }

    @Override
    public Message getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Each descriptor and table below is assigned exactly once in the static block that follows, and
   * every message's reflective methods read them.
   */
  public static final Descriptors.Descriptor
      adLoadEventDescriptor;
  public static final
      GeneratedMessageV3.FieldAccessorTable
          adLoadEventFieldAccessorTable;
  public static final Descriptors.Descriptor
      lineItemEventDescriptor;
  public static final
      GeneratedMessageV3.FieldAccessorTable
          lineItemEventFieldAccessorTable;
  public static final Descriptors.Descriptor
      waterfallEventDescriptor;
  public static final
      GeneratedMessageV3.FieldAccessorTable
          waterfallEventFieldAccessorTable;
  public static final Descriptors.Descriptor
      configurationResponseDescriptor;
  public static final
      GeneratedMessageV3.FieldAccessorTable
          configurationResponseFieldAccessorTable;

  /**
   * Not final, but assigned only in the static block below; dependents call through it after class
   * initialization completes.
   */
  public static Descriptors.FileDescriptor
      descriptor;
  static {
    // The serialized file descriptor, split into concatenated literals; it must stay byte-exact,
    // because the descriptors, field numbers and accessor tables below rely on its content and
    // order.
    String[] descriptorData = {
      "\n\023config_events.proto\022\027ads.mediation.tel" +
      "emetry\032\026mediation_action.proto\032\021ad_metad" +
      "ata.proto\032\037google/protobuf/timestamp.pro" +
      "to\"\342\003\n\013AdLoadEvent\022*\n\"configuration_resp" +
      "onse_instance_id\030\001 \001(\t\022\016\n\006app_id\030\002 \001(\t\0223" +
      "\n\010platform\030\003 \001(\0162!.ads.mediation.telemet" +
      "ry.Platform\022\022\n\nad_unit_id\030\004 \001(\t\022\024\n\014water" +
      "fall_id\030\005 \001(\t\022\024\n\014line_item_id\030\006 \001(\t\022\025\n\ra" +
      "d_network_id\030\007 \001(\t\0227\n\006action\030\010 \001(\0162\'.ads" +
      ".mediation.telemetry.LineItemAction\022\026\n\016c" +
      "onfig_version\030\t \001(\t\022\024\n\014ad_unit_name\030\n \001(" +
      "\t\022-\n\ttimestamp\030\013 \001(\0132\032.google.protobuf.T" +
      "imestamp\022\022\n\nsession_id\030\014 \001(\t\022\023\n\013sdk_vers" +
      "ion\030\r \001(\t\022\024\n\014load_call_id\030\016 \001(\t\0226\n\nusage" +
      "_type\030\017 \001(\0162\".ads.mediation.telemetry.Us" +
      "ageType\"\200\003\n\rLineItemEvent\022*\n\"configurati" +
      "on_response_instance_id\030\001 \001(\t\022\016\n\006app_id\030" +
      "\002 \001(\t\0223\n\010platform\030\003 \001(\0162!.ads.mediation." +
      "telemetry.Platform\022\022\n\nad_unit_id\030\004 \001(\t\022\024" +
      "\n\014waterfall_id\030\005 \001(\t\0228\n\006action\030\006 \001(\0162(.a" +
      "ds.mediation.telemetry.WaterfallAction\022\026" +
      "\n\016config_version\030\007 \001(\t\022\024\n\014ad_unit_name\030\010" +
      " \001(\t\022-\n\ttimestamp\030\t \001(\0132\032.google.protobu" +
      "f.Timestamp\022\022\n\nsession_id\030\n \001(\t\022\023\n\013sdk_v" +
      "ersion\030\013 \001(\t\022\024\n\014load_call_id\030\014 \001(\t\"\245\002\n\016W" +
      "aterfallEvent\022\016\n\006app_id\030\001 \001(\t\0223\n\010platfor" +
      "m\030\002 \001(\0162!.ads.mediation.telemetry.Platfo" +
      "rm\022\024\n\014waterfall_id\030\003 \001(\t\0225\n\006action\030\004 \001(\016" +
      "2%.ads.mediation.telemetry.AdUnitAction\022" +
      "\023\n\013instance_id\030\005 \001(\t\022-\n\ttimestamp\030\006 \001(\0132" +
      "\032.google.protobuf.Timestamp\022\022\n\nsession_i" +
      "d\030\007 \001(\t\022\023\n\013sdk_version\030\010 \001(\t\022\024\n\014load_cal" +
      "l_id\030\t \001(\t\"\210\002\n\025ConfigurationResponse\022\016\n\006" +
      "app_id\030\001 \001(\t\0223\n\010platform\030\002 \001(\0162!.ads.med" +
      "iation.telemetry.Platform\022=\n\006action\030\003 \001(" +
      "\0162-.ads.mediation.telemetry.Initializati" +
      "onAction\022\023\n\013instance_id\030\004 \001(\t\022-\n\ttimesta" +
      "mp\030\005 \001(\0132\032.google.protobuf.Timestamp\022\022\n\n" +
      "session_id\030\006 \001(\t\022\023\n\013sdk_version\030\007 \001(\tB2\n" +
      "\035ads.mediation.telemetry.protoB\021ConfigEv" +
      "entsProtob\006proto3"
    };
    // Parses the data and links it to the three dependency files, so cross-file enum and Timestamp
    // references resolve; those classes are initialized by these calls first.
    descriptor = Descriptors.FileDescriptor
        .internalBuildGeneratedFileFrom(descriptorData,
            new Descriptors.FileDescriptor[] {
              MediationActionProto.getDescriptor(),
              AdMetadataProto.getDescriptor(),
              TimestampProto.getDescriptor(),
            });
    // Index 0 is the first message type in the data; indices 0 to 3 must follow the order the data
    // declares.
    adLoadEventDescriptor =
      descriptor.getMessageTypes().get(0);
    // One camel-case name per field of the descriptor, in field order, 15 for this message; the
    // table resolves them to accessor methods when ensureFieldAccessorsInitialized first runs.
    adLoadEventFieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        adLoadEventDescriptor,
        new String[] { "ConfigurationResponseInstanceId", "AppId", "Platform", "", "WaterfallId", "LineItemId", "AdNetworkId", "Action", "ConfigVersion", "", "Timestamp", "SessionId", "SdkVersion", "LoadCallId", "UsageType", });
    lineItemEventDescriptor =
      descriptor.getMessageTypes().get(1);
    // Twelve names, one per LineItemEvent field, in field order.
    lineItemEventFieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        lineItemEventDescriptor,
        new String[] { "ConfigurationResponseInstanceId", "AppId", "Platform", "", "WaterfallId", "Action", "ConfigVersion", "", "Timestamp", "SessionId", "SdkVersion", "LoadCallId", });
    waterfallEventDescriptor =
      descriptor.getMessageTypes().get(2);
    // Nine names, one per WaterfallEvent field, in field order.
    waterfallEventFieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        waterfallEventDescriptor,
        new String[] { "AppId", "Platform", "", "Action", "", "Timestamp", "SessionId", "SdkVersion", "LoadCallId", });
    configurationResponseDescriptor =
      descriptor.getMessageTypes().get(3);
    // Seven names, one per ConfigurationResponse field, in field order.
    configurationResponseFieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        configurationResponseDescriptor,
        new String[] { "AppId", "Platform", "Action", "", "Timestamp", "SessionId", "SdkVersion", });
    // Touch the dependency descriptors so their classes are initialized.
    Descriptors.FileDescriptor mediationActionDescriptor = MediationActionProto.getDescriptor();
    Descriptors.FileDescriptor adMetadataDescriptor = AdMetadataProto.getDescriptor();
    TimestampProto.getDescriptor();
  }
}
