package app.vpn

import android.content.Context
import app.vpn.TagsListener as OnImageUrlsCollected
import app.support.ImageLoadListener
import app.support.isContextAlive

class ImagePreloader(val context: Context) : OnImageUrlsCollected {
    /**
     * Context liveness is checked per URL, so preloading stops partway if the context dies.
     */
    override fun receiveTags(urls: List<String>) {
        urls.forEach {
            if (isContextAlive(context)) {
                val request = com.bumptech.glide.Glide.with(context)
                    .load(it)
                    .listener(ImageLoadListener())
                // Starts the load into a preload target built from the request's own manager.
                request.preload()
            }
        }
    }
}
