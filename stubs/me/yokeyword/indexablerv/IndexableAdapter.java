/*
 * Stand-in for indexablerv's IndexableAdapter (me.yokeyword.indexablerv), which no Maven repository
 * serves. Written from this project's callers only.
 * IndexableAdapter: gives an IndexableLayout its entities (setDatas) and the view holders of the
 * section title rows (one per index letter, also used for header/footer titles) and of the entity
 * rows. notifyDataSetChanged() makes the layout group, sort and bind everything again (for example
 * after entities changed in place).
 */
package me.yokeyword.indexablerv;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class IndexableAdapter<T extends IndexableEntity> {
    private final List<T> items = new ArrayList<>();
    private final List<IndexableLayout> observers = new ArrayList<>();

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    /** Replaces the entities (a copy of the list is kept; null means none) and shows them. */
    public void setDatas(List<T> datas) {
        items.clear();
        if (datas != null) {
            for (T item : datas) {
                if (item != null) {
                    items.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }

    /** Groups, sorts and binds all rows again. */
    public void notifyDataSetChanged() {
        for (IndexableLayout layout : new ArrayList<>(observers)) {
            layout.rebuild();
        }
    }

    public List<T> getItems() {
        return items;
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
