/*
 * One page of the card pager. It keeps the card's position in its arguments, so the value survives
 * the fragment being recreated.
 */
package com.beltera.mcs.dcs.cardissuance.views.fragment.cardselection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * One page of the card choice: the position of the offered card.
 */
public class CardSelectionFragment extends Fragment {
    /**
     * This is the argument key shared by newInstance and onCreateView.
     */
    private static final String POSITION = "position";

    public static CardSelectionFragment newInstance(int position) {
        CardSelectionFragment fragment = new CardSelectionFragment();
        Bundle args = new Bundle();
        args.putInt(POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(getContext());
        // Shows the position counted from one, so page 0 reads "1". requireArguments throws if the
        // fragment was built without newInstance.
        view.setText(String.valueOf(requireArguments().getInt(POSITION) + 1));
        return view;
    }
}
