/*
 * Lists other apps as rows of icon and name, and opens an app's link when its row is tapped. The
 * adapter holds its own copy of the app list, which setfilter replaces in full before every row is
 * rebound.
 */
package com.dorvizo.lovequotes.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvizo.lovequotes.R;
import com.dorvizo.lovequotes.models.MoreAppModel;

import java.util.ArrayList;

public class MoreAppAdapter extends RecyclerView.Adapter<MoreAppAdapter.MyViewHolder> {
    private Context context;
    ArrayList<MoreAppModel> apps = new ArrayList<>();
    View itemView;


    /**
     * Copies the given entries, so the caller's list can change without affecting what is shown.
     */
    public MoreAppAdapter(Context context, ArrayList<MoreAppModel> apps) {
        this.context = context;
        this.apps.addAll(apps);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.moreapp_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // getIcon is used as a drawable resource id for the background.
        holder.img.setBackgroundResource(apps.get(position).getIcon());
        holder.appName.setText(apps.get(position).getAppName());
       holder.linearLayout.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // The link is parsed as a URI and handed to ACTION_VIEW, so the system picks
               // whichever app handles that URI. The entry is read at the position captured when
               // the row was bound.
               context.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(apps.get(position).getAppLink())));
           }
       });


        }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public void setfilter(ArrayList<MoreAppModel> filter_apps) {
        // Swaps in a fresh copy of the filtered list and redraws all rows.
        apps = new ArrayList<>();
        apps.addAll(filter_apps);
        notifyDataSetChanged();
    }


    /** View Holder For RecyclerView*/
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView appName;
        ImageView img;
        LinearLayout linearLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Looks up the icon, name and clickable layout once per inflated row, so binding only
            // sets their contents.
            img = itemView.findViewById(R.id.moreapp_img);
            appName = itemView.findViewById(R.id.app_name);
            linearLayout = itemView.findViewById(R.id.layout);
        }
    }
}
