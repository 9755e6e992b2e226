/*
 * Defines a chart line of thickness 3 whose paint gets a blur mask for a glow, with the same round
 * point marker drawn at every point through PointProvider.single.
 */
package app.speedtest.chart

import android.graphics.BlurMaskFilter

import com.patrykandpatrick.vico.core.cartesian.layer.LineCartesianLayer
import com.patrykandpatrick.vico.core.common.component.ShapeComponent
import com.patrykandpatrick.vico.core.common.shape.CorneredShape

internal class GlowLineStyle(
    fill: LineCartesianLayer.LineFill,
    pointConnector: LineCartesianLayer.PointConnector,
    areaFill: LineCartesianLayer.AreaFill,
) : LineCartesianLayer.Line(
    fill,
    3f,
    areaFill,
    pointProvider = LineCartesianLayer.PointProvider.single(glowPoint()),
    pointConnector = pointConnector,
) {

    init {
        linePaint.apply {
            // A SOLID blur keeps the stroke opaque inside and adds a blurred halo of radius 16
            // outside it.
            maskFilter = BlurMaskFilter(16f, BlurMaskFilter.Blur.SOLID)
        }
    }

}

/**
 * The point marker uses a shape rounded at 100 percent on its corners, drawn at size 16.
 */
private fun glowPoint() = LineCartesianLayer.Point(
    ShapeComponent(0, CorneredShape.rounded(100)),
    16f
)
