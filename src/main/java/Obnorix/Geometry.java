/*
 * Static float helpers for planar geometry: Euclidean distance, linear interpolation, a reach
 * test, and the farthest rectangle corner from a point, found by measuring all four corners and
 * keeping the largest.
 */
package Obnorix;

public final class Geometry {
    /** Largest distance from (x, y) to one of the four corners of the given rectangle. */
    public static float maxCornerDistance(float x, float y, float left, float top, float right, float bottom) {
        return largestOf(distance(x, y, left, top), distance(x, y, right, top),
                         distance(x, y, right, bottom), distance(x, y, left, bottom));
    }

    private static float largestOf(float a, float b, float c, float d) {
        if (a > b && a > c && a > d) return a;
        if (b > c && b > d) return b;
        return c > d ? c : d;
    }

    public static float lerp(float a, float b, float t) {
        // At t = 0 this gives a and at t = 1 gives b; for a = 2, b = 6, t = 0.5 it gives 4.
        return (1f - t) * a + t * b;
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    public static boolean isWithinReach(float from, float to, float spread) {
        return from + spread >= to;
    }
}
