package app.support

import android.graphics.drawable.Drawable
import f4.a_2
import h4.u_2
import w4.f_2
import x4.j_2

class ImageLoadListener : f_2<Drawable> {

    /**
     * Success needs no handling here.
     */
    override fun a(
        resource: Drawable,
        model: Any,
        target: j_2<Drawable>,
        dataSource: a_2,
    ) {
        // no impl
    }

    override fun b(
        e: u_2?,
        model: Any,
        target: j_2<Drawable>,
    ) {
        // Failures are only printed; nothing is rethrown or reported further.
        e?.printStackTrace()
    }
}
