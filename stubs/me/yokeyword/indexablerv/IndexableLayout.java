/*
 * Stand-in for indexablerv's IndexableLayout (me.yokeyword.indexablerv), which no Maven repository
 * serves. Written from this project's callers only.
 * IndexableLayout: a list (a RecyclerView) of entities grouped by the first letter of their
 * getFieldIndexBy() text, with a side index bar that jumps to a group.
 * - Grouping: there is no pinyin here, so a text whose first character is a Latin letter (accents
 *   dropped, so "É" counts as E) goes under that upper-case letter, A to Z, and every other text
 *   (Chinese, digits, symbols, empty) under "#". Each entity gets its sort key (the text without
 *   accents, upper-cased) through setFieldPinyinIndexBy.
 * - Order: header blocks (in the order added), the groups A..Z then "#", each under a title row
 *   holding its letter, then footer blocks. Inside a group, compare mode 0 keeps the order of the
 *   list given to setDatas; any other mode (the default) sorts by the sort key, then by the text.
 * - Index bar: on the right, listing each header block's index, the letters that have entities,
 *   and each footer block's index (blocks with a null index are left out). Touching an entry scrolls
 *   the list so that the entry's block or group starts at the top; with an overlay style set, the
 *   entry is also shown large in the middle of the layout while the finger is down. The bar marks
 *   the group at the top of the list as the list scrolls, and is hidden while it has no entries.
 * The list's layout manager is a vertical LinearLayoutManager until setLayoutManager gives another.
 */
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class IndexableLayout extends FrameLayout {
    private static final String OTHERS = "#";

    private final RecyclerView recyclerView;
    private final IndexBar indexBar;
    private final TextView overlay;
    private final RowAdapter rowAdapter = new RowAdapter();
    private final List<IndexableHeaderAdapter> headers = new ArrayList<>();
    private final List<IndexableFooterAdapter> footers = new ArrayList<>();
    /** Row position where each index bar entry's block or group starts. */
    private final List<Integer> entryPositions = new ArrayList<>();
    private IndexableAdapter<? extends IndexableEntity> adapter;
    private int compareMode = 1;
    private boolean overlayEnabled;

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(rowAdapter);
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        indexBar = new IndexBar(context);
        indexBar.setVisibility(GONE);
        addView(indexBar, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
        indexBar.setListener(new IndexBar.Listener() {
            @Override
            public void onIndexTouched(int entry) {
                if (entry < 0) {
                    overlay.setVisibility(GONE);
                    return;
                }
                scrollToEntry(entry);
                if (overlayEnabled) {
                    overlay.setText(indexBar.getEntries().get(entry));
                    overlay.setVisibility(VISIBLE);
                }
            }
        });

        float density = context.getResources().getDisplayMetrics().density;
        overlay = new TextView(context);
        overlay.setGravity(Gravity.CENTER);
        overlay.setTextColor(Color.WHITE);
        overlay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        overlay.setVisibility(GONE);
        int side = (int) (72 * density);
        addView(overlay, new LayoutParams(side, side, Gravity.CENTER));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                markTopEntry();
            }
        });
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return recyclerView.getLayoutManager();
    }

    /** Shows the adapter's entities (and the title rows it makes) in this layout. */
    public void setAdapter(IndexableAdapter<? extends IndexableEntity> adapter) {
        if (this.adapter != null) {
            this.adapter.detach(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.attach(this);
        }
        rebuild();
    }

    public IndexableAdapter<? extends IndexableEntity> getAdapter() {
        return adapter;
    }

    /** While the index bar is touched, shows the touched entry in a round badge of this colour. */
    public void setOverlayStyle_MaterialDesign(int color) {
        overlayEnabled = true;
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(color);
        overlay.setBackground(background);
    }

    /** 0: keep the given order inside a group; anything else: sort inside a group by the text. */
    public void setCompareMode(int mode) {
        compareMode = mode;
        rebuild();
    }

    public void addHeaderAdapter(IndexableHeaderAdapter headerAdapter) {
        if (headerAdapter != null && !headers.contains(headerAdapter)) {
            headers.add(headerAdapter);
            headerAdapter.attach(this);
            rebuild();
        }
    }

    public void addFooterAdapter(IndexableFooterAdapter footerAdapter) {
        if (footerAdapter != null && !footers.contains(footerAdapter)) {
            footers.add(footerAdapter);
            footerAdapter.attach(this);
            rebuild();
        }
    }

    public void removeFooterAdapter(IndexableFooterAdapter footerAdapter) {
        if (footerAdapter != null && footers.remove(footerAdapter)) {
            footerAdapter.detach(this);
            rebuild();
        }
    }

    /** Groups, sorts and lays out all rows again. */
    void rebuild() {
        List<Row> rows = new ArrayList<>();
        List<String> entries = new ArrayList<>();
        entryPositions.clear();

        for (IndexableHeaderAdapter header : headers) {
            addBlock(rows, entries, header);
        }
        if (adapter != null) {
            for (Map.Entry<String, List<IndexableEntity>> group : group(adapter.getItems()).entrySet()) {
                entries.add(group.getKey());
                entryPositions.add(rows.size());
                rows.add(Row.title(group.getKey()));
                for (IndexableEntity entity : group.getValue()) {
                    rows.add(Row.content(entity));
                }
            }
        }
        for (IndexableFooterAdapter footer : footers) {
            addBlock(rows, entries, footer);
        }

        rowAdapter.setRows(rows);
        indexBar.setEntries(entries);
        indexBar.setVisibility(entries.isEmpty() ? GONE : VISIBLE);
        markTopEntry();
    }

    private void addBlock(List<Row> rows, List<String> entries, AbstractHeaderFooterAdapter<?> block) {
        if (block.getIndex() != null) {
            entries.add(block.getIndex());
            entryPositions.add(rows.size());
        }
        if (block.getIndexTitle() != null && adapter != null) {
            rows.add(Row.title(block.getIndexTitle()));
        }
        for (Object item : block.getDatas()) {
            rows.add(Row.block(block, item));
        }
    }

    /** Groups in bar order (A..Z, then "#"), each sorted per the compare mode. */
    private Map<String, List<IndexableEntity>> group(List<? extends IndexableEntity> items) {
        TreeMap<String, List<IndexableEntity>> groups = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                boolean aOther = OTHERS.equals(a);
                boolean bOther = OTHERS.equals(b);
                if (aOther != bOther) {
                    return aOther ? 1 : -1;
                }
                return a.compareTo(b);
            }
        });
        final Map<IndexableEntity, String> keys = new HashMap<>();
        for (IndexableEntity entity : items) {
            String text = entity.getFieldIndexBy();
            String key = sortKey(text);
            keys.put(entity, key);
            entity.setFieldPinyinIndexBy(key);
            String letter = letterOf(key);
            List<IndexableEntity> list = groups.get(letter);
            if (list == null) {
                list = new ArrayList<>();
                groups.put(letter, list);
            }
            list.add(entity);
        }
        if (compareMode != 0) {
            for (List<IndexableEntity> list : groups.values()) {
                Collections.sort(list, new Comparator<IndexableEntity>() {
                    @Override
                    public int compare(IndexableEntity a, IndexableEntity b) {
                        int byKey = keys.get(a).compareTo(keys.get(b));
                        if (byKey != 0) {
                            return byKey;
                        }
                        return nullToEmpty(a.getFieldIndexBy()).compareTo(nullToEmpty(b.getFieldIndexBy()));
                    }
                });
            }
        }
        return new LinkedHashMap<>(groups);
    }

    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    /** The text without accents, trimmed and upper-cased. */
    static String sortKey(String text) {
        String trimmed = nullToEmpty(text).trim();
        String decomposed = Normalizer.normalize(trimmed, Normalizer.Form.NFD);
        StringBuilder out = new StringBuilder(decomposed.length());
        for (int i = 0; i < decomposed.length(); i++) {
            char c = decomposed.charAt(i);
            if (Character.getType(c) != Character.NON_SPACING_MARK) {
                out.append(c);
            }
        }
        return out.toString().toUpperCase(Locale.ROOT);
    }

    /** "A".."Z" for a key starting with a Latin letter, else "#". */
    static String letterOf(String key) {
        if (!key.isEmpty()) {
            char c = key.charAt(0);
            if (c >= 'A' && c <= 'Z') {
                return String.valueOf(c);
            }
        }
        return OTHERS;
    }

    private void scrollToEntry(int entry) {
        if (entry < 0 || entry >= entryPositions.size()) {
            return;
        }
        int position = entryPositions.get(entry);
        recyclerView.stopScroll();
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            ((LinearLayoutManager) lm).scrollToPositionWithOffset(position, 0);
        } else {
            recyclerView.scrollToPosition(position);
        }
        indexBar.setSelected(entry);
    }

    private void markTopEntry() {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (!(lm instanceof LinearLayoutManager) || entryPositions.isEmpty()) {
            indexBar.setSelected(-1);
            return;
        }
        int first = ((LinearLayoutManager) lm).findFirstVisibleItemPosition();
        int entry = -1;
        for (int i = 0; i < entryPositions.size(); i++) {
            if (entryPositions.get(i) <= first) {
                entry = i;
            }
        }
        indexBar.setSelected(entry);
    }

    /** A row of the list: a title, an entity, or an item of a header/footer block. */
    private static final class Row {
        static final int TITLE = 0;
        static final int CONTENT = 1;
        static final int BLOCK = 2;

        final int kind;
        final String title;
        final Object item;
        final AbstractHeaderFooterAdapter<?> block;

        private Row(int kind, String title, Object item, AbstractHeaderFooterAdapter<?> block) {
            this.kind = kind;
            this.title = title;
            this.item = item;
            this.block = block;
        }

        static Row title(String title) {
            return new Row(TITLE, title, null, null);
        }

        static Row content(IndexableEntity entity) {
            return new Row(CONTENT, null, entity, null);
        }

        static Row block(AbstractHeaderFooterAdapter<?> block, Object item) {
            return new Row(BLOCK, null, item, block);
        }
    }

    /** The RecyclerView adapter that turns the rows into the callers' view holders. */
    private final class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_TITLE = Integer.MAX_VALUE;
        private static final int TYPE_CONTENT = Integer.MAX_VALUE - 1;

        private List<Row> rows = new ArrayList<>();
        private final Map<Integer, AbstractHeaderFooterAdapter<?>> blockTypes = new HashMap<>();

        void setRows(List<Row> rows) {
            this.rows = rows;
            blockTypes.clear();
            for (Row row : rows) {
                if (row.kind == Row.BLOCK && !blockTypes.containsKey(row.block.getItemViewType())) {
                    blockTypes.put(row.block.getItemViewType(), row.block);
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public int getItemViewType(int position) {
            Row row = rows.get(position);
            switch (row.kind) {
                case Row.TITLE:
                    return TYPE_TITLE;
                case Row.CONTENT:
                    return TYPE_CONTENT;
                default:
                    return row.block.getItemViewType();
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_TITLE) {
                return adapter.onCreateTitleViewHolder(parent);
            }
            if (viewType == TYPE_CONTENT) {
                return adapter.onCreateContentViewHolder(parent);
            }
            AbstractHeaderFooterAdapter<?> block = blockTypes.get(viewType);
            if (block == null) {
                throw new IllegalStateException("no header or footer adapter for view type " + viewType);
            }
            return block.onCreateContentViewHolder(parent);
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Row row = rows.get(position);
            switch (row.kind) {
                case Row.TITLE:
                    adapter.onBindTitleViewHolder(holder, row.title);
                    break;
                case Row.CONTENT:
                    ((IndexableAdapter) adapter).onBindContentViewHolder(holder, (IndexableEntity) row.item);
                    break;
                default:
                    ((AbstractHeaderFooterAdapter) row.block).onBindContentViewHolder(holder, row.item);
                    break;
            }
        }
    }
}
