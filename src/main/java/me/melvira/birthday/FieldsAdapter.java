package me.melvira.birthday;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * List rows from layout adapter_fields: tvItem shows the row's Item, reshaped. It works on the list
 * it is given, so clear() empties that list itself.
 */
public class FieldsAdapter extends ArrayAdapter<MainFields> {
    private final int layout;

    public FieldsAdapter(ArrayList<MainFields> array) {
        this(array, R.layout.adapter_fields);
    }

    FieldsAdapter(ArrayList<MainFields> array, int layout) {
        super(Globals.context, layout, array);
        this.layout = layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = Globals.inflater.inflate(layout, parent, false);
        }
        TextView tvItem = (TextView) row.findViewById(R.id.tvItem);
        tvItem.setText(PersianReshape.reshape(getItem(position).Item));
        return row;
    }
}
