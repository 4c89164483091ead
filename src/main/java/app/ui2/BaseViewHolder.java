package app.ui2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holder whose binding a subclass builds from the item view (createBinding), on first use so the
 * subclass's own fields are set by then.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

  private ViewBinding binding;

  public BaseViewHolder(View itemView) {
    super(itemView);
  }

  public abstract ViewBinding createBinding(View view);

  public ViewBinding getBinding() {
    if (binding == null) {
      binding = createBinding(itemView);
    }
    return binding;
  }
}
