/*
 * Stand-in for indexablerv's IndexableFooterAdapter (me.yokeyword.indexablerv), which no Maven
 * repository serves. Written from this project's callers only.
 * A block of rows shown after the indexed entities of an IndexableLayout (blocks in the order they
 * were added); see AbstractHeaderFooterAdapter.
 */
package me.yokeyword.indexablerv;

import java.util.List;

public abstract class IndexableFooterAdapter<T> extends AbstractHeaderFooterAdapter<T> {
    public IndexableFooterAdapter(String index, String indexTitle, List<T> datas) {
        super(index, indexTitle, datas);
    }
}
