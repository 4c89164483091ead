/*
 * Shows UserCertification entries either as grid cells or as rows with a description, one layout
 * for every item at once. gridEnabled makes getViewType return 0 or 1 for all positions. isFooter
 * reports type 1 to BaseGridAdapter as a footer. createViewHolder inflates the grid layout when
 * its argument is 0. bindViewHolder chooses the binding by the holder's class and fills the icon
 * and text from the item.
 */
package profile.adapter

import android.content.Context
import android.view.ViewGroup
import app.ui2.BaseGridAdapter
import app.ui2.BaseViewHolder
import com.parax.chat.maker.lite.R
import com.torletor.home.databinding.ItemAnchorCertificationsBinding
import com.torletor.home.databinding.ItemAnchorCertificationsGridBinding
import com.torletor.logic.http.response.user.UserCertification
import image.ImageLoader

class CertificationAdapter(context: Context) : BaseGridAdapter(context) {

    /**
     * Switches every item between grid and list layout; rows already drawn change only after they
     * are rebound.
     */
    var gridEnabled = true

    override fun createViewHolder(position: Int, parent: ViewGroup): BaseViewHolder {
        return if (position == 0) {
            val view = mLayoutInflater.inflate(R.layout.item_anchor_certifications_grid, parent, false)
            CertificationGridHolder(view)
        } else {
            val view = mLayoutInflater.inflate(R.layout.item_anchor_certifications, parent, false)
            CertificationHolder(view)
        }
    }

    /**
     * Position and items are ignored, so all items share one type.
     */
    override fun getViewType(position: Int, items: List<*>): Int {
        return if (gridEnabled) {
            0
        } else {
            1
        }
    }

    override fun isFooter(viewType: Int): Boolean {
        return viewType == 1
    }

    override val viewTypes: IntArray
        get() = intArrayOf(0, 1)

    override fun bindViewHolder(position: Int, holder: BaseViewHolder, item: Any?) {
        // A null item or field gives the string "null" through toString, and that string is used
        // as icon source and text.
        val data = item as UserCertification?
        if (holder is CertificationGridHolder) {
            val b = holder.binding as ItemAnchorCertificationsGridBinding
            ImageLoader.loadIcon(b.ivCertifications, data?.image.toString())
            b.contentText.text = data?.content.toString()
        } else if (holder is CertificationHolder) {
            val b = holder.binding as ItemAnchorCertificationsBinding
            ImageLoader.loadIcon(b.ivCertifications, data?.image.toString())
            b.contentText.text = data?.content.toString()
            // Only the list layout has a description field.
            b.descText.text = data?.desc.toString()
        }
    }

}
