/*
 * Wraps a single AnchorListFragment reference in a final field.
 */
package anchor.list;

public final class ViewModelHolder {
    public final AnchorListFragment viewModel;

    public ViewModelHolder(AnchorListFragment anchorListFragment) {
        this.viewModel = anchorListFragment;
    }
}
