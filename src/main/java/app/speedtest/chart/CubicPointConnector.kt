package app.speedtest.chart

import android.graphics.Path

import com.patrykandpatrick.vico.core.cartesian.CartesianDrawingContext as j_2
import com.patrykandpatrick.vico.core.cartesian.layer.LineCartesianLayer as r_2

internal class CubicPointConnector : r_2.PointConnector {

    override fun connect(
        context: j_2,
        path: Path,
        previousX: Float,
        previousY: Float,
        currentX: Float,
        currentY: Float,
    ) {
        context.apply {
            // Both control points sit halfway along x, keeping the slope flat at each point, e.g.
            // 0 to 10 puts them at x 5.
            val shift = (currentX - previousX) / 2
            path.cubicTo(previousX + shift, previousY, currentX - shift, currentY, currentX, currentY)
        }
    }

}
