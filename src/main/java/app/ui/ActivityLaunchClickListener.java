package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telvevel.wassafatdz.MainActivity;
import com.telvevel.wassafatdz.RamadanTables.RamadanTablesListActivity;
import com.telvevel.wassafatdz.SearchByMakadir.GetMakadirActivity;

import java.util.Objects;

public final class ActivityLaunchClickListener implements View.OnClickListener {
    public final MainActivity activity;
    /**
     * action 0 opens GetMakadirActivity; any other value opens RamadanTablesListActivity.
     */
    public final int action;

    public ActivityLaunchClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                Activity mainActivity = activity;
                int flag = MainActivity.DEFAULT_FLAG;
                // A null activity throws NullPointerException before any intent is started.
                Objects.requireNonNull(mainActivity);
                mainActivity.startActivity(new Intent(mainActivity, GetMakadirActivity.class));
                break;
            }
            default:
                Activity mainActivity2 = activity;
                int flag2 = MainActivity.DEFAULT_FLAG;
                Objects.requireNonNull(mainActivity2);
                mainActivity2.startActivity(new Intent(mainActivity2, RamadanTablesListActivity.class));
                break;
        }
    }
}
