/*
 * Binds a list of category entries to list rows, showing each entry's cover image, name,
 * description and a count line built from a string resource. Rows are inflated once and then
 * recycled. A holder stored as the view's tag keeps the child views that were looked up, so
 * rebinding a recycled row skips the findViewById calls. The adapter reads the list it was given
 * directly, so both the count and the rows follow that list.
 */
package com.briletra.a.Topic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.imageloader.Buy5ImageLoader;
import com.briletra.a.Topic.entity.CategorieItem;
import com.briletra.a.jewelryfans.R;

import java.util.List;

public class CategoryAdapter extends BaseAdapter {
    private List<CategorieItem> items;
    private Context context;

    public CategoryAdapter(Context context, List<CategorieItem> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the positions themselves, with any negative position mapped to 0.
        return (position < 0) ? 0 : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder2 holder;

        // Only a fresh row is inflated and has its child views looked up; a recycled row reuses
        // the holder stored in its tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_topic_list, null);
            holder = new ViewHolder2();
            holder.cover = (ImageView) convertView.findViewById(R.id.iv_cover);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.description = (TextView) convertView.findViewById(R.id.tv_description);
            holder.count = (TextView) convertView.findViewById(R.id.tv_number);
            holder.divider = convertView.findViewById(R.id.v_line);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
        }
        CategorieItem item = items.get(position);

        Buy5ImageLoader.displayImage(item.getCover(), holder.cover);

        holder.name.setText(item.getName());

        holder.description.setText(item.getDescription());

        String format = context.getResources().getString(R.string.topic_list_number);

        // The resource's format gets the users count as its first argument and the topics count as
        // its second, so 12 users and 3 topics fill the first placeholder with 12 and the second
        // with 3.
        String desc = String.format(format, item.getUsers_count(), item.getTopics_count());

        holder.count.setText(desc);

        return convertView;
    }

    /**
     * Holds a row's child views so they are looked up only once for each inflated row.
     */
    private class ViewHolder2 {
        private ImageView cover;
        private TextView name;
        private TextView description;
        private TextView count;
        private View divider;
    }


}
