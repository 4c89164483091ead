package app.binding4

import androidx.core.view.ViewCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.parax.chat.maker.lite.R

/** Rows of the info-completion lists: an answer's picture, its text and the selected mark. */
abstract class CompleteItemBinding(view: View) : ViewBinding {
    private val rootView = view
    val ivPic: ImageView = ViewCompat.requireViewById(view, R.id.iv_pic)
    val tvName: TextView = ViewCompat.requireViewById(view, R.id.tv_name)
    val ivSelect: ImageView = ViewCompat.requireViewById(view, R.id.iv_select)

    override fun getRoot(): View = rootView
}

/** A row of the date-purpose list (layout item_date_purpose). */
class ItemDatePurposeBinding(view: View) : CompleteItemBinding(view) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ItemDatePurposeBinding(inflater.inflate(R.layout.item_date_purpose, parent, attach))
    }
}

/** A cell of the two-column figure grid (layout item_youre_figure). */
class ItemYoureFigureBinding(view: View) : CompleteItemBinding(view) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ItemYoureFigureBinding(inflater.inflate(R.layout.item_youre_figure, parent, attach))
    }
}

/** A row of the trying-new-things list (layout item_try_new_thing). */
class ItemTryNewThingBinding(view: View) : CompleteItemBinding(view) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ItemTryNewThingBinding(inflater.inflate(R.layout.item_try_new_thing, parent, attach))
    }
}
