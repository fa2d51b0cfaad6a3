/*
 * Mutable grid of bytes stored row by row, with accessors that take x before y and a text
 * rendering of each cell.
 */
package app.codec.matrix;

/**
 * Byte array matrix
 *
 */
public final class ByteMatrix {
	public final byte[][] bytes;
	public final int width;
	public final int height;

	public ByteMatrix(int width, int height) {
		// Rows come first, so every access indexes [y][x]; coordinates outside width or height
		// throw ArrayIndexOutOfBoundsException.
		bytes = new byte[height][width];
		this.width = width;
		this.height = height;
	}

	public byte get(int x, int y) {
		return bytes[y][x];
	}

	public void set(int x, int y, int value) {
		// The int is narrowed to a byte, so 257 is stored as 1.
		bytes[y][x] = (byte) value;
	}

	public void setBoolean(int x, int y, boolean value) {
		bytes[y][x] = (byte) (value ? 1 : 0);
	}

	@Override
	public String toString() {
		StringBuilder result = new StringBuilder(2 * width * height + 2);
		for (int y = 0; y < height; ++y) {
			byte[] bytesY = bytes[y];
			for (int x = 0; x < width; ++x) {
				// Cells holding 0 or 1 print as " 0" or " 1"; any other value prints as two
				// spaces, keeping every cell two characters wide.
				switch (bytesY[x]) {
					case 0:
						result.append(" 0");
						break;
					case 1:
						result.append(" 1");
						break;
					default:
						result.append("  ");
						break;
				}
			}
			result.append('\n');
		}
		return result.toString();
	}
}
