/**
 * Computes an 8-bit CRC (taps x^8+x^2+x+1) over the input bits, most significant first, and stores
 * a copy of the input whose last byte is replaced by that CRC.
 */
public class CRC8 {

  public byte[] codedData;
  public int pituus;
  public byte crcBits;
    public CRC8(byte[] data){

        pituus = data.length;
        codedData = new byte[pituus];
        System.arraycopy(data, 0, codedData, 0, pituus);

        int crc = 0;

        int[] bitfields = new int[8];
        int i,j;

        bitfields[0]=0x01;
        bitfields[1]=0x02;
        bitfields[2]=0x04;
        bitfields[3]=0x08;
        bitfields[4]=0x10;
        bitfields[5]=0x20;
        bitfields[6]=0x40;
        bitfields[7]=0x80;

        // shift register step per input bit (MSB first), feedback into bits 0, 1 and 2
        for(j=0;j<pituus;j++){
            // Counting i down feeds bit 7 first; the mask and shift give that bit as 0 or 1.
            for(i=bitfields.length-1;i>=0;i--){
                crc = (((crc<<1) & ~0x04)
                        | (((((crc & 0x80)>>>7) ^
                            (((crc & 0x02)>>> 1)))<< 2)))
                        & ~0x02
                        | ((((crc & 0x80)>>>7) ^ (crc & 0x01)) << 1)
                        | (((crc & 0x80)>>> 7) ^
                            (((data[j] & bitfields[i])>>> i)));
            }
        }

        // Bits above 7 keep accumulating from the shifts, so only the low byte is kept.
        crcBits =(byte) (crc & 0xff);
        // Empty input makes this index -1 and throws.
        codedData[pituus - 1] = crcBits;
    }

    /**
     * Prints the low n bits of x, highest first.
     */
    public static void PrintBits(int x, int n) {
        for (int i = n - 1; i >= 0; i--) {
            System.out.print((x >>> i) & 1);
            // voit lisätä ylläolevaan koodiin erottimia tai välejä mielesi mukaan
        }
        System.out.print("\r\n");
    }
}
