/*
 * Shows the items of one archive, fetched from the server, in a plain list. onCreate builds a
 * ListView bound to a string ArrayAdapter and reads the archive id from the launching intent. It
 * then queues a Volley request for the JSON array of items. The success listener turns each item
 * into one text row; the error listener shows a toast. Because the adapter field is shared with
 * the listener, rows appear only after the response arrives.
 */
package com.example.efiling;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.example.efiling.app.AppConfig;
import com.example.efiling.helper.DataIsiArsip;
import com.example.efiling.helper.MyApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;

import java.util.List;

/**
 * Lists the items of the archive whose id comes in the "idBerkas" extra.
 */
public class DetailArsip extends AppCompatActivity {
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        // The ListView is the whole content view, so it becomes the only child of the content
        // frame.
        setContentView(listView);

        String idBerkas = getIntent().getStringExtra("idBerkas");
        // The id is appended directly to the configured URL prefix; for the extra "2" the request
        // goes to that prefix followed by 2.
        JsonArrayRequest req = new JsonArrayRequest(AppConfig.URL_GET_DETAIL_ARSIP + idBerkas,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // Gson needs the TypeToken to keep the element type of the generic list;
                        // the array text becomes DataIsiArsip objects in the order the server sent
                        // them.
                        List<DataIsiArsip> items = new Gson().fromJson(response.toString(), new TypeToken<List<DataIsiArsip>>() {
                        }.getType());
                        for (DataIsiArsip item : items) {
                            // Each row has two lines: noItem and uraianInformasi, then tglBerkas,
                            // fillingCabinet, laci and folder joined by " | " and " / ". Volley
                            // runs this listener on the main thread, where ArrayAdapter.add
                            // redraws after each row.
                            adapter.add(item.getNoItem() + ". " + item.getUraianInformasi() + "\n" + item.getTglBerkas()
                                    + " | " + item.getFillingCabinet() + " / " + item.getLaci() + " / " + item.getFolder());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any failure Volley reports, such as no connection or a body that is not a JSON
                // array, ends here and leaves the list empty.
                Toast.makeText(DetailArsip.this, R.string.gagal, Toast.LENGTH_LONG).show();
            }
        });
        // Goes through the application-wide queue, which is created on first use.
        MyApplication.getInstance().addToRequestQueue(req);
    }
}
