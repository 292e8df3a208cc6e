/*
 * Shows a fixed list of used-car websites with icons and opens the tapped site inside the app.
 * newInstance stores a page number and title in the argument bundle that onCreate reads back.
 * onViewCreated then builds one map per site from the two parallel arrays and binds them to the
 * ListView through a SimpleAdapter. A tap turns the row's text into an https address and hands it,
 * with the text as a label, to WebViewActivity via goToUrl.
 */
package com.zalvivia.tweedehandsautosbelgie;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FragmentWebsites extends Fragment {

    // Store instance variables
    ListView liste;
    private String title;
    private int page;

    final String[] Websites_list_text = {"2dehands.be",
            "Autoscout24.be/nl",
            "Autogids.be/tweedehands",
            "Gocar.be/nl",
            "Belgiemobiel.be",
            "Vroom.be/nl/tweedehands-autos",
            "Autolive.be/nl",
            "Myway.be/nl",
            "Cardoen.be/nl",
            "Autohero.com/nl-be",
            "Leparking.be/tweedehands-auto",
            "B2cars.be/nl",
    };
    /**
     * Parallel to Websites_list_text: index i gives the icon for site i, so both arrays must
     * keep the same length and order.
     */
    final Integer[] Websites_list_pic = {R.drawable.eeeee,
            R.drawable.aaaaa,
            R.drawable.aaaaa,
            R.drawable.ggggg,
            R.drawable.bbbbb,
            R.drawable.vvvvv,
            R.drawable.aaaaa,
            R.drawable.mmmmm,
            R.drawable.ccccc,
            R.drawable.aaaaa,
            R.drawable.lllll,
            R.drawable.bbbbb,
    };

    // newInstance constructor for creating fragment with arguments
    public static FragmentWebsites newInstance(int page, String title) {
        FragmentWebsites fragmentFirst = new FragmentWebsites();
        Bundle args = new Bundle();
        args.putInt("someInt", page);
        args.putString("someTitle", title);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    // Store instance variables based on arguments passed
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is non-null only when arguments were set, as newInstance does, so an
        // instance created without a bundle would throw here. A missing "someInt" falls back to 0.
        page = getArguments().getInt("someInt", 0);
        title = getArguments().getString("someTitle");
    }

    // Inflate the view for the fragment based on layout XML
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_websites, container, false);
        return view;
    }

    private void goToUrl(String url, String name) {
        // The extra keys "url" and "name" are the ones WebViewActivity reads in its onCreate.
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("name", name);
        startActivity(intent);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        liste = view.findViewById(R.id.listview);
        List<HashMap<String,String>> liste_ver = new ArrayList<HashMap<String,String>>();

        for (int lv=0; lv< Websites_list_text.length;lv++){
            HashMap<String, String> mapv = new HashMap<String,String>();
            mapv.put("listview_topic",Websites_list_text[lv]);
            // The map holds only strings, so the icon's resource id is stored as text;
            // SimpleAdapter parses it back and sets it as the image resource.
            mapv.put("listview_img",Integer.toString(Websites_list_pic[lv]));
            liste_ver.add(mapv);
        }
        String[] liste_al = new String[]{"listview_img","listview_topic"};
        // liste_al and the id array pair by position: listview_img fills liste_img and
        // listview_topic fills liste_topic. Reordering one needs the same reorder in the other.
        SimpleAdapter sim_ver = new SimpleAdapter(getContext(),liste_ver,R.layout.listview_activity,liste_al,new int[]{R.id.liste_img,R.id.liste_topic});
        liste.setAdapter(sim_ver);

        liste.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View v, int i, long l) {


                // The row position indexes Websites_list_text directly, which holds because the
                // adapter rows were built in that same order.
                goToUrl("https://" + Websites_list_text[i], Websites_list_text[i]);
            }
        });
    }
}
