/*
 * Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv), which no registry serves. Only
 * the members the app calls. A RecyclerView that shows an IndexableAdapter's entries grouped by
 * the upper-case first letter of getFieldIndexBy() (A to Z, then "#" for anything else), each
 * group under a title row and sorted by that field. No pinyin table is at hand, so names that do
 * not start with a Latin letter go under "#"; the side index bar is not drawn.
 */
package me.yokeyword.indexablerv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IndexableLayout extends FrameLayout {
    private static final int TYPE_TITLE = 1;
    private static final int TYPE_CONTENT = 2;
    private final RecyclerView recyclerView;

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only the list view is added, so no title stays pinned at the top while scrolling, which
        // the library's layout shows.
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        Rows<T> rows = new Rows<>(adapter);
        adapter.observer = rows::rebuild;
        recyclerView.setAdapter(rows);
        rows.rebuild();
    }

    private static String indexOf(IndexableEntity entity) {
        String field = entity.getFieldIndexBy();
        char first = field == null || field.isEmpty() ? '#' : Character.toUpperCase(field.charAt(0));
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }

    /** Title rows hold their index letter; content rows hold the entry's position in the data. */
    private static class Rows<T extends IndexableEntity> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final IndexableAdapter<T> adapter;
        private final List<Object> rows = new ArrayList<>();

        Rows(IndexableAdapter<T> adapter) {
            this.adapter = adapter;
        }

        void rebuild() {
            rows.clear();
            List<T> datas = adapter.datas;
            if (datas != null) {
                List<Integer> order = new ArrayList<>();
                for (int i = 0; i < datas.size(); i++) order.add(i);
                Collections.sort(order, (a, b) -> {
                    String ia = indexOf(datas.get(a)), ib = indexOf(datas.get(b));
                    if (!ia.equals(ib)) return ia.equals("#") ? 1 : ib.equals("#") ? -1 : ia.compareTo(ib);
                    return String.valueOf(datas.get(a).getFieldIndexBy()).compareTo(String.valueOf(datas.get(b).getFieldIndexBy()));
                });
                String title = null;
                for (Integer i : order) {
                    String index = indexOf(datas.get(i));
                    if (!index.equals(title)) rows.add(title = index);
                    rows.add(i);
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
            return rows.get(position) instanceof String ? TYPE_TITLE : TYPE_CONTENT;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_TITLE) return adapter.onCreateTitleViewHolder(parent);
            final RecyclerView.ViewHolder holder = adapter.onCreateContentViewHolder(parent);
            holder.itemView.setOnClickListener(v -> {
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION || adapter.onItemContentClickListener == null) return;
                int original = (Integer) rows.get(position);
                adapter.onItemContentClickListener.onItemClick(v, original, position, adapter.datas.get(original));
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Object row = rows.get(position);
            if (row instanceof String) adapter.onBindTitleViewHolder(holder, (String) row);
            else adapter.onBindContentViewHolder(holder, adapter.datas.get((Integer) row));
        }
    }
}
