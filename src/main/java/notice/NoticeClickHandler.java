/*
 * On a notice tap, opens the chat screen for the message's id with source notice. It also records
 * notice as the analytics source and dismisses the notification from its activity.
 */
package notice;

import android.app.Activity;

import com.torletor.main.notify.AppMessageNotifyView;

import com.alibaba.android.arouter.launcher.ARouter;

import app.view.ActivityViewMap;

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
        ARouter.getInstance();
        ARouter.getInstance().build("/chat/ChatActivity").withLong("peerId", message.getId()).withString("source", "notice").navigation();
        AnalyticsState.source = "notice";
        ActivityViewMap viewMap = AppMessageNotifyManager.INSTANCE.getActivityViews();
        // getTarget must return an Activity, or this cast throws ClassCastException.
        AppMessageNotifyManager.INSTANCE.dismiss((Activity) notifyView.getTarget());
    }
}
