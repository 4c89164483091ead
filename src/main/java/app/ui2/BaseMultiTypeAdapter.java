package app.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a list of items whose rows are view bindings: a subclass inflates the binding
 * (createViewHolder) and fills it for one item (bindItem).
 */
public abstract class BaseMultiTypeAdapter extends RecyclerView.Adapter<BindingViewHolder> {

  private final Context context;
  private List<Object> items = new ArrayList<>();

  public BaseMultiTypeAdapter(Context context) {
    this.context = context;
  }

  public abstract BindingViewHolder createViewHolder(Context context, ViewGroup parent, LayoutInflater layoutInflater);

  public abstract void bindItem(int position, ViewBinding binding, Object item);

  @Override
  public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createViewHolder(parent.getContext(), parent, LayoutInflater.from(parent.getContext()));
  }

  @Override
  public void onBindViewHolder(BindingViewHolder holder, int position) {
    bindItem(position, holder.binding, items.get(position));
  }

  @Override
  public void onBindViewHolder(BindingViewHolder holder, int position, List<Object> payloads) {
    onBindViewHolder(holder, position, items.get(position), payloads);
  }

  /** Binds [data] at [position]; a subclass may apply [payloads] as a partial update instead. */
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object data, List<Object> payloads) {
    bindItem(position, ((BindingViewHolder) holder).binding, data);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public Context getContext() {
    return context;
  }

  public Object getItem(int position) {
    return position >= 0 && position < items.size() ? items.get(position) : null;
  }

  public List<Object> getItems() {
    return items;
  }

  /** Replaces all items and redraws. */
  public void setItems(List<?> list) {
    items = new ArrayList<>();
    if (list != null) {
      items.addAll(list);
    }
    notifyDataSetChanged();
  }

  /** The items, as the info-completion adapters read them. */
  public List<Object> getData() {
    return items;
  }

  /** The items, for subclasses that search or lock them (the chat list). */
  public List<Object> getDataList() {
    return items;
  }

  /** Adds [item] at the end. */
  public void addItem(Object item) {
    items.add(item);
    notifyItemInserted(items.size() - 1);
  }

  /** Replaces the item at [position]. */
  public void updateItem(int position, Object item) {
    items.set(position, item);
    notifyItemChanged(position);
  }

  /** Inserts [list] at [index] (0 puts an older page above the shown items). */
  public void addAll(int index, List<?> list) {
    items.addAll(index, list);
    notifyItemRangeInserted(index, list.size());
  }

  /** Appends [list] after the items there are and redraws. */
  public void addData(List<?> list) {
    if (list != null) {
      items.addAll(list);
    }
    notifyDataSetChanged();
  }
}
