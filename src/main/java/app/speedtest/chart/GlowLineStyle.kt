package app.speedtest.chart

import android.graphics.BlurMaskFilter

import com.patrykandpatrick.vico.core.cartesian.layer.LineCartesianLayer as r_2
import com.patrykandpatrick.vico.core.common.component.ShapeComponent
import com.patrykandpatrick.vico.core.common.shape.CorneredShape as d_2

internal class GlowLineStyle(
    fill: r_2.LineFill,
    pointConnector: r_2.PointConnector,
    areaFill: r_2.AreaFill,
) : r_2.Line(
    fill,
    3f,
    areaFill,
    pointProvider = r_2.PointProvider.single(glowPoint()),
    pointConnector = pointConnector,
) {

    init {
        linePaint.apply {
            // A solid blur keeps the stroke opaque and adds a 16px halo around it.
            maskFilter = BlurMaskFilter(16f, BlurMaskFilter.Blur.SOLID)
        }
    }

}

private fun glowPoint() = r_2.Point(
    ShapeComponent(0, d_2.rounded(100)),
    16f
)
