/*
 * Shows one tutorial page: newInstance stores the title, detail text and image resource id in the
 * fragment's argument Bundle, and onCreateView reads them back to fill the fragment_tutorial
 * layout.
 */
package com.dradetra.app.android.soundeffects.info;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradetra.app.android.soundeffects.R;

public final class TutorialFragment extends Fragment {

    private ImageView mImageView;
    private TextView mTitleView;
    private TextView mDetailView;

    /**
     * Values go into the arguments Bundle, which the framework keeps when it recreates the
     * fragment; fields set in a constructor would be lost.
     */
    public static TutorialFragment newInstance(String title, String detail, int image) {

        final TutorialFragment f = new TutorialFragment();

        final Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("detail", detail);

        args.putInt("image", image);

        f.setArguments(args);

        return f;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String _title = getArguments().getString("title");
        String _detail = getArguments().getString("detail");
        int _image = getArguments().getInt("image");

        // attachToRoot is false because the fragment host attaches the returned view to the
        // container itself.
        LinearLayout _main = (LinearLayout) inflater.inflate(R.layout.fragment_tutorial, container, false);
        mTitleView = (TextView) _main.findViewById(R.id.title);
        mDetailView = (TextView) _main.findViewById(R.id.detail);
        mImageView = (ImageView) _main.findViewById(R.id.image);

        mTitleView.setText(_title);
        mDetailView.setText(_detail);

        // The id comes from TutorialActivity and is -1 when the image array entry was not a
        // resource.
        mImageView.setImageResource(_image);
        return _main;
    }
}
