package profile.adapter

import android.view.View
import app.ui2.BaseViewHolder
import com.torletor.home.databinding.ItemAnchorCertificationsBinding
import com.torletor.home.databinding.ItemAnchorCertificationsGridBinding

/** A certification shown as a grid cell (item_anchor_certifications_grid). */
class CertificationGridHolder(view: View) : BaseViewHolder(view) {
    override fun createBinding(view: View) = ItemAnchorCertificationsGridBinding.bind(view)
}

/** A certification shown as a full-width row (item_anchor_certifications). */
class CertificationHolder(view: View) : BaseViewHolder(view) {
    override fun createBinding(view: View) = ItemAnchorCertificationsBinding.bind(view)
}
