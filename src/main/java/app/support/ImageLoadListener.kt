package app.support

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource as a_2
import com.bumptech.glide.load.engine.GlideException as u_2
import com.bumptech.glide.request.RequestListener as f_2
import com.bumptech.glide.request.target.Target as j_2

class ImageLoadListener : f_2<Drawable> {

    /**
     * Success needs no handling here.
     */
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: j_2<Drawable>,
        dataSource: a_2,
        isFirstResource: Boolean,
    ): Boolean {
        // no impl
        return false
    }

    override fun onLoadFailed(
        e: u_2?,
        model: Any,
        target: j_2<Drawable>,
        isFirstResource: Boolean,
    ): Boolean {
        // Failures are only printed; nothing is rethrown or reported further.
        e?.printStackTrace()
        return false
    }
}
