package app.vpn

import android.content.Context
import app.auth.ImageRequests
import app.support.ImageLoadListener
import app.support.isContextAlive

class ImagePreloader(val context: Context) : OnImageUrlsCollected {
    /**
     * Context liveness is checked per URL, so preloading stops partway if the context dies.
     */
    override fun receiveTags(urls: List<String>) {
        urls.forEach {
            if (context.isContextAlive) {
                val request = (com.bumptech.glide.c_2.e(context) as ImageRequests)
                    .t(it)
                    .R(ImageLoadListener())
                    .Q()
                val requestManager = request.O
                // Starts the load into a target built from the request's own manager.
                request.E(x4.h_2(requestManager), request)
            }
        }
    }
}
