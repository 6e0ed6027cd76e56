/*
 * Shows a role's gallery images, each with a loading animation that runs until Glide finishes or
 * fails the load. Locked images are blurred for users who are not VIP members, according to
 * VipInfoManager at bind time. setData replaces the whole list, and taps are passed to the
 * registered listener after a fast-click check.
 */
package com.quanenor.ai.chat.ui.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.quanenor.ai.chat.util.ViewUtils
import com.quanenor.ai.chat.databinding.ItemRoleGalleryListBinding
import com.quanenor.ai.chat.model.RoleGalleryVo
import com.quanenor.ai.chat.ui.subscription.VipInfoManager
import com.quanenor.ai.chat.util.GlideUtil
import com.quanenor.ai.chat.widgets.BlurTransformation

/**
 * Gallery显示相册图片
 * */
class RoleGalleryListAdapter : RecyclerView.Adapter<RoleGalleryListAdapter.GalleryViewHolder>() {

    private val items = mutableListOf<RoleGalleryVo>()

    private var itemClickListener: (RoleGalleryVo) -> Unit = { }

    class GalleryViewHolder(val binding: ItemRoleGalleryListBinding) :
        RecyclerView.ViewHolder(binding.root)

    fun setData(data: List<RoleGalleryVo>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own mutable list, so changes made by the caller show up here without
     * any refresh notice.
     */
    fun getItems() = items

    fun setItemClickListener(listener: (RoleGalleryVo) -> Unit) {
        this.itemClickListener = listener
    }

    /**
     * Taps that ViewUtils.isFastClick rejects are dropped before reaching the listener.
     */
    private fun onItemClick(item: RoleGalleryVo, view: View) {
        if (ViewUtils.isFastClick(view)) {
            return
        }
        itemClickListener(item)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryViewHolder {
        val binding = ItemRoleGalleryListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return GalleryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GalleryViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding

        ViewUtils.setCornerRadius(binding.root, SizeUtils.dp2px(18f))
        ViewUtils.setCornerRadius(binding.cover, SizeUtils.dp2px(18f))
        // The animation is started before the request is made and stopped by whichever Glide
        // callback fires first.
        binding.lottieLoading.visibility = View.VISIBLE
        binding.lottieLoading.playAnimation()
        var request = GlideUtil.with(binding.cover)
            .asDrawable()
            .load(item.url)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
                ): Boolean {
                    binding.lottieLoading.cancelAnimation()
                    binding.lottieLoading.visibility = View.GONE
                    // Returning false lets Glide go on with its default failure handling for the
                    // target.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable, model: Any, target: Target<Drawable>,
                    dataSource: DataSource, isFirstResource: Boolean
                ): Boolean {
                    binding.lottieLoading.cancelAnimation()
                    binding.lottieLoading.visibility = View.GONE
                    // Returning false lets Glide still place the drawable into the cover.
                    return false
                }
            })
        // The membership check runs on each bind, so cells drawn again after a status change
        // reflect the new status.
        if (!VipInfoManager.instance().isVip() && item.isLock) {// 没有会员并且是锁定状态
            val blurOptions =
                RequestOptions.bitmapTransform(BlurTransformation(20, 4))
            // apply returns a new request, so the result is assigned back before into is called.
            request = request.apply(blurOptions)
        }
        // The request is started only after the optional blur has been added.
        request.into(binding.cover)
        holder.itemView.setOnClickListener {
            onItemClick(item, it)
        }
    }

}
