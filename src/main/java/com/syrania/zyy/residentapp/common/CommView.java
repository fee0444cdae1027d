/*
 * Turns a list of title strings into custom tab views for a TabLayout and restyles a tab's label
 * when its selection changes. The type value picks one of two layouts and one of two colour
 * schemes. listTab must run before updateTabStyleTextView, because the update reads each tab's
 * custom view and looks up tab_item_textview inside it.
 */
package com.syrania.zyy.residentapp.common;

import android.content.Context;
import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.syrania.zyy.residentapp.R;

import java.util.List;

public class CommView {

    Context mContext;
    List<String> tabList;
    /**
     * 0 selects tab_item and keeps selected text in common_33; any other value selects
     * tab_message_item and turns selected text home_red.
     */
    int type;

    public CommView(Context context, List<String> tabList, int type) {
        this.mContext = context;
        this.tabList = tabList;
        this.type = type;
    }

    /**
     * Inflates a new view on every call with no parent. Both layouts must contain
     * tab_item_textview, and position must be a valid index into tabList.
     */
    public View getTabView(int position) {
        View view = null;
        if (type == 0) {
            view = LayoutInflater.from(mContext).inflate(R.layout.tab_item, null);
            TextView textView = (TextView) view.findViewById(R.id.tab_item_textview);
            textView.setText(tabList.get(position));
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.tab_message_item, null);
            TextView textView = (TextView) view.findViewById(R.id.tab_item_textview);
            textView.setText(tabList.get(position));
        }
        return view;
    }

    /**
     * 用于对Tab进行文字的绘制
     */
    public void listTab(TabLayout tabLayout) {
        // The loop bound is the TabLayout's own tab count, so tabList needs at least that many
        // titles: three tabs with two titles throws at i = 2.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            //获取tab
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
            }
        }
    }

    /**
     * Bold marks the selected tab and normal weight marks the rest. The label is rewritten from
     * tab.getText(), not from tabList, so it shows whatever text the tab itself holds.
     */
    public void updateTabStyleTextView(TabLayout.Tab tab, boolean selected) {
        // With type 0 both states use common_33, so only the font weight shows which tab is
        // selected.
        if(type == 0) {
            if (selected) {
                TextView textView = tab.getCustomView().findViewById(R.id.tab_item_textview);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setTextColor(mContext.getResources().getColor(R.color.common_33));
                textView.setText(tab.getText());
            } else {
                TextView textView = tab.getCustomView().findViewById(R.id.tab_item_textview);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                textView.setTextColor(mContext.getResources().getColor(R.color.common_33));
                textView.setText(tab.getText());
            }
        } else {
            if (selected) {
                TextView textView = tab.getCustomView().findViewById(R.id.tab_item_textview);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setTextColor(mContext.getResources().getColor(R.color.home_red));
                textView.setText(tab.getText());
            } else {
                TextView textView = tab.getCustomView().findViewById(R.id.tab_item_textview);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                textView.setTextColor(mContext.getResources().getColor(R.color.common_33));
                textView.setText(tab.getText());
            }
        }
    }
}
