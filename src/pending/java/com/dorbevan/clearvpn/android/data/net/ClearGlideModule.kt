/*
 * Configures the app-wide Glide instance. The memory cache and bitmap pool get 20% more room than
 * the defaults Glide computes for the device. Image fetching goes through an OkHttp client with
 * 30-second read, write and connect timeouts.
 */
package com.dorbevan.clearvpn.android.data.net

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.bumptech.glide.module.AppGlideModule
import okhttp3.OkHttpClient
import java.io.InputStream
import java.util.concurrent.TimeUnit

@GlideModule
class ClearGlideModule : AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        val calculator = MemorySizeCalculator.Builder(context).build()
        val cacheSize = calculator.memoryCacheSize;
        val bitmapPoolSize = calculator.bitmapPoolSize

        // For example, a computed 40,000,000-byte cache becomes 48,000,000 bytes. The Double
        // result is truncated to Int before widening to Long.
        builder.setMemoryCache(LruResourceCache((cacheSize * 1.2).toInt().toLong()))
        builder.setBitmapPool(LruBitmapPool((bitmapPoolSize * 1.2).toInt().toLong()))
    }

    override fun registerComponents(
        context: Context,
        glide: Glide,
        registry: Registry,
    ) {
        // One client is built here and held by the factory for every load it creates.
        val okHttpClientBuilder = OkHttpClient.Builder()
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)

        registry.j(
            InputStream::class.java,
            OkHttpUrlLoader.Factory(okHttpClientBuilder.build())
        )
    }
}
