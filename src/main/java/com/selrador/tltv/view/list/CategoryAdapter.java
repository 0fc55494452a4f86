package com.selrador.tltv.view.list;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Rows of lv_category: one line per category name. The list is used as given, not copied.
 */
public class CategoryAdapter extends ArrayAdapter<CategoryItem> {

    public CategoryAdapter(Context context, ArrayList<CategoryItem> categories) {
        super(context, android.R.layout.simple_list_item_activated_1, categories);
    }
}
