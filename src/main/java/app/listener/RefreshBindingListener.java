/*
 * Callback contract that passes a SmartRefreshLayout to implementers through bindRefreshLayout.
 */
package app.listener;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public interface RefreshBindingListener {
    void bindRefreshLayout(SmartRefreshLayout smartRefreshLayout);
}
