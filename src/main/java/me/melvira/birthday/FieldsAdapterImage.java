/*
 * The parent's getView inflates the image layout passed through its constructor and sets the
 * reshaped text; this subclass then puts the row's Image resource into that row's image view.
 */
package me.melvira.birthday;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * List rows from layout adapter_fields_image: the reshaped Item beside the drawable Image.
 */
public class FieldsAdapterImage extends FieldsAdapter {

    public FieldsAdapterImage(ArrayList<MainFields> array) {
        super(array, R.layout.adapter_fields_image);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        ImageView image = (ImageView) row.findViewById(R.id.image);
        image.setImageResource(getItem(position).Image);
        return row;
    }
}
