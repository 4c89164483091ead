package notice;

import android.app.Activity;

import com.torletor.main.notify.AppMessageNotifyView;

import app.router.RouterProvider;

import viewmap.ActivityViewMap;

import app.sort.AnalyticsState;

/**
 * @see AppMessageNotifyView
 */
public final class NoticeClickHandler implements NoticeHandler{
    public final AppMessageNotifyView notifyView;

    public NoticeClickHandler(AppMessageNotifyView notifyView) {
        this.notifyView = notifyView;
    }

    @Override
    public final void handleNotice(AppMessage message) {
        RouterProvider.getInstance();
        // Opens chat with the message's peer id, with source tagged notice.
        RouterProvider.build("/chat/ChatActivity").withLong("peerId", message.peerId).withString("source", "notice").navigation();
        // Static and shared: later readers see notice as the source.
        AnalyticsState.source = "notice";
        ActivityViewMap viewMap = AppMessageNotifyManager.viewMap;
        // The target is cast, so it must be an Activity.
        AppMessageNotifyManager.dismiss((Activity) notifyView.getTarget());
    }
}
