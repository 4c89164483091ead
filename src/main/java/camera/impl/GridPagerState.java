package camera.impl;

/**
 * The pages an indicator stands for: how many there are and the pager (target) that shows them.
 */
public final class GridPagerState {
    public final int pageCount;
    public final Object target;

    public GridPagerState(int pageCount, Object target) {
        this.pageCount = pageCount;
        this.target = target;
    }
}
