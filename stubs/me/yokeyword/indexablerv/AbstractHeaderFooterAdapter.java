/*
 * Part of the stand-in for indexablerv (me.yokeyword.indexablerv), which no Maven repository serves.
 * Written from this project's callers only.
 * The common part of IndexableHeaderAdapter and IndexableFooterAdapter: a block of extra rows, one
 * per item of `datas`, put before (header) or after (footer) the indexed entities. `index` is the
 * block's entry in the side index bar (null: none) and `indexTitle` the text of a title row shown
 * above the block (null: none). getItemViewType() is the view type of the block's rows (blocks
 * with the same type share view holders). notifyDataSetChanged() binds the rows again.
 */
package me.yokeyword.indexablerv;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractHeaderFooterAdapter<T> {
    private final String index;
    private final String indexTitle;
    private final List<T> datas;
    private final List<IndexableLayout> observers = new ArrayList<>();

    public AbstractHeaderFooterAdapter(String index, String indexTitle, List<T> datas) {
        this.index = index;
        this.indexTitle = indexTitle;
        this.datas = datas;
    }

    public abstract int getItemViewType();

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    /** Binds the block's rows again (the items are read from the list given at construction). */
    public void notifyDataSetChanged() {
        for (IndexableLayout layout : new ArrayList<>(observers)) {
            layout.rebuild();
        }
    }

    String getIndex() {
        return index;
    }

    String getIndexTitle() {
        return indexTitle;
    }

    List<T> getDatas() {
        return datas == null ? new ArrayList<T>() : datas;
    }

    void attach(IndexableLayout layout) {
        if (!observers.contains(layout)) {
            observers.add(layout);
        }
    }

    void detach(IndexableLayout layout) {
        observers.remove(layout);
    }
}
