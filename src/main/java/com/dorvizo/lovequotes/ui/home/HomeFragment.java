package com.dorvizo.lovequotes.ui.home;

import com.dorvizo.lovequotes.databases.DatabaseAccess;
import com.dorvizo.lovequotes.models.Quotes_Model;
import com.dorvizo.lovequotes.ui.gallery.GalleryFragment;

import java.time.LocalDate;
import java.util.ArrayList;

/**
 * Quote of the day: one quote picked by today's date, so it stays all day and changes the next.
 */
public class HomeFragment extends GalleryFragment {

    @Override
    protected String title() {
        return "Quote of the Day";
    }

    @Override
    protected ArrayList<Quotes_Model> load(DatabaseAccess databaseAccess) {
        ArrayList<Quotes_Model> quotes = databaseAccess.getAllQuotes();
        ArrayList<Quotes_Model> today = new ArrayList<>();
        // Guards the modulo: with no quotes, size 0 would throw ArithmeticException and the list
        // stays empty.
        if (!quotes.isEmpty()) {
            // The day number is taken modulo the quote count. With 20 quotes, day 19000 gives
            // index 0 and the next day gives 1, wrapping after 20 days.
            today.add(quotes.get((int) (LocalDate.now().toEpochDay() % quotes.size())));
        }
        return today;
    }
}
