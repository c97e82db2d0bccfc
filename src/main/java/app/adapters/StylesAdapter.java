/*
 * Shows meal styles in a RecyclerView, each row with a name and an image from a Styles entry.
 * Every bind attaches a new StyleClickListener to the row. That listener picks its target from the
 * text set here, so a row's label is also what decides where a tap leads.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvevel.wassafatdz.Models.Styles;
import com.telvevel.wassafatdz.R;

import java.util.ArrayList;

public class StylesAdapter extends RecyclerView.Adapter {
    public ArrayList<Styles> styles;
    public Context context;

    public StylesAdapter(Context context, ArrayList<Styles> styles) {
        this.context = context;
        this.styles = styles;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's stored context rather than the parent's.
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.style_display_layout, parent, false);
        return new StyleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StyleViewHolder styleHolder = (StyleViewHolder) holder;
        styleHolder.nameView.setText(styles.get(position).getName());
        // getImage is used as a drawable resource id, so images come from the app's resources and
        // are not downloaded.
        styleHolder.imageView.setImageResource(styles.get(position).getImage());
        styleHolder.itemView.setOnClickListener(new StyleClickListener(this, styleHolder));

    }

    @Override
    public int getItemCount() {
        return styles.size();
    }

    public class StyleViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView imageView;

        public StyleViewHolder(View itemView) {
            super(itemView);

            // The style row layout reuses the ixnoro_name and ixnoro_image ids.
            nameView = itemView.findViewById(R.id.ixnoro_name);
            imageView = itemView.findViewById(R.id.ixnoro_image);
        }
    }
}
