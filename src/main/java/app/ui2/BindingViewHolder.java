package app.ui2;

import androidx.recyclerview.widget.RecyclerView;

import p5.a_2;

public final class BindingViewHolder extends RecyclerView.ViewHolder {

  public final a_2 binding;

  /**
   * The root view of the binding becomes the item view handed to RecyclerView.
   */
  public BindingViewHolder(a_2 baseBinding) {
    super(baseBinding.getRoot());
    binding = baseBinding;
  }
}
