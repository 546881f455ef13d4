package unnamed;

/** Integer trigonometry in degrees: sin and cos are scaled by 1024 (callers shift >> 10). */
public final class MathUtil {
    /** sin of 0..90 degrees, times 1024. */
    private static final short[] SIN = new short[91];

    static {
        for (int i = 0; i <= 90; i++) {
            SIN[i] = (short) Math.floor(Math.sin(Math.toRadians(i)) * 1024 + 0.5);
        }
    }

    /** Brings any angle into 0..359 degrees. */
    public static int toTableAngle(int a) {
        a %= 360;
        return a < 0 ? a + 360 : a;
    }

    public static int sin(int a) {
        a = toTableAngle(a);
        if (a <= 90) {
            return SIN[a];
        }
        if (a <= 180) {
            return SIN[180 - a];
        }
        return a <= 270 ? -SIN[a - 180] : -SIN[360 - a];
    }

    public static int cos(int a) {
        return sin(a + 90);
    }

    /** The angle (0..359, counter-clockwise from +x) of the vector (dx, dy), y pointing up. */
    public static int angle(int dx, int dy) {
        int ax = Math.abs(dx);
        int ay = Math.abs(dy);
        int a = 0;
        // the first angle whose tangent reaches ay / ax
        while (a < 90 && SIN[a] * ax < SIN[90 - a] * ay) {
            a++;
        }
        if (dx < 0) {
            a = 180 - a;
        }
        return toTableAngle(dy < 0 ? -a : a);
    }

    public static int distance(int x1, int y1, int x2, int y2) {
        int dx = x2 - x1;
        int dy = y2 - y1;
        return (int) Math.sqrt(dx * dx + dy * dy);
    }
}
