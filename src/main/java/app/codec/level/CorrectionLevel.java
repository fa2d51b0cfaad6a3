/*
 * Four error correction levels, each carrying a two-bit value in bits.
 */
package app.codec.level;

/**
 * Error correction level
 *
 */
public enum CorrectionLevel{
	L (0x01),
	M (0x00),
	Q (0x03),
	H (0x02);

	public final int bits;
	
	CorrectionLevel(int bits){
		this.bits=bits;
	}
}
