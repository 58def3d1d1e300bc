public class Main {

    // args: the frame, one byte each in hex, the last being the placeholder 00
    public static void main(String[] args){
        byte[] frame = new byte[args.length];
        int i;
        for(i=0;i<args.length;i++){
            frame[i] = (byte) Integer.parseInt(args[i], 16);
        }

        CRC8 crc8 = new CRC8(frame);
        for(i=0;i<crc8.pituus;i++){
            CRC8.PrintBits(crc8.codedData[i], 8);
        }
    }
}
