package app.earn.listeners;

import android.view.View;

import b.b.i.g.f_2;
import b.b.i.h.Aa;

import com.tormenia.scratchtowin.spinandearn.R;
import com.tormenia.scratchtowin.spinandearn.Start_Activity;

// Opens the popup menu of Start_Activity.
public class OverflowMenuClickListener implements View.OnClickListener {
    public final Start_Activity activity;

    public OverflowMenuClickListener(Start_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Anchored to the view returned by getMenuAnchor, not to the clicked view v.
        Aa popup = new Aa(activity, Start_Activity.getMenuAnchor(activity));
        new f_2(popup.a).inflate(R.menu.menu_back_acivity, popup.b_4);

        // Set before popup.a(); the item listener reaches the activity through this listener.
        popup.d = new MainMenuItemListener(OverflowMenuClickListener.this);

        popup.a();
    }
}
