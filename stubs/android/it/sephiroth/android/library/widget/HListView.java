// Stand-in for it.sephiroth's HListView (not served by any registry): a horizontal
// list that lays out every adapter item in a row inside a horizontal scroll view; an item of
// MATCH_PARENT width takes the list's width, as in a list view.
package it.sephiroth.android.library.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

public class HListView extends AdapterView<ListAdapter> {

    private final LinearLayout itemsLayout = new LinearLayout(getContext());
    private final List<View> fullWidthItems = new ArrayList<>();
    private ListAdapter adapter;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuildItems();
        }

        @Override
        public void onInvalidated() {
            itemsLayout.removeAllViews();
            fullWidthItems.clear();
        }
    };

    public HListView(Context context) {
        super(context);
        init();
    }

    public HListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        itemsLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(itemsLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter newAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        rebuildItems();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
            for (View item : fullWidthItems) {
                item.getLayoutParams().width = width;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void rebuildItems() {
        itemsLayout.removeAllViews();
        fullWidthItems.clear();
        if (adapter == null) {
            return;
        }
        final ListAdapter current = adapter;
        for (int i = 0; i < current.getCount(); i++) {
            final int position = i;
            final View item = current.getView(position, null, itemsLayout);
            if (item == null) {
                continue;
            }
            ViewGroup.LayoutParams params = item.getLayoutParams();
            if (!(params instanceof LinearLayout.LayoutParams)) {
                params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            }
            if (params.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                fullWidthItems.add(item);
            }
            itemsLayout.addView(item, params);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    performItemClick(v, position, current.getItemId(position));
                }
            });
        }
    }
}
