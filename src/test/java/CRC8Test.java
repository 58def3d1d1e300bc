/*
 * Tests the CRC8 coder both through Main's printed output and directly. The tests check that a
 * frame ending in a zero placeholder gets its checksum in the last byte, that recomputing over the
 * coded frame gives zero, that a flipped bit gives a nonzero result, and that an empty frame
 * throws.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

public class CRC8Test {

    private static final byte[] FRAME = {0x31, 0x32, 0x33, 0x34, 0x35, 0x36, 0x37, 0x38, 0x39, 0};

    /**
     * Swaps System.out for a buffer while main runs; finally restores it even if main throws.
     */
    private static String run(String... args){
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf));
        try {
            Main.main(args);
        } finally {
            System.setOut(out);
        }
        return buf.toString();
    }

    @Test
    public void mainCodesAndChecksFrame(){
        // 0xF4 is negative as a byte: PrintBits must print only its low 8 bits
        String coded = run("31", "32", "33", "34", "35", "36", "37", "38", "39", "00");
        assertTrue(coded.startsWith("00110001\r\n00110010\r\n"));
        assertTrue(coded.endsWith("\r\n00111001\r\n11110100\r\n"));
        // Ten bytes, each printed as eight bit characters plus a two-character line break, give
        // 100.
        assertEquals(100, coded.length());
        // Putting the checksum 0xF4 into the placeholder makes the last printed byte zero.
        assertTrue(run("31", "32", "33", "34", "35", "36", "37", "38", "39", "f4").endsWith("\r\n00000000\r\n"));
    }

    @Test
    public void codedDataHoldsCrcAndFrameStays(){
        // The constructor gets a copy, so the comparison below shows that it leaves its input
        // unchanged.
        byte[] frame = FRAME.clone();
        CRC8 crc8 = new CRC8(frame);
        assertEquals(crc8.crcBits, crc8.codedData[9]);
        assertArrayEquals(FRAME, frame);
    }

    @Test
    public void oneBitErrorIsCaught(){
        byte[] coded = new CRC8(FRAME).codedData;
        coded[4] ^= 0x08;
        assertNotEquals(0, new CRC8(coded).crcBits);
    }

    @Test(expected = ArrayIndexOutOfBoundsException.class)
    public void emptyFrameThrows(){
        new CRC8(new byte[0]);
    }
}
