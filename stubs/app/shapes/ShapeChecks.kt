// Stands in for Compose ui-geometry's RoundRect.isSimple: every corner has the same radius.
package app.shapes

import app.geometry.RoundedRect

object ShapeChecks {
    fun isSimple(rect: RoundedRect): Boolean =
        rect.topLeftRadius == rect.topRightRadius &&
            rect.topLeftRadius == rect.bottomRightRadius &&
            rect.topLeftRadius == rect.bottomLeftRadius
}
