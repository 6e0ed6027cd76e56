/*
 * Row model pairing an icon resource with a title, a description, a type code and a checked flag.
 * Equality is value-based over all five fields.
 */
package Elsator

import com.google.gson.annotations.SerializedName

class IconText(
        /**
         * icon 图标
         */
        iconRes: Int = 0,
        /**
         * 主标题
         */
        title: String = "",

        /**
         * 副标题
         */
        desc: String = "",

        type: Int = 0,
        isChecked: Boolean = false
) {

    @SerializedName("icon_res")
    var iconRes: Int = iconRes

    @SerializedName("title")
    val title: String = title

    @SerializedName("desc")
    var desc: String = desc

    @SerializedName("type")
    val type: Int = type

    /**
     * isChecked is mutable and takes part in equals and hashCode. Toggling it therefore makes the
     * object unequal to a copy taken before the change.
     */
    @SerializedName("is_checked")
    var isChecked: Boolean = isChecked

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is IconText) {
			return false
		}
		if (other.iconRes != iconRes) {
			return false
		}
		if (other.title != title) {
			return false
		}
		if (other.desc != desc) {
			return false
		}
		if (other.type != type) {
			return false
		}
		if (other.isChecked != isChecked) {
			return false
		}
		return true
	}

	override fun hashCode(): Int {
		var result = iconRes
		result = 31 * result + title.hashCode()
		result = 31 * result + desc.hashCode()
		result = 31 * result + type
		// true adds 1 and false adds 0 at the last step. For example, iconRes 0, empty title and
		// desc, type 0 and unchecked hash to 0 at every step.
		result = 31 * result + (if (isChecked) 1 else 0)
		return result
	}

	override fun toString(): String {
		return "IconText(iconRes=$iconRes, title=$title, desc=$desc, type=$type, isChecked=$isChecked)"
	}

}
