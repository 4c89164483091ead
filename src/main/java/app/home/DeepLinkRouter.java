/*
 * Opens screens from deep links for the core service: chat, anchor detail and the yx list, each
 * tagged with source deep_link, but only while no activity is busy and no call is active.
 */
package app.home;

import com.torletor.main.CoreService;
import navigation.RouterProvider;
import router.RouterHelper;
import tracker.ActivityTracker;

public final class DeepLinkRouter {
    public final CoreService service;

    public DeepLinkRouter(CoreService coreService) {
        this.service = coreService;
    }

    public final void openChat(long peerId) {
        ActivityTracker tracker = ActivityTracker.INSTANCE;
        // Both guards must pass; if either fails the link is dropped without retry.
        if (!ActivityTracker.isBusy()) {
            int i = CoreService.initialFlag;
            if (!this.service.getTelephoneService().isCalling()) {
                RouterHelper.navigate("/chat/ChatActivity", "peerId", peerId, "source", "deep_link");
            }
        }
    }

    public final void openAnchorDetail(long anchorId) {
        ActivityTracker tracker = ActivityTracker.INSTANCE;
        if (!ActivityTracker.isBusy()) {
            int i = CoreService.initialFlag;
            if (!this.service.getTelephoneService().isCalling()) {
                RouterHelper.navigate("/home/AnchorDetailActivity", "anchorId", anchorId, "source", "deep_link");
            }
        }
    }

    public final void openYxList() {
        ActivityTracker tracker = ActivityTracker.INSTANCE;
        if (!ActivityTracker.isBusy()) {
            int i = CoreService.initialFlag;
            if (!this.service.getTelephoneService().isCalling()) {
                // A null RouterProvider instance throws NullPointerException here, before any
                // navigation.
                RouterProvider.getInstance().getClass();
                // Unlike the other two methods this builds the route directly and adds only the
                // source extra.
                RouterProvider.build("/yx/YxListActivity").withString("source", "deep_link").navigation();
            }
        }
    }
}
