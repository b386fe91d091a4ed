/*
 * A read-only holder for an ad slot's size, limits and display values. The constructor sets all
 * ten fields and only getters follow, so an instance never changes after it is created.
 */
package unnamed;

public class AdSlotConfig {
    private int width;
    private boolean enabled;
    private int height;
    private int maxWidth;
    private int maxHeight;
    private float scale;
    private float density;
    private long duration;
    private float offset;
    private float ratio;

    /**
     * The argument types interleave: int, boolean, three ints, two floats, a long, then two
     * floats. Because height, maxWidth and maxHeight are adjacent ints, putting them in the wrong
     * order compiles without complaint.
     */
    public AdSlotConfig(int width, boolean enabled, int height, int maxWidth, int maxHeight,
                        float scale, float density, long duration, float offset, float ratio) {
        this.width = width;
        this.enabled = enabled;
        this.height = height;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.scale = scale;
        this.density = density;
        this.duration = duration;
        this.offset = offset;
        this.ratio = ratio;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public long getDuration() {

        return duration;
    }

    public int getWidth() {
        return width;
    }

    public float getOffset() {
        return offset;
    }

    public float getScale() {
        return scale;
    }

    public int getHeight() {
        return height;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public float getRatio() {
        return ratio;
    }

    public float getDensity() {
        return density;
    }
}
