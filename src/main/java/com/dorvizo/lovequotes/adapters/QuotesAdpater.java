/*
 * Binds quotes to cards that offer copy, share and like buttons, plus a tap on the card that
 * recolors it. Copy, like and card taps first call ads, which advances the interstitial counter
 * kept on the SmartController application object; share does not. A like is written straight
 * through to the database by opening DatabaseAccess, calling updateFavorite with the new flag and
 * the quote id, and closing it. The quote model is updated too, so a later rebind shows the same
 * heart. setfilter replaces the whole quote list and rebinds every row.
 */
package com.dorvizo.lovequotes.adapters;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvizo.lovequotes.R;
import com.dorvizo.lovequotes.activities.SmartController;
import com.dorvizo.lovequotes.classes.smarttech_updateInterface;
import com.dorvizo.lovequotes.databases.DatabaseAccess;
import com.dorvizo.lovequotes.models.Quotes_Model;

import java.util.ArrayList;
import java.util.Random;

public class QuotesAdpater extends RecyclerView.Adapter<QuotesAdpater.MyViewHolder> {
    smarttech_updateInterface anInterface;
    private Context context;
    SmartController controller;
    private View itemView;
    private ArrayList<Quotes_Model> quotes = new ArrayList<>();
    private DatabaseAccess databaseAccess;
    private int like_temp = -1;
    private int cat_id = 0;
    int index = 0;
    int i_color = 0;


    /**
     * Stores the category id and copies the given quotes into the adapter's own list.
     */
    public QuotesAdpater(Context context, ArrayList<Quotes_Model> quotes, int cat_id) {
        this.cat_id = cat_id;
        this.context = context;
        this.quotes.addAll(quotes);
    }


    @Override
    public QuotesAdpater.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.quoteslayout, parent, false);
        return new QuotesAdpater.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The application object must be a SmartController, whose faceContent typeface styles the
        // quote text.
        controller = (SmartController) context.getApplicationContext();
        holder.btn_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ads();
                // Puts the quote on the clipboard as plain text under the label "label" and
                // confirms with a toast.
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label","" + quotes.get(position).getQuote());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(context, "Text Copied in Clipboard", Toast.LENGTH_SHORT).show();
            }
        });

        holder.btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the quote as plain text with a fixed subject through a chooser. Any
                // exception on the way is caught, and the tap then does nothing.
                try {
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    String shareBody = "Famous Quotes & Status";
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, quotes.get(position).getQuote());
                    context.startActivity(Intent.createChooser(sharingIntent, "choose one"));
                } catch (Exception e) {

                }
            }
        });


        // Liked quotes get the filled heart at 60 px, the others the border icon at 50 px, as after
        // unliking.
        if (quotes.get(position).getLiked() == 1) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_favorite_black_24dp);
            drawable.setBounds(0, 0, 60, 60);
            holder.like.setCompoundDrawables(drawable, null, null, null);

        } else {
            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp);
            drawable.setBounds(0, 0, 50, 50);
            holder.like.setCompoundDrawables(drawable, null, null, null);
        }
        // The quote is trimmed so leading or trailing whitespace in its text does not show on the
        // card.
        holder.name.setText(quotes.get(position).getQuote().trim());
        holder.name.setTypeface(controller.faceContent);

        holder.Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ads();
                // Each tap plays the click on its own MediaPlayer, released when the sound ends.
                final MediaPlayer mp = MediaPlayer.create(context, R.raw.click);
                mp.setOnCompletionListener(MediaPlayer::release);
                mp.start();

                // Alpha is fixed at 255 so the color is opaque, and each of red, green and blue is
                // drawn from 0 to 255 inclusive. The color is set on the card only and is not kept
                // in the model.
                Random rnd = new Random();
                int randomColor = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
                holder.Card.setCardBackgroundColor(randomColor);

            }
        });

        holder.like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ads();
                // Toggles on the current model flag. A quote with liked 1 goes to 0 with the 50 px
                // border icon; any other value goes to 1 with the 60 px filled icon. Both the
                // model and the database row for the quote's id get the new value, so the heart
                // matches when the row is rebound.
                like_temp = quotes.get(position).getLiked();
                if (like_temp == 1) {
                    Drawable drawable = context.getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp);
                    drawable.setBounds(0, 0, 50, 50);
                    holder.like.setCompoundDrawables(drawable, null, null, null);
                    like_temp = 0;
                    quotes.get(position).setLiked(0);
                    // Each write gets the instance from getInstance, opens it, updates the
                    // favorite flag and closes it again before the click returns.
                    databaseAccess = DatabaseAccess.getInstance(context);
                    databaseAccess.open();
                    databaseAccess.updateFavorite(0, quotes.get(position).getId());
                    databaseAccess.close();
                } else {
                    Drawable drawable = v.getResources().getDrawable(R.drawable.ic_favorite_black_24dp);
                    drawable.setBounds(0, 0, 60, 60);
                    holder.like.setCompoundDrawables(drawable, null, null, null);
                    like_temp = 1;
                    quotes.get(position).setLiked(1);
                    databaseAccess = DatabaseAccess.getInstance(context);
                    databaseAccess.open();
                    databaseAccess.updateFavorite(1, quotes.get(position).getId());
                    databaseAccess.close();
                }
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
        return quotes.size();
    }

    public void setfilter(ArrayList<Quotes_Model> filter_quotes) {
        // Replaces the list with a fresh copy of the filter result, then rebinds every row.
        quotes = new ArrayList<>();
        quotes.addAll(filter_quotes);
        notifyDataSetChanged();
    }

    /**
     * View Holder For RecyclerView
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView q_upper, q_lower;
        CardView Card;
        Button like, btn_copy, btn_share, btn_save;


        /**
         * Looks up the quote text, the card and the like, copy and share buttons once per inflated
         * row.
         */
        MyViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            Card = itemView.findViewById(R.id.cardView1);
            like = itemView.findViewById(R.id.button_like);
            btn_copy = itemView.findViewById(R.id.button_copy);
            btn_share = itemView.findViewById(R.id.button_share);
        }
    }

    /**
     * Same three-tap cycle as in the category list: adPos goes to 1, then 2, and reaching 3 resets
     * it to 0 and shows a loaded interstitial, with loadInterestitialAd called in both branches.
     * Since the counter lives on the application object, taps here and in the category list add to
     * the same count.
     */
    private void ads() {
        SmartController controller = (SmartController) context.getApplicationContext();
        controller.adPos++;
        if (controller.adPos >= 3) {
            controller.adPos = 0;

            if (SmartController.interstitialAd != null && SmartController.interstitialAd.isAdLoaded()) {
                SmartController.interstitialAd.show();
                controller.loadInterestitialAd();
            } else {
                controller.loadInterestitialAd();
            }
        }
    }
}
