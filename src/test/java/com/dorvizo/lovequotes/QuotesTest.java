/*
 * Tests the quote screens opened from MainActivity. It covers filtering categories with the
 * toolbar search, opening a category and going back, liking and unliking along with the favourites
 * list, copying to the clipboard, recolouring a card with its click sound, the interstitial tap
 * counter, and the quote of the day. Each test starts the app fresh through AppHarness. It
 * compares what the lists show with rows read directly from DatabaseAccess.
 */
package com.dorvizo.lovequotes;

import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvizo.lovequotes.activities.MainActivity;
import com.dorvizo.lovequotes.activities.SmartController;
import com.dorvizo.lovequotes.adapters.QuotesAdpater;
import com.dorvizo.lovequotes.databases.DatabaseAccess;
import com.dorvizo.lovequotes.models.Quotes_Model;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class QuotesTest extends AppHarness {

    /** Starts the app and taps the category in the given row. */
    private static MainActivity openCategory(int row) {
        MainActivity activity = start(new Intent());
        // Rows follow the category list's id order, so row 0 is category id 1 and row 1 is id 2,
        // as the tests below rely on.
        rows(activity, R.id.myrecycler).get(row).performClick();
        idle();
        return activity;
    }

    private static List<String> quoteTexts(List<Quotes_Model> quotes) {
        List<String> texts = new ArrayList<>();
        for (Quotes_Model quote : quotes) {
            // Trimmed so that whitespace around a stored quote does not stop it matching the text
            // read from its row.
            texts.add(quote.getQuote().trim());
        }
        return texts;
    }

    @Test
    public void searchFiltersCategoriesByNameIgnoringCase() {
        MainActivity activity = start(new Intent());
        MenuItem search = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search);
        // The search item is visible on the categories screen.
        assertTrue(search.isVisible());
        SearchView searchView = (SearchView) search.getActionView();

        // Matching ignores case: "O" matches the o in Love and Romance, and neither of the other
        // two names contains one.
        searchView.setQuery("O", false);
        assertEquals(Arrays.asList("Love", "Romance"), texts(activity, R.id.myrecycler));
        // An empty query brings back all four categories.
        searchView.setQuery("", false);
        assertEquals(4, texts(activity, R.id.myrecycler).size());
    }

    @Test
    public void tappedCategoryShowsItsQuotesAndBackReturns() {
        MainActivity activity = openCategory(1);

        // A category screen is titled Quotations, not by the category's name.
        assertEquals("Quotations", activity.getTitle().toString());
        DatabaseAccess databaseAccess = database(activity);
        List<String> friendship = quoteTexts(databaseAccess.getCategoryQuotes(2));
        databaseAccess.close();
        assertEquals(3, friendship.size());
        assertEquals(friendship, texts(activity, R.id.myrecycler1));

        // Back pops the category screen, and the Categories title returns.
        activity.onBackPressed();
        idle();
        assertEquals("Categories", activity.getTitle().toString());
    }

    @Test
    public void likeAndUnlikeAreStoredAndFavouritesListTheLiked() {
        MainActivity activity = openCategory(0);
        // Likes the second quote of category 1, so the favourites query must return exactly that
        // quote.
        rows(activity, R.id.myrecycler1).get(1).findViewById(R.id.button_like).performClick();
        DatabaseAccess databaseAccess = database(activity);
        List<Quotes_Model> love = databaseAccess.getCategoryQuotes(1);
        List<String> liked = quoteTexts(love.subList(1, 2));
        assertEquals(liked, quoteTexts(databaseAccess.getFavorites()));
        databaseAccess.close();
        // Filtering the liked quote out rebinds its row to an unliked one, which shows the border heart.
        love.remove(1);
        RecyclerView list = activity.findViewById(R.id.myrecycler1);
        ((QuotesAdpater) list.getAdapter()).setfilter(new ArrayList<>(love));
        // Index 0 is the left drawable; getCreatedFromResId tells which resource it came from.
        Drawable heart = ((Button) rows(activity, R.id.myrecycler1).get(1).findViewById(R.id.button_like)).getCompoundDrawables()[0];
        assertEquals(R.drawable.ic_favorite_border_black_24dp, shadowOf(heart).getCreatedFromResId());

        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_fav, 0);
        idle();
        // The favourites screen lists only the liked quote. Tapping its like button again clears
        // it in the database.
        assertEquals(liked, texts(activity, R.id.myrecycler1));
        rows(activity, R.id.myrecycler1).get(0).findViewById(R.id.button_like).performClick();
        assertEquals(Collections.emptyList(), database(activity).getFavorites());
    }

    @Test
    public void copyFillsClipboardAndCardTapRecolours() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Collects every MediaPlayer created from here on, to count click sounds.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        MainActivity activity = openCategory(0);
        View row = rows(activity, R.id.myrecycler1).get(0);
        row.findViewById(R.id.button_copy).performClick();

        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        DatabaseAccess databaseAccess = database(activity);
        // The clipboard holds the first quote's stored text exactly, untrimmed.
        assertEquals(databaseAccess.getCategoryQuotes(1).get(0).getQuote(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        databaseAccess.close();
        assertEquals("Text Copied in Clipboard", ShadowToast.getTextOfLatestToast());

        CardView card = row.findViewById(R.id.cardView1);
        int before = card.getCardBackgroundColor().getDefaultColor();
        card.performClick();
        int after = card.getCardBackgroundColor().getDefaultColor();
        assertNotEquals(before, after);
        // The new colour is fully opaque.
        assertEquals(255, Color.alpha(after));
        // The click sound plays once, and no player outlives it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, players.size());
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
    }

    @Test
    public void everyThirdTapAsksForANewInterstitial() {
        MainActivity activity = openCategory(0);
        // Reset after opening the category so the copy taps below start from zero, whatever
        // opening did to the count.
        SmartController.adPos = 0;
        View copy = rows(activity, R.id.myrecycler1).get(0).findViewById(R.id.button_copy);
        Object first = SmartController.interstitialAd;

        copy.performClick();
        copy.performClick();
        assertSame(first, SmartController.interstitialAd);
        copy.performClick();
        // Two taps keep the same ad object; the third replaces it and returns adPos to 0, so the
        // cycle is three taps long.
        assertNotSame(first, SmartController.interstitialAd);
        assertEquals(0, SmartController.adPos);
    }

    @Test
    public void quoteOfTheDayIsOneDatabaseQuoteForTheDate() {
        MainActivity activity = start(new Intent());
        NavigationView drawer = activity.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_day, 0);
        idle();
        List<String> today = texts(activity, R.id.myrecycler1);
        drawer.getMenu().performIdentifierAction(R.id.nav_slideshow, 0);
        // Switching to Categories and back rebuilds the fragment, which runs its query again.
        drawer.getMenu().performIdentifierAction(R.id.nav_day, 0);
        idle();

        assertEquals(1, today.size());
        // The same quote appears both times because the index depends only on the date and the
        // list size. For example, epoch day 20000 with 120 quotes gives 20000 % 120 = 80.
        assertEquals(today, texts(activity, R.id.myrecycler1));
        // The quote shown must be one of the database's quotes.
        assertTrue(quoteTexts(database(activity).getAllQuotes()).contains(today.get(0)));
    }
}
