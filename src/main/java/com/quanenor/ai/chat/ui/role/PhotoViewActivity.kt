/*
 * Shows one image, loaded by URL from the launch intent, with a loading animation and a close
 * button. onCreate inflates the binding, wires the close button, then starts the Glide bitmap
 * request. The binding therefore exists before any callback touches a view. The request listener
 * hides the animation on both success and failure. On failure it shows a bundled fallback bitmap
 * and consumes the event. On success it lets the custom target receive the bitmap, set it on the
 * picture view and keep it in currentBitmap.
 */
package com.quanenor.ai.chat.ui.role

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.bytejourney.and.whisper.R
import com.quanenor.ai.chat.BaseActivity
import com.quanenor.ai.chat.databinding.ActivityPhotoViewBinding
import com.quanenor.ai.chat.util.GlideUtil as ImageLoader

class PhotoViewActivity : BaseActivity() {

    companion object {
        fun start(context: Context, url: String) {
            val intent = Intent(context, PhotoViewActivity::class.java)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
    }

    /**
     * Read once on first access; a missing extra becomes an empty string and is passed to load as
     * it stands.
     */
    private val url: String by lazy { intent.getStringExtra("url") ?: "" }
    private lateinit var binding: ActivityPhotoViewBinding

    override fun onContentCreate(savedInstanceState: Bundle?) {
    }

    private fun loadImage() {
        ImageLoader.with(this).asBitmap().load(url).listener(object : RequestListener<Bitmap> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>,
                isFirstResource: Boolean
            ): Boolean {
                hideLoading()
                val bitmap =
                    BitmapFactory.decodeResource(resources, R.mipmap.gpt_img_load_fail)
                binding.picture.setBitmap(bitmap)
                // Returning true tells Glide the failure is handled, so the target below gets no
                // failure callback and the fallback image set here stays shown.
                return true
            }

            override fun onResourceReady(
                resource: Bitmap,
                model: Any,
                target: Target<Bitmap>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                hideLoading()
                // Returning false lets Glide go on and deliver the bitmap to the CustomTarget
                // below.
                return false
            }

        }).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                binding.picture.setBitmap(resource)
                currentBitmap = resource
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    /**
     * Null until the first successful load sets it.
     */
    private var currentBitmap: Bitmap?=null
    private fun initEvent() {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPhotoViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // binding is assigned just above, before initClick and loadImage reach its views.
        initClick()
        loadImage()
        initEvent()
    }

    private fun hideLoading() {
        // The animation is paused as well as hidden, so a GONE view does not keep animating.
        binding.lottieLoading.pauseAnimation()
        binding.lottieLoading.visibility = View.GONE
    }

    private fun initClick() {
        binding.closeButton.setOnClickListener {
            finish()
        }
    }

}
