/**
 * Stand-in for me.yokeyword.indexablerv.EntityWrapper (IndexableRecyclerView, not served by any
 * registry): one row of an indexed list, either the title of an index letter (no data) or an item
 * under it.
 */
package me.yokeyword.indexablerv;

public class EntityWrapper<T> {

    private final String mIndexTitle;
    private final T mData;
    private final int mOriginalPosition;

    EntityWrapper(String indexTitle, T data, int originalPosition) {
        mIndexTitle = indexTitle;
        mData = data;
        mOriginalPosition = originalPosition;
    }

    /**
     * The index letter this row is listed under ("#" for names not starting with A-Z).
     */
    public String getIndexTitle() {
        return mIndexTitle;
    }

    /**
     * The item, or null for a title row.
     */
    public T getData() {
        return mData;
    }

    /**
     * The item's position in the list given to setDatas, or -1 for a title row.
     */
    public int getOriginalPosition() {
        return mOriginalPosition;
    }

    boolean isTitle() {
        return mData == null;
    }
}
