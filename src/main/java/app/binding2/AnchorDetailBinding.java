/*
 * Inflates activity_anchor_detail once and looks up each view of the page by id in the private
 * constructor, storing them as public final fields. The only way to build it is inflate, which
 * passes no parent. getRoot returns the inflated root as a plain View.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.parax.chat.maker.lite.R;

/**
 * View binding of activity_anchor_detail: the anchor page (album pager and strip, profile texts,
 * tags, info, certifications, the like / message / call bar; its title bar is bound by
 * TitleBarBinding from the same root).
 */
public final class AnchorDetailBinding implements ViewBinding {
  public final View rootView;
  public final NestedScrollView nestedScrollview;
  public final ViewPager2 vpBanner;
  public final RecyclerView rvAlbum;
  public final RecyclerView rvTag;
  public final RecyclerView rvInfo;
  public final RecyclerView rvCertifications;
  public final TextView tvName;
  public final ImageView ivOnline;
  public final ImageView ivAuthenticate;
  public final TextView tvId;
  public final TextView tvDistance;
  public final TextView tvActiveTime;
  public final TextView tvSign;
  public final TextView tvCertifications;
  public final LinearLayout llFold;
  public final TextView foldText;
  public final ImageView foldArrow;
  public final ImageView ivLike;
  public final ImageView ivUnlike;
  public final ImageView ivMsg;
  public final View rlCall;
  public final TextView tvCallPrice;
  public final ImageView ivVipPower;
  public final TextView tvVipPrice;

  /**
   * Each findViewById searches the whole tree under root. An id absent from the layout leaves its
   * field null, with no error here. A view whose class does not fit the field's type throws
   * ClassCastException at that assignment.
   */
  private AnchorDetailBinding(View root) {
    rootView = root;
    nestedScrollview = root.findViewById(R.id.nested_scrollview);
    vpBanner = root.findViewById(R.id.vp_banner);
    rvAlbum = root.findViewById(R.id.rv_album);
    rvTag = root.findViewById(R.id.rv_tag);
    rvInfo = root.findViewById(R.id.rv_info);
    rvCertifications = root.findViewById(R.id.rv_certifications);
    tvName = root.findViewById(R.id.tv_name);
    ivOnline = root.findViewById(R.id.iv_online);
    ivAuthenticate = root.findViewById(R.id.iv_authenticate);
    tvId = root.findViewById(R.id.tv_id);
    tvDistance = root.findViewById(R.id.tv_distance);
    tvActiveTime = root.findViewById(R.id.tv_active_time);
    tvSign = root.findViewById(R.id.tv_sign);
    tvCertifications = root.findViewById(R.id.tv_certifications);
    llFold = root.findViewById(R.id.ll_fold);
    // The field names foldText and foldArrow do not follow their ids tv_fold and iv_fold_arrow, so
    // search by the id when editing the layout.
    foldText = root.findViewById(R.id.tv_fold);
    foldArrow = root.findViewById(R.id.iv_fold_arrow);
    ivLike = root.findViewById(R.id.iv_like);
    ivUnlike = root.findViewById(R.id.iv_unlike);
    ivMsg = root.findViewById(R.id.iv_msg);
    // rlCall is typed as a plain View, so whatever container class rl_call uses binds without a
    // cast.
    rlCall = root.findViewById(R.id.rl_call);
    tvCallPrice = root.findViewById(R.id.tv_call_price);
    ivVipPower = root.findViewById(R.id.iv_vip_power);
    tvVipPrice = root.findViewById(R.id.tv_vip_price);
  }

  public static AnchorDetailBinding inflate(LayoutInflater inflater) {
    // The root is inflated with a null parent and attachToRoot false, so its own layout_*
    // attributes are not applied until someone attaches it.
    return new AnchorDetailBinding(inflater.inflate(R.layout.activity_anchor_detail, null, false));
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
