package anchor.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The main screen's tab of type 3 (the msg icon with the event dot and the unread count): the
 * user's conversations, shown by the conversation list page (/chat/ConversationFragment).
 */
@Route(path = "/home/FeedEventFragment")
class FeedEventFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = FrameLayout(inflater.context)
        view.id = View.generateViewId()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (childFragmentManager.findFragmentById(view.id) == null) {
            val page = ARouter.getInstance().build("/chat/ConversationFragment").navigation() as Fragment? ?: return
            childFragmentManager.beginTransaction().replace(view.id, page).commit()
        }
    }
}
