package com.lannoren.appmakerstorenative.gadgets.stamp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lannoren.appmakerstorenative.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The cells of a stamp card: the first complete cells are collected stamps (activated), the rest
 * still to collect; a null URL is an empty cell that only fills the row.
 */
public class StampDataAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<String> urls;
    private final int complete;
    private final int cellSize;

    public StampDataAdapter(Context context, ArrayList<String> urls, int complete) {
        this.context = context;
        this.urls = urls;
        this.complete = complete;
        this.cellSize = (int) (96 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public String getItem(int position) {
        return urls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView cell = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        cell.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
        String url = urls.get(position);
        if (url == null) {
            cell.setBackgroundResource(0);
            cell.setImageDrawable(null);
            return cell;
        }
        cell.setBackgroundResource(R.drawable.stamp_cell);
        cell.setActivated(position < complete);
        cell.setAlpha(position < complete ? 1f : 0.3f);
        Picasso.with(context).load(url).into(cell);
        return cell;
    }
}
