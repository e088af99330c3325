/*
 * Shows the quote categories as cards and, on a tap, opens QuotesFragment for that category in
 * place of the current screen. The adapter keeps its own copy of the category list, which
 * setfilter swaps out in full before redrawing every row. Each tap also goes through ads, which
 * advances an interstitial counter held on the SmartController application object, so the count is
 * shared with other code that uses adPos.
 */
package com.dorvizo.lovequotes.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvizo.lovequotes.R;
import com.dorvizo.lovequotes.activities.SmartController;
import com.dorvizo.lovequotes.models.Categories_Model;
import com.dorvizo.lovequotes.ui.quotes.QuotesFragment;

import java.util.ArrayList;

public class All_Frag_Adapter extends RecyclerView.Adapter<All_Frag_Adapter.MyViewHolder> {
    private Context context;
    SmartController controller;
     View itemView;
    ArrayList<Categories_Model> categories = new ArrayList<>();
    public int i = 0;


    /**
     * Copies the given categories into the adapter's own list, so later changes to the caller's
     * list do not show until setfilter is called.
     */
    public All_Frag_Adapter(Context context, ArrayList<Categories_Model> categories) {
        this.context = context;
        this.categories.addAll(categories);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_frag_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The application object must be a SmartController; its faceContent typeface is applied to
        // each category name.
        controller = (SmartController) context.getApplicationContext();
        holder.Card.setCardBackgroundColor(ContextCompat.getColor(context,R.color.colorPrimaryDark));

        holder.name.setText(categories.get(position).getName());
        holder.name.setTypeface(controller.faceContent);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ads();
                // The cast requires the adapter to be built with an AppCompatActivity context. The
                // new fragment receives the tapped category's id under "cat_id", and
                // addToBackStack lets Back return to this list.
                AppCompatActivity activity = (AppCompatActivity) context;
                QuotesFragment myFragment = new QuotesFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("cat_id",categories.get(position).getId());
                myFragment.setArguments(bundle);
                activity.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, myFragment).addToBackStack(null).commit();

            }
        });


    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type.
        return position;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public void setfilter(ArrayList<Categories_Model> filter_categories) {
        // Builds a fresh list from the filter result, then notifyDataSetChanged rebinds all rows.
        categories = new ArrayList<>();
        categories.addAll(filter_categories);
        notifyDataSetChanged();
    }


    /** View Holder For RecyclerView*/
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        CardView Card;

        public MyViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            Card = itemView.findViewById(R.id.cardView1);
        }
    }

    /**
     * Counts taps in controller.adPos and acts on every third one. From 0, the calls take it to 1,
     * 2, then 3, which resets it to 0 and shows the interstitial if one is loaded; either way
     * loadInterestitialAd is then called.
     */
    private void ads(){
        SmartController controller = (SmartController) context.getApplicationContext();
        controller.adPos++;
        if(controller.adPos >=3)
        {
            controller.adPos =0;

            if(SmartController.interstitialAd != null  && SmartController.interstitialAd.isAdLoaded()){
                SmartController.interstitialAd.show();
                controller.loadInterestitialAd();
            }
            else {
                controller.loadInterestitialAd();
            }
        }
    }
}
