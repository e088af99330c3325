/*
 * Shows a list of quotes in a RecyclerView. onViewCreated sets the activity title, reads rows
 * through DatabaseAccess with open and close around one query, and hands them to QuotesAdpater.
 * Subclasses change only the title and the query, by overriding title and load, as HomeFragment
 * does.
 */
package com.dorvizo.lovequotes.ui.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvizo.lovequotes.R;
import com.dorvizo.lovequotes.adapters.QuotesAdpater;
import com.dorvizo.lovequotes.databases.DatabaseAccess;
import com.dorvizo.lovequotes.models.Quotes_Model;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Favourites: the liked quotes, with the same copy, share and like buttons as a category.
 */
public class GalleryFragment extends Fragment {

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_quotes, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireNonNull throws at once if the fragment has no activity or context here.
        Objects.requireNonNull(getActivity()).setTitle(title());
        RecyclerView recyclerView = view.findViewById(R.id.myrecycler1);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(Objects.requireNonNull(getContext()), DividerItemDecoration.VERTICAL));

        // The database stays open only while load runs. The rows are copied into plain model
        // objects, so they stay usable after close.
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(getContext());
        databaseAccess.open();
        ArrayList<Quotes_Model> quotes = load(databaseAccess);
        databaseAccess.close();

        recyclerView.setAdapter(new QuotesAdpater(getContext(), quotes, 0));
    }

    protected String title() {
        return "Favourites";
    }

    protected ArrayList<Quotes_Model> load(DatabaseAccess databaseAccess) {
        return databaseAccess.getFavorites();
    }
}
