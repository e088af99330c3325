package com.dorvizo.lovequotes.ui.quotes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvizo.lovequotes.R;
import com.dorvizo.lovequotes.adapters.All_Frag_Adapter;
import com.dorvizo.lovequotes.adapters.QuotesAdpater;
import com.dorvizo.lovequotes.databases.DatabaseAccess;
import com.dorvizo.lovequotes.models.Quotes_Model;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Shows the quotes of one category, chosen by the "cat_id" argument.
 */
public class QuotesFragment extends Fragment {
    private QuotesViewModel quotesViewModel;
    private ArrayList<Quotes_Model> arr_quotes;
    private DatabaseAccess databaseAccess;
    All_Frag_Adapter all_frag_adapter;

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Scoped to this fragment, so the same instance survives configuration changes; its text
        // is not shown here.
        quotesViewModel = ViewModelProviders.of(this).get(QuotesViewModel.class);
      // Inflated without attaching; the fragment manager adds it to the container.
        return inflater.inflate(R.layout.fragment_quotes, container, false);
    }

    //    This method is used for fetching or loading all data
    private void init(View view) {
        // getArguments() is null when the fragment is created without a bundle, which throws here;
        // a missing "cat_id" key yields 0.
        final int cat_id = getArguments().getInt("cat_id");
        RecyclerView recyclerView = view.findViewById(R.id.myrecycler1);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
//       used for devider lines between recyclerview items
        recyclerView.addItemDecoration(new DividerItemDecoration(Objects.requireNonNull(getContext()), DividerItemDecoration.VERTICAL));
        recyclerView.setHasFixedSize(true);

        // A fresh list each call so reloading never doubles the quotes.
        arr_quotes = new ArrayList<>();

//        creating object of databaseaccess class
        databaseAccess = DatabaseAccess.getInstance(getContext());
//        databaseaccess open used for opening connection to database
        databaseAccess.open();

        // Copies the rows before close so the adapter keeps working after the connection is shut.
        arr_quotes.addAll(databaseAccess.getCategoryQuotes(cat_id));

        databaseAccess.close();

//        any data fetched to adapter
        recyclerView.setAdapter(new QuotesAdpater(getContext(), arr_quotes, 1));
    }


    /**
     * Same loading steps as init; this is the path that actually runs when the view is created.
     */
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
//       get id of particular categories
        final int cat_id = getArguments().getInt("cat_id");

        // Throws if not attached to an activity.
        Objects.requireNonNull(getActivity()).setTitle("Quotations");
//        get recycler view id from view file
        RecyclerView recyclerView = view.findViewById(R.id.myrecycler1);
        // One column gives a plain vertical list of quotes.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
//       used for devider lines between recyclerview items
        recyclerView.addItemDecoration(new DividerItemDecoration(Objects.requireNonNull(getContext()), DividerItemDecoration.VERTICAL));
        recyclerView.setHasFixedSize(true);

        arr_quotes = new ArrayList<>();

//        creating object of databaseaccess class
        databaseAccess = DatabaseAccess.getInstance(getContext());
//        databaseaccess open used for opening connection to database
        databaseAccess.open();

        // Open, read, close in that order; reading after close would fail.
        arr_quotes.addAll(databaseAccess.getCategoryQuotes(cat_id));

        databaseAccess.close();

//        any data fetched to adapter
        recyclerView.setAdapter(new QuotesAdpater(getContext(), arr_quotes, 1));

    }
}
