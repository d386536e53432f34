/*
 * Stand-in for indexablerv's IndexableHeaderAdapter (me.yokeyword.indexablerv), which no Maven
 * repository serves. Written from this project's callers only.
 * A block of rows shown before the indexed entities of an IndexableLayout (blocks in the order
 * they were added); see AbstractHeaderFooterAdapter.
 */
package me.yokeyword.indexablerv;

import java.util.List;

public abstract class IndexableHeaderAdapter<T> extends AbstractHeaderFooterAdapter<T> {
    public IndexableHeaderAdapter(String index, String indexTitle, List<T> datas) {
        super(index, indexTitle, datas);
    }
}
