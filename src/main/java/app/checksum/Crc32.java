package app.checksum;

/**
 * Three-word state updated per byte with CRC-32 table lookups and a linear congruential step
 */
public final class Crc32 {

    public static final int[] CRC_TABLE = new int[256];
    public final int[] state = new int[3];

    static {
        // Entry i is the reflected CRC-32 of byte i with polynomial 0xedb88320, so entry 0 stays
        // 0.
        for (int i = 0; i < 256; i++) {
            int crc=i;
            for (int j=0; j < 8; j++) {
                if ((crc & 1) == 1) {
                    crc = (crc >>> 1) ^ 0xedb88320;
                } else {
                    crc = crc >>> 1;
                }
            }
            CRC_TABLE[i] = crc;
        }
    }

    /**
     * Update state by ONE byte
     * @param b byte
     */
    public final void update(byte b){
        state[0] = state[0]>>>8^CRC_TABLE[(state[0] ^ b) & 0xFF];
        state[1] += state[0]&255;
        state[1] = 0x8088405 * state[1] + 1;// The multiplier of LCG is 0x8088405
        // This uses the updated state[1], so it must stay after the two lines above.
        state[2] = state[2] >>> 8 ^ CRC_TABLE[(state[2]^(byte)(state[1]>>24)) & 0xFF];

    }
}
