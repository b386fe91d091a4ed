/*
 * Eight gradient directions in 45-degree steps, each carrying its angle.
 */
package unnamed

enum class GradientDirection(val angle: Int) {
    LEFT_RIGHT(0),
    BL_TR(45),
    BOTTOM_TOP(90),
    BR_TL(135),
    RIGHT_LEFT(180),
    TR_BL(225),
    TOP_BOTTOM(270),
    TL_BR(315);

    companion object {
        /**
         * 根据角度值返回对应的 GradientDirection 枚举。
         * 如果没有匹配的角度，返回 LEFT_RIGHT。
         */
        fun fromAngle(angle: Int): GradientDirection {
            // Match is exact only, so 30 or 360 both fall back to LEFT_RIGHT.
            return values().find { it.angle == angle } ?: LEFT_RIGHT
        }
    }
}
