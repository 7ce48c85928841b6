/*
 * Models two JSON lists, contractList and specsList, that share the nested Contract type. Each
 * Contract also binds itself to a BRV list row. The holder's item view type, a layout resource id,
 * chooses which generated view binding to use. All three layouts get the same icon and name
 * handling, and a view type matching none of them is left unbound.
 */
package cn.cyroro.cad.data

import com.drake.brv.item.ItemBind
import android.os.Parcelable
import cn.cyroro.cad.R
import cn.cyroro.cad.databinding.LayoutItemMoreContractBinding
import cn.cyroro.cad.databinding.LayoutItemTwoContractBinding
import cn.cyroro.cad.databinding.LayoutItemTwoSpecsBinding
import com.bumptech.glide.Glide
import com.drake.brv.BindingAdapter
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ToolStandardListData(
    @SerializedName("contractList")
    val contractList: List<Contract>,
    @SerializedName("specsList")
    val specsList: List<Contract>
) : Parcelable {
    /**
     * One entry of either list; imageUrl is its only nullable field, and type is parsed but not
     * read during binding.
     */
    @Parcelize
    data class Contract(
        @SerializedName("fileUrl")
        val fileUrl: String,
        @SerializedName("id")
        val id: Int,
        @SerializedName("name")
        val name: String,
        @SerializedName("type")
        val type: Int,
        @SerializedName("imageUrl")
        val imageUrl: String?,
    ) : Parcelable, ItemBind {

        // Each layout reuses the holder's cached binding, creating and caching it on first bind
        override fun onBind(vh: BindingAdapter.BindingViewHolder) {
            // The cast after ?: needs each holder to keep one layout, since a binding cached for
            // another layout would fail it.
            when (vh.itemViewType) {

                R.layout.layout_item_two_contract -> {
                    val binding = (vh.viewBinding ?: LayoutItemTwoContractBinding.bind(vh.itemView)
                        .also { vh.viewBinding = it }) as LayoutItemTwoContractBinding
                    // With no imageUrl, Glide clears the image a recycled holder last showed.
                    if (imageUrl != null) {
                        Glide.with(binding.iconImage).load(imageUrl)
                            .into(binding.iconImage)
                    } else Glide.with(binding.iconImage).clear(binding.iconImage)
                    // The name is set on every bind, replacing whatever text a recycled row still
                    // shows.
                    binding.nameText.text = name
                }

                R.layout.layout_item_two_specs -> {
                    val binding = (vh.viewBinding ?: LayoutItemTwoSpecsBinding.bind(vh.itemView)
                        .also { vh.viewBinding = it }) as LayoutItemTwoSpecsBinding
                    if (imageUrl != null) {
                        Glide.with(binding.iconImage).load(imageUrl)
                            .into(binding.iconImage)
                    } else Glide.with(binding.iconImage).clear(binding.iconImage)
                    binding.nameText.text = name
                }

                R.layout.layout_item_more_contract -> {
                    // This layout also names its image view "iconImage".
                    val binding = (vh.viewBinding ?: LayoutItemMoreContractBinding.bind(vh.itemView)
                        .also { vh.viewBinding = it }) as LayoutItemMoreContractBinding
                    if (imageUrl != null) {
                        Glide.with(binding.iconImage).load(imageUrl)
                            .into(binding.iconImage)
                    } else Glide.with(binding.iconImage).clear(binding.iconImage)
                    // Same steps as the other branches, so a change to icon or name handling must
                    // be made in all three.
                    binding.nameText.text = name
                }
            }
        }
    }
}
