package com.common.support.partition;

/**
 * The view type of a partition's item. A repeating type shares view holders with the other
 * items of that type; a non-repeating item gets a view type of its own.
 */
public class ItemViewTypeBean {
    public int itemViewType;
    public boolean repeat;

    public boolean isRepeat() {
        return repeat;
    }

    public void setRepeat(boolean repeat) {
        this.repeat = repeat;
    }
}
