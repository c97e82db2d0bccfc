/*
 * Shows a list of Chefs in a RecyclerView, one row per entry, with each row's text set from the
 * chef's name. Each bound row gets a ChefClickListener holding the adapter, the holder and the
 * bound position, and that listener opens ChefActivity for the chef.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvevel.wassafatdz.Models.Chefs;
import com.telvevel.wassafatdz.R;

import java.util.ArrayList;

public class ChefAdapter extends RecyclerView.Adapter {
    public ArrayList<Chefs> chefs;
    public Context context;

    public ChefAdapter(Context context, ArrayList<Chefs> chefs) {
        this.context = context;
        this.chefs = chefs;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.chefs_display_layout, parent, false);
        return new ChefViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChefViewHolder chefHolder = (ChefViewHolder) holder;
        chefHolder.chefName.setText(chefs.get(position).getName());
        // A new listener is made on every bind, so a recycled holder carries the position it was
        // last bound to. That position is fixed at bind time and is not reread on click.
        chefHolder.itemView.setOnClickListener(new ChefClickListener(this, chefHolder, position));
    }

    @Override
    public int getItemCount() {
        return chefs.size();
    }

    public class ChefViewHolder extends RecyclerView.ViewHolder {
        public TextView chefName;

        public ChefViewHolder(View itemView) {
            super(itemView);
            chefName = itemView.findViewById(R.id.chef_name);
        }
    }
}
