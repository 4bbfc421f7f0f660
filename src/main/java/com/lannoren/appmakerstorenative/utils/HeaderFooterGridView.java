package com.lannoren.appmakerstorenative.utils;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** A GridView with header and footer views that span the full width of the grid. */
public class HeaderFooterGridView extends GridView {

    private static final class FixedView {
        View view;
        Object data;
        boolean selectable;
        ViewGroup container;
    }

    private final List<FixedView> headers = new ArrayList<>();
    private final List<FixedView> footers = new ArrayList<>();
    private FixedViewsAdapter wrapper;

    public HeaderFooterGridView(Context context) {
        super(context);
    }

    public HeaderFooterGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderFooterGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addHeaderView(View v, Object data, boolean isSelectable) {
        headers.add(newFixedView(v, data, isSelectable));
        fixedViewsChanged();
    }

    public boolean removeHeaderView(View v) {
        return removeFixedView(headers, v);
    }

    public void addFooterView(View v, Object data, boolean isSelectable) {
        footers.add(newFixedView(v, data, isSelectable));
        fixedViewsChanged();
    }

    public boolean removeFooterView(View v) {
        return removeFixedView(footers, v);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (wrapper != null) {
            wrapper.release();
        }
        wrapper = adapter != null ? new FixedViewsAdapter(adapter) : null;
        super.setAdapter(wrapper);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // the column count is only known after measuring; re-lay the rows when it changed
        if (wrapper != null && wrapper.columns != columns()) {
            wrapper.columns = columns();
            wrapper.notifyDataSetChanged();
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private int columns() {
        int n = getNumColumns();
        return n > 0 ? n : 1;
    }

    private FixedView newFixedView(View v, Object data, boolean selectable) {
        if (v.getParent() instanceof ViewGroup) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
        FixedView f = new FixedView();
        f.view = v;
        f.data = data;
        f.selectable = selectable;
        f.container = new FullWidthContainer(getContext());
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        int height = lp != null && lp.height >= 0 ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT;
        f.container.addView(v, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return f;
    }

    private boolean removeFixedView(List<FixedView> list, View v) {
        for (Iterator<FixedView> it = list.iterator(); it.hasNext(); ) {
            FixedView f = it.next();
            if (f.view == v) {
                it.remove();
                f.container.removeView(v);
                fixedViewsChanged();
                return true;
            }
        }
        return false;
    }

    private void fixedViewsChanged() {
        if (wrapper != null) {
            wrapper.notifyDataSetChanged();
        }
    }

    /** Holds a header or footer; as wide as the grid's content area, across all columns. */
    private class FullWidthContainer extends FrameLayout {

        FullWidthContainer(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            HeaderFooterGridView grid = HeaderFooterGridView.this;
            int width = grid.getMeasuredWidth() - grid.getPaddingLeft() - grid.getPaddingRight();
            if (width > 0) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /** An empty cell filling a row; as tall as the cell on its left (the grid lays rows out left to right). */
    private static class Placeholder extends View {

        Placeholder(Context context) {
            super(context);
            setVisibility(INVISIBLE);
            setEnabled(false);
            setClickable(false);
            setFocusable(false);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int height = 0;
            if (getParent() instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) getParent();
                int index = parent.indexOfChild(this);
                if (index > 0) {
                    height = parent.getChildAt(index - 1).getMeasuredHeight();
                }
            }
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
        }
    }

    /**
     * Positions: one row of columns per header, the wrapped items, placeholders completing the
     * last item row (when there are footers), one row of columns per footer.
     */
    private class FixedViewsAdapter extends BaseAdapter {

        private final ListAdapter wrapped;
        private final DataSetObserver observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        };
        int columns;

        FixedViewsAdapter(ListAdapter wrapped) {
            this.wrapped = wrapped;
            this.columns = columns();
            wrapped.registerDataSetObserver(observer);
        }

        void release() {
            wrapped.unregisterDataSetObserver(observer);
        }

        private int headerPositions() {
            return headers.size() * columns;
        }

        private int paddingPositions() {
            int rest = wrapped.getCount() % columns;
            return footers.isEmpty() || rest == 0 ? 0 : columns - rest;
        }

        /** The index in the wrapped adapter, or -1 for a header, footer or placeholder position. */
        private int itemIndex(int position) {
            int index = position - headerPositions();
            return index >= 0 && index < wrapped.getCount() ? index : -1;
        }

        /** The header or footer shown at this position, or null (item or placeholder). */
        private FixedView fixedAt(int position) {
            if (position % columns != 0) {
                return null;
            }
            if (position < headerPositions()) {
                return headers.get(position / columns);
            }
            int footer = position - headerPositions() - wrapped.getCount() - paddingPositions();
            return footer >= 0 ? footers.get(footer / columns) : null;
        }

        @Override
        public int getCount() {
            return headerPositions() + wrapped.getCount() + paddingPositions() + footers.size() * columns;
        }

        @Override
        public Object getItem(int position) {
            int index = itemIndex(position);
            if (index >= 0) {
                return wrapped.getItem(index);
            }
            FixedView f = fixedAt(position);
            return f != null ? f.data : null;
        }

        @Override
        public long getItemId(int position) {
            int index = itemIndex(position);
            return index >= 0 ? wrapped.getItemId(index) : -1;
        }

        @Override
        public boolean hasStableIds() {
            return wrapped.hasStableIds();
        }

        @Override
        public boolean areAllItemsEnabled() {
            return headers.isEmpty() && footers.isEmpty() && wrapped.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            int index = itemIndex(position);
            if (index >= 0) {
                return wrapped.isEnabled(index);
            }
            FixedView f = fixedAt(position);
            return f != null && f.selectable;
        }

        @Override
        public int getViewTypeCount() {
            return Math.max(1, wrapped.getViewTypeCount());
        }

        @Override
        public int getItemViewType(int position) {
            int index = itemIndex(position);
            // headers, footers and placeholders are never recycled
            return index >= 0 ? wrapped.getItemViewType(index) : IGNORE_ITEM_VIEW_TYPE;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int index = itemIndex(position);
            if (index >= 0) {
                return wrapped.getView(index, convertView, parent);
            }
            FixedView f = fixedAt(position);
            return f != null ? f.container : new Placeholder(parent.getContext());
        }
    }
}
