package ui.flow;

/**
 * Lets a caller veto selection for single positions.
 */
public interface TagSelectFilter {

    /**
     * 当前item是否可以被选中
     *
     * @return 可以被选中，true， 不可以选中 false
     */
    boolean isSelectable(int position);
}
