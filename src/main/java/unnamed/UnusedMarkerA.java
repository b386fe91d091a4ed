package unnamed;

/**
 * 空类，无实际功能
 */
public final class UnusedMarkerA {
}
