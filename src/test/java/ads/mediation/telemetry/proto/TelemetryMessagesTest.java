package ads.mediation.telemetry.proto;

import static org.junit.Assert.assertEquals;

import com.google.protobuf.Descriptors;

import org.junit.Test;

/** The two hand-kept telemetry files carry working descriptors, and their messages survive the wire. */
public class TelemetryMessagesTest {

    @Test
    public void descriptorsDeclareTheFilesMessagesAndTheMessagesRoundTrip() throws Exception {
        assertEquals("AdLoadEvent", ConfigEventsProto.descriptor.getMessageTypes().get(0).getName());
        assertEquals(15, ConfigEventsProto.adLoadEventDescriptor.getFields().size());
        assertEquals("ConfigurationResponse", ConfigEventsProto.configurationResponseDescriptor.getName());
        Descriptors.FieldDescriptor intTags = EventRecords.eventDescriptor.findFieldByNumber(11);
        assertEquals(Descriptors.FieldDescriptor.Type.UINT32, intTags.getMessageType().findFieldByName("value").getType());
        assertEquals("DeviceInfo", EventRecords.deviceInfoDescriptor.getName());

        EventRecords.EventRecord record = EventRecords.EventRecord.defaultInstance.toBuilder()
                .setAppId("app").setEventType(AdEventProto.AdEventType.EVENT_TYPE_REWARDED_ADUNIT_LOADED).build();
        EventRecords.EventRecord parsed = EventRecords.EventRecord.PARSER.parseFrom(record.toByteArray());
        assertEquals("app", parsed.getAppId());
        assertEquals(record.hashCode(), parsed.hashCode());

        ConfigEventsProto.AdLoadEvent event = ConfigEventsProto.AdLoadEvent.DEFAULT_INSTANCE.toBuilder()
                .setAdUnitId("unit").build();
        assertEquals("unit", ConfigEventsProto.AdLoadEvent.DEFAULT_INSTANCE.getParserForType()
                .parseFrom(event.toByteArray()).getAdUnitId());
    }
}
