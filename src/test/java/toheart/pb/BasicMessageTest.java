package toheart.pb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.protobuf.Any;
import com.google.protobuf.ByteString;
import org.junit.Test;

/** The protobuf-lite socket messages read and write the wire format. */
public class BasicMessageTest {
    @Test
    public void aMessageWithItsContentDecodesAndEncodesToTheSameBytes() throws Exception {
        byte[] content = Any.newBuilder().setTypeUrl("type.googleapis.com/toheart.pb.LoginRequest")
                .setValue(ByteString.copyFromUtf8("\n\u0003tok")).build().toByteArray();
        ByteString wire = ByteString.copyFrom(new byte[] {0x08, 0x03, 0x12, (byte) content.length})
                .concat(ByteString.copyFrom(content));

        Basic$Message message = Basic$Message.parseFrom(wire);
        assertEquals(3, message.getPnValue());
        assertEquals("type.googleapis.com/toheart.pb.LoginRequest", message.getMsg().getTypeUrl());
        assertEquals("tok", Basic$LoginRequest.parseFrom(message.getMsg().getValue()).getToken());
        assertArrayEquals(wire.toByteArray(), message.toByteArray());
    }
}
