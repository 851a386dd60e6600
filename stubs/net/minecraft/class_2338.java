// Stand-in for BlockPos: a block's x, y and z, packed into one long and back; it is also the offset to a neighbour.
package net.minecraft;

public record class_2338(int x, int y, int z) {
    public int method_10263() {
        return x;
    }

    public int method_10264() {
        return y;
    }

    public int method_10260() {
        return z;
    }

    /** 26 bits of x, 26 of z and 12 of y, each two's complement. */
    public long method_10063() {
        return ((long) x & 0x3FFFFFF) << 38 | ((long) z & 0x3FFFFFF) << 12 | (y & 0xFFFL);
    }

    public static class_2338 method_10092(long packed) {
        return new class_2338((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
    }

    public class_2338 method_10093(class_2338 offset) {
        return new class_2338(x + offset.x, y + offset.y, z + offset.z);
    }

    @Override
    public String toString() {
        return x + ", " + y + ", " + z;
    }
}
