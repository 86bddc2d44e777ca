/*
 * Checks the hand-kept protobuf descriptors. It reads the first message and field count of the
 * config events file and its response message. It checks the field type inside the message that
 * the event record's field 11 holds, and the device info message.
 */
package ads.mediation.telemetry.proto;

import static org.junit.Assert.assertEquals;

import com.google.protobuf.Descriptors;

import org.junit.Test;

/** The two hand-kept telemetry files carry working descriptors. */
public class TelemetryMessagesTest {

    @Test
    public void descriptorsDeclareTheFilesMessages() throws Exception {
        assertEquals("AdLoadEvent", ConfigEventsProto.descriptor.getMessageTypes().get(0).getName());
        assertEquals(15, ConfigEventsProto.adLoadEventDescriptor.getFields().size());
        assertEquals("ConfigurationResponse", ConfigEventsProto.configurationResponseDescriptor.getName());
        // Field 11 holds a message type, and the value field inside that message must be UINT32.
        Descriptors.FieldDescriptor intTags = EventRecords.eventDescriptor.findFieldByNumber(11);
        assertEquals(Descriptors.FieldDescriptor.Type.UINT32, intTags.getMessageType().findFieldByName("value").getType());
        assertEquals("DeviceInfo", EventRecords.deviceInfoDescriptor.getName());
    }
}
