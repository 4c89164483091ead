/*
 * Builds the view binding for one of twelve list-row layouts, chosen by the viewType given to the
 * constructor. Each branch of createBinding looks up that layout's required children in a fixed
 * order and stops at the first null lookup. It then either returns the matching binding object or
 * throws a NullPointerException naming the missing child's resource. A few branches search the
 * stored root instead of the createBinding argument, and one delegates to a static bind method
 * instead of doing its own lookups.
 */
package app.binding3;

import ui.binding.ApiResult;
import ui.binding.ConversationItemBinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.parax.chat.maker.lite.R;
import com.torletor.uibase.PositiveButton;

import views.ViewFinder;

import app.binding2.AlbumPhotoBinding;
import app.binding2.InfoItemBinding;
import app.binding2.MessageItemBinding;
import app.binding2.MessageRowBinding;
import com.torletor.home.databinding.ItemFeedBinding;
import app.binding2.VipMessageItemBinding;

import app.chat.CallRecordBinding;
import app.items.ItemReportBinding;
import app.items.TagItemBinding;
import app.users.RemovableUserBinding;

import app.ui2.BaseViewHolder;
import androidx.viewbinding.ViewBinding;

public final class ItemViewBinder extends BaseViewHolder {
    
    /**
     * Selects the switch branch in createBinding. The values 0 to 10 each pick a specific layout;
     * every other value, negatives included, falls to the tag-item default.
     */
    public final int viewType;
    /**
     * The view passed to the constructor. Cases 4 and 10 and the default search and cast this view
     * rather than the createBinding argument, so for those types that argument is not consulted.
     */
    public final View root;
    
    public ItemViewBinder(View view, int viewType) {
        super(view);
        this.viewType = viewType;
        this.root = view;
    }

    // Builds the binding for the layout of this view type; a missing required child view throws with its id name.
    @Override
    public final ViewBinding createBinding(View view) {
        // i3, i4 and i5 start at ids that some branches never reassign before failing. In case 1,
        // a null tv_pravite lookup leaves i3 at R.id.tv_pravite. In case 0, a null iv_country
        // lookup leaves i4 at R.id.iv_country. In case 5, a null sll_msg lookup leaves i5 at
        // R.id.sll_msg. The thrown message therefore still names the view that was actually
        // missing.
        int i3 = R.id.tv_pravite;
        int i4 = R.id.iv_country;
        int i5 = R.id.sll_msg;
        View root = this.root;
        switch (viewType) {
            // Call record row with six required children under a ConstraintLayout root. i4 is
            // updated either just before a lookup or in the else branch of a failed one, so each
            // failure path leaves it on the right id.
            case 0:
                ImageView avatarView = (ImageView) ViewFinder.findChildView(R.id.iv_avatar, view);
                if (avatarView != null) {
                    ImageView countryView = (ImageView) ViewFinder.findChildView(R.id.iv_country, view);
                    if (countryView != null) {
                        i4 = R.id.stv_call_type;
                        ShapeTextView callTypeView = (ShapeTextView) ViewFinder.findChildView(R.id.stv_call_type, view);
                        if (callTypeView != null) {
                            i4 = R.id.tv_duration;
                            TextView durationView = (TextView) ViewFinder.findChildView(R.id.tv_duration, view);
                            if (durationView != null) {
                                TextView nameView = (TextView) ViewFinder.findChildView(R.id.tv_name, view);
                                if (nameView != null) {
                                    i4 = R.id.tv_start_time;
                                    TextView startTimeView = (TextView) ViewFinder.findChildView(R.id.tv_start_time, view);
                                    if (startTimeView != null) {
                                        return new CallRecordBinding((ConstraintLayout) view, avatarView, countryView, callTypeView, durationView, nameView, startTimeView);
                                    }
                                } else {
                                    i4 = R.id.tv_name;
                                }
                            }
                        }
                    }
                } else {
                    i4 = R.id.iv_avatar;
                }
                // Reached only after a null lookup. getResourceName expands the numeric id into
                // its full resource name for the exception text.
                String callResourceName = view.getResources().getResourceName(i4);
                throw new NullPointerException("Missing required view with ID: ".concat(callResourceName));
            // Album-style row with album, lock and video images plus a text, under a
            // RelativeLayout root. Case 3 checks the same four ids in the same order but returns
            // AlbumPhotoBinding instead of ApiResult.
            case 1:
                ImageView imageView = (ImageView) ViewFinder.findChildView(R.id.iv_album, view);
                if (imageView != null) {
                    ImageView imageView2 = (ImageView) ViewFinder.findChildView(R.id.iv_lock, view);
                    if (imageView2 != null) {
                        ImageView imageView3 = (ImageView) ViewFinder.findChildView(R.id.iv_video, view);
                        if (imageView3 != null) {
                            TextView textView = (TextView) ViewFinder.findChildView(R.id.tv_pravite, view);
                            if (textView != null) {
                                return new ApiResult((RelativeLayout) view, imageView, imageView2, imageView3, textView);
                            }
                        } else {
                            i3 = R.id.iv_video;
                        }
                    } else {
                        i3 = R.id.iv_lock;
                    }
                } else {
                    i3 = R.id.iv_album;
                }
                String resourceName = view.getResources().getResourceName(i3);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 2:
                // Child lookups and the missing-view error for this layout are handled inside
                // ConversationItemBinding.bind rather than here.
                return ConversationItemBinding.bind(view);
            case 3:
                ImageView imageView4 = (ImageView) ViewFinder.findChildView(R.id.iv_album, view);
                if (imageView4 != null) {
                    ImageView imageView5 = (ImageView) ViewFinder.findChildView(R.id.iv_lock, view);
                    if (imageView5 != null) {
                        ImageView imageView6 = (ImageView) ViewFinder.findChildView(R.id.iv_video, view);
                        if (imageView6 != null) {
                            TextView textView2 = (TextView) ViewFinder.findChildView(R.id.tv_pravite, view);
                            if (textView2 != null) {
                                return new AlbumPhotoBinding((RelativeLayout) view, imageView4, imageView5, imageView6, textView2);
                            }
                        } else {
                            i3 = R.id.iv_video;
                        }
                    } else {
                        i3 = R.id.iv_lock;
                    }
                } else {
                    i3 = R.id.iv_album;
                }
                String resourceName2 = view.getResources().getResourceName(i3);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
            case 4:
                // The cast runs before any lookup, so a root that is not a LinearLayout throws
                // ClassCastException rather than the missing-view error.
                LinearLayout linearLayout = (LinearLayout) root;
                // i10 is set before each lookup, so a failure always reports the child just tried;
                // a missing tv_info_value, for example, leaves i10 at R.id.tv_info_value.
                int i10 = R.id.tv_info_title;
                TextView textView3 = (TextView) ViewFinder.findChildView(R.id.tv_info_title, root);
                if (textView3 != null) {
                    i10 = R.id.tv_info_value;
                    TextView textView4 = (TextView) ViewFinder.findChildView(R.id.tv_info_value, root);
                    if (textView4 != null) {
                        return new InfoItemBinding(linearLayout, textView3, textView4);
                    }
                }
                String resourceName3 = root.getResources().getResourceName(i10);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName3));
            // Message row that also carries a VIP tag image. Cases 6 and 7 check the same ids
            // minus iv_vip_tag and differ only in the binding class they return.
            case 5:
                ImageView imageView7 = (ImageView) ViewFinder.findChildView(R.id.iv_avatar, view);
                if (imageView7 != null) {
                    ImageView imageView8 = (ImageView) ViewFinder.findChildView(R.id.iv_vip_tag, view);
                    if (imageView8 != null) {
                        ShapeLinearLayout shapeLinearLayout = (ShapeLinearLayout) ViewFinder.findChildView(R.id.sll_msg, view);
                        if (shapeLinearLayout != null) {
                            TextView textView5 = (TextView) ViewFinder.findChildView(R.id.tv_country, view);
                            if (textView5 != null) {
                                TextView textView6 = (TextView) ViewFinder.findChildView(R.id.tv_name, view);
                                if (textView6 != null) {
                                    return new VipMessageItemBinding((ShapeConstraintLayout) view, imageView7, imageView8, shapeLinearLayout, textView5, textView6);
                                }
                                // Reached when tv_name is missing, since the return above was
                                // skipped. The other failures are named by their else branches or
                                // by i5's initial value.
                                i5 = R.id.tv_name;
                            } else {
                                i5 = R.id.tv_country;
                            }
                        }
                    } else {
                        i5 = R.id.iv_vip_tag;
                    }
                } else {
                    i5 = R.id.iv_avatar;
                }
                String resourceName4 = view.getResources().getResourceName(i5);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName4));
            case 6:
                ImageView imageView9 = (ImageView) ViewFinder.findChildView(R.id.iv_avatar, view);
                if (imageView9 != null) {
                    ShapeLinearLayout shapeLinearLayout2 = (ShapeLinearLayout) ViewFinder.findChildView(R.id.sll_msg, view);
                    if (shapeLinearLayout2 != null) {
                        TextView textView7 = (TextView) ViewFinder.findChildView(R.id.tv_country, view);
                        if (textView7 != null) {
                            TextView textView8 = (TextView) ViewFinder.findChildView(R.id.tv_name, view);
                            if (textView8 != null) {
                                return new MessageItemBinding((ShapeConstraintLayout) view, imageView9, shapeLinearLayout2, textView7, textView8);
                            }
                            i5 = R.id.tv_name;
                        } else {
                            i5 = R.id.tv_country;
                        }
                    }
                } else {
                    // i5 may still hold a value from no earlier case, because each call runs only
                    // one branch; its initial R.id.sll_msg covers the missing layout child here.
                    i5 = R.id.iv_avatar;
                }
                String resourceName5 = view.getResources().getResourceName(i5);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName5));
            case 7:
                ImageView imageView10 = (ImageView) ViewFinder.findChildView(R.id.iv_avatar, view);
                if (imageView10 != null) {
                    ShapeLinearLayout shapeLinearLayout3 = (ShapeLinearLayout) ViewFinder.findChildView(R.id.sll_msg, view);
                    if (shapeLinearLayout3 != null) {
                        TextView textView9 = (TextView) ViewFinder.findChildView(R.id.tv_country, view);
                        if (textView9 != null) {
                            TextView textView10 = (TextView) ViewFinder.findChildView(R.id.tv_name, view);
                            if (textView10 != null) {
                                return new MessageRowBinding((ShapeConstraintLayout) view, imageView10, shapeLinearLayout3, textView9, textView10);
                            }
                            i5 = R.id.tv_name;
                        } else {
                            i5 = R.id.tv_country;
                        }
                    }
                } else {
                    i5 = R.id.iv_avatar;
                }
                String resourceName6 = view.getResources().getResourceName(i5);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName6));
            case 8:
                ImageView imageView11 = (ImageView) ViewFinder.findChildView(R.id.iv_avatar, view);
                if (imageView11 != null) {
                    // iv_call and iv_like are only checked for presence
                    ImageView imageView12 = (ImageView) ViewFinder.findChildView(R.id.iv_call, view);
                    if (imageView12 != null) {
                        ImageView imageView13 = (ImageView) ViewFinder.findChildView(R.id.iv_like, view);
                        if (imageView13 != null) {
                            ImageView imageView14 = (ImageView) ViewFinder.findChildView(R.id.iv_say_hi, view);
                            if (imageView14 != null) {
                                TextView textView11 = (TextView) ViewFinder.findChildView(R.id.tv_country, view);
                                if (textView11 != null) {
                                    TextView textView12 = (TextView) ViewFinder.findChildView(R.id.tv_name, view);
                                    if (textView12 != null) {
                                        // tv_photo_num is the only id in this case assigned before
                                        // its lookup. It is the last lookup, so its null result
                                        // reaches the throw without passing through an else
                                        // branch.
                                        i4 = R.id.tv_photo_num;
                                        ShapeTextView shapeTextView = (ShapeTextView) ViewFinder.findChildView(R.id.tv_photo_num, view);
                                        if (shapeTextView != null) {
                                            return new ItemFeedBinding((ShapeConstraintLayout) view, imageView11, imageView14, textView11, textView12, shapeTextView);
                                        }
                                    } else {
                                        i4 = R.id.tv_name;
                                    }
                                } else {
                                    i4 = R.id.tv_country;
                                }
                            } else {
                                i4 = R.id.iv_say_hi;
                            }
                        } else {
                            i4 = R.id.iv_like;
                        }
                    } else {
                        i4 = R.id.iv_call;
                    }
                } else {
                    i4 = R.id.iv_avatar;
                }
                String resourceName7 = view.getResources().getResourceName(i4);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName7));
            // Removable user row whose first required child is a PositiveButton. If iv_country is
            // missing, i4 keeps its initial R.id.iv_country, which names it correctly.
            case 9:
                PositiveButton positiveButton = (PositiveButton) ViewFinder.findChildView(R.id.btn_remove, view);
                if (positiveButton != null) {
                    ImageView imageView15 = (ImageView) ViewFinder.findChildView(R.id.iv_avatar, view);
                    if (imageView15 != null) {
                        ImageView imageView16 = (ImageView) ViewFinder.findChildView(R.id.iv_country, view);
                        if (imageView16 != null) {
                            TextView textView13 = (TextView) ViewFinder.findChildView(R.id.tv_country, view);
                            if (textView13 != null) {
                                TextView textView14 = (TextView) ViewFinder.findChildView(R.id.tv_name, view);
                                if (textView14 != null) {
                                    return new RemovableUserBinding((ConstraintLayout) view, positiveButton, imageView15, imageView16, textView13, textView14);
                                }
                                i4 = R.id.tv_name;
                            } else {
                                i4 = R.id.tv_country;
                            }
                        }
                    } else {
                        i4 = R.id.iv_avatar;
                    }
                } else {
                    i4 = R.id.btn_remove;
                }
                String resourceName8 = view.getResources().getResourceName(i4);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName8));
            // Report reason row that, like case 4, searches root. The ShapeLinearLayout cast
            // happens only after all three children are found, so a missing child is reported
            // before any cast problem.
            case 10:
                int i11 = R.id.cb_check;
                CheckBox checkBox = (CheckBox) ViewFinder.findChildView(R.id.cb_check, root);
                if (checkBox != null) {
                    i11 = R.id.iv_emoji;
                    ImageView imageView17 = (ImageView) ViewFinder.findChildView(R.id.iv_emoji, root);
                    if (imageView17 != null) {
                        i11 = R.id.tv_report_reason;
                        TextView textView15 = (TextView) ViewFinder.findChildView(R.id.tv_report_reason, root);
                        if (textView15 != null) {
                            return new ItemReportBinding((ShapeLinearLayout) root, checkBox, imageView17, textView15);
                        }
                    }
                }
                String resourceName9 = root.getResources().getResourceName(i11);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName9));
            // Tag item row, used for any viewType not matched above. i16 first holds the icon id
            // and is moved to the name id before the second lookup, so a missing tv_tag_name is
            // reported under its own id.
            default:
                int i15 = R.id.tv_tag_name;
                ShapeLinearLayout shapeLinearLayout4 = (ShapeLinearLayout) root;
                int i16 = R.id.iv_tag_icon;
                // The ShapeLinearLayout cast of root has already happened, so a root of another
                // type throws ClassCastException before this lookup runs.
                ImageView imageView18 = (ImageView) ViewFinder.findChildView(R.id.iv_tag_icon, root);
                if (imageView18 != null) {
                    i16 = i15;
                    TextView textView16 = (TextView) ViewFinder.findChildView(i15, root);
                    if (textView16 != null) {
                        // The same ShapeLinearLayout root fills two argument positions of the
                        // TagItemBinding constructor.
                        return new TagItemBinding(imageView18, textView16, shapeLinearLayout4, shapeLinearLayout4);
                    }
                }
                String resourceName10 = root.getResources().getResourceName(i16);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName10));
        }
    }
}
