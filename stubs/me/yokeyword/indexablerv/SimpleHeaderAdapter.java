/**
 * Stand-in for me.yokeyword.indexablerv.SimpleHeaderAdapter (IndexableRecyclerView, not served by
 * any registry): rows meant for a header above the index. The project only declares a field of
 * this type and adds rows to it; nothing attaches it to a layout, so this stand-in only keeps the
 * rows it is given.
 */
package me.yokeyword.indexablerv;

import java.util.ArrayList;
import java.util.List;

public class SimpleHeaderAdapter<T extends IndexableEntity> {

    private final List<T> mDatas = new ArrayList<>();

    public void addDatas(List<T> datas) {
        mDatas.addAll(datas);
    }
}
