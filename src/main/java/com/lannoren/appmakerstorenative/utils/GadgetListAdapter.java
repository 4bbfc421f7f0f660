/*
 * Turns a cursor of "_id", "key" and "title" rows into a list of single TextView rows, each with a
 * translucent tint of the given color. The constructor looks up the column indexes and builds the
 * tint once. newView then inflates a row and tags it with an empty ViewHolder, which bindView
 * fills with the row's key. The cached indexes come from the first cursor, so any cursor swapped
 * in later must keep the same column layout.
 */
package com.lannoren.appmakerstorenative.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;

public class GadgetListAdapter extends CursorAdapter {
    private final LayoutInflater inflater;
    public static final String[] PROJECTION = {"_id", "key", "title"};
    /**
     * Alpha out of 255, so 70 is about 27% opacity.
     */
    public static final int ALPHA = 70;
    private int indexKey;
    private int indexTitle;
    private ColorDrawable colorDrawable;


    public GadgetListAdapter(Context context, Cursor c, int activeColor) {
        super(context,c,0);

        indexKey = c.getColumnIndex("key");
        indexTitle = c.getColumnIndex("title");
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Keeps the RGB of activeColor and replaces its alpha with ALPHA, so opaque red 0xFFFF0000
        // becomes 0x46FF0000.
        colorDrawable = new ColorDrawable(Color.argb(ALPHA, Color.red(activeColor), Color.green(activeColor), Color.blue(activeColor)));
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        TextView view = (TextView) inflater.inflate(R.layout.list_item, parent, false);
        ViewHolder viewHolder = new ViewHolder();
        view.setTag(viewHolder);
        return view;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        TextView tv = (TextView) view;
        ViewHolder holder = (ViewHolder) view.getTag();
        // Stores the key on the view's tag so code holding only the row view can read it through
        // getGadgetKey.
        holder.gadgetKey = cursor.getString(indexKey);
        tv.setText(cursor.getString(indexTitle));

        // A dark theme gets a black shadow and a light theme a white one, each offset 1px with
        // radius 1.
        if (! AppContentSettings.getInstance().isLight()) {
            tv.setShadowLayer(1,1,1, context.getResources().getColor(R.color.black));
        } else {
            tv.setShadowLayer(1,1,1, context.getResources().getColor(R.color.white));
        }

        // Every row shares this one drawable instance.
        if (colorDrawable != null)
            ViewCompat.setBackground(tv, colorDrawable);
    }

    public static class ViewHolder {
        private String gadgetKey;

        public String getGadgetKey() {
            return gadgetKey;
        }
    }

}
