/*
 * Array adapter for spinners that inflates its own dropdown row and can switch in a word filter. A
 * second list, origins, mirrors every addAll and clear, so the filter always searches the full set
 * even after its results have replaced the shown items. Results are written back through the
 * private superClear and superAddAll helpers, which skip the overrides and leave origins
 * untouched.
 */
package info.raldevex.ko.presentation.images;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import info.raldevex.ko.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CustomArrayAdapter<T> extends ArrayAdapter<T> {

    /**
     * Only the four-argument constructor can set this; the other one keeps the base filter.
     */
    private boolean useCustomFilter = false;
    private final List<T> origins = new ArrayList<>();

    public CustomArrayAdapter(Context context, int resource, int textViewResourceId, boolean useCustomFilter) {
        super(context, resource, textViewResourceId, new ArrayList<>());
        this.useCustomFilter = useCustomFilter;
    }

    public CustomArrayAdapter(Context context, int visibleItemLayoutId, List<T> items) {
        super(context, visibleItemLayoutId, items);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        T item = getItem(position);

        // A new row is inflated with no parent on every call and convertView is not reused; the
        // lint warning for that is suppressed.
        @SuppressLint("InflateParams")
        View listItemView = LayoutInflater.from(getContext()).inflate(R.layout.my_spinner_dropdown_item, null);

        TextView textView = listItemView.findViewById(R.id.textContainer);
        // A null item shows as empty text.
        textView.setText(item != null ? item.toString() : "");

        return listItemView;
    }

    /**
     * Will call #clear before populate items
     */
    public void set(@NonNull List<T> items) {
        // Turning notify off during clear means addAll sends a single change notice instead of
        // two.
        setNotifyOnChange(false);
        clear();
        setNotifyOnChange(true);
        addAll(items);
    }

    @Override
    public Filter getFilter() {
        return (useCustomFilter) ? customFilter : super.getFilter();
    }

    @Override
    public void clear() {
        super.clear();
        origins.clear();
    }

    @Override
    public void addAll(@NonNull Collection<? extends T> collection) {
        super.addAll(collection);
        origins.addAll(collection);
    }

    /**
     * These reach the base methods directly, so filter results replace the shown items without
     * changing origins.
     */
    private void superClear() {
        super.clear();
    }
    private void superAddAll(@NonNull Collection<? extends T> collection) {
        super.addAll(collection);
    }

    private final Filter customFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(final CharSequence constraint) {
            final FilterResults res = new FilterResults();
            // The query is split on single spaces, and an item is kept if its lower-cased text
            // contains any one part; "red car" matches "Red bus" through "red". A double space
            // yields an empty part, which every item contains.
            if (constraint != null && constraint.length() != 0) {
                String queryString = constraint.toString();
                String[] qParts = queryString.split(" ");
                for (int i = 0; i < qParts.length; i++) {
                    qParts[i] = qParts[i].toLowerCase();
                }

                List<T> foundItems = new ArrayList<>();
                for (T item : origins) {
                    String searchThrough = item.toString().toLowerCase();
                    for (String qPart: qParts) {
                        if (searchThrough.contains(qPart)) {
                            System.out.println("ADD " + item);
                            foundItems.add(item);
                            break;
                        }
                    }
                }

                int count = foundItems.size();
                // With no match, values stay null and count 0; publishResults then keeps the
                // current items and calls notifyDataSetInvalidated.
                if (count > 0) {
                    res.values = foundItems;
                    res.count = count;
                }
            }
            else {
                // An empty or null query restores the full list.
                res.values = origins;
                res.count = origins.size();
            }
            return res;
        }

        @Override
        protected void publishResults(final CharSequence constraint, final FilterResults res) {
            // values is always a List of T here, either the matches or origins.
            @SuppressWarnings("unchecked")
            final List<T> foundItems = (List<T>) res.values;
            if (foundItems != null) {
                superClear();
                superAddAll(foundItems);
            }
            if (res.count > 0)
                notifyDataSetChanged();
            else
                notifyDataSetInvalidated();
        }
    };
}
