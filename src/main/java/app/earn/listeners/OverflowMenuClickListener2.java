package app.earn.listeners;

import android.view.View;

import com.tormenia.scratchtowin.spinandearn.R;
import com.tormenia.scratchtowin.spinandearn.backactivity;

public class OverflowMenuClickListener2 implements View.OnClickListener {
    public final backactivity activity;

    public OverflowMenuClickListener2(backactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Popup menu anchored to the menu button: inflate, set the item listener, show
        b.b.i.h.Aa popupMenu = new b.b.i.h.Aa(activity, activity.menuButton);
        new b.b.i.g.f_2(popupMenu.a).inflate(R.menu.menu_back_acivity, popupMenu.b_4);
        // ToolbarMenuItemListener handles every item, including ids outside its three named cases.
        popupMenu.d = new ToolbarMenuItemListener(this);
        popupMenu.a();
    }
}
