// Stand-in for the SDL stream player fragment (org.libsdl.app.SDLActivity): shows the URL it would play; no renderer.
package org.libsdl.app;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SDLActivity extends Fragment {

    private String playURL;

    public void setPlayURL(String url) {
        playURL = url;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setGravity(Gravity.CENTER);
        view.setText(playURL);
        return view;
    }

    /** The player takes no keys itself; every key is left to the activity (returns true). */
    public boolean dispatchKeyEvent(KeyEvent event) {
        return true;
    }
}
