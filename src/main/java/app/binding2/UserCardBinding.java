/*
 * Binds a user card layout. bind looks up fourteen children by id in a fixed order and throws,
 * naming the view, if any is absent. Otherwise it builds a binding from the root cast to
 * ConstraintLayout and eleven of the views. Three lookups, ll_like, sll_tags and tv_msg, only
 * check presence and are not stored, so the layout must contain them even though no field exposes
 * them. getRoot returns the same root.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.parax.chat.maker.lite.R;
import com.torletor.uibase.media.DouYinVideoView;

import androidx.viewbinding.ViewBinding;
import views.ViewFinder;

public final class UserCardBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;
  public final ImageView avatarImage;
  public final ImageView likeStateImage;
  public final ImageView onlineImage;
  public final LinearLayout callLayout;
  public final LinearLayout messageLayout;
  public final RecyclerView tagRecyclerView;
  public final TextView likeText;
  public final TextView locationText;
  public final TextView nameText;
  public final TextView priceText;
  /**
   * Typed as DouYinVideoView, so the layout's video_view must be that class or bind's cast throws
   * ClassCastException.
   */
  public final DouYinVideoView videoView;

  public UserCardBinding(ConstraintLayout rootLayout, ImageView avatarImage, ImageView likeStateImage, ImageView onlineImage, LinearLayout callLayout, LinearLayout messageLayout, RecyclerView tagRecyclerView, TextView likeText, TextView locationText, TextView nameText, TextView priceText, DouYinVideoView videoView) {
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.likeStateImage = likeStateImage;
    this.onlineImage = onlineImage;
    this.callLayout = callLayout;
    this.messageLayout = messageLayout;
    this.tagRecyclerView = tagRecyclerView;
    this.likeText = likeText;
    this.locationText = locationText;
    this.nameText = nameText;
    this.priceText = priceText;
    this.videoView = videoView;
  }

  public static UserCardBinding bind(View view) {
    // id is overwritten before each lookup and read only on failure, so it always names the first
    // missing view. For example, with both tv_msg and tv_name absent, the message names tv_msg
    // because it is checked first.
    int id = R.id.iv_avatar;
    ImageView avatarImage = (ImageView) ViewFinder.findChildViewById(R.id.iv_avatar, view);
    if (avatarImage != null) {
      id = R.id.iv_like_state;
      ImageView likeStateImage = (ImageView) ViewFinder.findChildViewById(R.id.iv_like_state, view);
      if (likeStateImage != null) {
        id = R.id.iv_online;
        ImageView onlineImage = (ImageView) ViewFinder.findChildViewById(R.id.iv_online, view);
        if (onlineImage != null) {
          id = R.id.ll_call;
          LinearLayout callLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.ll_call, view);
          if (callLayout != null) {
            id = R.id.ll_like;
            // Required but discarded: the result is only tested against null, and the cast also
            // requires ll_like to be a ConstraintLayout.
            if ((ConstraintLayout) ViewFinder.findChildViewById(R.id.ll_like, view) != null) {
              id = R.id.ll_message;
              LinearLayout messageLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.ll_message, view);
              if (messageLayout != null) {
                id = R.id.rv_tag;
                RecyclerView tagRecyclerView = (RecyclerView) ViewFinder.findChildViewById(R.id.rv_tag, view);
                if (tagRecyclerView != null) {
                  id = R.id.sll_tags;
                  // sll_tags is checked the same way and not kept; its cast requires a
                  // ShapeLinearLayout.
                  if ((ShapeLinearLayout) ViewFinder.findChildViewById(R.id.sll_tags, view) != null) {
                    id = R.id.tv_like;
                    TextView likeText = (TextView) ViewFinder.findChildViewById(R.id.tv_like, view);
                    if (likeText != null) {
                      id = R.id.tv_location;
                      TextView locationText = (TextView) ViewFinder.findChildViewById(R.id.tv_location, view);
                      if (locationText != null) {
                        id = R.id.tv_msg;
                        // tv_msg is likewise required only for presence; the binding stores
                        // messageLayout, not this text.
                        if ((TextView) ViewFinder.findChildViewById(R.id.tv_msg, view) != null) {
                          id = R.id.tv_name;
                          TextView nameText = (TextView) ViewFinder.findChildViewById(R.id.tv_name, view);
                          if (nameText != null) {
                            id = R.id.tv_price;
                            TextView priceText = (TextView) ViewFinder.findChildViewById(R.id.tv_price, view);
                            if (priceText != null) {
                              id = R.id.video_view;
                              DouYinVideoView videoView = (DouYinVideoView) ViewFinder.findChildViewById(R.id.video_view, view);
                              if (videoView != null) {
                                // Reached only after all fourteen lookups return non-null. The
                                // root view itself is cast, not looked up, so it must be a
                                // ConstraintLayout.
                                return new UserCardBinding((ConstraintLayout) view, avatarImage, likeStateImage, onlineImage, callLayout, messageLayout, tagRecyclerView, likeText, locationText, nameText, priceText, videoView);
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Builds the message from the full resource name of whichever id was being looked up when the
    // chain stopped.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + resourceName);
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }
}
