package com.dorvizo.lovequotes.ui.slideshow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvizo.lovequotes.R;
import com.dorvizo.lovequotes.adapters.All_Frag_Adapter;
import com.dorvizo.lovequotes.databases.DatabaseAccess;
import com.dorvizo.lovequotes.models.Categories_Model;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Category grid with a search box that filters by name as the user types.
 */
public class SlideshowFragment extends Fragment {

    All_Frag_Adapter all_frag_adapter;
    DatabaseAccess databaseAccess;
    ArrayList<Categories_Model> arr_category;

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_slideshow, container, false);
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
//        set the title of the hosting activity
        Objects.requireNonNull(getActivity()).setTitle("Categories");

        // Needed so onPrepareOptionsMenu is called for this fragment.
        setHasOptionsMenu(true);
        final RecyclerView recyclerView = view.findViewById(R.id.myrecycler);
        // Two columns of categories.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
//       used for devider lines between recyclerview items
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setHasFixedSize(true);
//    Arraylist for categories list
        arr_category = new ArrayList<>();
//        creating object of databaseaccess class
        databaseAccess = DatabaseAccess.getInstance(getContext());
//        databaseaccess open used for opening connection to database
        databaseAccess.open();
//        get categories Categories_Model Class Data Fecth
        arr_category.addAll(databaseAccess.getCategories());

        // The list is filled before close, so the adapter only holds in-memory rows.
        databaseAccess.close();
//        any data fetched to adapter
        all_frag_adapter = new All_Frag_Adapter(getContext(), arr_category);
        recyclerView.setAdapter(all_frag_adapter);
    }

//    Here Onprepareoptionmenu id used for accessing search view from menu and showing search view in menu for search query
    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        // Runs each time the menu is shown, so the listener is set again every time.
        super.onPrepareOptionsMenu(menu);
//        seach menu view id accessing
        MenuItem item = menu.findItem(R.id.search);
        // The search item is shown only while this fragment prepares the menu.
        item.setVisible(true);
        // Assumes the menu item has a SearchView action view; otherwise the listener call below
        // throws.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);
        MenuItemCompat.setShowAsAction(item, MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        MenuItemCompat.setActionView(item, searchView);
//        onquerytext listener is used fro search query function to get search text
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
//                filtering happens while typing, submit is not handled
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
//                get any input data and save into input variables
                String query = s.toLowerCase();
//                create object to store arraylist
                ArrayList<Categories_Model> filtermodeslist = new ArrayList<>();

                // Always filters the full list, so deleting characters brings back earlier
                // matches.
                for (Categories_Model categories_model : arr_category) {
                    // Both sides lowercased so matching ignores case; an empty query matches every
                    // category.
                    String text = categories_model.getName().toLowerCase();
//                    this this select any values accodingly which cantain our query
                    if (text.contains(query)) {
                        filtermodeslist.add(categories_model);
                    }
                }
                // The adapter shows the filtered copy; arr_category itself is never changed.
                all_frag_adapter.setfilter(filtermodeslist);
                return true;
            }
        });

    }
}
