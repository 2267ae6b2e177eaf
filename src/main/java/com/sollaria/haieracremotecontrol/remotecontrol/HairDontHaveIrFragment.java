/*
 * Uses the same hair layout, but each of its three buttons (power, working and not-working) starts
 * the DontHaveIr activity, so every tap leads to the same screen. Nothing here changes button
 * visibility, so working and not-working appear only if the layout makes them visible. onDetach
 * and onResume only call the superclass.
 */
package com.sollaria.haieracremotecontrol.remotecontrol;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sollaria.haieracremotecontrol.R;

public class HairDontHaveIrFragment extends android.support.v4.app.Fragment {

    android.support.v4.app.Fragment fragmentSelf = this;
    /**
     * Holds the inflated view; the click handlers in this class do not read it.
     */
    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_hair, container, false);
        rootView.findViewById(R.id.power).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), DontHaveIr.class);
                startActivity(intent);
            }
        });
        rootView.findViewById(R.id.notworking).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), DontHaveIr.class);
                startActivity(intent);
            }
        });
        rootView.findViewById(R.id.working).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), DontHaveIr.class);
                startActivity(intent);
            }
        });

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
