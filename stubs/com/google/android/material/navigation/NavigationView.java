// Stand-in for com.google.android.material.navigation.NavigationView (library not served): a FrameLayout
// whose first child is a RecyclerView listing the header layout and the menu resource named by the
// headerLayout and menu attributes; a tap on an item calls the OnNavigationItemSelectedListener.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class NavigationView extends FrameLayout {
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    final RecyclerView list;
    final ArrayList<View> headers = new ArrayList<>();
    final ArrayList<MenuItem> items = new ArrayList<>();
    final Menu menu;
    OnNavigationItemSelectedListener listener;

    public NavigationView(Context context) { this(context, null); }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        menu = new PopupMenu(context, this).getMenu();
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            int res = attrs.getAttributeResourceValue(i, 0);
            if (res == 0) continue;
            if ("headerLayout".equals(attrs.getAttributeName(i))) headers.add(LayoutInflater.from(context).inflate(res, list, false));
            else if ("menu".equals(attrs.getAttributeName(i))) new MenuInflater(context).inflate(res, menu);
        }
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (!item.isVisible()) continue;
            items.add(item);
            for (int j = 0; item.hasSubMenu() && j < item.getSubMenu().size(); j++) {
                if (item.getSubMenu().getItem(j).isVisible()) items.add(item.getSubMenu().getItem(j));
            }
        }
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemViewType(int position) { return position < headers.size() ? position + 1 : 0; }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                if (viewType > 0) return new RecyclerView.ViewHolder(headers.get(viewType - 1)) {};
                TextView text = new TextView(parent.getContext());
                int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
                text.setPadding(pad, pad, pad, pad);
                text.setCompoundDrawablePadding(pad * 2);
                text.setGravity(Gravity.CENTER_VERTICAL);
                return new RecyclerView.ViewHolder(text) {};
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                if (position < headers.size()) return;
                final MenuItem item = items.get(position - headers.size());
                TextView text = (TextView) holder.itemView;
                text.setText(item.getTitle());
                text.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), null, null, null);
                text.setOnClickListener(item.hasSubMenu() ? null : v -> {
                    if (listener != null) listener.onNavigationItemSelected(item);
                });
            }

            @Override
            public int getItemCount() { return headers.size() + items.size(); }
        });
    }

    public View getHeaderView(int index) { return index < headers.size() ? headers.get(index) : null; }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) { this.listener = listener; }
}
