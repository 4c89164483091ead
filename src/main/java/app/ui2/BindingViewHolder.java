/*
 * RecyclerView view holder that uses a view binding's root as its item view and keeps the binding.
 */
package app.ui2;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {

  public final ViewBinding binding;

  public BindingViewHolder(ViewBinding baseBinding) {
    super(baseBinding.getRoot());
    binding = baseBinding;
  }
}
