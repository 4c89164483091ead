package app.installation;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

/**
 * Builds a random identifier of 22 URL-safe Base64 characters.
 */
public final class IdGenerator {

    public static final byte versionBits;
    public static final byte dataBits;

    static {
        versionBits = Byte.parseByte("01110000", 2);
        dataBits = Byte.parseByte("00001111", 2);
    }

    public static String generateFid() {
        UUID uuid = UUID.randomUUID();
        // Seventeen bytes: sixteen from the UUID plus one spare for the displaced first byte.
        ByteBuffer wrap = ByteBuffer.wrap(new byte[17]);
        wrap.putLong(uuid.getMostSignificantBits());
        wrap.putLong(uuid.getLeastSignificantBits());
        byte[] array = wrap.array();
        // The original first byte is kept in the spare last byte before the prefix bits replace its high nibble.
        byte firstByte = array[0];
        array[16] = firstByte;
        // Forces the high nibble to 0111 and keeps the low four random bits of the first byte.
        array[0] = (byte) ((firstByte & dataBits) | versionBits);
        // Flag 11 is NO_PADDING|NO_WRAP|URL_SAFE; 22 characters cover 132 bits of the 136 encoded.
        return new String(Base64.encode(array, 11), Charset.defaultCharset()).substring(0, 22);
    }
}
