/*
 * Declares what a pull-to-refresh indicator implements alongside DataUpdateListener. It has
 * callbacks for attachment, pull movement, release, refresh start and finish, plus its view,
 * spinner style and colors.
 */
package ui.refresh;

import android.view.View;

import app.listener.DataUpdateListener;

import com.scwang.smart.refresh.layout.api.RefreshKernel;

import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public interface RefreshIndicator extends DataUpdateListener {

  View getView(); // View instance of this component

  SpinnerStyle getSpinnerStyle();

  void setPrimaryColors(int... colors); // Setup primary colors

  void onKernelAttached(LayoutProvider kernel, int layoutHeight, int refreshHeight);

  void onPullMoving(float offsetRatio, int offset, int layoutHeight, int refreshHeight, boolean dragging);

  boolean onPullReleased(int layoutHeight, boolean success);

  /**
   * Unlike the attach and finish callbacks, this one receives the library's RefreshKernel rather
   * than a LayoutProvider.
   */
  void onRefreshStart(RefreshKernel layout, int layoutHeight, int refreshHeight);

  int onFinishDelay(LayoutProvider layout, boolean success);
}
