/*
 * Shows a fixed list of other apps in a two-column grid. onCreateView inflates the layout.
 * onViewCreated then sets the activity title and configures the list view. It builds four
 * hard-coded entries (icon, label, store link) and hands them to MoreAppAdapter, which renders
 * them. Nothing is loaded from a database or the network.
 */
package com.dorvizo.lovequotes.ui.moreapps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvizo.lovequotes.R;
import com.dorvizo.lovequotes.adapters.MoreAppAdapter;
import com.dorvizo.lovequotes.models.MoreAppModel;

import java.util.ArrayList;
import java.util.Objects;

public class MoreAppFragment extends Fragment {


    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Passes false so the inflated view is not attached to the container here; the fragment
        // framework attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_more_app, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireNonNull throws if the fragment has no host activity at this point.
        Objects.requireNonNull(getActivity()).setTitle("More Apps");
        final RecyclerView recyclerView = view.findViewById(R.id.myrecycler_more_app);
        // Uses two spans per row, so the four entries below fill two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setHasFixedSize(true);
        //    Arraylist for more apps list
        ArrayList<MoreAppModel> arr_moreapps=new ArrayList<>();
        // Each entry holds an icon drawable id, a display label and a store page URL, in that
        // order.
        arr_moreapps.add(new MoreAppModel(R.drawable.english_icon,"English Learning ","https://play.google.com/store/apps/details?id=com.example.englishlearning"));
        arr_moreapps.add(new MoreAppModel(R.drawable.medical_icon,"Medical Dictionary ","https://play.google.com/store/apps/details?id=com.example.medicaldictionary"));
        arr_moreapps.add(new MoreAppModel(R.drawable.autosilent,"Prayer's Time Auto Silent","https://play.google.com/store/apps/details?id=com.example.prayertime"));
        arr_moreapps.add(new MoreAppModel(R.drawable.photocollage,"Photo Collage Maker Pro","https://play.google.com/store/apps/details?id=com.example.collagemaker"));
        recyclerView.setAdapter(new MoreAppAdapter(getContext(),arr_moreapps));

    }
}
