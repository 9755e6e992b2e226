/*
 * Joins consecutive chart points with smooth cubic curves instead of straight segments.
 */
package app.speedtest.chart

import android.graphics.Path

import com.patrykandpatrick.vico.core.cartesian.CartesianDrawingContext
import com.patrykandpatrick.vico.core.cartesian.layer.LineCartesianLayer

internal class CubicPointConnector : LineCartesianLayer.PointConnector {

    override fun connect(
        context: CartesianDrawingContext,
        path: Path,
        previousX: Float,
        previousY: Float,
        currentX: Float,
        currentY: Float,
    ) {
        context.apply {
            // Both control points sit halfway along x, each level with its own endpoint, so the
            // curve leaves and enters every point flat; from (0,10) to (4,20) the controls are
            // (2,10) and (2,20).
            val shift = (currentX - previousX) / 2
            path.cubicTo(previousX + shift, previousY, currentX - shift, currentY, currentX, currentY)
        }
    }

}
