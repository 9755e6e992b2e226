package app.speedtest.chart

import android.graphics.BlurMaskFilter

import nk.r_2
import nk.v_2
import tk.d_2

internal class GlowLineStyle(
    fill: r_2.c_2,
    pointConnector: r_2.f_2,
    areaFill: r_2.a_2,
) : r_2.b_2(
    fill,
    3f,
    areaFill,
    v_2(glowPoint()),
    pointConnector,
) {

    init {
        j.apply {
            // A solid blur keeps the stroke opaque and adds a 16px halo around it.
            maskFilter = BlurMaskFilter(16f, BlurMaskFilter.Blur.SOLID)
        }
    }

}

private fun glowPoint() = r_2.e_2(
    qk.c_2(0, d_2.f.a(100)),
    16f
)
