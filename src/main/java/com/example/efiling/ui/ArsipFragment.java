/*
 * Shows archive records in a swipe-refreshable list, fetched as a JSON array from URL_GET_ARSIP
 * and parsed by Gson into DataArsip objects. On first creation an unfiltered load runs with empty
 * start and end values. Choosing either date fills both date fields and reloads with that range.
 * contactList is the same list the adapter holds, so every load clears and refills it in place
 * before notifyDataSetChanged. A search query filters through the adapter, and tapping a row opens
 * DetailArsip for that record.
 */
package com.example.efiling.ui;

import android.app.DatePickerDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.example.efiling.DetailArsip;
import com.example.efiling.R;
import com.example.efiling.adapter.ArsipAdapter;
import com.example.efiling.app.AppConfig;
import com.example.efiling.helper.DataArsip;
import com.example.efiling.helper.MyApplication;
import com.example.efiling.helper.MyDividerItem;
import com.example.efiling.helper.SQLiteHandler;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;

public class ArsipFragment extends Fragment implements ArsipAdapter.ContactsAdapterListener, SwipeRefreshLayout.OnRefreshListener {
    View root;
    FrameLayout not_found;
    EditText txt_dari, txt_sampai;
    Button btn_submit;
    SwipeRefreshLayout swipeRefreshLayout;
    SQLiteHandler db;
    String iduser;
    Calendar myCalendar, myCalenderSampai;
    /**
     * dari holds the last from-date text read from txt_dari. onRefresh checks whether it is empty
     * to choose between the default fetch and the ranged fetch.
     */
    String dari, sampai, nama;
    private RecyclerView recyclerView;
    private ArsipAdapter mAdapter;
    private SearchView searchView;
    /**
     * This is the same instance passed to ArsipAdapter, so assigning a new list here would leave
     * the adapter showing the old one.
     */
    private List<DataArsip> contactList;

    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_arsip, container, false);
        setHasOptionsMenu(true);
        not_found = root.findViewById(R.id.not_found);
        txt_dari = root.findViewById(R.id.txt_dari);
        txt_sampai = root.findViewById(R.id.txt_sampai);

        swipeRefreshLayout = root.findViewById(R.id.swipe_refresh);
        Toolbar toolbar = root.findViewById(R.id.toolbar);
        db = new SQLiteHandler(getContext());
        HashMap<String, String> userp = db.getUserDetails();
        iduser = userp.get("id_user");
        // Initializing archive recycler view
        recyclerView = root.findViewById(R.id.recycler_view);
        contactList = new ArrayList<>();
        mAdapter = new ArsipAdapter(getActivity(), contactList, this);
        final RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new MyDividerItem(getActivity(), LinearLayoutManager.VERTICAL, 36));
        recyclerView.setAdapter(mAdapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        // txt_dari has just been inflated, so it is empty unless the layout gives it text, and
        // only in that case does the default load start.
        dari = txt_dari.getText().toString();
        if(dari.equals("")) {
            // Posting defers the spinner and the fetch to the UI thread's queue, so they run after
            // onCreateView returns and the layout is attached.
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(true);
                    // load archive from url
                    fetchContactsDefault();
                }
            });
        }

        // Both calendars start at the current date, so picking only the from date still sends
        // today as the end date, because updateLabel writes both fields.
        myCalendar = Calendar.getInstance();
        myCalenderSampai = Calendar.getInstance();
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // monthOfYear is zero-based like Calendar.MONTH, so it is stored without
                // adjustment.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }

        };

        txt_dari.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The dialog opens at the calendar's current value, so it reopens on the last
                // chosen date.
                new DatePickerDialog(getActivity(), date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        final DatePickerDialog.OnDateSetListener datesampai = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalenderSampai.set(Calendar.YEAR, year);
                myCalenderSampai.set(Calendar.MONTH, monthOfYear);
                myCalenderSampai.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }

        };

        txt_sampai.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                new DatePickerDialog(getActivity(), datesampai, myCalenderSampai
                        .get(Calendar.YEAR), myCalenderSampai.get(Calendar.MONTH),
                        myCalenderSampai.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        return root;
    }

    /**
     * Called after either date is picked: writes both calendars into the fields as dd-MM-yyyy and
     * then starts a ranged fetch.
     */
    private void updateLabel() {
        String myFormat = "dd-MM-yyyy";
        // Locale.US keeps the digits ASCII whatever the device locale, so the text can go into the
        // query string unchanged.
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        txt_dari.setText(sdf.format(myCalendar.getTime()));
        txt_sampai.setText(sdf.format(myCalenderSampai.getTime()));
        // Empties the shared list before the new fetch. The adapter learns of the change only when
        // the response handler calls notifyDataSetChanged.
        contactList.removeAll(contactList);

        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                // load archive from url
                fetchContacts();
            }
        });
    }

    /**
     * Fetches archive data for the selected date range from server
     */
    private void fetchContacts() {
        // The query is built from the field text, not from the calendars, giving
        // "start=dd-MM-yyyy&end=dd-MM-yyyy" with two formatted dates. These contain only digits
        // and hyphens, which need no URL escaping.
        dari = txt_dari.getText().toString();
        sampai = txt_sampai.getText().toString();
        swipeRefreshLayout.setRefreshing(true);

        // A Volley GET whose listeners run on the main thread, so they can touch views directly.
        JsonArrayRequest req = new JsonArrayRequest(AppConfig.URL_GET_ARSIP + "start=" + dari + "&end=" + sampai,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // Guard before the list is touched: on null the spinner stops, a toast is
                        // shown, and this handler leaves the list unchanged.
                        if (response == null) {
                            swipeRefreshLayout.setRefreshing(false);
                            Toast.makeText(getContext(), "Couldn't fetch the contacts! Pleas try again.", Toast.LENGTH_LONG).show();
                            return;
                        }
                        not_found.setVisibility(View.GONE);
                        // The list is emptied again here because a swipe refresh reaches this
                        // handler without updateLabel having cleared the list first.
                        contactList.removeAll(contactList);
                        contactList.clear();

                        // Gson maps each array element to a DataArsip by matching keys to field
                        // names, and any key an element lacks leaves that field null.
                        List<DataArsip> items = new Gson().fromJson(response.toString(), new TypeToken<List<DataArsip>>() {
                        }.getType());
                        // adding contacts to contacts list
                        contactList.addAll(items);
                        // refreshing recycler view
                        mAdapter.notifyDataSetChanged();

                        // stop animating the refresh bar
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any Volley failure, including timeouts and HTTP error statuses, shows not_found
                // and stops the spinner. contactList is not touched here.
                Log.e("report: ", "Error: " + error.getMessage());
                not_found.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(req);
    }

    /**
     * Same flow as fetchContacts but sends start and end with empty values. It still reads both
     * fields, so dari stays current for onRefresh.
     */
    private void fetchContactsDefault() {
        dari = txt_dari.getText().toString();
        sampai = txt_sampai.getText().toString();
        swipeRefreshLayout.setRefreshing(true);

        JsonArrayRequest req = new JsonArrayRequest(AppConfig.URL_GET_ARSIP + "start=" + "" + "&end=" + "",
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        if (response == null) {
                            swipeRefreshLayout.setRefreshing(false);
                            Toast.makeText(getActivity(), "Couldn't fetch the contacts! Pleas try again.", Toast.LENGTH_LONG).show();
                            return;
                        }

                        not_found.setVisibility(View.GONE);
                        // Removes rows from any earlier load before the new ones are added.
                        contactList.clear();
                        List<DataArsip> items = new Gson().fromJson(response.toString(), new TypeToken<List<DataArsip>>() {
                        }.getType());
                        // adding contacts to contacts list
                        contactList.addAll(items);
                        // refreshing recycler view
                        mAdapter.notifyDataSetChanged();
                        // stop animating the refresh bar
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Report: ", "Error: " + error.getMessage());
                not_found.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(req);
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_main, menu);
        // setSearchableInfo binds the view to the host activity's searchable configuration, and
        // setMaxWidth with Integer.MAX_VALUE lets the expanded box span the toolbar.
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);

        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getActivity().getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);

        // listening to search query text change
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // Both callbacks pass the query to the adapter's filter, so results follow each
            // keystroke. Returning false keeps SearchView's default handling, which on submit
            // sends the search intent set up by setSearchableInfo.
            @Override
            public boolean onQueryTextSubmit(String query) {
                // filter recycler view when query submitted
                mAdapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // filter recycler view when text is changed
                mAdapter.getFilter().filter(query);
                return false;
            }
        });
        super.onCreateOptionsMenu(menu, inflater);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_search) {
            // Consumes the search item click, since the search box itself comes from the action
            // view set up in onCreateOptionsMenu.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onContactSelected(DataArsip contact) {
        Intent intent = new Intent(getActivity(), DetailArsip.class);
        // DetailArsip receives the chosen record's id under the extra key "idBerkas".
        intent.putExtra("idBerkas", contact.getIdBerkas());
        startActivity(intent);
    }

    /**
     * A swipe repeats whichever load matches the current dari: the default fetch while it is
     * empty, and the ranged fetch once a date has been chosen.
     */
    @Override
    public void onRefresh() {
        // swipe refresh is performed, fetch the archive again
        if(dari.equals("")){
            fetchContactsDefault();
        }else{
            fetchContacts();
        }
    }
}
